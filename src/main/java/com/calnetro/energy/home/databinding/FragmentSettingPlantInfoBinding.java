/*
 * Gives typed, non-null access to the views of the fragment_setting_plant_info layout, together
 * with the static entry points that create that access. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind on a view that is already inflated. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating. A concrete subclass finds each view and
 * passes it to the protected constructor, which stores it in a final field, so a field never
 * points to another view for the life of the binding.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_setting_plant_info.
 */
public abstract class FragmentSettingPlantInfoBinding extends ViewDataBinding {
  /**
   * Each field holds the view whose id has the same name in the layout. The subclass fills it from
   * the array slot that this id is mapped to.
   */
  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llPlantName;

  @NonNull
  public final LinearLayout llPlantOperatingDate;

  @NonNull
  public final LinearLayout llTotalCapactiy;

  @NonNull
  public final LinearLayout llTotalCost;

  @NonNull
  public final LinearLayout llUnitPrice;

  /**
   * The TextView fields are filled the same way. tvPlantAddress and tvPlantTimeZone have no
   * LinearLayout field beside them.
   */
  @NonNull
  public final TextView tvPlantAddress;

  @NonNull
  public final TextView tvPlantCurrency;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPlantOperatingDate;

  @NonNull
  public final TextView tvPlantTimeZone;

  @NonNull
  public final TextView tvPlantTotalCapacity;

  @NonNull
  public final TextView tvPlantTotalCost;

  @NonNull
  public final TextView tvPlantUnitPrice;

  /**
   * The views arrive in the order declared here, not in the layout's slot order. A subclass must
   * cast and pass each slot in exactly this order, or a view ends up in the wrong field or the
   * cast fails. _localFieldCount is the number of observable fields watched, and the subclass
   * shown passes 0.
   */
  protected FragmentSettingPlantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCurrency,
      LinearLayout llPlantName,
      LinearLayout llPlantOperatingDate,
      LinearLayout llTotalCapactiy,
      LinearLayout llTotalCost,
      LinearLayout llUnitPrice,
      TextView tvPlantAddress,
      TextView tvPlantCurrency,
      TextView tvPlantName,
      TextView tvPlantOperatingDate,
      TextView tvPlantTimeZone,
      TextView tvPlantTotalCapacity,
      TextView tvPlantTotalCost,
      TextView tvPlantUnitPrice) {
    // The superclass keeps _root as the view that getRoot() returns, and keeps the component used
    // for binding adapters.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCurrency = llCurrency;
    this.llPlantName = llPlantName;
    this.llPlantOperatingDate = llPlantOperatingDate;
    this.llTotalCapactiy = llTotalCapactiy;
    this.llTotalCost = llTotalCost;
    this.llUnitPrice = llUnitPrice;
    this.tvPlantAddress = tvPlantAddress;
    this.tvPlantCurrency = tvPlantCurrency;
    this.tvPlantName = tvPlantName;
    this.tvPlantOperatingDate = tvPlantOperatingDate;
    this.tvPlantTimeZone = tvPlantTimeZone;
    this.tvPlantTotalCapacity = tvPlantTotalCapacity;
    this.tvPlantTotalCost = tvPlantTotalCost;
    this.tvPlantUnitPrice = tvPlantUnitPrice;
  }

  @NonNull
  public static FragmentSettingPlantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingPlantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params. With attachToRoot
    // true, the inflated tree is also added to root.
    return ViewDataBinding.<FragmentSettingPlantInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_plant_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingPlantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingPlantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree whose root layout_ attributes are not turned
    // into LayoutParams.
    return ViewDataBinding.<FragmentSettingPlantInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_plant_info, null, false, component);
  }

  public static FragmentSettingPlantInfoBinding bind(@NonNull View view) {
    // For a view inflated without data binding. It must be the root of this layout, because the
    // layout is recognised by the root's tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingPlantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is narrowed here.
    return (FragmentSettingPlantInfoBinding)bind(component, view, R.layout.fragment_setting_plant_info);
  }
}
