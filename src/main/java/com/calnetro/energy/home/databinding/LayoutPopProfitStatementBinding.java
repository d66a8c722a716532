/*
 * Binds the profit statement pop-up, which exposes only its RelativeLayout root. Inflation passes
 * the new view to bind, which rejects null and casts the root, so rootView and rlRootView always
 * refer to one view.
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
 * Profit statement
 */
public final class LayoutPopProfitStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRootView;

  private LayoutPopProfitStatementBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutPopProfitStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopProfitStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here; attaching is a separate addView that requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_profit_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopProfitStatementBinding bind(@NonNull View rootView) {
    // Without child lookups, nothing else would reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlRootView is the root itself; the cast fails with ClassCastException if the root is not a
    // RelativeLayout.
    RelativeLayout rlRootView = (RelativeLayout) rootView;

    return new LayoutPopProfitStatementBinding((RelativeLayout) rootView, rlRootView);
  }
}
