/*
 * Entry points for the licence page's binding: each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_license_page and each bind overload in
 * the base bind, after which the registered mappers build ActivityLicensePageBindingImpl.
 */
package com.calnetro.energy.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.splash.R;

/**
 * Binding for R.layout.activity_license_page; the layout has no views with ids, so the binding holds
 * only its root.
 */
public abstract class ActivityLicensePageBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected ActivityLicensePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLicensePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, like the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLicensePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, if attachToRoot is true, becomes the parent of the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicensePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLicensePageBinding>inflateInternal(inflater, R.layout.activity_license_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLicensePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityLicensePageBinding>inflateInternal(inflater, R.layout.activity_license_page, null, false, component);
  }

  public static ActivityLicensePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLicensePageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_license_page; a root with another layout's tag
    // makes the mapper throw.
    return (ActivityLicensePageBinding)bind(component, view, R.layout.activity_license_page);
  }
}
