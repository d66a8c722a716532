/*
 * Binds the item_select_plant layout to typed view fields: an image, a radio button and two text
 * views. Each inflate or bind overload without a component argument fills in DataBindingUtil's
 * default component and delegates to the overload that takes one. The concrete subclass supplies
 * the resolved views and the rebind logic.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

public abstract class ItemSelectPlantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RadioButton rbSelectPlant;

  @NonNull
  public final TextView tvMemberDevices;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount goes straight to the base
   * class, and the subclass passes 0.
   */
  protected ItemSelectPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, RadioButton rbSelectPlant, TextView tvMemberDevices, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rbSelectPlant = rbSelectPlant;
    this.tvMemberDevices = tvMemberDevices;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not attached; with
    // true, the view is added to root.
    return ViewDataBinding.<ItemSelectPlantBinding>inflateInternal(inflater, R.layout.item_select_plant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemSelectPlantBinding>inflateInternal(inflater, R.layout.item_select_plant, null, false, component);
  }

  public static ItemSelectPlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectPlantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectPlantBinding)bind(component, view, R.layout.item_select_plant);
  }
}
