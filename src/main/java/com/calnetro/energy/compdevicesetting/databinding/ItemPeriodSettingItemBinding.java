/*
 * Exposes the four views of one period row in item_period_setting_item: the root ConstraintLayout,
 * the enable Switch and two text lines. Every inflate and bind overload resolves the layout
 * through ViewDataBinding, which constructs the matching subclass. That subclass passes the views
 * to the constructor here, which assigns them to final fields.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the item_period_setting_item layout: charge/discharge period row (ItemPeriodSettingItemBinding): mode, time range and stop SOC, enable switch
 */
public abstract class ItemPeriodSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView tvChargingTips;

  @NonNull
  public final TextView tvTimeTips;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ItemPeriodSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItem, Switch enableSwitch, TextView tvChargingTips, TextView tvTimeTips) {
    // The Impl passes 0 here, as the row observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.enableSwitch = enableSwitch;
    this.tvChargingTips = tvChargingTips;
    this.tvTimeTips = tvTimeTips;
  }

  @NonNull
  public static ItemPeriodSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so BindingAdapters registered through DataBindingUtil also apply
    // to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemPeriodSettingItemBinding
   */
  @Deprecated
  @NonNull
  public static ItemPeriodSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the row layout params from that parent
    // without adding the row to it.
    return ViewDataBinding.<ItemPeriodSettingItemBinding>inflateInternal(inflater, R.layout.item_period_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPeriodSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemPeriodSettingItemBinding
   */
  @Deprecated
  @NonNull
  public static ItemPeriodSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML width and height are not turned into layout params.
    return ViewDataBinding.<ItemPeriodSettingItemBinding>inflateInternal(inflater, R.layout.item_period_setting_item, null, false, component);
  }

  public static ItemPeriodSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ItemPeriodSettingItemBinding
   */
  @Deprecated
  public static ItemPeriodSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class wraps the view; the cast expects a subclass of
    // this class.
    return (ItemPeriodSettingItemBinding)bind(component, view, R.layout.item_period_setting_item);
  }
}
