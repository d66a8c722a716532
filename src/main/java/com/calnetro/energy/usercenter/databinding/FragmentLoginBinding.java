/*
 * Declares the typed fields of the login screen and the static ways to inflate or bind it. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_login; the overloads without a
 * component get it from DataBindingUtil.getDefaultComponent(). Both bind overloads go through the
 * library's bind for the same layout and cast the result. The fields are final and non-null, and
 * the concrete binding sets them once through the protected constructor.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_login: the email and password fields with their clear buttons, the
 * saved-accounts arrow, the region label and button, the error hint, the login button and the links.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * The root ConstraintLayout is exposed as clLogin, unlike layouts whose root is kept private in
   * the concrete binding.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final TextInputEditText etLoginEmail;

  @NonNull
  public final TextInputEditText etLoginPwd;

  /**
   * This is the view the login layout maps as ivLoginEmailChange. It is separate from
   * ivLoginEmailClear, and the two sit next to each other in slot order.
   */
  @NonNull
  public final ImageView ivLoginEmailChange;

  @NonNull
  public final ImageView ivLoginEmailClear;

  @NonNull
  public final ImageView ivLoginPwdClear;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final TextInputLayout tlEmailLayout;

  @NonNull
  public final TextInputLayout tlPwdLayout;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSignUp;

  /**
   * The fourteen view parameters come in field-name order; the concrete binding casts the matching
   * slot to each one, for example slot 11 to btnLogin.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      ConstraintLayout clLogin,
      TextInputEditText etLoginEmail,
      TextInputEditText etLoginPwd,
      ImageView ivLoginEmailChange,
      ImageView ivLoginEmailClear,
      ImageView ivLoginPwdClear,
      ImageView ivRegion,
      TextInputLayout tlEmailLayout,
      TextInputLayout tlPwdLayout,
      TextView tvErrorHint,
      TextView tvForgotPwd,
      TextView tvRegion,
      TextView tvSignUp) {
    // The concrete binding passes 0 local fields because this layout has no observable data.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.clLogin = clLogin;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.ivLoginEmailChange = ivLoginEmailChange;
    this.ivLoginEmailClear = ivLoginEmailClear;
    this.ivLoginPwdClear = ivLoginPwdClear;
    this.ivRegion = ivRegion;
    this.tlEmailLayout = tlEmailLayout;
    this.tlPwdLayout = tlPwdLayout;
    this.tvErrorHint = tvErrorHint;
    this.tvForgotPwd = tvForgotPwd;
    this.tvRegion = tvRegion;
    this.tvSignUp = tvSignUp;
  }

  /**
   * Uses the default component. With attachToRoot false, a non-null root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept the component as an untyped Object; this one is the end point
   * of the three-argument form.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the root has no layout parameters from a container until
   * the caller attaches it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag give the same result as the four-argument form with no
    // container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * The view should be the root of a fragment_login layout; this overload only adds the default
   * component.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
