/*
 * Gives typed access to the plant-name screen: a CustomEditTextWithClear for the name, an error
 * hint, several TextViews for name choices, a Next TextView and the FrameLayout flPlantNameLayout.
 * Creation goes through inflate or bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding with
 * R.layout.fragment_plant_name. All ten fields are final and set only in the protected
 * constructor, so a binding never changes which views it refers to.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.calnetro.energy.customview.CustomEditTextWithClear;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_plant_name: the plant name field, its error hint, the preset names and Next.
 */
public abstract class FragmentPlantNameBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditTextWithClear cetPlantName;

  @NonNull
  public final FrameLayout flPlantNameLayout;

  @NonNull
  public final TextView tvGreenEnergyPlant;

  @NonNull
  public final TextView tvMyPlant;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNickNamePlant;

  @NonNull
  public final TextView tvPlant;

  @NonNull
  public final TextView tvPlantNameErrHint;

  @NonNull
  public final TextView tvSmartPlant;

  @NonNull
  public final TextView tvSolarPlant;

  protected FragmentPlantNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditTextWithClear cetPlantName,
      FrameLayout flPlantNameLayout,
      TextView tvGreenEnergyPlant,
      TextView tvMyPlant,
      TextView tvNext,
      TextView tvNickNamePlant,
      TextView tvPlant,
      TextView tvPlantNameErrHint,
      TextView tvSmartPlant,
      TextView tvSolarPlant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetPlantName = cetPlantName;
    this.flPlantNameLayout = flPlantNameLayout;
    this.tvGreenEnergyPlant = tvGreenEnergyPlant;
    this.tvMyPlant = tvMyPlant;
    this.tvNext = tvNext;
    this.tvNickNamePlant = tvNickNamePlant;
    this.tvPlant = tvPlant;
    this.tvPlantNameErrHint = tvPlantNameErrHint;
    this.tvSmartPlant = tvSmartPlant;
    this.tvSolarPlant = tvSolarPlant;
  }

  @NonNull
  public static FragmentPlantNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlantNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_plant_name through the given inflater and returns
    // the binding built for the new root.
    return ViewDataBinding.<FragmentPlantNameBinding>inflateInternal(inflater, R.layout.fragment_plant_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlantNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlantNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlantNameBinding>inflateInternal(inflater, R.layout.fragment_plant_name, null, false, component);
  }

  public static FragmentPlantNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlantNameBinding bind(@NonNull View view, @Nullable Object component) {
    // This overload wraps a view tree that was already inflated from this layout, for example by a
    // plain LayoutInflater call, instead of inflating a new one.
    return (FragmentPlantNameBinding)bind(component, view, R.layout.fragment_plant_name);
  }
}
