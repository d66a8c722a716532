/*
 * Declares the typed view fields of the new-password screen and the static ways to obtain them.
 * Every inflate overload ends in inflateInternal with R.layout.fragment_forgot_pwd_set_pwd, and
 * every bind overload ends in the library's bind for that same layout. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent(). The concrete binding built by
 * those calls fills the final fields once, through the protected constructor.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_forgot_pwd_set_pwd: the new password and its repetition with their clear
 * buttons, the error hint and the complete button.
 */
public abstract class FragmentForgotPwdSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final LinearLayout clForgotPwdSetPwd;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputEditText etRepeatPwd;

  @NonNull
  public final ImageView ivConfirmPwdClear;

  @NonNull
  public final ImageView ivNewPwdClear;

  @NonNull
  public final TextInputLayout tlPwd;

  @NonNull
  public final TextInputLayout tlRepeatPwd;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * The view parameters come in field-name order; the concrete subclass is responsible for casting
   * the right slot to each one, for example the root LinearLayout to clForgotPwdSetPwd.
   */
  protected FragmentForgotPwdSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete,
      LinearLayout clForgotPwdSetPwd,
      TextInputEditText etPwd,
      TextInputEditText etRepeatPwd,
      ImageView ivConfirmPwdClear,
      ImageView ivNewPwdClear,
      TextInputLayout tlPwd,
      TextInputLayout tlRepeatPwd,
      TextView tvErrorHint) {
    // _localFieldCount is the number of observable fields the subclass tracks; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.clForgotPwdSetPwd = clForgotPwdSetPwd;
    this.etPwd = etPwd;
    this.etRepeatPwd = etRepeatPwd;
    this.ivConfirmPwdClear = ivConfirmPwdClear;
    this.ivNewPwdClear = ivNewPwdClear;
    this.tlPwd = tlPwd;
    this.tlRepeatPwd = tlRepeatPwd;
    this.tvErrorHint = tvErrorHint;
  }

  /**
   * Uses the default component. When attachToRoot is false, a non-null root only supplies layout
   * parameters, as with LayoutInflater, and the view is not added to it.
   */
  @NonNull
  public static FragmentForgotPwdSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component as an untyped Object; the result is cast to
   * this type.
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPwdSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPwdSetPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd_set_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static FragmentForgotPwdSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag match the three-argument inflate with no container.
    return ViewDataBinding.<FragmentForgotPwdSetPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd_set_pwd, null, false, component);
  }

  /**
   * The view should be the root inflated from fragment_forgot_pwd_set_pwd; this overload only adds
   * the default component.
   */
  public static FragmentForgotPwdSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPwdSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding class registered for this layout.
    return (FragmentForgotPwdSetPwdBinding)bind(component, view, R.layout.fragment_forgot_pwd_set_pwd);
  }
}
