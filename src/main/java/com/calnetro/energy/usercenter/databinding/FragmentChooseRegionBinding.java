/*
 * Declares typed fields for the six views of the choose-region layout: a search field of the
 * custom region-search type, a region list, a no-data panel with a try-again button, a
 * no-search-result text and the container. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, all with
 * R.layout.fragment_choose_region. The subclass they return assigns the fields once through the
 * protected constructor.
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

public abstract class FragmentChooseRegionBinding extends ViewDataBinding {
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
   * The two LinearLayout parameters, llNoData then llSelectRegion, can be swapped without a
   * compile error, so callers must keep this order.
   */
  protected FragmentChooseRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain, CustomEdittextSearchRegion cesSearch, LinearLayout llNoData,
      LinearLayout llSelectRegion, ListView lvSelectRegion, TextView tvNoSearchData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.cesSearch = cesSearch;
    this.llNoData = llNoData;
    this.llSelectRegion = llSelectRegion;
    this.lvSelectRegion = lvSelectRegion;
    this.tvNoSearchData = tvNoSearchData;
  }

  @NonNull
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_choose_region, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<FragmentChooseRegionBinding>inflateInternal(inflater, R.layout.fragment_choose_region, null, false, component);
  }

  public static FragmentChooseRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_choose_region hierarchy and casts the base result to this
    // type.
    return (FragmentChooseRegionBinding)bind(component, view, R.layout.fragment_choose_region);
  }
}
