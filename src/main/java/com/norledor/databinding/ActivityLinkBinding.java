/*
 * Gives direct, typed access to the views of the activity_link layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind, and bind also accepts
 * a tree built elsewhere. bind finds eleven required children by ID in a fixed order, among them a
 * nested RelativeLayout and a WebView, and constructs an instance only when every one is present.
 * The first missing child ends the search with a NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.R;

public final class ActivityLinkBinding implements ViewBinding {
  /**
   * Private layout root, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonback;

  /**
   * A RelativeLayout child, separate from the root although both share a type.
   */
  @NonNull
  public final RelativeLayout header;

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
  public final LinearLayout topNav;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after confirming that no view is null.
   */
  private ActivityLinkBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonback,
      @NonNull RelativeLayout header, @NonNull LinearLayout linearLayoutButton1,
      @NonNull LinearLayout linearLayoutButton2, @NonNull LinearLayout linearLayoutButton3,
      @NonNull LinearLayout linearLayoutImage, @NonNull ImageView loadingImage,
      @NonNull ImageView logo, @NonNull Toolbar myToolbar, @NonNull LinearLayout topNav,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonback = buttonback;
    this.header = header;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.linearLayoutImage = linearLayoutImage;
    this.loadingImage = loadingImage;
    this.logo = logo;
    this.myToolbar = myToolbar;
    this.topNav = topNav;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the layout root, which bind
    // needs, so attaching happens below through addView; a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID under lookup at each step, so a break leaves it naming the missing view;
    // with buttonback present but header absent, id ends as R.id.header and no further lookups
    // run.
    missingId: {
      id = R.id.buttonback;
      Button buttonback = ViewBindings.findChildViewById(rootView, id);
      if (buttonback == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.webView;
      // A null result means no view with this ID under rootView; a view with this ID but not a
      // WebView throws ClassCastException on this assignment.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; binding a root of another class throws
      // ClassCastException at this cast.
      return new ActivityLinkBinding((RelativeLayout) rootView, buttonback, header,
          linearLayoutButton1, linearLayoutButton2, linearLayoutButton3, linearLayoutImage,
          loadingImage, logo, myToolbar, topNav, webView);
    }
    // Only a break reaches here; the message carries the resource name of the failed ID rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
