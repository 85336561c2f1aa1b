/*
 * Wraps the inflated content_tickets view tree and exposes only its ConstraintLayout root, with no
 * child views bound. Both inflate overloads end in bind, which checks for null and casts, so the
 * layout's top element must stay a ConstraintLayout.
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
 * The content_tickets.xml layout's binding view.
 */
public final class ContentTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTicketsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent.
    // parent is passed only so the root's layout parameters match it. Attaching happens next by
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.content_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTicketsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentTicketsBinding((ConstraintLayout) rootView);
  }
}
