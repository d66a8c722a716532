/*
 * Holds the add-inverter button and the result hint text of the plant-created layout and provides
 * the static ways to obtain a binding for it. inflate creates the views from
 * R.layout.fragment_plant_successfully, while bind wraps views already inflated from it. Both
 * reach ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_plant_successfully: the plant-created hint and the add-inverter button.
 */
public abstract class FragmentPlantSuccessfullyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddInverter;

  @NonNull
  public final TextView tvResultTextHint;

  /**
   * Only two views are exposed. The super call records _root as the binding's root, which
   * getRoot() later returns, and the subclass passes 0 for _localFieldCount.
   */
  protected FragmentPlantSuccessfullyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddInverter,
      TextView tvResultTextHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddInverter = btnAddInverter;
    this.tvResultTextHint = tvResultTextHint;
  }

  @NonNull
  public static FragmentPlantSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlantSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlantSuccessfullyBinding>inflateInternal(inflater, R.layout.fragment_plant_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlantSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is used, so the caller must attach the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlantSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlantSuccessfullyBinding>inflateInternal(inflater, R.layout.fragment_plant_successfully, null, false, component);
  }

  public static FragmentPlantSuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlantSuccessfullyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlantSuccessfullyBinding)bind(component, view, R.layout.fragment_plant_successfully);
  }
}
