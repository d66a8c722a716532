/*
 * Holds typed references to the fragment_alerts_info views: eight CustomSettingItem rows for the
 * warning codes, plant, device and time, plus two LinearLayout groups and a TextView. A subclass
 * finds the views and passes them through the protected constructor, which stores each one in a
 * final field, so the references never change during the binding's life. The inflate overloads
 * create a new tree from the layout, and the shorter ones supply DataBindingUtil's default
 * component or a null parent. bind attaches to a tree that is already inflated.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.customview.CustomSettingItem;

/**
 * Binding for the fragment_alerts_info layout: alert detail (FragmentAlertsInfoBinding): main and sub code, plant, device, model, time
 */
public abstract class FragmentAlertsInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem csiDeviceModel;

  @NonNull
  public final CustomSettingItem csiDeviceName;

  @NonNull
  public final CustomSettingItem csiDeviceSN;

  @NonNull
  public final CustomSettingItem csiDeviceType;

  @NonNull
  public final CustomSettingItem csiMainWarningCode;

  @NonNull
  public final CustomSettingItem csiOccurrenceTime;

  @NonNull
  public final CustomSettingItem csiPlantName;

  @NonNull
  public final CustomSettingItem csiSubWarningCode;

  @NonNull
  public final LinearLayout llAlertsInfo;

  @NonNull
  public final LinearLayout llWarnCode;

  @NonNull
  public final TextView tvAlertsInfo;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected FragmentAlertsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomSettingItem csiDeviceModel, CustomSettingItem csiDeviceName, CustomSettingItem csiDeviceSN, CustomSettingItem csiDeviceType, CustomSettingItem csiMainWarningCode, CustomSettingItem csiOccurrenceTime, CustomSettingItem csiPlantName, CustomSettingItem csiSubWarningCode, LinearLayout llAlertsInfo, LinearLayout llWarnCode, TextView tvAlertsInfo) {
    // Each argument is stored as given. The parameters follow alphabetical field order, and the
    // subclass must pass its slots in that same order: all eight rows share one type, so a swap
    // would still compile and would wire the wrong row.
    super(_bindingComponent, _root, _localFieldCount);
    this.csiDeviceModel = csiDeviceModel;
    this.csiDeviceName = csiDeviceName;
    this.csiDeviceSN = csiDeviceSN;
    this.csiDeviceType = csiDeviceType;
    this.csiMainWarningCode = csiMainWarningCode;
    this.csiOccurrenceTime = csiOccurrenceTime;
    this.csiPlantName = csiPlantName;
    this.csiSubWarningCode = csiSubWarningCode;
    this.llAlertsInfo = llAlertsInfo;
    this.llWarnCode = llWarnCode;
    this.tvAlertsInfo = tvAlertsInfo;
  }

  @NonNull
  public static FragmentAlertsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAlertsInfoBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAlertsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_alerts_info and binds the new tree; the type argument sets the
    // return type.
    return ViewDataBinding.<FragmentAlertsInfoBinding>inflateInternal(inflater, R.layout.fragment_alerts_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlertsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAlertsInfoBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAlertsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached and without layout params from a
    // parent.
    return ViewDataBinding.<FragmentAlertsInfoBinding>inflateInternal(inflater, R.layout.fragment_alerts_info, null, false, component);
  }

  public static FragmentAlertsInfoBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_alerts_info tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentAlertsInfoBinding
   */
  @Deprecated
  public static FragmentAlertsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type, which fails if the view carries a
    // binding of another type.
    return (FragmentAlertsInfoBinding)bind(component, view, R.layout.fragment_alerts_info);
  }
}
