/*
 * Gives typed access to the two text views of the item_battery_info row and static ways to obtain
 * the binding. Overloads without a component use DataBindingUtil's default one and forward to the
 * deprecated forms, which pass R.layout.item_battery_info to ViewDataBinding. The concrete
 * subclass fills both final fields from the inflated tree.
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
 * Binding for the item_battery_info layout: battery row of basic info (ItemBatteryInfoBinding): label and serial number
 */
public abstract class ItemBatteryInfoBinding extends ViewDataBinding {
  /**
   * tvBatterySn comes from slot 2 and tvBatterySnTable from slot 1, so constructor order differs
   * from slot order.
   */
  @NonNull
  public final TextView tvBatterySn;

  @NonNull
  public final TextView tvBatterySnTable;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ItemBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBatterySn, TextView tvBatterySnTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBatterySn = tvBatterySn;
    this.tvBatterySnTable = tvBatterySnTable;
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemBatteryInfoBinding
   */
  @Deprecated
  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the inflated root, cast to this type by inflateInternal's type
    // argument.
    return ViewDataBinding.<ItemBatteryInfoBinding>inflateInternal(inflater, R.layout.item_battery_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemBatteryInfoBinding
   */
  @Deprecated
  @NonNull
  public static ItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemBatteryInfoBinding>inflateInternal(inflater, R.layout.item_battery_info, null, false, component);
  }

  public static ItemBatteryInfoBinding bind(@NonNull View view) {
    // Same as the two-argument form with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ItemBatteryInfoBinding
   */
  @Deprecated
  public static ItemBatteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_battery_info layout.
    return (ItemBatteryInfoBinding)bind(component, view, R.layout.item_battery_info);
  }
}
