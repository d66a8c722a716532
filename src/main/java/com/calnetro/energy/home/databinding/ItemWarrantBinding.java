/*
 * Gives typed access to the six text views of the item_warrant layout: device model and serial,
 * start and end time, tvTimeL and warranty mode. A row is either inflated with one of the inflate
 * overloads or an existing view is wrapped with bind. Each path ends in a ViewDataBinding helper
 * that constructs the generated subclass, and callers then set text on the public fields.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.item_warrant.
 */
public abstract class ItemWarrantBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeL;

  @NonNull
  public final TextView tvWarrantyMode;

  /**
   * Receives views the generated subclass has already located. _localFieldCount counts observed
   * fields, and the subclass passes 0.
   */
  protected ItemWarrantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceMode,
      TextView tvDeviceSn,
      TextView tvEndTime,
      TextView tvStartTime,
      TextView tvTimeL,
      TextView tvWarrantyMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceMode = tvDeviceMode;
    this.tvDeviceSn = tvDeviceSn;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTimeL = tvTimeL;
    this.tvWarrantyMode = tvWarrantyMode;
  }

  @NonNull
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies the layout
    // parameters used to size it.
    return ViewDataBinding.<ItemWarrantBinding>inflateInternal(inflater, R.layout.item_warrant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the row's layout parameters stay unresolved
    // until a caller adds it to a container.
    return ViewDataBinding.<ItemWarrantBinding>inflateInternal(inflater, R.layout.item_warrant, null, false, component);
  }

  public static ItemWarrantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarrantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_warrant layout, because the layout id selects
    // which binding is built.
    return (ItemWarrantBinding)bind(component, view, R.layout.item_warrant);
  }
}
