/*
 * Binds the activity_add_plant layout to a typed object that exposes llCreatePlant. The inflate
 * overloads differ only in the parent, attach flag and binding component they pass. The bind
 * overloads attach a binding to a view that is already inflated. All of them resolve through
 * ViewDataBinding with R.layout.activity_add_plant as the key.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of activity_add_plant: the title bar and the nav host createPlantNavHost of AddPlantActivity.
 */
public abstract class ActivityAddPlantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreatePlant;

  /**
   * Concrete bindings call this once, after they have found the views; llCreatePlant is final, so
   * the reference cannot change afterwards.
   */
  protected ActivityAddPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreatePlant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreatePlant = llCreatePlant;
  }

  @NonNull
  public static ActivityAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values behave as in LayoutInflater: with attachToRoot true, the
    // new views are added to root as they are inflated.
    return ViewDataBinding.<ActivityAddPlantBinding>inflateInternal(inflater, R.layout.activity_add_plant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root has no layout params from a parent
    // until the caller attaches it.
    return ViewDataBinding.<ActivityAddPlantBinding>inflateInternal(inflater, R.layout.activity_add_plant, null, false, component);
  }

  public static ActivityAddPlantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPlantBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view came from activity_add_plant, because the binding looked up by that
    // layout id must be of this type for the cast to hold.
    return (ActivityAddPlantBinding)bind(component, view, R.layout.activity_add_plant);
  }
}
