/*
 * Holds typed references to the five views of the fragment_firmware_updating layout and gives
 * static ways to get one, either by inflating the layout or by attaching to a view already
 * inflated from it. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload, which hands the layout id to ViewDataBinding.
 * The concrete subclass walks the tree and fills the final fields once in its constructor.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the fragment_firmware_updating layout: firmware updating (FragmentFirmwareUpdatingBinding): spinner, progress, device, versions and description
 */
public abstract class FragmentFirmwareUpdatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpdating;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpgradeDesc;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected FragmentFirmwareUpdatingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUpdating, TextView tvDeviceName, TextView tvProgress, TextView tvUpgradeDesc, TextView tvVersion) {
    // _localFieldCount tells ViewDataBinding how many observable values to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpdating = ivUpdating;
    this.tvDeviceName = tvDeviceName;
    this.tvProgress = tvProgress;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters; with true the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentFirmwareUpdatingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the one created for the layout's root, typed by the generic
    // argument.
    return ViewDataBinding.<FragmentFirmwareUpdatingBinding>inflateInternal(inflater, R.layout.fragment_firmware_updating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentFirmwareUpdatingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<FragmentFirmwareUpdatingBinding>inflateInternal(inflater, R.layout.fragment_firmware_updating, null, false, component);
  }

  public static FragmentFirmwareUpdatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentFirmwareUpdatingBinding
   */
  @Deprecated
  public static FragmentFirmwareUpdatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_firmware_updating layout.
    return (FragmentFirmwareUpdatingBinding)bind(component, view, R.layout.fragment_firmware_updating);
  }
}
