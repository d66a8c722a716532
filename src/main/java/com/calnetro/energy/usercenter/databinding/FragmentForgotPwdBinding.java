/*
 * Declares typed fields for the forgot-password layout's seven views: the ConstraintLayout
 * container, a sign-up tips text, a custom setting item for choosing a region, an email input
 * layout with its edit text, an error hint and a send button. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, both with
 * R.layout.fragment_forgot_pwd. The returned subclass sets the fields through the protected
 * constructor.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.usercenter.R;

public abstract class FragmentForgotPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clForgot;

  @NonNull
  public final CustomSettingItem csiChooseRegion;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvSignUpTips;

  /**
   * tvErrorHint and tvSignUpTips are both TextView and sit next to each other here. Their order
   * must match the subclass call, or each field would hold the other view.
   */
  protected FragmentForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, ConstraintLayout clForgot, CustomSettingItem csiChooseRegion,
      TextInputEditText etEmail, TextInputLayout tlEmail, TextView tvErrorHint,
      TextView tvSignUpTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clForgot = clForgot;
    this.csiChooseRegion = csiChooseRegion;
    this.etEmail = etEmail;
    this.tlEmail = tlEmail;
    this.tvErrorHint = tvErrorHint;
    this.tvSignUpTips = tvSignUpTips;
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with the given component and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates without a parent, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd, null, false, component);
  }

  public static FragmentForgotPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_forgot_pwd, cast to this type.
    return (FragmentForgotPwdBinding)bind(component, view, R.layout.fragment_forgot_pwd);
  }
}
