/*
 * Exposes the seven named views of fragment_verification_code and the static ways to get a binding
 * for that layout. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_verification_code. bind hands the same id to the mapper, so either route
 * returns FragmentVerificationCodeBindingImpl through DataBinderMapperImpl.
 */
package com.calnetro.energy.basicFrame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.captcha.VerificationCodeInputView;
import com.calnetro.energy.basicFrame.R;

/**
 * Data-binding base for the verification-code page; the view lookup lives in
 * FragmentVerificationCodeBindingImpl.
 */
public abstract class FragmentVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivate;

  /**
   * This is the layout's root view, not a child; the Impl fills it from slot 0.
   */
  @NonNull
  public final LinearLayout clVerificationCode;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvActivateLater;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final VerificationCodeInputView verificationCode;

  /**
   * Arguments arrive in field order, which differs from slot order; the Impl does the reordering.
   */
  protected FragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActivate, LinearLayout clVerificationCode, TextView titleTextView, TextView tvActivateLater, TextView tvCountdown, TextView tvErrorHint, VerificationCodeInputView verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.clVerificationCode = clVerificationCode;
    this.titleTextView = titleTextView;
    this.tvActivateLater = tvActivateLater;
    this.tvCountdown = tvCountdown;
    this.tvErrorHint = tvErrorHint;
    this.verificationCode = verificationCode;
  }

  /**
   * Uses the default component; root only supplies layout params unless attachToRoot is true.
   */
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component given here replaces the default for this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the view.
   */
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; any other root tag makes the mapper throw
   * IllegalArgumentException, and an untagged view makes it throw RuntimeException.
   */
  public static FragmentVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerificationCodeBinding)bind(component, view, R.layout.fragment_verification_code);
  }
}
