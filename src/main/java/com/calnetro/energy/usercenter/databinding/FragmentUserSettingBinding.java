/*
 * Declares the typed holder for the user settings screen. It exposes six setting rows, a
 * clear-cache frame with its icon, and a logout text as final fields, filled by the subclass
 * constructor. The static inflate and bind factories work from the fragment_user_setting layout
 * id. The overloads without a component delegate to the deprecated ones, using DataBindingUtil's
 * default component. ViewDataBinding then inflates or maps the view and returns the binding
 * registered for that layout.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.usercenter.R;

/**
 * Unlike the sign-up binding, the root view is not a public field here; the subclass keeps it
 * privately.
 */
public abstract class FragmentUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem csiAboutApp;

  @NonNull
  public final CustomSettingItem csiAppPermission;

  @NonNull
  public final CustomSettingItem csiCancelAccount;

  @NonNull
  public final CustomSettingItem csiChangePwd;

  @NonNull
  public final CustomSettingItem csiClearCache;

  @NonNull
  public final CustomSettingItem csiLanguage;

  @NonNull
  public final FrameLayout flClearCache;

  @NonNull
  public final ImageView ivClearCache;

  @NonNull
  public final TextView tvLogout;

  /**
   * Subclasses pass the view tree's references in this exact order; the local field count is 0
   * because nothing in the layout is observed.
   */
  protected FragmentUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem csiAboutApp, CustomSettingItem csiAppPermission,
      CustomSettingItem csiCancelAccount, CustomSettingItem csiChangePwd,
      CustomSettingItem csiClearCache, CustomSettingItem csiLanguage, FrameLayout flClearCache,
      ImageView ivClearCache, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csiAboutApp = csiAboutApp;
    this.csiAppPermission = csiAppPermission;
    this.csiCancelAccount = csiCancelAccount;
    this.csiChangePwd = csiChangePwd;
    this.csiClearCache = csiClearCache;
    this.csiLanguage = csiLanguage;
    this.flClearCache = flClearCache;
    this.ivClearCache = ivClearCache;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated tree to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to the generated mapper entry that creates
    // FragmentUserSettingBindingImpl.
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back unattached and with no parent to resolve its layout params against.
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, null, false, component);
  }

  @NonNull
  public static FragmentUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_user_setting; the layout id passed here decides
    // which binding is built.
    return (FragmentUserSettingBinding)bind(component, view, R.layout.fragment_user_setting);
  }
}
