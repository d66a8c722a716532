/*
 * Holds typed, final references to the views of the fragment_generator_setting layout, and
 * provides static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory hands off to ViewDataBinding, which builds the concrete subclass and
 * passes the views found in the tree to its constructor. That constructor only stores them, so
 * once a factory returns, each field points at a live view of the same hierarchy. The inflate and
 * bind forms without a component argument use the default binding component held by
 * DataBindingUtil. The deprecated overloads let the caller pass a component explicitly.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.customview.CustomAdvanceInputView;
import com.calnetro.energy.customview.CustomSettingItem;

/**
 * Declared abstract, so instances come only from the factories below, which return the subclass
 * built for this layout. Each public field is set once in the constructor and never reassigned.
 */
public abstract class FragmentGeneratorSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CustomAdvanceInputView caiAcCoupleFreHighSet;

  @NonNull
  public final CustomAdvanceInputView caiAutoOutPower;

  @NonNull
  public final CustomAdvanceInputView caiGenChargingPower;

  @NonNull
  public final CustomAdvanceInputView caiInputPower;

  @NonNull
  public final ConstraintLayout clAutoEndSoc;

  @NonNull
  public final ConstraintLayout clAutoOpenSoc;

  @NonNull
  public final ConstraintLayout clCppSoc;

  @NonNull
  public final LinearLayout clDeviceOffline;

  @NonNull
  public final ConstraintLayout clGenChargeStopSOC;

  @NonNull
  public final CustomSettingItem csiAutoEndSoc;

  @NonNull
  public final CustomSettingItem csiAutoOpenSoc;

  @NonNull
  public final CustomSettingItem csiControlMode;

  @NonNull
  public final CustomSettingItem csiCppSoc;

  @NonNull
  public final CustomSettingItem csiGenChargeEn;

  @NonNull
  public final CustomSettingItem csiGenChargeStopSoc;

  @NonNull
  public final CustomSettingItem csiInterfaceSetting;

  @NonNull
  public final CustomSettingItem csiOpen;

  @NonNull
  public final ImageView ivBatterySnHelp;

  @NonNull
  public final ImageView ivSocHelp;

  @NonNull
  public final LinearLayout llAutoMode;

  @NonNull
  public final LinearLayout llDevControl;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llGeneratorMode;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTimeRange;

  /**
   * This class only exposes the seek bars. It sets no listener, range or progress on them, so that
   * is left to the code holding the binding.
   */
  @NonNull
  public final SeekBar sbAutoEndSoc;

  @NonNull
  public final SeekBar sbAutoOpenSoc;

  @NonNull
  public final SeekBar sbCppSoc;

  @NonNull
  public final SeekBar sbGenChargeStopSoc;

  @NonNull
  public final TextView tvAutoEndMax;

  @NonNull
  public final TextView tvAutoEndMin;

  @NonNull
  public final TextView tvAutoEndSeekbarValue;

  @NonNull
  public final TextView tvAutoOpenMax;

  @NonNull
  public final TextView tvAutoOpenMin;

  @NonNull
  public final TextView tvAutoOpenSeekbarValue;

  @NonNull
  public final TextView tvAutoTitle;

  @NonNull
  public final TextView tvCppSeekbarValue;

  @NonNull
  public final TextView tvEndSoc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEpsMax;

  @NonNull
  public final TextView tvEpsMin;

  @NonNull
  public final TextView tvGenChargeStopMax;

  @NonNull
  public final TextView tvGenChargeStopMin;

  @NonNull
  public final TextView tvGenChargeStopSeekbarValue;

  @NonNull
  public final TextView tvGenMode;

  @NonNull
  public final TextView tvGenSoc;

  @NonNull
  public final TextView tvResultText;

  @NonNull
  public final TextView tvStartSoc;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final View vDoorWindow;

  /**
   * Takes the binding component, the root view and the count of observed local fields for the
   * superclass, then one argument per view in the same order as the field declarations. A subclass
   * must pass the views in exactly this order: many share a type, so a swapped pair would still
   * compile but point the fields at the wrong views.
   */
  protected FragmentGeneratorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain, Button btnUpdate, CustomAdvanceInputView caiAcCoupleFreHighSet,
      CustomAdvanceInputView caiAutoOutPower, CustomAdvanceInputView caiGenChargingPower,
      CustomAdvanceInputView caiInputPower, ConstraintLayout clAutoEndSoc,
      ConstraintLayout clAutoOpenSoc, ConstraintLayout clCppSoc, LinearLayout clDeviceOffline,
      ConstraintLayout clGenChargeStopSOC, CustomSettingItem csiAutoEndSoc,
      CustomSettingItem csiAutoOpenSoc, CustomSettingItem csiControlMode,
      CustomSettingItem csiCppSoc, CustomSettingItem csiGenChargeEn,
      CustomSettingItem csiGenChargeStopSoc, CustomSettingItem csiInterfaceSetting,
      CustomSettingItem csiOpen, ImageView ivBatterySnHelp, ImageView ivSocHelp,
      LinearLayout llAutoMode, LinearLayout llDevControl, LinearLayout llEndTime,
      LinearLayout llGeneratorMode, LinearLayout llStartTime, LinearLayout llTimeRange,
      SeekBar sbAutoEndSoc, SeekBar sbAutoOpenSoc, SeekBar sbCppSoc, SeekBar sbGenChargeStopSoc,
      TextView tvAutoEndMax, TextView tvAutoEndMin, TextView tvAutoEndSeekbarValue,
      TextView tvAutoOpenMax, TextView tvAutoOpenMin, TextView tvAutoOpenSeekbarValue,
      TextView tvAutoTitle, TextView tvCppSeekbarValue, TextView tvEndSoc, TextView tvEndTime,
      TextView tvEpsMax, TextView tvEpsMin, TextView tvGenChargeStopMax,
      TextView tvGenChargeStopMin, TextView tvGenChargeStopSeekbarValue, TextView tvGenMode,
      TextView tvGenSoc, TextView tvResultText, TextView tvStartSoc, TextView tvStartTime,
      TextView tvTimeTitle, View vDoorWindow) {
    // The superclass records the root, the component and the count of observed local fields. The
    // assignments below only copy references, with no null check and no view lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.btnUpdate = btnUpdate;
    this.caiAcCoupleFreHighSet = caiAcCoupleFreHighSet;
    this.caiAutoOutPower = caiAutoOutPower;
    this.caiGenChargingPower = caiGenChargingPower;
    this.caiInputPower = caiInputPower;
    this.clAutoEndSoc = clAutoEndSoc;
    this.clAutoOpenSoc = clAutoOpenSoc;
    this.clCppSoc = clCppSoc;
    this.clDeviceOffline = clDeviceOffline;
    this.clGenChargeStopSOC = clGenChargeStopSOC;
    this.csiAutoEndSoc = csiAutoEndSoc;
    this.csiAutoOpenSoc = csiAutoOpenSoc;
    this.csiControlMode = csiControlMode;
    this.csiCppSoc = csiCppSoc;
    this.csiGenChargeEn = csiGenChargeEn;
    this.csiGenChargeStopSoc = csiGenChargeStopSoc;
    this.csiInterfaceSetting = csiInterfaceSetting;
    this.csiOpen = csiOpen;
    this.ivBatterySnHelp = ivBatterySnHelp;
    this.ivSocHelp = ivSocHelp;
    this.llAutoMode = llAutoMode;
    this.llDevControl = llDevControl;
    this.llEndTime = llEndTime;
    this.llGeneratorMode = llGeneratorMode;
    this.llStartTime = llStartTime;
    this.llTimeRange = llTimeRange;
    this.sbAutoEndSoc = sbAutoEndSoc;
    this.sbAutoOpenSoc = sbAutoOpenSoc;
    this.sbCppSoc = sbCppSoc;
    this.sbGenChargeStopSoc = sbGenChargeStopSoc;
    this.tvAutoEndMax = tvAutoEndMax;
    this.tvAutoEndMin = tvAutoEndMin;
    this.tvAutoEndSeekbarValue = tvAutoEndSeekbarValue;
    this.tvAutoOpenMax = tvAutoOpenMax;
    this.tvAutoOpenMin = tvAutoOpenMin;
    this.tvAutoOpenSeekbarValue = tvAutoOpenSeekbarValue;
    this.tvAutoTitle = tvAutoTitle;
    this.tvCppSeekbarValue = tvCppSeekbarValue;
    this.tvEndSoc = tvEndSoc;
    this.tvEndTime = tvEndTime;
    this.tvEpsMax = tvEpsMax;
    this.tvEpsMin = tvEpsMin;
    this.tvGenChargeStopMax = tvGenChargeStopMax;
    this.tvGenChargeStopMin = tvGenChargeStopMin;
    this.tvGenChargeStopSeekbarValue = tvGenChargeStopSeekbarValue;
    this.tvGenMode = tvGenMode;
    this.tvGenSoc = tvGenSoc;
    this.tvResultText = tvResultText;
    this.tvStartSoc = tvStartSoc;
    this.tvStartTime = tvStartTime;
    this.tvTimeTitle = tvTimeTitle;
    this.vDoorWindow = vDoorWindow;
  }

  /**
   * Inflates the layout with the default component from DataBindingUtil. As with LayoutInflater,
   * root supplies the layout parameters and attachToRoot decides whether the new view is added to
   * it.
   */
  @NonNull
  public static FragmentGeneratorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneratorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_generator_setting and returns the binding built
    // for it. The explicit type argument gives the result this type, so no cast is needed here.
    return ViewDataBinding.<FragmentGeneratorSettingBinding>inflateInternal(inflater, R.layout.fragment_generator_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeneratorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeneratorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached. No parent layout parameters
    // are applied, and the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentGeneratorSettingBinding>inflateInternal(inflater, R.layout.fragment_generator_setting, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from fragment_generator_setting, using the
   * default component.
   */
  public static FragmentGeneratorSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneratorSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns an untyped binding for the view and layout id, so
    // the cast is needed here. It relies on the view having come from this layout.
    return (FragmentGeneratorSettingBinding)bind(component, view, R.layout.fragment_generator_setting);
  }
}
