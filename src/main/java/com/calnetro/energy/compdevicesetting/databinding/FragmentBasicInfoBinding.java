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
import com.calnetro.energy.customview.CustomSettingItem;

/**
 * Binding for the fragment_basic_info layout, with one final field per view that carries an id
 * there; the fields are set once in the constructor and never reassigned.
 */
public abstract class FragmentBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemove;

  @NonNull
  public final CustomSettingItem csiBatteryVersion;

  @NonNull
  public final CustomSettingItem csiBjId;

  @NonNull
  public final CustomSettingItem csiBjNumber;

  @NonNull
  public final CustomSettingItem csiConnectFirmVersion;

  @NonNull
  public final CustomSettingItem csiConnectSN;

  @NonNull
  public final CustomSettingItem csiConnectType;

  @NonNull
  public final CustomSettingItem csiDeviceName;

  @NonNull
  public final CustomSettingItem csiDeviceType;

  @NonNull
  public final CustomSettingItem csiFirmwareVersion;

  @NonNull
  public final CustomSettingItem csiModel;

  @NonNull
  public final CustomSettingItem csiPlantAddress;

  @NonNull
  public final CustomSettingItem csiPlantName;

  @NonNull
  public final CustomSettingItem csiSN;

  @NonNull
  public final CustomSettingItem csiSignalStrength;

  @NonNull
  public final CustomSettingItem csiWifiName;

  @NonNull
  public final CustomSettingItem csiWorkingMode;

  @NonNull
  public final LinearLayout llBatteryInfo;

  @NonNull
  public final TextView tvConnectedDevices;

  @NonNull
  public final TextView tvCurrentDevice;

  @NonNull
  public final TextView tvNoBattery;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must pass
   * each view in the slot matching its field.
   */
  protected FragmentBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemove, CustomSettingItem csiBatteryVersion, CustomSettingItem csiBjId,
      CustomSettingItem csiBjNumber, CustomSettingItem csiConnectFirmVersion,
      CustomSettingItem csiConnectSN, CustomSettingItem csiConnectType,
      CustomSettingItem csiDeviceName, CustomSettingItem csiDeviceType,
      CustomSettingItem csiFirmwareVersion, CustomSettingItem csiModel,
      CustomSettingItem csiPlantAddress, CustomSettingItem csiPlantName, CustomSettingItem csiSN,
      CustomSettingItem csiSignalStrength, CustomSettingItem csiWifiName,
      CustomSettingItem csiWorkingMode, LinearLayout llBatteryInfo, TextView tvConnectedDevices,
      TextView tvCurrentDevice, TextView tvNoBattery) {
    // The local field count is the number of observable fields the binding tracks; the subclass
    // passes 0, so nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.csiBatteryVersion = csiBatteryVersion;
    this.csiBjId = csiBjId;
    this.csiBjNumber = csiBjNumber;
    this.csiConnectFirmVersion = csiConnectFirmVersion;
    this.csiConnectSN = csiConnectSN;
    this.csiConnectType = csiConnectType;
    this.csiDeviceName = csiDeviceName;
    this.csiDeviceType = csiDeviceType;
    this.csiFirmwareVersion = csiFirmwareVersion;
    this.csiModel = csiModel;
    this.csiPlantAddress = csiPlantAddress;
    this.csiPlantName = csiPlantName;
    this.csiSN = csiSN;
    this.csiSignalStrength = csiSignalStrength;
    this.csiWifiName = csiWifiName;
    this.csiWorkingMode = csiWorkingMode;
    this.llBatteryInfo = llBatteryInfo;
    this.tvConnectedDevices = tvConnectedDevices;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvNoBattery = tvNoBattery;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the inflated views are added to
   * root.
   */
  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentBasicInfoBinding
   */
  @Deprecated
  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path goes through R.layout.fragment_basic_info, so the returned binding always
    // matches this layout.
    return ViewDataBinding.<FragmentBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a container are not applied to the root
   * view.
   */
  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentBasicInfoBinding
   */
  @Deprecated
  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is never attached; the caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<FragmentBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_basic_info, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from fragment_basic_info or the cast in the
   * overload below fails.
   */
  public static FragmentBasicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #bind(View)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentBasicInfoBinding
   */
  @Deprecated
  public static FragmentBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a FragmentBasicInfoBinding.
    return (FragmentBasicInfoBinding)bind(component, view, R.layout.fragment_basic_info);
  }
}
