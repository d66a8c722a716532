/*
 * Exposes the views of a plant's device list screen: the refresh layout, the device RecyclerView,
 * a no-data panel and a no-network panel with its retry button. The static inflate and bind
 * methods pass the activity_devices_main layout id to the library. The library builds the concrete
 * subclass, which passes the mapped views into the protected constructor in alphabetical order of
 * field name. The binding has no variables, so it only hands over views; filling the list and
 * switching between the panels is left to the caller.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the activity_devices_main layout: device list of a plant (ActivityDevicesMainBinding): toolbar, pull-to-refresh list, no-data and no-net views
 */
public abstract class ActivityDevicesMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout clNoNet;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The binding sets no adapter or layout manager on this list, so the caller has to supply both.
   */
  @NonNull
  public final RecyclerView rvDevices;

  /**
   * Sits at slot 1 of the mapped array, one slot ahead of rvDevices at slot 2.
   */
  @NonNull
  public final SwipeRefreshLayout sflDeviceList;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ActivityDevicesMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnTryAgain, ConstraintLayout clNoNet, LinearLayout llNoData, RecyclerView rvDevices, SwipeRefreshLayout sflDeviceList) {
    // Because the parameters are alphabetical, the subclass reads slots 5, 4, 3, 2 and 1 to fill
    // these five fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.clNoNet = clNoNet;
    this.llNoData = llNoData;
    this.rvDevices = rvDevices;
    this.sflDeviceList = sflDeviceList;
  }

  @NonNull
  public static ActivityDevicesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while false with a non-null root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityDevicesMainBinding
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload that actually inflates, and the others end here or in the two-argument
    // form.
    return ViewDataBinding.<ActivityDevicesMainBinding>inflateInternal(inflater, R.layout.activity_devices_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as the root and false as the attach flag, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityDevicesMainBinding
   */
  @Deprecated
  @NonNull
  public static ActivityDevicesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicesMainBinding>inflateInternal(inflater, R.layout.activity_devices_main, null, false, component);
  }

  public static ActivityDevicesMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ActivityDevicesMainBinding
   */
  @Deprecated
  public static ActivityDevicesMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_devices_main tree.
    return (ActivityDevicesMainBinding)bind(component, view, R.layout.activity_devices_main);
  }
}
