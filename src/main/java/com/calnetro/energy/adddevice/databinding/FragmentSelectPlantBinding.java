/*
 * Base type for fragment_select_plant. Its three view fields are fixed at construction, and
 * callers reach it only through the static inflate and bind methods. Every overload ends in
 * inflateInternal or bind with R.layout.fragment_select_plant. Those without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), and FragmentSelectPlantBindingImpl supplies the
 * actual views.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_select_plant: the plant list, add plant and Next.
 */
public abstract class FragmentSelectPlantBinding extends ViewDataBinding {
  /**
   * Slot 3 in FragmentSelectPlantBindingImpl, the view with id btnNext; flAddPlant and rvHome
   * below come from slots 2 and 1.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final FrameLayout flAddPlant;

  @NonNull
  public final RecyclerView rvHome;

  protected FragmentSelectPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      FrameLayout flAddPlant,
      RecyclerView rvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.flAddPlant = flAddPlant;
    this.rvHome = rvHome;
  }

  @NonNull
  public static FragmentSelectPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout params to the root, and the caller adds
    // the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPlantBinding>inflateInternal(inflater, R.layout.fragment_select_plant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against, as
    // with LayoutInflater.inflate(id, null).
    return ViewDataBinding.<FragmentSelectPlantBinding>inflateInternal(inflater, R.layout.fragment_select_plant, null, false, component);
  }

  public static FragmentSelectPlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPlantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_select_plant.
    return (FragmentSelectPlantBinding)bind(component, view, R.layout.fragment_select_plant);
  }
}
