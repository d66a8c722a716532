/*
 * Exposes the views of the item_feedback_devices layout as final fields, including the root
 * FrameLayout. The static inflate and bind methods create the binding. Inflate ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind on an
 * existing root view. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). A subclass resolves the views and hands them to the
 * protected constructor, which stores each one once.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.item_feedback_devices.
 */
public abstract class ItemFeedbackDevicesBinding extends ViewDataBinding {
  /**
   * Holds the root view itself, not a child. The subclass fills it from slot 0.
   */
  @NonNull
  public final FrameLayout flFeedbackDevicesItem;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Filled from the view with id tvSN. The name is used as it stands.
   */
  @NonNull
  public final TextView tvSN;

  /**
   * The subclass passes the root first and then the three child views in slot order 1 to 3.
   */
  protected ItemFeedbackDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFeedbackDevicesItem,
      ImageView ivDevice,
      TextView tvDeviceName,
      TextView tvSN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFeedbackDevicesItem = flFeedbackDevicesItem;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvSN = tvSN;
  }

  @NonNull
  public static ItemFeedbackDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemFeedbackDevicesBinding>inflateInternal(inflater, R.layout.item_feedback_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned tree is not attached.
    return ViewDataBinding.<ItemFeedbackDevicesBinding>inflateInternal(inflater, R.layout.item_feedback_devices, null, false, component);
  }

  public static ItemFeedbackDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding is narrowed here. The view must be this layout's root.
    return (ItemFeedbackDevicesBinding)bind(component, view, R.layout.item_feedback_devices);
  }
}
