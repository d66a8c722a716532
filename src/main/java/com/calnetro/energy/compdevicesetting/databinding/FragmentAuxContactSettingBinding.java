/*
 * Holds the views of the layout R.layout.fragment_aux_contact_setting and the static entry points
 * that create a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() instead.
 * The class is abstract: a subclass finds each view and hands it to the protected constructor,
 * which stores it in a public final field that callers read directly.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * ViewDataBinding provides the rebind scheduling, the root-view tagging and the inflateInternal
 * and bind helpers used below.
 */
public abstract class FragmentAuxContactSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final Button btnUpdate;

  /**
   * The six CustomAdvanceInputView fields form two groups of three, one for Aux1 and one for Aux2:
   * delay time, power close and power open. They all share a type, so only the constructor's
   * argument order tells them apart.
   */
  @NonNull
  public final CustomAdvanceInputView caiAux1DelayTime;

  @NonNull
  public final CustomAdvanceInputView caiAux1PowerClose;

  @NonNull
  public final CustomAdvanceInputView caiAux1PowerOpen;

  @NonNull
  public final CustomAdvanceInputView caiAux2DelayTime;

  @NonNull
  public final CustomAdvanceInputView caiAux2PowerClose;

  @NonNull
  public final CustomAdvanceInputView caiAux2PowerOpen;

  /**
   * clAux1Soc and clAux2Soc are ConstraintLayout fields, but clDeviceOffline is a LinearLayout
   * despite its cl prefix, so code must treat each one by its declared type.
   */
  @NonNull
  public final ConstraintLayout clAux1Soc;

  @NonNull
  public final ConstraintLayout clAux2Soc;

  @NonNull
  public final LinearLayout clDeviceOffline;

  /**
   * There are ten CustomSettingItem fields, five for each Aux number: switch, repeat, Soc, SocEn
   * and control mode.
   */
  @NonNull
  public final CustomSettingItem csiAUXSwitch1;

  @NonNull
  public final CustomSettingItem csiAUXSwitch2;

  @NonNull
  public final CustomSettingItem csiAux1Repeat;

  @NonNull
  public final CustomSettingItem csiAux1Soc;

  @NonNull
  public final CustomSettingItem csiAux1SocEn;

  @NonNull
  public final CustomSettingItem csiAux2Repeat;

  @NonNull
  public final CustomSettingItem csiAux2Soc;

  @NonNull
  public final CustomSettingItem csiAux2SocEn;

  @NonNull
  public final CustomSettingItem csiControlModeAux1;

  @NonNull
  public final CustomSettingItem csiControlModeAux2;

  /**
   * There are twenty-three LinearLayout fields from here to llDevControl: eleven for Aux1, eleven
   * matching ones for Aux2, and llDevControl itself.
   */
  @NonNull
  public final LinearLayout llAux1;

  @NonNull
  public final LinearLayout llAux1DelayTime;

  @NonNull
  public final LinearLayout llAux1EndTime1;

  @NonNull
  public final LinearLayout llAux1EndTime2;

  @NonNull
  public final LinearLayout llAux1PowerSet;

  @NonNull
  public final LinearLayout llAux1SocControl;

  @NonNull
  public final LinearLayout llAux1StartTime1;

  @NonNull
  public final LinearLayout llAux1StartTimeAux2;

  @NonNull
  public final LinearLayout llAux1TimeRange1;

  @NonNull
  public final LinearLayout llAux1TimeRange2;

  @NonNull
  public final LinearLayout llAux1TimeSet;

  @NonNull
  public final LinearLayout llAux2;

  @NonNull
  public final LinearLayout llAux2DelayTime;

  @NonNull
  public final LinearLayout llAux2EndTime1;

  @NonNull
  public final LinearLayout llAux2EndTime2;

  @NonNull
  public final LinearLayout llAux2PowerSet;

  @NonNull
  public final LinearLayout llAux2SocControl;

  @NonNull
  public final LinearLayout llAux2StartTime1;

  @NonNull
  public final LinearLayout llAux2StartTimeAux2;

  @NonNull
  public final LinearLayout llAux2TimeRange1;

  @NonNull
  public final LinearLayout llAux2TimeRange2;

  @NonNull
  public final LinearLayout llAux2TimeSet;

  @NonNull
  public final LinearLayout llDevControl;

  /**
   * There is one SeekBar for each Aux number. This class only holds references to them and sets no
   * range, progress or listener.
   */
  @NonNull
  public final SeekBar sbAux1Soc;

  @NonNull
  public final SeekBar sbAux2Soc;

  /**
   * Aux1 has ten TextView fields and Aux2 has nine, because only Aux1 has a repeat hint.
   * tvResultText makes twenty. Names are case-sensitive: the title fields use SOC, while the hint
   * and value fields use Soc.
   */
  @NonNull
  public final TextView tvAux1EndTime1;

  @NonNull
  public final TextView tvAux1EndTime2;

  @NonNull
  public final TextView tvAux1RepeatHint;

  @NonNull
  public final TextView tvAux1SOCTitle;

  @NonNull
  public final TextView tvAux1SocHint;

  @NonNull
  public final TextView tvAux1SocValue;

  @NonNull
  public final TextView tvAux1StartTimeAux1;

  @NonNull
  public final TextView tvAux1StartTimeAux2;

  @NonNull
  public final TextView tvAux1Time1Title;

  @NonNull
  public final TextView tvAux1Time2Title;

  @NonNull
  public final TextView tvAux2EndTime1;

  @NonNull
  public final TextView tvAux2EndTime2;

  @NonNull
  public final TextView tvAux2SOCTitle;

  @NonNull
  public final TextView tvAux2SocHint;

  @NonNull
  public final TextView tvAux2SocValue;

  @NonNull
  public final TextView tvAux2StartTimeAux1;

  @NonNull
  public final TextView tvAux2StartTimeAux2;

  @NonNull
  public final TextView tvAux2Time1Title;

  @NonNull
  public final TextView tvAux2Time2Title;

  /**
   * The subclass maps tvResultText, btnTryAgain, btnUpdate and clDeviceOffline to the last slots,
   * 63 to 66, after both Aux groups.
   */
  @NonNull
  public final TextView tvResultText;

  /**
   * The parameters follow the field declaration order, not the layout order. Many neighbours share
   * a type, such as six CustomAdvanceInputView and ten CustomSettingItem in a row, so swapping two
   * arguments still compiles but wires the wrong views to the fields.
   */
  protected FragmentAuxContactSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTryAgain, Button btnUpdate,
      CustomAdvanceInputView caiAux1DelayTime, CustomAdvanceInputView caiAux1PowerClose,
      CustomAdvanceInputView caiAux1PowerOpen, CustomAdvanceInputView caiAux2DelayTime,
      CustomAdvanceInputView caiAux2PowerClose, CustomAdvanceInputView caiAux2PowerOpen,
      ConstraintLayout clAux1Soc, ConstraintLayout clAux2Soc, LinearLayout clDeviceOffline,
      CustomSettingItem csiAUXSwitch1, CustomSettingItem csiAUXSwitch2,
      CustomSettingItem csiAux1Repeat, CustomSettingItem csiAux1Soc, CustomSettingItem csiAux1SocEn,
      CustomSettingItem csiAux2Repeat, CustomSettingItem csiAux2Soc, CustomSettingItem csiAux2SocEn,
      CustomSettingItem csiControlModeAux1, CustomSettingItem csiControlModeAux2,
      LinearLayout llAux1, LinearLayout llAux1DelayTime, LinearLayout llAux1EndTime1,
      LinearLayout llAux1EndTime2, LinearLayout llAux1PowerSet, LinearLayout llAux1SocControl,
      LinearLayout llAux1StartTime1, LinearLayout llAux1StartTimeAux2,
      LinearLayout llAux1TimeRange1, LinearLayout llAux1TimeRange2, LinearLayout llAux1TimeSet,
      LinearLayout llAux2, LinearLayout llAux2DelayTime, LinearLayout llAux2EndTime1,
      LinearLayout llAux2EndTime2, LinearLayout llAux2PowerSet, LinearLayout llAux2SocControl,
      LinearLayout llAux2StartTime1, LinearLayout llAux2StartTimeAux2,
      LinearLayout llAux2TimeRange1, LinearLayout llAux2TimeRange2, LinearLayout llAux2TimeSet,
      LinearLayout llDevControl, SeekBar sbAux1Soc, SeekBar sbAux2Soc, TextView tvAux1EndTime1,
      TextView tvAux1EndTime2, TextView tvAux1RepeatHint, TextView tvAux1SOCTitle,
      TextView tvAux1SocHint, TextView tvAux1SocValue, TextView tvAux1StartTimeAux1,
      TextView tvAux1StartTimeAux2, TextView tvAux1Time1Title, TextView tvAux1Time2Title,
      TextView tvAux2EndTime1, TextView tvAux2EndTime2, TextView tvAux2SOCTitle,
      TextView tvAux2SocHint, TextView tvAux2SocValue, TextView tvAux2StartTimeAux1,
      TextView tvAux2StartTimeAux2, TextView tvAux2Time1Title, TextView tvAux2Time2Title,
      TextView tvResultText) {
    // The base constructor keeps the component and root and sets up tracking for _localFieldCount
    // observable fields; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored exactly as passed, with no null check or copy of the view.
    this.btnTryAgain = btnTryAgain;
    this.btnUpdate = btnUpdate;
    this.caiAux1DelayTime = caiAux1DelayTime;
    this.caiAux1PowerClose = caiAux1PowerClose;
    this.caiAux1PowerOpen = caiAux1PowerOpen;
    this.caiAux2DelayTime = caiAux2DelayTime;
    this.caiAux2PowerClose = caiAux2PowerClose;
    this.caiAux2PowerOpen = caiAux2PowerOpen;
    this.clAux1Soc = clAux1Soc;
    this.clAux2Soc = clAux2Soc;
    this.clDeviceOffline = clDeviceOffline;
    this.csiAUXSwitch1 = csiAUXSwitch1;
    this.csiAUXSwitch2 = csiAUXSwitch2;
    this.csiAux1Repeat = csiAux1Repeat;
    this.csiAux1Soc = csiAux1Soc;
    this.csiAux1SocEn = csiAux1SocEn;
    this.csiAux2Repeat = csiAux2Repeat;
    this.csiAux2Soc = csiAux2Soc;
    this.csiAux2SocEn = csiAux2SocEn;
    this.csiControlModeAux1 = csiControlModeAux1;
    this.csiControlModeAux2 = csiControlModeAux2;
    this.llAux1 = llAux1;
    this.llAux1DelayTime = llAux1DelayTime;
    this.llAux1EndTime1 = llAux1EndTime1;
    this.llAux1EndTime2 = llAux1EndTime2;
    this.llAux1PowerSet = llAux1PowerSet;
    this.llAux1SocControl = llAux1SocControl;
    this.llAux1StartTime1 = llAux1StartTime1;
    this.llAux1StartTimeAux2 = llAux1StartTimeAux2;
    this.llAux1TimeRange1 = llAux1TimeRange1;
    this.llAux1TimeRange2 = llAux1TimeRange2;
    this.llAux1TimeSet = llAux1TimeSet;
    this.llAux2 = llAux2;
    this.llAux2DelayTime = llAux2DelayTime;
    this.llAux2EndTime1 = llAux2EndTime1;
    this.llAux2EndTime2 = llAux2EndTime2;
    this.llAux2PowerSet = llAux2PowerSet;
    this.llAux2SocControl = llAux2SocControl;
    this.llAux2StartTime1 = llAux2StartTime1;
    this.llAux2StartTimeAux2 = llAux2StartTimeAux2;
    this.llAux2TimeRange1 = llAux2TimeRange1;
    this.llAux2TimeRange2 = llAux2TimeRange2;
    this.llAux2TimeSet = llAux2TimeSet;
    this.llDevControl = llDevControl;
    this.sbAux1Soc = sbAux1Soc;
    this.sbAux2Soc = sbAux2Soc;
    this.tvAux1EndTime1 = tvAux1EndTime1;
    this.tvAux1EndTime2 = tvAux1EndTime2;
    this.tvAux1RepeatHint = tvAux1RepeatHint;
    this.tvAux1SOCTitle = tvAux1SOCTitle;
    this.tvAux1SocHint = tvAux1SocHint;
    this.tvAux1SocValue = tvAux1SocValue;
    this.tvAux1StartTimeAux1 = tvAux1StartTimeAux1;
    this.tvAux1StartTimeAux2 = tvAux1StartTimeAux2;
    this.tvAux1Time1Title = tvAux1Time1Title;
    this.tvAux1Time2Title = tvAux1Time2Title;
    this.tvAux2EndTime1 = tvAux2EndTime1;
    this.tvAux2EndTime2 = tvAux2EndTime2;
    this.tvAux2SOCTitle = tvAux2SOCTitle;
    this.tvAux2SocHint = tvAux2SocHint;
    this.tvAux2SocValue = tvAux2SocValue;
    this.tvAux2StartTimeAux1 = tvAux2StartTimeAux1;
    this.tvAux2StartTimeAux2 = tvAux2StartTimeAux2;
    this.tvAux2Time1Title = tvAux2Time1Title;
    this.tvAux2Time2Title = tvAux2Time2Title;
    this.tvResultText = tvResultText;
  }

  /**
   * Inflates with no parent, so attributes in the root element that depend on a parent container
   * are not applied. Use the overload that takes a root when they matter.
   */
  @NonNull
  public static FragmentAuxContactSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot to inflateInternal. The component goes through
   * untyped and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentAuxContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuxContactSettingBinding>inflateInternal(inflater, R.layout.fragment_aux_contact_setting, null, false, component);
  }

  /**
   * When root is non-null and attachToRoot is true, LayoutInflater adds the inflated tree to root.
   * When root is null, attachToRoot has no effect.
   */
  @NonNull
  public static FragmentAuxContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuxContactSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuxContactSettingBinding>inflateInternal(inflater, R.layout.fragment_aux_contact_setting, root, attachToRoot, component);
  }

  /**
   * Use this for a view that already holds this layout, such as one inflated through a plain
   * LayoutInflater call.
   */
  public static FragmentAuxContactSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuxContactSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the layout id so it knows which binding class to build, and it returns a
    // ViewDataBinding, which is why the cast is needed.
    return (FragmentAuxContactSettingBinding)bind(component, view, R.layout.fragment_aux_contact_setting);
  }
}
