/*
 * Declares the typed handle for fragment_firmware_update: a Button, a LinearLayout and three
 * TextViews for the device name, the upgrade description and the version. A subclass passes the
 * found views through the protected constructor, which stores them in final fields. The static
 * inflate methods create a new tree from the layout, and the shorter ones fill in
 * DataBindingUtil's default component or a null parent. bind wraps a tree that already exists.
 * Both paths end in ViewDataBinding, which picks the concrete binding from the layout id.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the fragment_firmware_update layout: firmware update (FragmentFirmwareUpdateBinding): device name, versions, description and the update button
 */
public abstract class FragmentFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout llInverter;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUpgradeDesc;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected FragmentFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUpdate, LinearLayout llInverter, TextView tvDeviceName, TextView tvUpgradeDesc, TextView tvVersion) {
    // _localFieldCount is the number of observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored in the same alphabetical order as the parameters; the two TextViews
    // next to each other share a type, so a swapped argument would compile and bind the wrong
    // text.
    this.btnUpdate = btnUpdate;
    this.llInverter = llInverter;
    this.tvDeviceName = tvDeviceName;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, root only supplies layout params,
    // and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentFirmwareUpdateBinding
   */
  @Deprecated
  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_firmware_update and binds the new tree; the type argument sets
    // the return type.
    return ViewDataBinding.<FragmentFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, and the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentFirmwareUpdateBinding
   */
  @Deprecated
  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentFirmwareUpdateBinding>inflateInternal(inflater, R.layout.fragment_firmware_update, null, false, component);
  }

  public static FragmentFirmwareUpdateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_firmware_update tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentFirmwareUpdateBinding
   */
  @Deprecated
  public static FragmentFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, and the cast fails if the view carries a binding
    // of another type.
    return (FragmentFirmwareUpdateBinding)bind(component, view, R.layout.fragment_firmware_update);
  }
}
