/*
 * Declares typed references to the views of the fragment_device_setting layout, along with static
 * factories that inflate or bind that layout. Every inflate variant ends in inflateInternal with
 * R.layout.fragment_device_setting. The bind variants look up the binding for an existing root
 * view. Variants without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * class is abstract with a protected constructor, so the object each factory returns is a
 * subclass, and its view fields stay fixed once construction finishes.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.customview.CustomSettingItem;

/**
 * Subclasses pass every view through the constructor. Each field is final and is set only there.
 */
public abstract class FragmentDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout clBatPriority;

  /**
   * Typed as LinearLayout, although its prefix matches the ConstraintLayout fields, so any code
   * using it must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout clDeviceOffline;

  @NonNull
  public final ConstraintLayout clDisChargeSoc;

  @NonNull
  public final ConstraintLayout clEpsSoc;

  @NonNull
  public final ConstraintLayout clFeedInPriority;

  @NonNull
  public final ConstraintLayout clSoc;

  @NonNull
  public final CustomSettingItem csiAuxSetting;

  @NonNull
  public final CustomSettingItem csiChargeSourcePriority;

  @NonNull
  public final CustomSettingItem csiChargeStopSoc;

  @NonNull
  public final CustomSettingItem csiDisChargeSoc;

  @NonNull
  public final CustomSettingItem csiDisChargeStopSoc;

  @NonNull
  public final CustomSettingItem csiEpsSoc;

  @NonNull
  public final CustomSettingItem csiInverter;

  @NonNull
  public final CustomSettingItem csiSoc;

  @NonNull
  public final CustomSettingItem csiSourcePriority;

  /**
   * A FrameLayout reference only. This class attaches no click handling to it or to ivAddTime.
   */
  @NonNull
  public final FrameLayout flAddPeriod;

  @NonNull
  public final ImageView ivAddTime;

  @NonNull
  public final LinearLayout llDevControl;

  @NonNull
  public final LinearLayout llVppInfo;

  @NonNull
  public final RadioButton rbBatPriority;

  @NonNull
  public final RadioButton rbFeedInPriority;

  @NonNull
  public final RadioButton rbPeriodSet;

  @NonNull
  public final RadioButton rbSpontaneousUse;

  /**
   * Nothing in this class links the four RadioButton fields to this group, so any grouping comes
   * from the layout itself.
   */
  @NonNull
  public final RadioGroup rgOperatingMode;

  /**
   * Only the RecyclerView is held here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView rvPeriod;

  /**
   * The five SeekBar fields are plain references. This class sets no range, progress or listener
   * on any of them.
   */
  @NonNull
  public final SeekBar sbChargeStopSoc;

  @NonNull
  public final SeekBar sbDisChargeSoc;

  @NonNull
  public final SeekBar sbDisChargeStopSoc;

  @NonNull
  public final SeekBar sbEpsSoc;

  @NonNull
  public final SeekBar sbMinSoc;

  /**
   * The Min, Max and value TextViews are separate fields. This class writes no text into any of
   * them, so callers must keep their text consistent with the matching SeekBar.
   */
  @NonNull
  public final TextView tvChargeStopSocMax;

  @NonNull
  public final TextView tvChargeStopSocMin;

  @NonNull
  public final TextView tvChargeStopSocSbV;

  @NonNull
  public final TextView tvDisChargeSocMax;

  @NonNull
  public final TextView tvDisChargeSocMin;

  @NonNull
  public final TextView tvDisChargeSocValue;

  @NonNull
  public final TextView tvDisChargeStopSocMax;

  @NonNull
  public final TextView tvDisChargeStopSocMin;

  @NonNull
  public final TextView tvDisChargeStopSocSbV;

  @NonNull
  public final TextView tvEpsMax;

  @NonNull
  public final TextView tvEpsMin;

  @NonNull
  public final TextView tvEpsSeekbarValue;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinSocValue;

  @NonNull
  public final TextView tvOperatingModeTitle;

  @NonNull
  public final TextView tvResultText;

  /**
   * The tvVpp TextViews receive no text here. A caller must format each value before showing it.
   */
  @NonNull
  public final TextView tvVppChargingPowerValue;

  @NonNull
  public final TextView tvVppDisChargingPowerValue;

  @NonNull
  public final TextView tvVppPlatFormValue;

  @NonNull
  public final TextView tvVppUpdateValue;

  @NonNull
  public final TextView tvVppWorkModeValue;

  /**
   * The parameter order is the contract with subclasses, which must pass views in exactly this
   * order. Swapping two arguments of the same type, such as two SeekBars or two TextViews, would
   * still compile but would point the fields at the wrong views.
   */
  protected FragmentDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain, ConstraintLayout clBatPriority, LinearLayout clDeviceOffline,
      ConstraintLayout clDisChargeSoc, ConstraintLayout clEpsSoc, ConstraintLayout clFeedInPriority,
      ConstraintLayout clSoc, CustomSettingItem csiAuxSetting,
      CustomSettingItem csiChargeSourcePriority, CustomSettingItem csiChargeStopSoc,
      CustomSettingItem csiDisChargeSoc, CustomSettingItem csiDisChargeStopSoc,
      CustomSettingItem csiEpsSoc, CustomSettingItem csiInverter, CustomSettingItem csiSoc,
      CustomSettingItem csiSourcePriority, FrameLayout flAddPeriod, ImageView ivAddTime,
      LinearLayout llDevControl, LinearLayout llVppInfo, RadioButton rbBatPriority,
      RadioButton rbFeedInPriority, RadioButton rbPeriodSet, RadioButton rbSpontaneousUse,
      RadioGroup rgOperatingMode, RecyclerView rvPeriod, SeekBar sbChargeStopSoc,
      SeekBar sbDisChargeSoc, SeekBar sbDisChargeStopSoc, SeekBar sbEpsSoc, SeekBar sbMinSoc,
      TextView tvChargeStopSocMax, TextView tvChargeStopSocMin, TextView tvChargeStopSocSbV,
      TextView tvDisChargeSocMax, TextView tvDisChargeSocMin, TextView tvDisChargeSocValue,
      TextView tvDisChargeStopSocMax, TextView tvDisChargeStopSocMin, TextView tvDisChargeStopSocSbV,
      TextView tvEpsMax, TextView tvEpsMin, TextView tvEpsSeekbarValue, TextView tvMax,
      TextView tvMin, TextView tvMinSocValue, TextView tvOperatingModeTitle, TextView tvResultText,
      TextView tvVppChargingPowerValue, TextView tvVppDisChargingPowerValue,
      TextView tvVppPlatFormValue, TextView tvVppUpdateValue, TextView tvVppWorkModeValue) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only copy references. No view is inspected or changed during construction.
    this.btnTryAgain = btnTryAgain;
    this.clBatPriority = clBatPriority;
    this.clDeviceOffline = clDeviceOffline;
    this.clDisChargeSoc = clDisChargeSoc;
    this.clEpsSoc = clEpsSoc;
    this.clFeedInPriority = clFeedInPriority;
    this.clSoc = clSoc;
    this.csiAuxSetting = csiAuxSetting;
    this.csiChargeSourcePriority = csiChargeSourcePriority;
    this.csiChargeStopSoc = csiChargeStopSoc;
    this.csiDisChargeSoc = csiDisChargeSoc;
    this.csiDisChargeStopSoc = csiDisChargeStopSoc;
    this.csiEpsSoc = csiEpsSoc;
    this.csiInverter = csiInverter;
    this.csiSoc = csiSoc;
    this.csiSourcePriority = csiSourcePriority;
    this.flAddPeriod = flAddPeriod;
    this.ivAddTime = ivAddTime;
    this.llDevControl = llDevControl;
    this.llVppInfo = llVppInfo;
    this.rbBatPriority = rbBatPriority;
    this.rbFeedInPriority = rbFeedInPriority;
    this.rbPeriodSet = rbPeriodSet;
    this.rbSpontaneousUse = rbSpontaneousUse;
    this.rgOperatingMode = rgOperatingMode;
    this.rvPeriod = rvPeriod;
    this.sbChargeStopSoc = sbChargeStopSoc;
    this.sbDisChargeSoc = sbDisChargeSoc;
    this.sbDisChargeStopSoc = sbDisChargeStopSoc;
    this.sbEpsSoc = sbEpsSoc;
    this.sbMinSoc = sbMinSoc;
    this.tvChargeStopSocMax = tvChargeStopSocMax;
    this.tvChargeStopSocMin = tvChargeStopSocMin;
    this.tvChargeStopSocSbV = tvChargeStopSocSbV;
    this.tvDisChargeSocMax = tvDisChargeSocMax;
    this.tvDisChargeSocMin = tvDisChargeSocMin;
    this.tvDisChargeSocValue = tvDisChargeSocValue;
    this.tvDisChargeStopSocMax = tvDisChargeStopSocMax;
    this.tvDisChargeStopSocMin = tvDisChargeStopSocMin;
    this.tvDisChargeStopSocSbV = tvDisChargeStopSocSbV;
    this.tvEpsMax = tvEpsMax;
    this.tvEpsMin = tvEpsMin;
    this.tvEpsSeekbarValue = tvEpsSeekbarValue;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvMinSocValue = tvMinSocValue;
    this.tvOperatingModeTitle = tvOperatingModeTitle;
    this.tvResultText = tvResultText;
    this.tvVppChargingPowerValue = tvVppChargingPowerValue;
    this.tvVppDisChargingPowerValue = tvVppDisChargingPowerValue;
    this.tvVppPlatFormValue = tvVppPlatFormValue;
    this.tvVppUpdateValue = tvVppUpdateValue;
    this.tvVppWorkModeValue = tvVppWorkModeValue;
  }

  /**
   * Delegates with the default component. If root is non-null, its layout params are applied to
   * the inflated root, and if attachToRoot is also true, the tree is added to root.
   */
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument form, so both share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentDeviceSettingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_device_setting and returns the binding created
    // for that layout, carrying the given component.
    return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentDeviceSettingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root and false for attachToRoot reproduces the parent-less inflation of the
    // one-argument form.
    return ViewDataBinding.<FragmentDeviceSettingBinding>inflateInternal(inflater, R.layout.fragment_device_setting, null, false, component);
  }

  /**
   * For a view tree that is already inflated, where a new inflation would create duplicate views.
   */
  public static FragmentDeviceSettingBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate variants do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #bind(View)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentDeviceSettingBinding
   */
  @Deprecated
  public static FragmentDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_device_setting for the lookup by layout id to yield
    // this type. The cast narrows the general ViewDataBinding result.
    return (FragmentDeviceSettingBinding)bind(component, view, R.layout.fragment_device_setting);
  }
}
