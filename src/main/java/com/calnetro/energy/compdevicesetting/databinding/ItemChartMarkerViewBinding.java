/*
 * Gives typed access to the two views of one value line in item_chart_marker_view: a colour image
 * and a value text. Callers get an instance through inflate or bind. Every overload ends in
 * ViewDataBinding with R.layout.item_chart_marker_view, which builds the matching subclass. That
 * subclass pulls the views from its slots, and the constructor here only stores them in final
 * fields.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the item_chart_marker_view layout: one value line of a chart marker (ItemChartMarkerViewBinding): series colour and value
 */
public abstract class ItemChartMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final TextView tvValueKM;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ItemChartMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivColor, TextView tvValueKM) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemChartMarkerViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.tvValueKM = tvValueKM;
  }

  @NonNull
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means BindingAdapters set up through
    // DataBindingUtil.setDefaultComponent also apply to this inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemChartMarkerViewBinding
   */
  @Deprecated
  @NonNull
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params. The new tree
    // is returned without being added to root.
    return ViewDataBinding.<ItemChartMarkerViewBinding>inflateInternal(inflater, R.layout.item_chart_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemChartMarkerViewBinding
   */
  @Deprecated
  @NonNull
  public static ItemChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's XML width and height have no container to resolve against.
    // They are therefore not turned into layout params.
    return ViewDataBinding.<ItemChartMarkerViewBinding>inflateInternal(inflater, R.layout.item_chart_marker_view, null, false, component);
  }

  public static ItemChartMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ItemChartMarkerViewBinding
   */
  @Deprecated
  public static ItemChartMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build over the existing view; the
    // cast relies on that class being a subclass of this one.
    return (ItemChartMarkerViewBinding)bind(component, view, R.layout.item_chart_marker_view);
  }
}
