/*
 * Abstract typed binding for the personal-info layout: five final view fields plus static
 * factories that inflate the layout or bind an existing root. Each factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_personal_info,
 * which produce FragmentPersonalInfoBindingImpl. That subclass hands the located views to the
 * protected constructor. The root view is not one of the fields.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.usercenter.R;

/**
 * Binding of fragment_personal_info: the avatar with its arrow, the nickname and email items and
 * the change-password item.
 */
public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem csiChangePwd;

  @NonNull
  public final CustomSettingItem csiEmail;

  @NonNull
  public final CustomSettingItem csiNickName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHead;

  /**
   * Parameters come in alphabetical field order, so the subclass must pass csiChangePwd first and
   * ivHead last, whatever their places in the layout.
   */
  protected FragmentPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem csiChangePwd,
      CustomSettingItem csiEmail,
      CustomSettingItem csiNickName,
      ImageView ivArrow,
      ImageView ivHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csiChangePwd = csiChangePwd;
    this.csiEmail = csiEmail;
    this.csiNickName = csiNickName;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, and null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves adding getRoot() to root to the caller; root then only provides
    // layout params.
    return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the XML root's layout params are not resolved yet.
    return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
  }

  public static FragmentPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a root carrying this layout's tag; the mapper rejects other views, which
    // is what the cast depends on.
    return (FragmentPersonalInfoBinding)bind(component, view, R.layout.fragment_personal_info);
  }
}
