/*
 * Gives the search-devices screen typed handles to its scan icon, the search-again row, the
 * RecyclerView of found devices, the no-device row and the scan-device text. Static inflate
 * methods create the views from R.layout.fragment_search_devices, and bind methods wrap views
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and all of them return the binding subclass chosen by
 * that layout id.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_search_devices: search again, the BLE devices found and the empty view.
 */
public abstract class FragmentSearchDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llNoBleDevice;

  @NonNull
  public final LinearLayout llSearchAgain;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvScanDevice;

  /**
   * The super call must precede the assignments, which is a Java rule. It registers _root as the
   * root that getRoot() returns.
   */
  protected FragmentSearchDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScan,
      LinearLayout llNoBleDevice,
      LinearLayout llSearchAgain,
      RecyclerView rvDevices,
      TextView tvScanDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.llNoBleDevice = llNoBleDevice;
    this.llSearchAgain = llSearchAgain;
    this.rvDevices = rvDevices;
    this.tvScanDevice = tvScanDevice;
  }

  @NonNull
  public static FragmentSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDevicesBinding>inflateInternal(inflater, R.layout.fragment_search_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent yields a root without parent layout parameters, which the caller
    // then attaches, for example as a fragment's view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchDevicesBinding>inflateInternal(inflater, R.layout.fragment_search_devices, null, false, component);
  }

  public static FragmentSearchDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. It throws
    // ClassCastException if the built binding is of another class.
    return (FragmentSearchDevicesBinding)bind(component, view, R.layout.fragment_search_devices);
  }
}
