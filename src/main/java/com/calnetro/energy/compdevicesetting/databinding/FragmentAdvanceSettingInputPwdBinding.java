/*
 * Declares the typed handle for fragment_advance_setting_input_pwd: a code input and an error-hint
 * TextView, filled once by a subclass through the protected constructor. The static inflate
 * methods build a new view tree from the layout. Their short forms fill in DataBindingUtil's
 * default component, or pass a null parent and false when no parent is given. bind wraps a tree
 * that already exists. Every path ends in ViewDataBinding, which resolves the concrete binding
 * from the layout id.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.customview.captcha.VerificationCodeInputView;

/**
 * Binding for the fragment_advance_setting_input_pwd layout: advanced-settings code (FragmentAdvanceSettingInputPwdBinding): four-digit code boxes and the error hint
 */
public abstract class FragmentAdvanceSettingInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final VerificationCodeInputView verificationCode;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected FragmentAdvanceSettingInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvErrorHint, VerificationCodeInputView verificationCode) {
    // _localFieldCount is the number of observed fields; the subclass here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorHint = tvErrorHint;
    this.verificationCode = verificationCode;
  }

  @NonNull
  public static FragmentAdvanceSettingInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is false, root only supplies layout params, and
    // the caller adds the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAdvanceSettingInputPwdBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAdvanceSettingInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_advance_setting_input_pwd and binds the result; the type argument
    // fixes the return type, so no cast is needed at the call site.
    return ViewDataBinding.<FragmentAdvanceSettingInputPwdBinding>inflateInternal(inflater, R.layout.fragment_advance_setting_input_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvanceSettingInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentAdvanceSettingInputPwdBinding
   */
  @Deprecated
  @NonNull
  public static FragmentAdvanceSettingInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentAdvanceSettingInputPwdBinding>inflateInternal(inflater, R.layout.fragment_advance_setting_input_pwd, null, false, component);
  }

  public static FragmentAdvanceSettingInputPwdBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_advance_setting_input_pwd tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentAdvanceSettingInputPwdBinding
   */
  @Deprecated
  public static FragmentAdvanceSettingInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, which is cast to this type, so a binding of
    // another type makes the cast fail.
    return (FragmentAdvanceSettingInputPwdBinding)bind(component, view, R.layout.fragment_advance_setting_input_pwd);
  }
}
