/*
 * Declares the typed fields of the region-choice screen used from login, and the static ways to
 * inflate or bind it. The inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal with
 * R.layout.fragment_login_choose_region. Both bind overloads go through the library's bind for
 * that layout. The fields are final, and the concrete binding assigns them once through the
 * protected constructor.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomEdittextSearchRegion;
import com.calnetro.energy.usercenter.R;

/**
 * Binding of fragment_login_choose_region: the back arrow, the region search, the no-match
 * text, the retry panel and the region list.
 */
public abstract class FragmentLoginChooseRegionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final CustomEdittextSearchRegion cesrSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * This is the root LinearLayout, passed in from slot 0 by the concrete binding.
   */
  @NonNull
  public final LinearLayout llSelectRegion;

  @NonNull
  public final ListView lvSelectRegion;

  @NonNull
  public final TextView tvNoSearchData;

  /**
   * The seven view parameters come in field-name order; the concrete binding casts each one from
   * its slot, for example slot 5 to btnTryAgain.
   */
  protected FragmentLoginChooseRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain,
      CustomEdittextSearchRegion cesrSearch,
      ImageView ivBack,
      LinearLayout llNoData,
      LinearLayout llSelectRegion,
      ListView lvSelectRegion,
      TextView tvNoSearchData) {
    // 0 observable fields are passed by the concrete binding, since the layout declares no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.cesrSearch = cesrSearch;
    this.ivBack = ivBack;
    this.llNoData = llNoData;
    this.llSelectRegion = llSelectRegion;
    this.lvSelectRegion = lvSelectRegion;
    this.tvNoSearchData = tvNoSearchData;
  }

  /**
   * Uses the default component. With attachToRoot false, a non-null root only lends layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentLoginChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an untyped Object; this overload is where the three-argument form
   * ends.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_login_choose_region, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root to a container to give it layout
   * parameters.
   */
  @NonNull
  public static FragmentLoginChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag match the no-container case of the four-argument form.
    return ViewDataBinding.<FragmentLoginChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_login_choose_region, null, false, component);
  }

  /**
   * The view should be the root of a fragment_login_choose_region layout; this overload only adds
   * the default component.
   */
  public static FragmentLoginChooseRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginChooseRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout.
    return (FragmentLoginChooseRegionBinding)bind(component, view, R.layout.fragment_login_choose_region);
  }
}
