/*
 * Binds the terms_list layout: a LinearLayout root plus five required descendants — three
 * LinearLayout rows, a logo ImageView and a CustomTextViewCabin text. inflate builds the tree and
 * hands it to bind. bind finds each child by id in field order and builds the binding only if all
 * are present. A missing view ends the search with a NullPointerException naming its id.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.CustomTextViewCabin;
import com.norledor.R;

public final class TermsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutButton4;

  @NonNull
  public final LinearLayout linearLayoutButton5;

  @NonNull
  public final LinearLayout loginButtons;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as CustomTextViewCabin, so the view under R.id.textviewterm must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextViewCabin textviewterm;

  /**
   * Private: only bind constructs this, once all five children are found non-null.
   */
  private TermsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutButton4, @NonNull LinearLayout linearLayoutButton5,
      @NonNull LinearLayout loginButtons, @NonNull ImageView logo,
      @NonNull CustomTextViewCabin textviewterm) {
    this.rootView = rootView;
    this.linearLayoutButton4 = linearLayoutButton4;
    this.linearLayoutButton5 = linearLayoutButton5;
    this.loginButtons = loginButtons;
    this.logo = logo;
    this.textviewterm = textviewterm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own LinearLayout root for bind. Attaching to parent
    // is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.terms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup records its id first, so breaking out leaves id at the failed view. Example:
    // linearLayoutButton4 is found but linearLayoutButton5 is not. Control leaves with id equal to
    // R.id.linearLayoutButton5, and loginButtons, logo and textviewterm are not searched.
    missingId: {
      id = R.id.linearLayoutButton4;
      LinearLayout linearLayoutButton4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton4 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton5;
      LinearLayout linearLayoutButton5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton5 == null) {
        break missingId;
      }

      id = R.id.loginButtons;
      LinearLayout loginButtons = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textviewterm;
      CustomTextViewCabin textviewterm = ViewBindings.findChildViewById(rootView, id);
      if (textviewterm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root itself must still be a LinearLayout
      // or this cast throws.
      return new TermsListBinding((LinearLayout) rootView, linearLayoutButton4, linearLayoutButton5,
          loginButtons, logo, textviewterm);
    }
    // The id is resolved to its full resource name so the failure message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
