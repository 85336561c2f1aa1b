/*
 * Gives typed access to the views of the activity_register layout, so callers use fields instead
 * of searching by id. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up a fixed list of ids under the root, stops at the first one it cannot find and throws,
 * and otherwise passes every view to the private constructor. The root must be a LinearLayout,
 * because bind casts it. The object keeps nothing but these references, and none of them change
 * after construction.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and holding one means
 * every required view was found.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, held as the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; it is non-null because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button buttonback;

  @NonNull
  public final CheckBox checkboxMail;

  @NonNull
  public final EditText etConfirmPasswordField;

  @NonNull
  public final EditText etEmailField;

  @NonNull
  public final EditText etEmailFieldConfirm;

  @NonNull
  public final EditText etPasswordField;

  @NonNull
  public final EditText etUserFieldFirstName;

  @NonNull
  public final EditText etUserFieldSurname;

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
  public final ScrollView scrollView2;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvHaveAccount;

  /**
   * Stores each argument as given and checks nothing itself; it relies on bind having found every
   * view first.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp,
      @NonNull Button buttonback, @NonNull CheckBox checkboxMail,
      @NonNull EditText etConfirmPasswordField, @NonNull EditText etEmailField,
      @NonNull EditText etEmailFieldConfirm, @NonNull EditText etPasswordField,
      @NonNull EditText etUserFieldFirstName, @NonNull EditText etUserFieldSurname,
      @NonNull ImageView ivAuthBg, @NonNull LinearLayout linearLayoutButton1,
      @NonNull LinearLayout linearLayoutButton2, @NonNull LinearLayout linearLayoutButton3,
      @NonNull ImageView logo, @NonNull Toolbar myToolbar, @NonNull ScrollView scrollView2,
      @NonNull TextView terms, @NonNull LinearLayout topNav, @NonNull TextView tvAuthTitle,
      @NonNull TextView tvHaveAccount) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.buttonback = buttonback;
    this.checkboxMail = checkboxMail;
    this.etConfirmPasswordField = etConfirmPasswordField;
    this.etEmailField = etEmailField;
    this.etEmailFieldConfirm = etEmailFieldConfirm;
    this.etPasswordField = etPasswordField;
    this.etUserFieldFirstName = etUserFieldFirstName;
    this.etUserFieldSurname = etUserFieldSurname;
    this.ivAuthBg = ivAuthBg;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.logo = logo;
    this.myToolbar = myToolbar;
    this.scrollView2 = scrollView2;
    this.terms = terms;
    this.topNav = topNav;
    this.tvAuthTitle = tvAuthTitle;
    this.tvHaveAccount = tvHaveAccount;
  }

  /**
   * Returns the stored root, the view under which every field was looked up.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and the new view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters suited to it; attaching is done by
    // hand below, because an inflater told to attach returns the parent instead of the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Builds the binding only if every required id is found. Example: if btn_sign_up is present but
   * buttonback is not, id still holds R.id.buttonback at the break, the later ids are never
   * searched, and the message names buttonback.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // findChildViewById matches by id only; the type comes from the cast on assignment, so a
      // view of another class under this id throws ClassCastException instead of the
      // NullPointerException below.
      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.buttonback;
      Button buttonback = ViewBindings.findChildViewById(rootView, id);
      if (buttonback == null) {
        break missingId;
      }

      id = R.id.checkbox_mail;
      CheckBox checkboxMail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMail == null) {
        break missingId;
      }

      id = R.id.et_confirm_password_field;
      EditText etConfirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPasswordField == null) {
        break missingId;
      }

      id = R.id.et_email_field;
      EditText etEmailField = ViewBindings.findChildViewById(rootView, id);
      if (etEmailField == null) {
        break missingId;
      }

      id = R.id.et_email_field_confirm;
      EditText etEmailFieldConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etEmailFieldConfirm == null) {
        break missingId;
      }

      id = R.id.et_password_field;
      EditText etPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordField == null) {
        break missingId;
      }

      id = R.id.et_user_field_first_name;
      EditText etUserFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etUserFieldFirstName == null) {
        break missingId;
      }

      id = R.id.et_user_field_surname;
      EditText etUserFieldSurname = ViewBindings.findChildViewById(rootView, id);
      if (etUserFieldSurname == null) {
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

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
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

      // Last lookup; reaching the return below means every earlier lookup succeeded.
      id = R.id.tv_have_account;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnSignUp, buttonback,
          checkboxMail, etConfirmPasswordField, etEmailField, etEmailFieldConfirm, etPasswordField,
          etUserFieldFirstName, etUserFieldSurname, ivAuthBg, linearLayoutButton1,
          linearLayoutButton2, linearLayoutButton3, logo, myToolbar, scrollView2, terms, topNav,
          tvAuthTitle, tvHaveAccount);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.norledor:id/btn_sign_up".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first view not found; callers that want to
    // handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
