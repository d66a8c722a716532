/*
 * Typed access to the activity_user_setting layout, exposing its nav host view and static
 * factories that inflate the layout or bind to a view already inflated from it. All factories
 * reach ViewDataBinding.inflateInternal or bind with R.layout.activity_user_setting and cast the
 * result to this type. Overloads that lack a component pass DataBindingUtil.getDefaultComponent().
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;

/**
 * Binding of activity_user_setting: UserSettingActivity's nav host of the user-settings graph, below the common title bar.
 */
public abstract class ActivityUserSettingBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by id; never null.
   */
  @NonNull
  public final View userSettingNavHost;

  /**
   * _localFieldCount is how many observable fields the subclass registers with ViewDataBinding.
   */
  protected ActivityUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View userSettingNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userSettingNavHost = userSettingNavHost;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view layout params even when attachToRoot is false.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so nothing is attached.
    return ViewDataBinding.<ActivityUserSettingBinding>inflateInternal(inflater, R.layout.activity_user_setting, null, false, component);
  }

  public static ActivityUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view was inflated from activity_user_setting.
    return (ActivityUserSettingBinding)bind(component, view, R.layout.activity_user_setting);
  }
}
