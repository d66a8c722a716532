/*
 * Exposes the RecyclerView of fragment_setting_currency, and offers static factories that inflate
 * that layout or bind a view already inflated from it. Each factory delegates to the data binding
 * library with the layout id. The library returns the registered subclass typed as this class, and
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_setting_currency.
 */
public abstract class FragmentSettingCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCurrency;

  /**
   * The subclass finds rvCurrency in the inflated tree and passes it here, together with a local
   * field count of 0.
   */
  protected FragmentSettingCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCurrency = rvCurrency;
  }

  /**
   * root gives layout parameters, and the view is added to root only if attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the binding registered for this layout id.
    return ViewDataBinding.<FragmentSettingCurrencyBinding>inflateInternal(inflater, R.layout.fragment_setting_currency, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingCurrencyBinding>inflateInternal(inflater, R.layout.fragment_setting_currency, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_setting_currency view rather than inflating again.
   */
  public static FragmentSettingCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the library's protected bind(Object, View, int), whose general return type needs this
    // cast.
    return (FragmentSettingCurrencyBinding)bind(component, view, R.layout.fragment_setting_currency);
  }
}
