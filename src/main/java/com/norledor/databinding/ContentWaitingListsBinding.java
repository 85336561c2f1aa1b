/*
 * Gives typed access to the root of the content_waiting_lists layout, a ConstraintLayout, and
 * binds no child views. Callers either inflate a new tree or bind one they already have; both
 * paths meet in bind.
 */
package com.norledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norledor.R;

/**
 * The content_waiting_lists.xml layout's binding view.
 */
public final class ContentWaitingListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentWaitingListsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWaitingListsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container until some caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWaitingListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_waiting_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWaitingListsBinding bind(@NonNull View rootView) {
    // A null view raises a NullPointerException whose message is rootView. Any root that is not a
    // ConstraintLayout fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentWaitingListsBinding((ConstraintLayout) rootView);
  }
}
