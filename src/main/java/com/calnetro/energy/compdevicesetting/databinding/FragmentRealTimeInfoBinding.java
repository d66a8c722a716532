/*
 * Holds typed references to the views of the fragment_real_time_info layout and offers static
 * factories that produce a binding, either by inflating that layout or by attaching to a view
 * already inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and passes it to the matching deprecated overload, which
 * does the work through ViewDataBinding. The class is abstract, so the instance returned is a
 * subclass chosen for the layout id. That subclass must pass the views to the protected
 * constructor in exactly the parameter order declared here. Every view field is final and is set
 * once in that constructor.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.customview.CustomSettingItem;

/**
 * All view fields are public, final and marked NonNull, so callers read views straight off the
 * binding instead of searching the view tree for them.
 */
public abstract class FragmentRealTimeInfoBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, unlike the six other cl-prefixed fields that follow, which are all
   * CustomSettingItem widgets.
   */
  @NonNull
  public final ConstraintLayout clAnimData;

  @NonNull
  public final CustomSettingItem clBatteryPowerValue;

  @NonNull
  public final CustomSettingItem clGridValue;

  @NonNull
  public final CustomSettingItem clHomeValue;

  @NonNull
  public final CustomSettingItem clOperatingStatus;

  @NonNull
  public final CustomSettingItem clSOCValue;

  @NonNull
  public final CustomSettingItem clSolarValue;

  /**
   * The sixteen csi-prefixed fields, csiActivePower through csiYieldToday, are all
   * CustomSettingItem, the same widget type as most of the cl-prefixed fields above.
   */
  @NonNull
  public final CustomSettingItem csiActivePower;

  @NonNull
  public final CustomSettingItem csiBatteryStatus;

  @NonNull
  public final CustomSettingItem csiBatteryType;

  @NonNull
  public final CustomSettingItem csiBatteryVoltage;

  @NonNull
  public final CustomSettingItem csiGridFrequency;

  @NonNull
  public final CustomSettingItem csiInsulationResistance;

  @NonNull
  public final CustomSettingItem csiInternalTemperature;

  @NonNull
  public final CustomSettingItem csiInverterStatus;

  @NonNull
  public final CustomSettingItem csiOutputMode;

  @NonNull
  public final CustomSettingItem csiPowerFactor;

  @NonNull
  public final CustomSettingItem csiRatedPower;

  @NonNull
  public final CustomSettingItem csiReactivePower;

  @NonNull
  public final CustomSettingItem csiSoH;

  @NonNull
  public final CustomSettingItem csiSoc;

  @NonNull
  public final CustomSettingItem csiTotalYield;

  @NonNull
  public final CustomSettingItem csiYieldToday;

  /**
   * The six fl-prefixed fields are plain FrameLayout containers. Only their type and id are fixed
   * here, not their children.
   */
  @NonNull
  public final FrameLayout flBattery;

  @NonNull
  public final FrameLayout flDeviceState;

  @NonNull
  public final FrameLayout flGen;

  @NonNull
  public final FrameLayout flGrid;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final FrameLayout flSolar;

  @NonNull
  public final ImageView ivBaseLine;

  @NonNull
  public final ImageView ivBatteryIcon;

  /**
   * Declared as TextView despite the iv prefix. The same holds for ivGenTitle, ivGridTitle,
   * ivHomeTitle and ivSolarTitle, so treating any of them as an ImageView fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView ivBatteryTitle;

  @NonNull
  public final ImageView ivGenIcon;

  @NonNull
  public final TextView ivGenTitle;

  @NonNull
  public final ImageView ivGridIcon;

  @NonNull
  public final TextView ivGridTitle;

  @NonNull
  public final ImageView ivHomeIcon;

  @NonNull
  public final TextView ivHomeTitle;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final ImageView ivLine4;

  @NonNull
  public final ImageView ivLine5;

  @NonNull
  public final ImageView ivSolarIcon;

  @NonNull
  public final TextView ivSolarTitle;

  /**
   * LinearLayout rows numbered 1 to 4. The TextViews tvPV1Flag to tvPv4Power carry the same
   * digits, but which views sit inside which row is fixed by the layout resource, not by this
   * class.
   */
  @NonNull
  public final LinearLayout llPV1;

  @NonNull
  public final LinearLayout llPV2;

  @NonNull
  public final LinearLayout llPV3;

  @NonNull
  public final LinearLayout llPV4;

  @NonNull
  public final LinearLayout llShowData;

  /**
   * The llVolR, llVolS and llVolT rows pair by letter with the tvR*, tvS* and tvT* TextViews
   * further down.
   */
  @NonNull
  public final LinearLayout llVolR;

  @NonNull
  public final LinearLayout llVolS;

  @NonNull
  public final LinearLayout llVolT;

  @NonNull
  public final TextView tvBatteryUnit;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvGenUnit;

  @NonNull
  public final TextView tvGenValue;

  @NonNull
  public final TextView tvGridUnit;

  @NonNull
  public final TextView tvGridValue;

  @NonNull
  public final TextView tvHomeUnit;

  @NonNull
  public final TextView tvHomeValue;

  @NonNull
  public final TextView tvOfflineOrCloseState;

  /**
   * Capitalisation differs between tvPVnFlag and tvPvnVol, tvPvnCur, tvPvnPower, so code touching
   * these fields must match each name exactly.
   */
  @NonNull
  public final TextView tvPV1Flag;

  @NonNull
  public final TextView tvPV2Flag;

  @NonNull
  public final TextView tvPV3Flag;

  @NonNull
  public final TextView tvPV4Flag;

  @NonNull
  public final TextView tvPv1Cur;

  @NonNull
  public final TextView tvPv1Power;

  @NonNull
  public final TextView tvPv1Vol;

  @NonNull
  public final TextView tvPv2Cur;

  @NonNull
  public final TextView tvPv2Power;

  @NonNull
  public final TextView tvPv2Vol;

  @NonNull
  public final TextView tvPv3Cur;

  @NonNull
  public final TextView tvPv3Power;

  @NonNull
  public final TextView tvPv3Vol;

  @NonNull
  public final TextView tvPv4Cur;

  @NonNull
  public final TextView tvPv4Power;

  @NonNull
  public final TextView tvPv4Vol;

  @NonNull
  public final TextView tvRCur;

  @NonNull
  public final TextView tvRFlag;

  @NonNull
  public final TextView tvRFreq;

  @NonNull
  public final TextView tvRVol;

  @NonNull
  public final TextView tvSCur;

  @NonNull
  public final TextView tvSFlag;

  @NonNull
  public final TextView tvSFreq;

  @NonNull
  public final TextView tvSVol;

  @NonNull
  public final TextView tvSolarUnit;

  @NonNull
  public final TextView tvSolarValue;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTCur;

  @NonNull
  public final TextView tvTFlag;

  @NonNull
  public final TextView tvTFreq;

  @NonNull
  public final TextView tvTVol;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives already-located views from the subclass and stores each in its field. Many
   * consecutive parameters share a type, so a caller that swaps two of them still compiles and
   * silently binds the wrong view. The order must track the field list exactly.
   */
  protected FragmentRealTimeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAnimData, CustomSettingItem clBatteryPowerValue,
      CustomSettingItem clGridValue, CustomSettingItem clHomeValue,
      CustomSettingItem clOperatingStatus, CustomSettingItem clSOCValue,
      CustomSettingItem clSolarValue, CustomSettingItem csiActivePower,
      CustomSettingItem csiBatteryStatus, CustomSettingItem csiBatteryType,
      CustomSettingItem csiBatteryVoltage, CustomSettingItem csiGridFrequency,
      CustomSettingItem csiInsulationResistance, CustomSettingItem csiInternalTemperature,
      CustomSettingItem csiInverterStatus, CustomSettingItem csiOutputMode,
      CustomSettingItem csiPowerFactor, CustomSettingItem csiRatedPower,
      CustomSettingItem csiReactivePower, CustomSettingItem csiSoH, CustomSettingItem csiSoc,
      CustomSettingItem csiTotalYield, CustomSettingItem csiYieldToday, FrameLayout flBattery,
      FrameLayout flDeviceState, FrameLayout flGen, FrameLayout flGrid, FrameLayout flHome,
      FrameLayout flSolar, ImageView ivBaseLine, ImageView ivBatteryIcon, TextView ivBatteryTitle,
      ImageView ivGenIcon, TextView ivGenTitle, ImageView ivGridIcon, TextView ivGridTitle,
      ImageView ivHomeIcon, TextView ivHomeTitle, ImageView ivLine1, ImageView ivLine2,
      ImageView ivLine3, ImageView ivLine4, ImageView ivLine5, ImageView ivSolarIcon,
      TextView ivSolarTitle, LinearLayout llPV1, LinearLayout llPV2, LinearLayout llPV3,
      LinearLayout llPV4, LinearLayout llShowData, LinearLayout llVolR, LinearLayout llVolS,
      LinearLayout llVolT, TextView tvBatteryUnit, TextView tvBatteryValue, TextView tvGenUnit,
      TextView tvGenValue, TextView tvGridUnit, TextView tvGridValue, TextView tvHomeUnit,
      TextView tvHomeValue, TextView tvOfflineOrCloseState, TextView tvPV1Flag, TextView tvPV2Flag,
      TextView tvPV3Flag, TextView tvPV4Flag, TextView tvPv1Cur, TextView tvPv1Power,
      TextView tvPv1Vol, TextView tvPv2Cur, TextView tvPv2Power, TextView tvPv2Vol,
      TextView tvPv3Cur, TextView tvPv3Power, TextView tvPv3Vol, TextView tvPv4Cur,
      TextView tvPv4Power, TextView tvPv4Vol, TextView tvRCur, TextView tvRFlag, TextView tvRFreq,
      TextView tvRVol, TextView tvSCur, TextView tvSFlag, TextView tvSFreq, TextView tvSVol,
      TextView tvSolarUnit, TextView tvSolarValue, TextView tvState, TextView tvTCur,
      TextView tvTFlag, TextView tvTFreq, TextView tvTVol, TextView tvTime) {
    // Hands the binding component, root view and count of observable local fields to
    // ViewDataBinding before any view is stored. Java requires this to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnimData = clAnimData;
    this.clBatteryPowerValue = clBatteryPowerValue;
    this.clGridValue = clGridValue;
    this.clHomeValue = clHomeValue;
    this.clOperatingStatus = clOperatingStatus;
    this.clSOCValue = clSOCValue;
    this.clSolarValue = clSolarValue;
    this.csiActivePower = csiActivePower;
    this.csiBatteryStatus = csiBatteryStatus;
    this.csiBatteryType = csiBatteryType;
    this.csiBatteryVoltage = csiBatteryVoltage;
    this.csiGridFrequency = csiGridFrequency;
    this.csiInsulationResistance = csiInsulationResistance;
    this.csiInternalTemperature = csiInternalTemperature;
    this.csiInverterStatus = csiInverterStatus;
    this.csiOutputMode = csiOutputMode;
    this.csiPowerFactor = csiPowerFactor;
    this.csiRatedPower = csiRatedPower;
    this.csiReactivePower = csiReactivePower;
    this.csiSoH = csiSoH;
    this.csiSoc = csiSoc;
    this.csiTotalYield = csiTotalYield;
    this.csiYieldToday = csiYieldToday;
    this.flBattery = flBattery;
    this.flDeviceState = flDeviceState;
    this.flGen = flGen;
    this.flGrid = flGrid;
    this.flHome = flHome;
    this.flSolar = flSolar;
    this.ivBaseLine = ivBaseLine;
    this.ivBatteryIcon = ivBatteryIcon;
    this.ivBatteryTitle = ivBatteryTitle;
    this.ivGenIcon = ivGenIcon;
    this.ivGenTitle = ivGenTitle;
    this.ivGridIcon = ivGridIcon;
    this.ivGridTitle = ivGridTitle;
    this.ivHomeIcon = ivHomeIcon;
    this.ivHomeTitle = ivHomeTitle;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivLine4 = ivLine4;
    this.ivLine5 = ivLine5;
    this.ivSolarIcon = ivSolarIcon;
    this.ivSolarTitle = ivSolarTitle;
    this.llPV1 = llPV1;
    this.llPV2 = llPV2;
    this.llPV3 = llPV3;
    this.llPV4 = llPV4;
    this.llShowData = llShowData;
    this.llVolR = llVolR;
    this.llVolS = llVolS;
    this.llVolT = llVolT;
    this.tvBatteryUnit = tvBatteryUnit;
    this.tvBatteryValue = tvBatteryValue;
    this.tvGenUnit = tvGenUnit;
    this.tvGenValue = tvGenValue;
    this.tvGridUnit = tvGridUnit;
    this.tvGridValue = tvGridValue;
    this.tvHomeUnit = tvHomeUnit;
    this.tvHomeValue = tvHomeValue;
    this.tvOfflineOrCloseState = tvOfflineOrCloseState;
    this.tvPV1Flag = tvPV1Flag;
    this.tvPV2Flag = tvPV2Flag;
    this.tvPV3Flag = tvPV3Flag;
    this.tvPV4Flag = tvPV4Flag;
    this.tvPv1Cur = tvPv1Cur;
    this.tvPv1Power = tvPv1Power;
    this.tvPv1Vol = tvPv1Vol;
    this.tvPv2Cur = tvPv2Cur;
    this.tvPv2Power = tvPv2Power;
    this.tvPv2Vol = tvPv2Vol;
    this.tvPv3Cur = tvPv3Cur;
    this.tvPv3Power = tvPv3Power;
    this.tvPv3Vol = tvPv3Vol;
    this.tvPv4Cur = tvPv4Cur;
    this.tvPv4Power = tvPv4Power;
    this.tvPv4Vol = tvPv4Vol;
    this.tvRCur = tvRCur;
    this.tvRFlag = tvRFlag;
    this.tvRFreq = tvRFreq;
    this.tvRVol = tvRVol;
    this.tvSCur = tvSCur;
    this.tvSFlag = tvSFlag;
    this.tvSFreq = tvSFreq;
    this.tvSVol = tvSVol;
    this.tvSolarUnit = tvSolarUnit;
    this.tvSolarValue = tvSolarValue;
    this.tvState = tvState;
    this.tvTCur = tvTCur;
    this.tvTFlag = tvTFlag;
    this.tvTFreq = tvTFreq;
    this.tvTVol = tvTVol;
    this.tvTime = tvTime;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static FragmentRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view gets no layout params from a
    // parent and is not added anywhere. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentRealTimeInfoBinding>inflateInternal(inflater, R.layout.fragment_real_time_info, null, false, component);
  }

  /**
   * Variant for inflating inside a parent: root supplies layout params, and attachToRoot true also
   * adds the inflated view to root.
   */
  @NonNull
  public static FragmentRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_real_time_info and returns the binding created
    // for it. The type argument only fixes the static return type.
    return ViewDataBinding.<FragmentRealTimeInfoBinding>inflateInternal(inflater, R.layout.fragment_real_time_info, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's view passed to
   * onViewCreated.
   */
  @NonNull
  public static FragmentRealTimeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealTimeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, narrowed here by a cast. The cast
    // assumes the view's layout is fragment_real_time_info.
    return (FragmentRealTimeInfoBinding)bind(component, view, R.layout.fragment_real_time_info);
  }
}
