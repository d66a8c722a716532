package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Binding of item_chart_marker_view: one series row of a chart marker: its dot and value.
 */
public abstract class ItemChartMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final TextView tvValueKM;

  protected ItemChartMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivColor,
      TextView tvValueKM) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.tvValueKM = tvValueKM;
  }

  @NonNull
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChartMarkerViewBinding>inflateInternal(inflater, R.layout.item_chart_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChartMarkerViewBinding>inflateInternal(inflater, R.layout.item_chart_marker_view, null, false, component);
  }

  public static ItemChartMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChartMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChartMarkerViewBinding)bind(component, view, R.layout.item_chart_marker_view);
  }
}
