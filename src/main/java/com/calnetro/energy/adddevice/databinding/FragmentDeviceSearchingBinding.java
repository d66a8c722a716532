/*
 * Holds typed references to the four views of the device-searching layout and offers the static
 * inflate and bind entry points that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_device_searching, and both bind overloads
 * end in ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once by the protected
 * constructor, which only a subclass calls after it has located the views.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_device_searching: the change-Wi-Fi device search: searching icon and tip, the devices found and search again.
 */
public abstract class FragmentDeviceSearchingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearchAgain;

  @NonNull
  public final ImageView ivSearching;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvSearchingTip;

  /**
   * Callers pass views already found in the inflated tree. _localFieldCount goes on to
   * ViewDataBinding, which sizes its table of observed fields from it; the subclass shown passes 0
   * because it observes nothing.
   */
  protected FragmentDeviceSearchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearchAgain,
      ImageView ivSearching,
      RecyclerView rvDevices,
      TextView tvSearchingTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchAgain = btnSearchAgain;
    this.ivSearching = ivSearching;
    this.rvDevices = rvDevices;
    this.tvSearchingTip = tvSearchingTip;
  }

  @NonNull
  public static FragmentDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflated views are not added to root. Here root only supplies
    // layout parameters, which is a rule of LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSearchingBinding>inflateInternal(inflater, R.layout.fragment_device_searching, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSearchingBinding>inflateInternal(inflater, R.layout.fragment_device_searching, null, false, component);
  }

  public static FragmentDeviceSearchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSearchingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceSearchingBinding)bind(component, view, R.layout.fragment_device_searching);
  }
}
