/*
 * Exposes fragment_device_connecting's back icon, searching icon and tip text as final, typed
 * fields, and offers static overloads that inflate that layout or attach to a view inflated from
 * it. All paths reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_device_connecting. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_device_connecting: the BLE searching icon, the countdown tip and the back button.
 */
public abstract class FragmentDeviceConnectingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearching;

  @NonNull
  public final TextView tvSearchingTip;

  /**
   * FragmentDeviceConnectingBindingImpl calls this with slots 1, 2 and 3 and a local field count
   * of 0, because the layout has no observables.
   */
  protected FragmentDeviceConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivSearching,
      TextView tvSearchingTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSearching = ivSearching;
    this.tvSearchingTip = tvSearchingTip;
  }

  @NonNull
  public static FragmentDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceConnectingBinding>inflateInternal(inflater, R.layout.fragment_device_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // container, where its layout_* attributes take effect.
    return ViewDataBinding.<FragmentDeviceConnectingBinding>inflateInternal(inflater, R.layout.fragment_device_connecting, null, false, component);
  }

  public static FragmentDeviceConnectingBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceConnectingBinding)bind(component, view, R.layout.fragment_device_connecting);
  }
}
