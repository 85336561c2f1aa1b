/*
 * Gives direct, typed access to the views of the activity_guide layout, including a WebView, a
 * BottomNavigationView and a CustomTextView from the app's own package. inflate builds the tree
 * from the layout and passes its root to bind; bind can also be called on a tree built elsewhere.
 * bind resolves twelve required children by ID, in a fixed order, and only when all are present
 * does it call the private constructor with the ConstraintLayout root. A missing child stops the
 * lookups and ends in a NullPointerException naming that child's ID.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norledor.CustomTextView;
import com.norledor.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Private root of the layout; getRoot returns it typed as ConstraintLayout rather than as a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonsearch;

  @NonNull
  public final LinearLayout linearLayoutButton1;

  @NonNull
  public final LinearLayout linearLayoutButton2;

  @NonNull
  public final LinearLayout linearLayoutButton3;

  @NonNull
  public final LinearLayout linearLayoutImage;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final CustomTextView notloaded;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, so each field is known to be non-null when the instance exists.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonsearch,
      @NonNull LinearLayout linearLayoutButton1, @NonNull LinearLayout linearLayoutButton2,
      @NonNull LinearLayout linearLayoutButton3, @NonNull LinearLayout linearLayoutImage,
      @NonNull ImageView loadingImage, @NonNull ImageView logo, @NonNull Toolbar myToolbar,
      @NonNull BottomNavigationView navigation, @NonNull CustomTextView notloaded,
      @NonNull LinearLayout topNav, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonsearch = buttonsearch;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.linearLayoutImage = linearLayoutImage;
    this.loadingImage = loadingImage;
    this.logo = logo;
    this.myToolbar = myToolbar;
    this.navigation = navigation;
    this.notloaded = notloaded;
    this.topNav = topNav;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attachToRoot true it would return parent,
    // not the layout root; attaching is done by the explicit addView below. parent, when given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID of the first view not
    // found; for example, if buttonsearch and the three button rows resolve but linearLayoutImage
    // does not, id is R.id.linearLayoutImage.
    missingId: {
      id = R.id.buttonsearch;
      Button buttonsearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonsearch == null) {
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

      id = R.id.linearLayoutImage;
      LinearLayout linearLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImage == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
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

      id = R.id.navigation;
      // The found view is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException here rather than returning null.
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.notloaded;
      CustomTextView notloaded = ViewBindings.findChildViewById(rootView, id);
      if (notloaded == null) {
        break missingId;
      }

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; passing any other view to bind ends in
      // ClassCastException at this cast.
      return new ActivityGuideBinding((ConstraintLayout) rootView, buttonsearch,
          linearLayoutButton1, linearLayoutButton2, linearLayoutButton3, linearLayoutImage,
          loadingImage, logo, myToolbar, navigation, notloaded, topNav, webView);
    }
    // Only a break reaches this; the resource name of the failed ID, not its number, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
