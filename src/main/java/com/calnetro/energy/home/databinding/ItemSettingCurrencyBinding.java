/*
 * Gives typed access to the radio button and name text of the item_setting_currency layout. A row
 * is either inflated through one of the inflate overloads or an existing view is wrapped with
 * bind. Both paths end in ViewDataBinding helpers that construct the generated subclass, after
 * which callers read the two public fields.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.item_setting_currency.
 */
public abstract class ItemSettingCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbSelectCurrency;

  @NonNull
  public final TextView tvName;

  /**
   * Receives views the generated subclass has already located. _localFieldCount counts observed
   * fields, and the subclass passes 0.
   */
  protected ItemSettingCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbSelectCurrency,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelectCurrency = rbSelectCurrency;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies the layout
    // parameters used to size it.
    return ViewDataBinding.<ItemSettingCurrencyBinding>inflateInternal(inflater, R.layout.item_setting_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the row's layout parameters stay unresolved
    // until a caller adds it to a container.
    return ViewDataBinding.<ItemSettingCurrencyBinding>inflateInternal(inflater, R.layout.item_setting_currency, null, false, component);
  }

  public static ItemSettingCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_setting_currency layout, because the layout id
    // selects which binding is built.
    return (ItemSettingCurrencyBinding)bind(component, view, R.layout.item_setting_currency);
  }
}
