/*
 * Binds the power pop-up layout, exposing only its RelativeLayout root. As there are no child
 * lookups, bind checks for null and casts, and rlRootView and rootView end up as the same view.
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
 * No child views are referenced, so the binding holds only the root under two fields.
 */
public final class LayoutPopPowerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRootView;

  private LayoutPopPowerBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutPopPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the root is added to parent afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPowerBinding bind(@NonNull View rootView) {
    // Guards the one input directly, since nothing later dereferences rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a non-RelativeLayout root throws ClassCastException.
    RelativeLayout rlRootView = (RelativeLayout) rootView;

    return new LayoutPopPowerBinding((RelativeLayout) rootView, rlRootView);
  }
}
