/*
 * Binds the capacity statement pop-up, whose only referenced view is its RelativeLayout root. No
 * child ids are looked up, so bind succeeds for any non-null RelativeLayout, and the same object
 * backs both rootView and rlRootView.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetro.energy.home.R;

/**
 * Capacity statement
 */
public final class LayoutPopCapStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRootView;

  private LayoutPopCapStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCapStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCapStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done manually afterwards, so a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.layout_pop_cap_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCapStatementBinding bind(@NonNull View rootView) {
    // With no child lookup to hit a null root, this explicit check is the only guard; it throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is exposed as rlRootView, so a layout whose root is not a RelativeLayout
    // fails here with ClassCastException.
    RelativeLayout rlRootView = (RelativeLayout) rootView;

    return new LayoutPopCapStatementBinding((RelativeLayout) rootView, rlRootView);
  }
}
