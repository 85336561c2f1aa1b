/*
 * Holds typed references to the views of the activity_delete layout, so callers can reach them
 * without their own id lookups. inflate builds the view tree from R.layout.activity_delete,
 * optionally adds it to a parent, and hands it to bind. bind looks up all 32 required views by id,
 * in field order, and builds the instance only when every one is found. getRoot returns the top
 * view. Every field is set once in the private constructor, so an instance can only come from bind
 * or inflate.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.R;

public final class ActivityDeleteBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so a tree whose top view is another type fails with a ClassCastException, and only after all
   * lookups have succeeded.
   */
  private final LinearLayout rootView;
  /**
   * Each public field is assigned once in the constructor from a lookup in bind. bind throws
   * before construction if any lookup returns null, so none of these fields is null on a built
   * instance.
   */
  public final Button btnSend;
  public final Button buttonback;
  public final EditText etPasswordField;
  public final View hr;
  public final View hr2;
  public final ImageView icon;
  public final ImageView icon2;
  public final ImageView icon3;
  public final ImageView icon4;
  public final ImageView icon5;
  public final ImageView icon6;
  public final TextView instructions;
  public final TextView instructions3;
  public final TextView instructions5;
  public final TextView instructions7;
  public final ImageView ivAuthBg;
  public final LinearLayout leftblock;
  public final LinearLayout linearLayoutButton1;
  public final LinearLayout linearLayoutButton2;
  public final LinearLayout linearLayoutButton3;
  public final RelativeLayout list1;
  public final RelativeLayout list2;
  public final RelativeLayout list3;
  public final RelativeLayout list4;
  public final RelativeLayout list5;
  public final RelativeLayout list6;
  public final ImageView logo;
  public final Toolbar myToolbar;
  public final ScrollView scrollView2;
  public final TextView subject;
  public final LinearLayout topNav;
  public final TextView tvAuthTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments unchanged. The
   * argument order must match the call at the end of bind, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityDeleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend, @NonNull Button buttonback,
      @NonNull EditText etPasswordField, @NonNull View hr, @NonNull View hr2, @NonNull ImageView icon,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull TextView instructions, @NonNull TextView instructions3,
      @NonNull TextView instructions5, @NonNull TextView instructions7, @NonNull ImageView ivAuthBg,
      @NonNull LinearLayout leftblock, @NonNull LinearLayout linearLayoutButton1,
      @NonNull LinearLayout linearLayoutButton2, @NonNull LinearLayout linearLayoutButton3,
      @NonNull RelativeLayout list1, @NonNull RelativeLayout list2, @NonNull RelativeLayout list3,
      @NonNull RelativeLayout list4, @NonNull RelativeLayout list5, @NonNull RelativeLayout list6,
      @NonNull ImageView logo, @NonNull Toolbar myToolbar, @NonNull ScrollView scrollView2,
      @NonNull TextView subject, @NonNull LinearLayout topNav, @NonNull TextView tvAuthTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.buttonback = buttonback;
    this.etPasswordField = etPasswordField;
    this.hr = hr;
    this.hr2 = hr2;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.instructions = instructions;
    this.instructions3 = instructions3;
    this.instructions5 = instructions5;
    this.instructions7 = instructions7;
    this.ivAuthBg = ivAuthBg;
    this.leftblock = leftblock;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.list4 = list4;
    this.list5 = list5;
    this.list6 = list6;
    this.logo = logo;
    this.myToolbar = myToolbar;
    this.scrollView2 = scrollView2;
    this.subject = subject;
    this.topNav = topNav;
    this.tvAuthTitle = tvAuthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false here, so the inflater never attaches the view itself. A
    // non-null parent is still used to give the root layout params that fit it, and attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.activity_delete, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups and throws if the layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBinding bind(@NonNull View rootView) {
    // Declared outside the block and set just before each lookup, so after a break it still names
    // the view that was missing and the code after the block can report it.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the
    // exception; reaching the return means all lookups found a view.
    missingId:
    {
      // Lookups run in field order and stop at the first miss. If both btn_send and logo were
      // absent, for example, only btn_send would be reported.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) break missingId;

      id = R.id.buttonback;
      Button buttonback = ViewBindings.findChildViewById(rootView, id);
      if (buttonback == null) break missingId;

      id = R.id.et_password_field;
      EditText etPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordField == null) break missingId;

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) break missingId;

      id = R.id.hr2;
      View hr2 = ViewBindings.findChildViewById(rootView, id);
      if (hr2 == null) break missingId;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) break missingId;

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) break missingId;

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) break missingId;

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) break missingId;

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) break missingId;

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) break missingId;

      id = R.id.instructions3;
      TextView instructions3 = ViewBindings.findChildViewById(rootView, id);
      if (instructions3 == null) break missingId;

      id = R.id.instructions5;
      TextView instructions5 = ViewBindings.findChildViewById(rootView, id);
      if (instructions5 == null) break missingId;

      id = R.id.instructions7;
      TextView instructions7 = ViewBindings.findChildViewById(rootView, id);
      if (instructions7 == null) break missingId;

      id = R.id.iv_auth_bg;
      ImageView ivAuthBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthBg == null) break missingId;

      id = R.id.leftblock;
      LinearLayout leftblock = ViewBindings.findChildViewById(rootView, id);
      if (leftblock == null) break missingId;

      id = R.id.linearLayoutButton1;
      LinearLayout linearLayoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton1 == null) break missingId;

      id = R.id.linearLayoutButton2;
      LinearLayout linearLayoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton2 == null) break missingId;

      id = R.id.linearLayoutButton3;
      LinearLayout linearLayoutButton3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButton3 == null) break missingId;

      id = R.id.list1;
      RelativeLayout list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) break missingId;

      id = R.id.list2;
      RelativeLayout list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) break missingId;

      id = R.id.list3;
      RelativeLayout list3 = ViewBindings.findChildViewById(rootView, id);
      if (list3 == null) break missingId;

      id = R.id.list4;
      RelativeLayout list4 = ViewBindings.findChildViewById(rootView, id);
      if (list4 == null) break missingId;

      id = R.id.list5;
      RelativeLayout list5 = ViewBindings.findChildViewById(rootView, id);
      if (list5 == null) break missingId;

      id = R.id.list6;
      RelativeLayout list6 = ViewBindings.findChildViewById(rootView, id);
      if (list6 == null) break missingId;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) break missingId;

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) break missingId;

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) break missingId;

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) break missingId;

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) break missingId;

      id = R.id.tv_auth_title;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) break missingId;

      // The cast applies to the view passed to bind, not to a lookup result. The found views are
      // passed by position, in the same order as the constructor's parameters.
      return new ActivityDeleteBinding((LinearLayout) rootView, btnSend, buttonback, etPasswordField, hr, hr2, icon,
          icon2, icon3, icon4, icon5, icon6, instructions, instructions3, instructions5, instructions7, ivAuthBg,
          leftblock, linearLayoutButton1, linearLayoutButton2, linearLayoutButton3, list1, list2, list3, list4, list5,
          list6, logo, myToolbar, scrollView2, subject, topNav, tvAuthTitle);
    }
    // Converts the numeric id of the first missing view into its resource name, in
    // package:type/entry form, so the message names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers either get a fully populated binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
