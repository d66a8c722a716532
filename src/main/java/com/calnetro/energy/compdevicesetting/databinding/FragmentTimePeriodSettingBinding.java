/*
 * Exposes the sixteen id-bearing views of fragment_time_period_setting as final typed fields and
 * supplies static inflate and bind entry points. Buttons, seek bars, text views, two LinearLayout
 * containers and five CustomSettingItem instances arrive already cast by the concrete subclass,
 * which maps them from the inflated tree. Overloads lacking a component look up DataBindingUtil's
 * default one and delegate to the deprecated forms, which pass
 * R.layout.fragment_time_period_setting to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.customview.CustomSettingItem;

/**
 * Binding for the fragment_time_period_setting layout: time period setting (FragmentTimePeriodSettingBinding): mode, start and end time, stop SOC and power sliders, save; offline panel
 */
public abstract class FragmentTimePeriodSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout clDeviceOffline;

  /**
   * The csi fields are CustomSettingItem views from the customview package, not platform widgets,
   * so their API comes from that class.
   */
  @NonNull
  public final CustomSettingItem csiEndTime;

  @NonNull
  public final CustomSettingItem csiForcedCharging;

  @NonNull
  public final CustomSettingItem csiModeSelection;

  @NonNull
  public final CustomSettingItem csiSoc;

  @NonNull
  public final CustomSettingItem csiStartTime;

  @NonNull
  public final LinearLayout llSetTime;

  /**
   * This binding attaches no listener to the seek bars; callers wire them up and update any
   * related text view themselves.
   */
  @NonNull
  public final SeekBar sbChargingSoc;

  @NonNull
  public final SeekBar sbForcedChargingSoc;

  @NonNull
  public final TextView tvEpsSeekbarValue;

  @NonNull
  public final TextView tvFdCSeekbarValue;

  @NonNull
  public final TextView tvForcedPower;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvResultText;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected FragmentTimePeriodSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, Button btnTryAgain, LinearLayout clDeviceOffline, CustomSettingItem csiEndTime, CustomSettingItem csiForcedCharging, CustomSettingItem csiModeSelection, CustomSettingItem csiSoc, CustomSettingItem csiStartTime, LinearLayout llSetTime, SeekBar sbChargingSoc, SeekBar sbForcedChargingSoc, TextView tvEpsSeekbarValue, TextView tvFdCSeekbarValue, TextView tvForcedPower, TextView tvMin, TextView tvResultText) {
    // Sixteen view parameters in alphabetical field order; a new id view needs a new field, a
    // parameter here and a matching argument in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnTryAgain = btnTryAgain;
    this.clDeviceOffline = clDeviceOffline;
    this.csiEndTime = csiEndTime;
    this.csiForcedCharging = csiForcedCharging;
    this.csiModeSelection = csiModeSelection;
    this.csiSoc = csiSoc;
    this.csiStartTime = csiStartTime;
    this.llSetTime = llSetTime;
    this.sbChargingSoc = sbChargingSoc;
    this.sbForcedChargingSoc = sbForcedChargingSoc;
    this.tvEpsSeekbarValue = tvEpsSeekbarValue;
    this.tvFdCSeekbarValue = tvFdCSeekbarValue;
    this.tvForcedPower = tvForcedPower;
    this.tvMin = tvMin;
    this.tvResultText = tvResultText;
  }

  @NonNull
  public static FragmentTimePeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentTimePeriodSettingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentTimePeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding for its root, cast to
    // this type.
    return ViewDataBinding.<FragmentTimePeriodSettingBinding>inflateInternal(inflater, R.layout.fragment_time_period_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimePeriodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentTimePeriodSettingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentTimePeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTimePeriodSettingBinding>inflateInternal(inflater, R.layout.fragment_time_period_setting, null, false, component);
  }

  public static FragmentTimePeriodSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentTimePeriodSettingBinding
   */
  @Deprecated
  public static FragmentTimePeriodSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for the root of this layout; the cast assumes the binding found for the view is
    // of this type.
    return (FragmentTimePeriodSettingBinding)bind(component, view, R.layout.fragment_time_period_setting);
  }
}
