/*
 * Wraps the item_alert row layout: eight final TextView fields that the concrete subclass fills
 * from the inflated tree, plus static factories. Each inflate and bind form without a component
 * picks up DataBindingUtil's default component and calls the deprecated form, which gives
 * ViewDataBinding the R.layout.item_alert id. The binding only holds the views and sets no text,
 * so callers write every value.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the item_alert layout: alert row (ItemAlertBinding): name or code, device, serial number, occurrence time
 */
public abstract class ItemAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlertName;

  @NonNull
  public final TextView tvAlertNameContent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameContent;

  @NonNull
  public final TextView tvDeviceSN;

  @NonNull
  public final TextView tvDeviceSNContent;

  @NonNull
  public final TextView tvOccurTime;

  @NonNull
  public final TextView tvOccurTimeContent;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ItemAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAlertName, TextView tvAlertNameContent, TextView tvDeviceName, TextView tvDeviceNameContent, TextView tvDeviceSN, TextView tvDeviceSNContent, TextView tvOccurTime, TextView tvOccurTimeContent) {
    // Fields are final and assigned once, so the binding always points at the views found when it
    // was created.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlertName = tvAlertName;
    this.tvAlertNameContent = tvAlertNameContent;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameContent = tvDeviceNameContent;
    this.tvDeviceSN = tvDeviceSN;
    this.tvDeviceSNContent = tvDeviceSNContent;
    this.tvOccurTime = tvOccurTime;
    this.tvOccurTimeContent = tvOccurTimeContent;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives the row layout parameters from that parent without
    // adding it; true adds it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemAlertBinding
   */
  @Deprecated
  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_alert and returns the binding of its root.
    return ViewDataBinding.<ItemAlertBinding>inflateInternal(inflater, R.layout.item_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemAlertBinding
   */
  @Deprecated
  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the row is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<ItemAlertBinding>inflateInternal(inflater, R.layout.item_alert, null, false, component);
  }

  public static ItemAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ItemAlertBinding
   */
  @Deprecated
  public static ItemAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is an item_alert root.
    return (ItemAlertBinding)bind(component, view, R.layout.item_alert);
  }
}
