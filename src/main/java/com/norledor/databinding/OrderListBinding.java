/*
 * Binds the order_list layout: a LinearLayout root and eight required descendants exposed as
 * public final fields. These are three ConstraintLayout sections, an image, a CustomTextView name
 * and three TextViews. inflate creates the tree without attaching it first, then delegates to
 * bind. bind looks each child up by id from dateSection through txtLocation and builds the binding
 * only when all exist. The first one missing stops the search and is named in a
 * NullPointerException.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.CustomTextView;
import com.norledor.R;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dateSection;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout infoSection;

  @NonNull
  public final ConstraintLayout locationSection;

  /**
   * Typed as CustomTextView, so whatever carries R.id.name must be that class. The other text
   * fields only need to be a TextView.
   */
  @NonNull
  public final CustomTextView name;

  @NonNull
  public final TextView tickets;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLocation;

  /**
   * Private: instances come only from bind, after every child lookup has returned non-null.
   */
  private OrderListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout dateSection,
      @NonNull ImageView image, @NonNull ConstraintLayout infoSection,
      @NonNull ConstraintLayout locationSection, @NonNull CustomTextView name,
      @NonNull TextView tickets, @NonNull TextView txtDate, @NonNull TextView txtLocation) {
    this.rootView = rootView;
    this.dateSection = dateSection;
    this.image = image;
    this.infoSection = infoSection;
    this.locationSection = locationSection;
    this.name = name;
    this.tickets = tickets;
    this.txtDate = txtDate;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root for bind. parent, when given, sets the
    // root's layout parameters, and it must be non-null if attachToParent asks for the addView
    // below.
    View root = inflater.inflate(R.layout.order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The id is set before each lookup, so a break carries the failing id out of the block.
    // Example: dateSection and image are found but infoSection is not. Control leaves with id
    // equal to R.id.infoSection, and locationSection, name, tickets, txtDate and txtLocation are
    // never searched.
    missingId: {
      id = R.id.dateSection;
      ConstraintLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoSection;
      ConstraintLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.locationSection;
      ConstraintLayout locationSection = ViewBindings.findChildViewById(rootView, id);
      if (locationSection == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tickets;
      TextView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new OrderListBinding((LinearLayout) rootView, dateSection, image, infoSection,
          locationSection, name, tickets, txtDate, txtLocation);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
