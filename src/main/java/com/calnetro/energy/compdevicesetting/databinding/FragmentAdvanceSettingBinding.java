/*
 * Exposes the views of the advanced settings screen: a radio group and two radio buttons, two seek
 * bars with value labels inside their own constraint panels, a battery protocol input, a generator
 * setting row, a device control panel, an offline panel with a retry button and a result text. The
 * static inflate and bind methods pass the fragment_advance_setting layout id to the library. The
 * library builds the concrete subclass, which passes the mapped views into the protected
 * constructor in alphabetical order of field name.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.customview.CustomAdvanceInputView;
import com.calnetro.energy.customview.CustomSettingItem;

/**
 * Binding for the fragment_advance_setting layout: advanced settings (FragmentAdvanceSettingBinding): backup mode, charge and discharge rates, AC charging current, generator port row; offline panel
 */
public abstract class FragmentAdvanceSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  /**
   * A custom view type, so the view with this id in the layout must be a CustomAdvanceInputView
   * for the mapped cast to succeed.
   */
  @NonNull
  public final CustomAdvanceInputView caivBatteryProtocol;

  @NonNull
  public final ConstraintLayout clCppSoc;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout clDeviceOffline;

  @NonNull
  public final ConstraintLayout clDppSOC;

  /**
   * Like caivBatteryProtocol, this is a custom type, and the binding only casts the mapped view to
   * it.
   */
  @NonNull
  public final CustomSettingItem csiGeneratorSetting;

  @NonNull
  public final LinearLayout llDevControl;

  @NonNull
  public final RadioButton rbEps;

  @NonNull
  public final RadioButton rbUps;

  @NonNull
  public final RadioGroup rgOperatingMode;

  @NonNull
  public final SeekBar sbCppSoc;

  @NonNull
  public final SeekBar sbDppSoc;

  @NonNull
  public final TextView tvCppSeekbarValue;

  @NonNull
  public final TextView tvDppSeekbarValue;

  @NonNull
  public final TextView tvResultText;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected FragmentAdvanceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnTryAgain, CustomAdvanceInputView caivBatteryProtocol, ConstraintLayout clCppSoc, LinearLayout clDeviceOffline, ConstraintLayout clDppSOC, CustomSettingItem csiGeneratorSetting, LinearLayout llDevControl, RadioButton rbEps, RadioButton rbUps, RadioGroup rgOperatingMode, SeekBar sbCppSoc, SeekBar sbDppSoc, TextView tvCppSeekbarValue, TextView tvDppSeekbarValue, TextView tvResultText) {
    // The fifteen views arrive in alphabetical order of field name, so adding a view id to the
    // layout shifts this parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.caivBatteryProtocol = caivBatteryProtocol;
    this.clCppSoc = clCppSoc;
    this.clDeviceOffline = clDeviceOffline;
    this.clDppSOC = clDppSOC;
    this.csiGeneratorSetting = csiGeneratorSetting;
    this.llDevControl = llDevControl;
    this.rbEps = rbEps;
    this.rbUps = rbUps;
    this.rgOperatingMode = rgOperatingMode;
    this.sbCppSoc = sbCppSoc;
    this.sbDppSoc = sbDppSoc;
    this.tvCppSeekbarValue = tvCppSeekbarValue;
    this.tvDppSeekbarValue = tvDppSeekbarValue;
    this.tvResultText = tvResultText;
  }

  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while false with a non-null root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAdvanceSettingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload that actually inflates, and the three-argument form delegates here.
    return ViewDataBinding.<FragmentAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_advance_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached tree with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAdvanceSettingBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the root and false as the attach flag.
    return ViewDataBinding.<FragmentAdvanceSettingBinding>inflateInternal(inflater, R.layout.fragment_advance_setting, null, false, component);
  }

  public static FragmentAdvanceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentAdvanceSettingBinding
   */
  @Deprecated
  public static FragmentAdvanceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_advance_setting tree for this cast to match.
    return (FragmentAdvanceSettingBinding)bind(component, view, R.layout.fragment_advance_setting);
  }
}
