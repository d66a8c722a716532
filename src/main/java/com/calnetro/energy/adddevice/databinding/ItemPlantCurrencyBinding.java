/*
 * Base type for the item_plant_currency row, exposing its RadioButton and TextView. The static
 * inflate overloads create a row, and the bind overloads wrap one already inflated. All of them
 * pass R.layout.item_plant_currency, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of item_plant_currency: one currency or time-zone row with its radio button.
 */
public abstract class ItemPlantCurrencyBinding extends ViewDataBinding {
  /**
   * Slot 2 in ItemPlantCurrencyBindingImpl; tvName is slot 1.
   */
  @NonNull
  public final RadioButton rbSelectCurrency;

  @NonNull
  public final TextView tvName;

  /**
   * Only the Impl calls this, after the views are found, so both fields are set once and never
   * reassigned.
   */
  protected ItemPlantCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbSelectCurrency,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelectCurrency = rbSelectCurrency;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPlantCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the row to the caller while still using root for its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlantCurrencyBinding>inflateInternal(inflater, R.layout.item_plant_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlantCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlantCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are dropped.
    return ViewDataBinding.<ItemPlantCurrencyBinding>inflateInternal(inflater, R.layout.item_plant_currency, null, false, component);
  }

  public static ItemPlantCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlantCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated item_plant_currency.
    return (ItemPlantCurrencyBinding)bind(component, view, R.layout.item_plant_currency);
  }
}
