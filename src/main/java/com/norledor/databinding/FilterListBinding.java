/*
 * Binds the filter_list layout: a LinearLayout root and one required button, buttonGetTickets.
 * inflate builds the tree and passes it to bind. bind searches for the button by id and throws if
 * it is absent, so any returned binding holds a non-null button.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.R;

/**
 * The filter_list.xml layout's binding view.
 */
public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonGetTickets;

  /**
   * Private: only bind creates instances, after confirming the button exists.
   */
  private FilterListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonGetTickets) {
    this.rootView = rootView;
    this.buttonGetTickets = buttonGetTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root rather than parent because attachToRoot is false.
    // Adding to parent is a separate step, which needs parent non-null.
    View root = inflater.inflate(R.layout.filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // With a single required view, the block either returns the binding or breaks with id still
    // R.id.buttonGetTickets. That id is then the one named in the exception.
    missingId: {
      id = R.id.buttonGetTickets;
      Button buttonGetTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetTickets == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // even though the button was found.
      return new FilterListBinding((LinearLayout) rootView, buttonGetTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
