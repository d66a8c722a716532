/*
 * Exposes the ImageView and the three TextViews of fragment_setting_member_info, and provides
 * static factories that inflate the layout or bind a view already inflated from it. Each path ends
 * in the data binding library with the layout id, which returns the registered subclass as this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent() at call time.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_setting_member_info.
 */
public abstract class FragmentSettingMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvEmail;

  /**
   * tvDate, tvDeleteUser and tvEmail are all TextView, so an argument out of position compiles yet
   * attaches a field to the wrong view. The subclass passes slots 3, 4 and 2 in that order.
   */
  protected FragmentSettingMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      TextView tvDate,
      TextView tvDeleteUser,
      TextView tvEmail) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvDate = tvDate;
    this.tvDeleteUser = tvDeleteUser;
    this.tvEmail = tvEmail;
  }

  /**
   * With attachToRoot true, the inflated view joins root; otherwise root only shapes the layout
   * parameters and may be null.
   */
  @NonNull
  public static FragmentSettingMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library looks up the binding registered for this layout id and returns it cast to this
    // base type.
    return ViewDataBinding.<FragmentSettingMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_member_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentSettingMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingMemberInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_member_info, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new tree.
   */
  public static FragmentSettingMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected library bind returns ViewDataBinding, hence the cast.
    return (FragmentSettingMemberInfoBinding)bind(component, view, R.layout.fragment_setting_member_info);
  }
}
