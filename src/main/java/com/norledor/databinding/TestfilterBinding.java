/*
 * Binds the testfilter layout by holding only its LinearLayout root, with no child views exposed.
 * inflate builds the tree and optionally attaches it, then bind checks for null and casts.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norledor.R;

public final class TestfilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TestfilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not parent. The later addView
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.testfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestfilterBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException named rootView. A root that is not a LinearLayout
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestfilterBinding((LinearLayout) rootView);
  }
}
