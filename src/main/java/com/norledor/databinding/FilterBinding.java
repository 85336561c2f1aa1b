/*
 * Binds the filter layout: a CoordinatorLayout root plus thirteen required descendants held in
 * public final fields. The descendants are buttons, button rows, two NonScrollListViews, a logo,
 * toolbar and navigation rows, a scroll view and a title. inflate creates the tree and hands it to
 * bind. bind looks every child up by id in a fixed order and builds the binding only when all are
 * found; otherwise it throws, naming the first id that was missing. The fields are set once in the
 * private constructor and never change, so a returned binding always has every field non-null.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norledor.CustomTextView;
import com.norledor.NonScrollListView;
import com.norledor.R;

public final class FilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonChooseLocation;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonGo;

  @NonNull
  public final LinearLayout linearLayoutButton1;

  @NonNull
  public final LinearLayout linearLayoutButton2;

  @NonNull
  public final LinearLayout linearLayoutButton3;

  /**
   * The type is the app's NonScrollListView. The view carrying R.id.listViewWhat must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NonScrollListView listViewWhat;

  @NonNull
  public final NonScrollListView listViewWhen;

  @NonNull
  public final ImageView logo;

  /**
   * This field is filled from R.id.my_toolbar, not from an id spelled myToolbar.
   */
  @NonNull
  public final LinearLayout myToolbar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final CustomTextView textViewFilter;

  @NonNull
  public final LinearLayout topNav;

  /**
   * Private constructor: instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private FilterBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonChooseLocation,
      @NonNull Button buttonClear, @NonNull Button buttonGo,
      @NonNull LinearLayout linearLayoutButton1, @NonNull LinearLayout linearLayoutButton2,
      @NonNull LinearLayout linearLayoutButton3, @NonNull NonScrollListView listViewWhat,
      @NonNull NonScrollListView listViewWhen, @NonNull ImageView logo,
      @NonNull LinearLayout myToolbar, @NonNull ScrollView scrollView2,
      @NonNull CustomTextView textViewFilter, @NonNull LinearLayout topNav) {
    this.rootView = rootView;
    this.buttonChooseLocation = buttonChooseLocation;
    this.buttonClear = buttonClear;
    this.buttonGo = buttonGo;
    this.linearLayoutButton1 = linearLayoutButton1;
    this.linearLayoutButton2 = linearLayoutButton2;
    this.linearLayoutButton3 = linearLayoutButton3;
    this.listViewWhat = listViewWhat;
    this.listViewWhen = listViewWhen;
    this.logo = logo;
    this.myToolbar = myToolbar;
    this.scrollView2 = scrollView2;
    this.textViewFilter = textViewFilter;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the CoordinatorLayout root that bind expects.
    // parent, if given, only shapes the root's layout parameters. Attaching is done separately
    // below, and a null parent there throws.
    View root = inflater.inflate(R.layout.filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that
    // failed. The return inside the block runs only when all thirteen lookups succeed. Example:
    // buttonChooseLocation and buttonClear are found but buttonGo is not. Control leaves with id
    // equal to R.id.buttonGo, and the ten later views are never searched.
    missingId: {
      id = R.id.buttonChooseLocation;
      Button buttonChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseLocation == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonGo;
      Button buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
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

      id = R.id.listViewWhat;
      NonScrollListView listViewWhat = ViewBindings.findChildViewById(rootView, id);
      if (listViewWhat == null) {
        break missingId;
      }

      id = R.id.listViewWhen;
      NonScrollListView listViewWhen = ViewBindings.findChildViewById(rootView, id);
      if (listViewWhen == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      LinearLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textViewFilter;
      CustomTextView textViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilter == null) {
        break missingId;
      }

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root is cast, not looked up. rootView itself must be a CoordinatorLayout, or this
      // throws ClassCastException even after every child was found.
      return new FilterBinding((CoordinatorLayout) rootView, buttonChooseLocation, buttonClear,
          buttonGo, linearLayoutButton1, linearLayoutButton2, linearLayoutButton3, listViewWhat,
          listViewWhen, logo, myToolbar, scrollView2, textViewFilter, topNav);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the exception
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
