/*
 * Links the activity_change_wifi layout to a typed binding that holds a single LinearLayout under
 * the name llAddDevice. Each factory passes R.layout.activity_change_wifi to ViewDataBinding,
 * either to inflate a fresh view tree or to bind one that already exists. The default component is
 * filled in wherever the caller omits one.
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
 * Binding of activity_change_wifi: the title bar and the nav host changeWifiNavHost of ChangeWifiActivity.
 */
public abstract class ActivityChangeWifiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddDevice;

  /**
   * The superclass stores the component and the root, and the field keeps the LinearLayout it is
   * given without looking it up again.
   */
  protected ActivityChangeWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddDevice = llAddDevice;
  }

  @NonNull
  public static ActivityChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeWifiBinding>inflateInternal(inflater, R.layout.activity_change_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form inflates detached, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout id is used here as in every other factory, which keeps all entry points tied
    // to activity_change_wifi.
    return ViewDataBinding.<ActivityChangeWifiBinding>inflateInternal(inflater, R.layout.activity_change_wifi, null, false, component);
  }

  public static ActivityChangeWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view; a view from any other layout makes the cast fail.
    return (ActivityChangeWifiBinding)bind(component, view, R.layout.activity_change_wifi);
  }
}
