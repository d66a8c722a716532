/*
 * Typed access to the activity_sign_up layout: its nav host view and static factories that inflate
 * the layout or bind to a view already inflated from it. Every factory funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_sign_up and casts the result to
 * this type. DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;

/**
 * Binding of activity_sign_up: SignUpActivity's nav host of the sign-up graph, below the common title bar.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's id lookup; never null.
   */
  @NonNull
  public final View signUpNavHost;

  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View signUpNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpNavHost = signUpNavHost;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view still takes root's layout params.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from activity_sign_up.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
