/*
 * Gives direct, typed access to the views of the activity_forgotten_password layout so callers do
 * not repeat ID lookups. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree that already exists. bind looks up thirteen required
 * child views by ID and passes them, with the LinearLayout root, to the private constructor, so
 * every instance holds non-null views. If any lookup fails, no instance is created and a
 * NullPointerException names the first missing ID.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.R;

public final class ActivityForgottenPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button buttonback;

  @NonNull
  public final EditText etEmailField;

  @NonNull
  public final EditText etPasswordField;

  @NonNull
  public final ImageView ivAuthBg;

  @NonNull
  public final LinearLayout linearLayoutButton1;

  @NonNull
  public final LinearLayout linearLayoutButton2;

  @NonNull
  public final LinearLayout linearLayoutButton3;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvPrivacyAndPolicy;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ActivityForgottenPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull Button buttonback, @NonNull EditText etEmailField, @NonNull EditText etPasswordField,
      @NonNull ImageView ivAuthBg, @NonNull LinearLayout linearLayoutButton1,
      @NonNull LinearLayout linearLayoutButton2, @NonNull LinearLayout linearLayoutButton3,
      @NonNull ImageView logo, @NonNull Toolbar myToolbar, @NonNull LinearLayout topNav,
      @NonNull TextView tvAuthTitle, @NonNull TextView tvPrivacyAndPolicy) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.buttonback = buttonback;
    this.etEmailField = etEmailField;
    this.etPasswordField = etPasswordField;
    this.ivAuthBg = ivAuthBg;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.logo = logo;
    this.myToolbar = myToolbar;
    this.topNav = topNav;
    this.tvAuthTitle = tvAuthTitle;
    this.tvPrivacyAndPolicy = tvPrivacyAndPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: with true, LayoutInflater returns
    // the parent instead of the layout root, and bind needs the layout root. Passing parent still
    // lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_forgotten_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgottenPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // was absent. The lookups run in a fixed order and the first absent view ends the search: if
    // btn_send is found but buttonback is not, control leaves the block with id equal to
    // R.id.buttonback.
    missingId: {
      id = R.id.btn_send;
      // findChildViewById returns null when no view with this ID exists under rootView; a view
      // with this ID but of another type fails instead with a ClassCastException at this
      // assignment.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.buttonback;
      Button buttonback = ViewBindings.findChildViewById(rootView, id);
      if (buttonback == null) {
        break missingId;
      }

      id = R.id.et_email_field;
      EditText etEmailField = ViewBindings.findChildViewById(rootView, id);
      if (etEmailField == null) {
        break missingId;
      }

      id = R.id.et_password_field;
      EditText etPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordField == null) {
        break missingId;
      }

      id = R.id.iv_auth_bg;
      ImageView ivAuthBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton1;
      LinearLayout linearLayoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton2;
      LinearLayout linearLayoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutButton3;
      LinearLayout linearLayoutButton3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_auth_title;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_and_policy;
      TextView tvPrivacyAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAndPolicy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here, even after all children were found.
      return new ActivityForgottenPasswordBinding((LinearLayout) rootView, btnSend, buttonback,
          etEmailField, etPasswordField, ivAuthBg, linearLayoutButton1, linearLayoutButton2,
          linearLayoutButton3, logo, myToolbar, topNav, tvAuthTitle, tvPrivacyAndPolicy);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message is readable, for example ending in "id/buttonback" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
