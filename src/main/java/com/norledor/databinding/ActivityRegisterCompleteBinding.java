/*
 * Gives typed access to the views of the activity_register_complete layout: a send button, a set
 * of numbered sign-up buttons, a FlexboxLayout, and toolbar, image, layout and text views. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up a fixed list of
 * ids in order, stops at the first one it cannot find and throws, and otherwise passes every view
 * to the private constructor. The root must be a LinearLayout, because bind casts it. The object
 * keeps nothing but these references, and none of them change after construction.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norledor.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and holding one means
 * every required view, including each numbered button, was found under the root.
 */
public final class ActivityRegisterCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, held as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; it is non-null because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final Button btnSend;

  /**
   * The unnumbered btnSignUp maps to btn_sign_up, and the numbered fields map to btn_sign_up2
   * through btn_sign_up19; no field or id carries the number 1.
   */
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnSignUp10;

  @NonNull
  public final Button btnSignUp11;

  @NonNull
  public final Button btnSignUp12;

  @NonNull
  public final Button btnSignUp13;

  @NonNull
  public final Button btnSignUp14;

  @NonNull
  public final Button btnSignUp15;

  @NonNull
  public final Button btnSignUp16;

  @NonNull
  public final Button btnSignUp17;

  @NonNull
  public final Button btnSignUp18;

  @NonNull
  public final Button btnSignUp19;

  @NonNull
  public final Button btnSignUp2;

  @NonNull
  public final Button btnSignUp3;

  @NonNull
  public final Button btnSignUp4;

  @NonNull
  public final Button btnSignUp5;

  @NonNull
  public final Button btnSignUp6;

  @NonNull
  public final Button btnSignUp7;

  @NonNull
  public final Button btnSignUp8;

  @NonNull
  public final Button btnSignUp9;

  /**
   * This is the one view type here that comes from the flexbox library rather than the platform or
   * AppCompat.
   */
  @NonNull
  public final FlexboxLayout buttons;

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

  /**
   * Parameter order must match the call in bind; many parameters share the Button type, so
   * swapping two of them would still compile but bind the wrong views to the fields.
   */
  private ActivityRegisterCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull Button btnSignUp, @NonNull Button btnSignUp10, @NonNull Button btnSignUp11,
      @NonNull Button btnSignUp12, @NonNull Button btnSignUp13, @NonNull Button btnSignUp14,
      @NonNull Button btnSignUp15, @NonNull Button btnSignUp16, @NonNull Button btnSignUp17,
      @NonNull Button btnSignUp18, @NonNull Button btnSignUp19, @NonNull Button btnSignUp2,
      @NonNull Button btnSignUp3, @NonNull Button btnSignUp4, @NonNull Button btnSignUp5,
      @NonNull Button btnSignUp6, @NonNull Button btnSignUp7, @NonNull Button btnSignUp8,
      @NonNull Button btnSignUp9, @NonNull FlexboxLayout buttons, @NonNull ImageView ivAuthBg,
      @NonNull LinearLayout linearLayoutButton1, @NonNull LinearLayout linearLayoutButton2,
      @NonNull LinearLayout linearLayoutButton3, @NonNull ImageView logo, @NonNull Toolbar myToolbar,
      @NonNull ScrollView scrollView2, @NonNull TextView terms, @NonNull LinearLayout topNav,
      @NonNull TextView tvAuthTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSignUp = btnSignUp;
    this.btnSignUp10 = btnSignUp10;
    this.btnSignUp11 = btnSignUp11;
    this.btnSignUp12 = btnSignUp12;
    this.btnSignUp13 = btnSignUp13;
    this.btnSignUp14 = btnSignUp14;
    this.btnSignUp15 = btnSignUp15;
    this.btnSignUp16 = btnSignUp16;
    this.btnSignUp17 = btnSignUp17;
    this.btnSignUp18 = btnSignUp18;
    this.btnSignUp19 = btnSignUp19;
    this.btnSignUp2 = btnSignUp2;
    this.btnSignUp3 = btnSignUp3;
    this.btnSignUp4 = btnSignUp4;
    this.btnSignUp5 = btnSignUp5;
    this.btnSignUp6 = btnSignUp6;
    this.btnSignUp7 = btnSignUp7;
    this.btnSignUp8 = btnSignUp8;
    this.btnSignUp9 = btnSignUp9;
    this.buttons = buttons;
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
  public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and the new view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done by hand below, because an
    // inflater told to attach returns the parent, not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_register_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Builds the binding only if every id is found. Example: if btn_send and btn_sign_up are found
   * but btn_sign_up10 is not, id holds R.id.btn_sign_up10 at the break, nothing after it is
   * searched, and the message names btn_sign_up10.
   */
  @NonNull
  public static ActivityRegisterCompleteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // Ids are checked in the lexical order of their names, so btn_sign_up10 to btn_sign_up19 are
      // searched before btn_sign_up2; if both btn_sign_up2 and btn_sign_up12 are missing, the
      // error names btn_sign_up12.
      id = R.id.btn_sign_up10;
      Button btnSignUp10 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp10 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up11;
      Button btnSignUp11 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp11 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up12;
      Button btnSignUp12 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp12 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up13;
      Button btnSignUp13 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp13 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up14;
      Button btnSignUp14 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp14 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up15;
      Button btnSignUp15 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp15 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up16;
      Button btnSignUp16 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp16 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up17;
      Button btnSignUp17 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp17 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up18;
      Button btnSignUp18 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp18 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up19;
      Button btnSignUp19 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp19 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up2;
      Button btnSignUp2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp2 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up3;
      Button btnSignUp3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp3 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up4;
      Button btnSignUp4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp4 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up5;
      Button btnSignUp5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp5 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up6;
      Button btnSignUp6 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp6 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up7;
      Button btnSignUp7 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp7 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up8;
      Button btnSignUp8 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp8 == null) {
        break missingId;
      }

      id = R.id.btn_sign_up9;
      Button btnSignUp9 = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp9 == null) {
        break missingId;
      }

      // findChildViewById matches by id only; the FlexboxLayout type comes from the cast on
      // assignment, which throws ClassCastException, not the NullPointerException below, if
      // another kind of view has this id.
      id = R.id.buttons;
      FlexboxLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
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

      // Last lookup; reaching the return below means every earlier lookup succeeded.
      id = R.id.tv_auth_title;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityRegisterCompleteBinding((LinearLayout) rootView, btnSend, btnSignUp,
          btnSignUp10, btnSignUp11, btnSignUp12, btnSignUp13, btnSignUp14, btnSignUp15, btnSignUp16,
          btnSignUp17, btnSignUp18, btnSignUp19, btnSignUp2, btnSignUp3, btnSignUp4, btnSignUp5,
          btnSignUp6, btnSignUp7, btnSignUp8, btnSignUp9, buttons, ivAuthBg, linearLayoutButton1,
          linearLayoutButton2, linearLayoutButton3, logo, myToolbar, scrollView2, terms, topNav,
          tvAuthTitle);
    }
    // The message carries the full resource name, e.g. "com.norledor:id/btn_send", rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the first view not found; callers that want to
    // handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
