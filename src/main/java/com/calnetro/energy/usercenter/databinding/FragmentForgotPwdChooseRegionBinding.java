/*
 * Declares typed fields for the forgot-password region picker. It has the same six view names and
 * types as the choose-region binding but is tied to R.layout.fragment_forgot_pwd_choose_region.
 * Those views are a custom region search field, a region list, a no-data panel with a try-again
 * button, a no-search-result text and the container. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout, and the returned
 * subclass fills the fields once through the protected constructor.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomEdittextSearchRegion;
import com.calnetro.energy.usercenter.R;

public abstract class FragmentForgotPwdChooseRegionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final CustomEdittextSearchRegion cesSearch;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSelectRegion;

  @NonNull
  public final ListView lvSelectRegion;

  @NonNull
  public final TextView tvNoSearchData;

  /**
   * Views arrive in this parameter order. llNoData and llSelectRegion share a type, so a swapped
   * call would compile yet wire the wrong panel.
   */
  protected FragmentForgotPwdChooseRegionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTryAgain, CustomEdittextSearchRegion cesSearch,
      LinearLayout llNoData, LinearLayout llSelectRegion, ListView lvSelectRegion,
      TextView tvNoSearchData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.cesSearch = cesSearch;
    this.llNoData = llNoData;
    this.llSelectRegion = llSelectRegion;
    this.lvSelectRegion = lvSelectRegion;
    this.tvNoSearchData = tvNoSearchData;
  }

  @NonNull
  public static FragmentForgotPwdChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPwdChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd_choose_region, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPwdChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the layout root is returned unattached for the
    // caller to place.
    return ViewDataBinding.<FragmentForgotPwdChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd_choose_region, null, false, component);
  }

  public static FragmentForgotPwdChooseRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPwdChooseRegionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a fragment_forgot_pwd_choose_region hierarchy, not the look-alike
    // fragment_choose_region, and casts the result to this type.
    return (FragmentForgotPwdChooseRegionBinding)bind(component, view, R.layout.fragment_forgot_pwd_choose_region);
  }
}
