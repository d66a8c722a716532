/*
 * Typed access to the fragment_about_app layout, exposing its update button, logo image and three
 * text views. The static factories either inflate the layout or bind an existing view from it. All
 * of them end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_about_app and a
 * cast to this type. Without a component argument they use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;

/**
 * Binding of fragment_about_app: the logo, app name, version, record number and the update
 * button.
 */
public abstract class FragmentAboutAppBinding extends ViewDataBinding {
  /**
   * All five view fields are assigned once in the constructor and are never null.
   */
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass passes the views in this order; swapping two TextViews of the same type would
   * still compile but wire the wrong view.
   */
  protected FragmentAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate,
      ImageView ivLogo,
      TextView tvName,
      TextView tvRecordNumber,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvRecordNumber = tvRecordNumber;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params to the inflated view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutAppBinding>inflateInternal(inflater, R.layout.fragment_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the returned root view.
    return ViewDataBinding.<FragmentAboutAppBinding>inflateInternal(inflater, R.layout.fragment_about_app, null, false, component);
  }

  public static FragmentAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_about_app.
    return (FragmentAboutAppBinding)bind(component, view, R.layout.fragment_about_app);
  }
}
