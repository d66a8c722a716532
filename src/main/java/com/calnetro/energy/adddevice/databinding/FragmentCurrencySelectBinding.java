/*
 * Gives typed access to fragment_currency_select's search field, list and no-result text; the
 * search field is the app's CustomEdittextSearchRegion and the list is a RecyclerView. Static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_currency_select. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calnetro.energy.customview.CustomEdittextSearchRegion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_currency_select: the search field, the currency or time-zone list and the no-result view.
 */
public abstract class FragmentCurrencySelectBinding extends ViewDataBinding {
  @NonNull
  public final CustomEdittextSearchRegion cesSearch;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final RecyclerView rvCurrency;

  /**
   * Parameters follow the field names alphabetically: cesSearch, noResult, rvCurrency.
   * FragmentCurrencySelectBindingImpl passes slots 1, 3 and 2 in that order.
   */
  protected FragmentCurrencySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEdittextSearchRegion cesSearch,
      TextView noResult,
      RecyclerView rvCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cesSearch = cesSearch;
    this.noResult = noResult;
    this.rvCurrency = rvCurrency;
  }

  @NonNull
  public static FragmentCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view even when attachToRoot is false; with
    // attachToRoot true, the returned binding's root has already been added to it.
    return ViewDataBinding.<FragmentCurrencySelectBinding>inflateInternal(inflater, R.layout.fragment_currency_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are dropped.
    return ViewDataBinding.<FragmentCurrencySelectBinding>inflateInternal(inflater, R.layout.fragment_currency_select, null, false, component);
  }

  public static FragmentCurrencySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrencySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCurrencySelectBinding)bind(component, view, R.layout.fragment_currency_select);
  }
}
