/*
 * Gives typed access to the activity_warranty_info layout, exposing one view, warrantyInfo,
 * through the protected constructor. The static inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.activity_warranty_info, and both bind overloads
 * end in ViewDataBinding.bind with that id. DataBindingUtil.getDefaultComponent() is substituted
 * whenever no component is given.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.activity_warranty_info: the title bar and the warranty nav host (set through DataBindingUtil by setMyContentView, so it is a data binding).
 */
public abstract class ActivityWarrantyInfoBinding extends ViewDataBinding {
  /**
   * Stored as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View warrantyInfo;

  /**
   * The only place the final warrantyInfo field can be set; a subclass must pass the view mapped
   * for it.
   */
  protected ActivityWarrantyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View warrantyInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warrantyInfo = warrantyInfo;
  }

  @NonNull
  public static ActivityWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWarrantyInfoBinding>inflateInternal(inflater, R.layout.activity_warranty_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root element's layout_ attributes are not
    // applied until the view is added somewhere.
    return ViewDataBinding.<ActivityWarrantyInfoBinding>inflateInternal(inflater, R.layout.activity_warranty_info, null, false, component);
  }

  public static ActivityWarrantyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarrantyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using R.layout.activity_warranty_info, so the view passed should be the root of that
    // layout.
    return (ActivityWarrantyInfoBinding)bind(component, view, R.layout.activity_warranty_info);
  }
}
