/*
 * Declares the typed handle for fragment_alerts: a RecyclerView for the alerts and a LinearLayout
 * for the no-data state, set once by a subclass through the protected constructor. The static
 * inflate methods create a new tree from the layout, supplying DataBindingUtil's default component
 * when none is given. bind wraps a view that is already inflated, and the casts give the caller
 * this type.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the fragment_alerts layout: alert list (FragmentAlertsBinding): the alerts and the no-data view
 */
public abstract class FragmentAlertsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvAlerts;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected FragmentAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNoData, RecyclerView rvAlerts) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass here
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rvAlerts = rvAlerts;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAlertsBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_alerts and binds the new tree; the type argument sets the return
    // type.
    return ViewDataBinding.<FragmentAlertsBinding>inflateInternal(inflater, R.layout.fragment_alerts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAlertsBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlertsBinding>inflateInternal(inflater, R.layout.fragment_alerts, null, false, component);
  }

  public static FragmentAlertsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_alerts tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentAlertsBinding
   */
  @Deprecated
  public static FragmentAlertsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type, which fails if the view carries a
    // binding of another type.
    return (FragmentAlertsBinding)bind(component, view, R.layout.fragment_alerts);
  }
}
