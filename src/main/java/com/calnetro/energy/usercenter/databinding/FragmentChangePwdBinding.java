/*
 * Declares the typed view fields for the change-password layout and the static factories that
 * produce them. There are twelve fields: the container, three text-input layouts each with its
 * edit text and clear icon, an error hint and a complete button. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_change_pwd. The object returned is a subclass that passes the found views into
 * the protected constructor, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnetro.energy.usercenter.R;

public abstract class FragmentChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final LinearLayout clChangePwd;

  @NonNull
  public final TextInputEditText etConfirmPwd;

  @NonNull
  public final TextInputEditText etNewPwd;

  @NonNull
  public final TextInputEditText etOldPwd;

  @NonNull
  public final ImageView ivConfirmPwdChangeClear;

  @NonNull
  public final ImageView ivNewPwdChangeClear;

  @NonNull
  public final ImageView ivOldPwdClear;

  @NonNull
  public final TextInputLayout tlConfirmPwd;

  @NonNull
  public final TextInputLayout tlNewPwd;

  @NonNull
  public final TextInputLayout tlOldPwd;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Several parameters share a type: three TextInputEditText, three ImageView and three
   * TextInputLayout. Only the caller's argument order keeps, say, the old and new password fields
   * apart, and a swapped call still compiles.
   */
  protected FragmentChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, LinearLayout clChangePwd, TextInputEditText etConfirmPwd,
      TextInputEditText etNewPwd, TextInputEditText etOldPwd, ImageView ivConfirmPwdChangeClear,
      ImageView ivNewPwdChangeClear, ImageView ivOldPwdClear, TextInputLayout tlConfirmPwd,
      TextInputLayout tlNewPwd, TextInputLayout tlOldPwd, TextView tvErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.clChangePwd = clChangePwd;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivConfirmPwdChangeClear = ivConfirmPwdChangeClear;
    this.ivNewPwdChangeClear = ivNewPwdChangeClear;
    this.ivOldPwdClear = ivOldPwdClear;
    this.tlConfirmPwd = tlConfirmPwd;
    this.tlNewPwd = tlNewPwd;
    this.tlOldPwd = tlOldPwd;
    this.tvErrorHint = tvErrorHint;
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentChangePwdBinding>inflateInternal(inflater, R.layout.fragment_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentChangePwdBinding>inflateInternal(inflater, R.layout.fragment_change_pwd, null, false, component);
  }

  public static FragmentChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must be the root of a fragment_change_pwd hierarchy, and casts
    // the result of the base bind to this type.
    return (FragmentChangePwdBinding)bind(component, view, R.layout.fragment_change_pwd);
  }
}
