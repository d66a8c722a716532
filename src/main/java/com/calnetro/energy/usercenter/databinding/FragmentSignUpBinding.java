/*
 * Abstract typed binding for the sign-up layout, exposing seven views as final fields, the root
 * ConstraintLayout among them. Static factories either inflate R.layout.fragment_sign_up through
 * ViewDataBinding.inflateInternal or bind an existing root through ViewDataBinding.bind. Both
 * paths yield FragmentSignUpBindingImpl, whose constructor finds the views and passes them here.
 * The shorter inflate and bind overloads just add DataBindingUtil's default component.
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

import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.usercenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_sign_up, the first sign-up step: the tips, the region item, the email
 * input, the error hint and the send-code button.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout clSignUp;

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
   * Views arrive in alphabetical field order, btnSend first and tvSignUpTips last, so the
   * subclass's casts must follow that order.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend,
      ConstraintLayout clSignUp,
      CustomSettingItem csiChooseRegion,
      TextInputEditText etEmail,
      TextInputLayout tlEmail,
      TextView tvErrorHint,
      TextView tvSignUpTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clSignUp = clSignUp;
    this.csiChooseRegion = csiChooseRegion;
    this.etEmail = etEmail;
    this.tlEmail = tlEmail;
    this.tvErrorHint = tvErrorHint;
    this.tvSignUpTips = tvSignUpTips;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved until it is added
    // somewhere.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper accepts only a root tagged for this layout and throws for any other view, so the
    // cast holds whenever this returns.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
