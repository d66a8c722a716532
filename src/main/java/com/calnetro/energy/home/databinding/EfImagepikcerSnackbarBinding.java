/*
 * Defines the binding type for the ef_imagepikcer_snackbar layout, which holds a button field and
 * a caption text field and offers static inflate and bind entry points. Each overload without a
 * component argument passes DataBindingUtil's default component to a deprecated overload. Those
 * overloads give the fixed layout id to ViewDataBinding's inflateInternal or bind. Subclasses
 * supply the looked-up views through the protected constructor.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

public abstract class EfImagepikcerSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final Button efSnackbarBtnAction;

  @NonNull
  public final TextView efSnackbarTxtBottomCaption;

  /**
   * The root and the local field count go to ViewDataBinding unchanged, and the two views are
   * stored exactly as given, so a subclass must pass them already found and cast.
   */
  protected EfImagepikcerSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button efSnackbarBtnAction, TextView efSnackbarTxtBottomCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.efSnackbarBtnAction = efSnackbarBtnAction;
    this.efSnackbarTxtBottomCaption = efSnackbarTxtBottomCaption;
  }

  @NonNull
  public static EfImagepikcerSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so inflation behaves the same whether or not a
    // component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EfImagepikcerSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds the ef_imagepikcer_snackbar
    // hierarchy.
    return ViewDataBinding.<EfImagepikcerSnackbarBinding>inflateInternal(inflater, R.layout.ef_imagepikcer_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static EfImagepikcerSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static EfImagepikcerSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the hierarchy is created detached and the caller must
    // attach the root view itself.
    return ViewDataBinding.<EfImagepikcerSnackbarBinding>inflateInternal(inflater, R.layout.ef_imagepikcer_snackbar, null, false, component);
  }

  public static EfImagepikcerSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EfImagepikcerSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding resolves for this layout id to this type.
    return (EfImagepikcerSnackbarBinding)bind(component, view, R.layout.ef_imagepikcer_snackbar);
  }
}
