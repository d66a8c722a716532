/*
 * Gives typed access to the activity_alerts layout, which exposes no child views or variables
 * through the binding, so it serves only to inflate the screen or attach to it. Every factory ends
 * in inflateInternal or bind with the activity_alerts layout id. Overloads given no component take
 * DataBindingUtil's default one. The library, not the caller, creates the concrete subclass.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the activity_alerts layout: alerts host (ActivityAlertsBinding): toolbar above the alertsNavHost of alerts_nav
 */
public abstract class ActivityAlertsBinding extends ViewDataBinding {
  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ActivityAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no view fields here, the subclass passes up only the component, the root and a local
    // field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload using the default component, and attachToRoot true adds
    // the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityAlertsBinding
   */
  @Deprecated
  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload that actually inflates, and the three-argument form ends here.
    return ViewDataBinding.<ActivityAlertsBinding>inflateInternal(inflater, R.layout.activity_alerts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as the root and false as the attach flag, so the result is detached and has no
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityAlertsBinding
   */
  @Deprecated
  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlertsBinding>inflateInternal(inflater, R.layout.activity_alerts, null, false, component);
  }

  public static ActivityAlertsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ActivityAlertsBinding
   */
  @Deprecated
  public static ActivityAlertsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_alerts tree.
    return (ActivityAlertsBinding)bind(component, view, R.layout.activity_alerts);
  }
}
