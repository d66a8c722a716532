/*
 * Holds the three id'd views of the fragment_setting_share_plant layout: a Button, a LinearLayout
 * and a RecyclerView. It also provides static inflate and bind methods that build the concrete
 * binding. The inflate forms call ViewDataBinding.inflateInternal with this layout id. The bind
 * forms call ViewDataBinding.bind on a view that already exists. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). The subclass finds the views and hands them to the
 * protected constructor, which stores each one in a final field.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_setting_share_plant.
 */
public abstract class FragmentSettingSharePlantBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Only the view is stored here. Any adapter or layout manager has to be set on it by the caller.
   */
  @NonNull
  public final RecyclerView rvPlantMember;

  /**
   * The subclass passes the views in this exact order, Button, LinearLayout and then RecyclerView,
   * which is not their slot order.
   */
  protected FragmentSettingSharePlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShare,
      LinearLayout llNoData,
      RecyclerView rvPlantMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.llNoData = llNoData;
    this.rvPlantMember = rvPlantMember;
  }

  @NonNull
  public static FragmentSettingSharePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingSharePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized by root's layout
    // params.
    return ViewDataBinding.<FragmentSettingSharePlantBinding>inflateInternal(inflater, R.layout.fragment_setting_share_plant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingSharePlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingSharePlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result stands alone.
    return ViewDataBinding.<FragmentSettingSharePlantBinding>inflateInternal(inflater, R.layout.fragment_setting_share_plant, null, false, component);
  }

  public static FragmentSettingSharePlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingSharePlantBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result of ViewDataBinding.bind is narrowed to this type. The view must be this
    // layout's root.
    return (FragmentSettingSharePlantBinding)bind(component, view, R.layout.fragment_setting_share_plant);
  }
}
