/*
 * Gives typed access to the views of the activity_event layout, whose top view is a
 * ConstraintLayout; its required views include a WebView and a CustomTextView. inflate builds the
 * tree from R.layout.activity_event, optionally attaches it to a parent, then passes it to bind.
 * bind finds each view by id and constructs the instance only if none is missing. The private
 * constructor just stores the references, so every instance comes from bind.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.CustomTextView;
import com.norledor.R;

public final class ActivityEventBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind to ConstraintLayout, so that
   * view must be of that type.
   */
  private final ConstraintLayout rootView;
  public final Button buttonBack;
  public final Button buttonGetTickets;
  public final Button buttonLogin;
  public final Button buttonRegister;
  public final Button buttonShare;
  public final LinearLayout buttons;
  /**
   * Declared as a RelativeLayout, matching the type its lookup in bind assigns. The declared type
   * must agree with the view in the layout, or the assignment fails at runtime with a
   * ClassCastException.
   */
  public final RelativeLayout linearLayout;
  public final LinearLayout linearLayoutButton1;
  public final LinearLayout linearLayoutButton2;
  public final LinearLayout linearLayoutButton3;
  public final LinearLayout linearLayoutImage;
  public final ImageView loadingImage;
  public final LinearLayout loginButtons;
  public final ImageView logo;
  public final Toolbar myToolbar;
  public final CustomTextView notloaded;
  public final LinearLayout ticketsButtons;
  public final WebView webView;

  private ActivityEventBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBack,
      @NonNull Button buttonGetTickets, @NonNull Button buttonLogin, @NonNull Button buttonRegister,
      @NonNull Button buttonShare, @NonNull LinearLayout buttons, @NonNull RelativeLayout linearLayout,
      @NonNull LinearLayout linearLayoutButton1, @NonNull LinearLayout linearLayoutButton2,
      @NonNull LinearLayout linearLayoutButton3, @NonNull LinearLayout linearLayoutImage,
      @NonNull ImageView loadingImage, @NonNull LinearLayout loginButtons, @NonNull ImageView logo,
      @NonNull Toolbar myToolbar, @NonNull CustomTextView notloaded, @NonNull LinearLayout ticketsButtons,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonGetTickets = buttonGetTickets;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonShare = buttonShare;
    this.buttons = buttons;
    this.linearLayout = linearLayout;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.linearLayoutImage = linearLayoutImage;
    this.loadingImage = loadingImage;
    this.loginButtons = loginButtons;
    this.logo = logo;
    this.myToolbar = myToolbar;
    this.notloaded = notloaded;
    this.ticketsButtons = ticketsButtons;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. A parent, when given, only shapes the root's layout params,
    // and the explicit addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it identifies the first one that
    // was not found.
    int id;
    // Any failed lookup breaks out of this block to the exception below. The constructor runs only
    // after all eighteen lookups succeed.
    missingId:
    {
      id = R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) break missingId;

      id = R.id.buttonGetTickets;
      Button buttonGetTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetTickets == null) break missingId;

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) break missingId;

      id = R.id.buttonRegister;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) break missingId;

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) break missingId;

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) break missingId;

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) break missingId;

      id = R.id.linearLayoutButton1;
      LinearLayout linearLayoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton1 == null) break missingId;

      id = R.id.linearLayoutButton2;
      LinearLayout linearLayoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton2 == null) break missingId;

      id = R.id.linearLayoutButton3;
      LinearLayout linearLayoutButton3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton3 == null) break missingId;

      id = R.id.linearLayoutImage;
      LinearLayout linearLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImage == null) break missingId;

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) break missingId;

      id = R.id.loginButtons;
      LinearLayout loginButtons = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons == null) break missingId;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) break missingId;

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) break missingId;

      id = R.id.notloaded;
      CustomTextView notloaded = ViewBindings.findChildViewById(rootView, id);
      if (notloaded == null) break missingId;

      id = R.id.ticketsButtons;
      LinearLayout ticketsButtons = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButtons == null) break missingId;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) break missingId;

      // Arguments follow the constructor's parameter order. Several of them are LinearLayout or
      // Button, so a misordered call would compile yet bind the wrong views.
      return new ActivityEventBinding((ConstraintLayout) rootView, buttonBack, buttonGetTickets, buttonLogin,
          buttonRegister, buttonShare, buttons, linearLayout, linearLayoutButton1, linearLayoutButton2,
          linearLayoutButton3, linearLayoutImage, loadingImage, loginButtons, logo, myToolbar, notloaded,
          ticketsButtons, webView);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
