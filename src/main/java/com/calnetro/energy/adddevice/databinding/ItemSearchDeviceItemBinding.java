/*
 * Base type for the item_search_device_item row with its two TextViews. inflate creates a row and
 * bind wraps an existing one. Every overload passes R.layout.item_search_device_item, and those
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of item_search_device_item: one BLE device: name and MAC.
 */
public abstract class ItemSearchDeviceItemBinding extends ViewDataBinding {
  /**
   * Slot 2 in ItemSearchDeviceItemBindingImpl, the view with id tvDeviceMac.
   */
  @NonNull
  public final TextView tvDeviceMac;

  /**
   * Slot 1, the view with id tvDeviceSn.
   */
  @NonNull
  public final TextView tvDeviceSn;

  protected ItemSearchDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceMac,
      TextView tvDeviceSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceSn = tvDeviceSn;
  }

  @NonNull
  public static ItemSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, pass the parent and false: layout params come from the parent, and the list
    // attaches the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDeviceItemBinding>inflateInternal(inflater, R.layout.item_search_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root's layout_ attributes have no parent to apply to.
    return ViewDataBinding.<ItemSearchDeviceItemBinding>inflateInternal(inflater, R.layout.item_search_device_item, null, false, component);
  }

  public static ItemSearchDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_search_device_item.
    return (ItemSearchDeviceItemBinding)bind(component, view, R.layout.item_search_device_item);
  }
}
