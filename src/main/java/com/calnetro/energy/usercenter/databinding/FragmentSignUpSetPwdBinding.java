/*
 * Declares the typed holder for the sign-up set-password layout. It exposes ten final view
 * references that screens read directly, and a subclass constructor fills them from the inflated
 * tree. The static factories either inflate the layout resource or attach to a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those pass the layout id to ViewDataBinding, which builds the concrete
 * binding for that layout.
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

public abstract class FragmentSignUpSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final LinearLayout clSignUp;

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

  @NonNull
  public final TextView tvSignUpSetPwd;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentSignUpSetPwdBindingImpl passes 0 because the layout declares no variables. Every view
   * argument is stored unchanged in the matching public field.
   */
  protected FragmentSignUpSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, LinearLayout clSignUp, TextInputEditText etPwd,
      TextInputEditText etRepeatPwd, ImageView ivConfirmPwdClear, ImageView ivNewPwdClear,
      TextInputLayout tlPwd, TextInputLayout tlRepeatPwd, TextView tvErrorHint,
      TextView tvSignUpSetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.clSignUp = clSignUp;
    this.etPwd = etPwd;
    this.etRepeatPwd = etRepeatPwd;
    this.ivConfirmPwdClear = ivConfirmPwdClear;
    this.ivNewPwdClear = ivNewPwdClear;
    this.tlPwd = tlPwd;
    this.tlRepeatPwd = tlRepeatPwd;
    this.tvErrorHint = tvErrorHint;
    this.tvSignUpSetPwd = tvSignUpSetPwd;
  }

  @NonNull
  public static FragmentSignUpSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot set to true needs a non-null root, because the inflated
    // view is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the key ViewDataBinding uses to choose which binding class to instantiate.
    return ViewDataBinding.<FragmentSignUpSetPwdBinding>inflateInternal(inflater, R.layout.fragment_sign_up_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's own layout params are not resolved against a container,
    // and the view is returned detached.
    return ViewDataBinding.<FragmentSignUpSetPwdBinding>inflateInternal(inflater, R.layout.fragment_sign_up_set_pwd, null, false, component);
  }

  @NonNull
  public static FragmentSignUpSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_sign_up_set_pwd, because bind
    // resolves the binding class from that layout id.
    return (FragmentSignUpSetPwdBinding)bind(component, view, R.layout.fragment_sign_up_set_pwd);
  }
}
