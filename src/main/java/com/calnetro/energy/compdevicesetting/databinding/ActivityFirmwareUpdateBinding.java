/*
 * Wraps the activity_firmware_update layout without exposing any child view or variable, so its
 * job is to inflate or attach that layout and give the caller a binding whose root is the screen.
 * Every factory ends in the library's inflateInternal or bind call with the
 * activity_firmware_update layout id. Overloads given no component take DataBindingUtil's default
 * one. The library, not the caller, creates the concrete subclass.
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
 * Binding for the activity_firmware_update layout: firmware update host (ActivityFirmwareUpdateBinding): toolbar above the firmwareUpdateNavHost of firmware_update_nav
 */
public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the component, the root and a local field count of 0 come up from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends only its layout params, while true also adds
    // the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityFirmwareUpdateBinding
   */
  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload that actually inflates, and the three-argument form delegates here.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityFirmwareUpdateBinding
   */
  @Deprecated
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and a false attach flag, leaving the inflated tree detached.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
  }

  public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ActivityFirmwareUpdateBinding
   */
  @Deprecated
  public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_firmware_update tree, since the result is cast to
    // this type.
    return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
  }
}
