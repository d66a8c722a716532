/*
 * Holds typed references to the views of the fragment_historical_info layout, so callers reach
 * each chart, tab, row and label through a field instead of looking it up by id. The static
 * inflate methods build the view tree from that layout and return a binding for it. The bind
 * methods attach a binding to a tree that already exists. Both paths end in the data binding
 * library, which builds the concrete subclass. That subclass fills every field once in its
 * constructor, so the references are final and stay tied to one inflated tree for the binding's
 * life.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.calnetro.energy.compdevicesetting.R;
import com.calnetro.energy.view.MyLineCharView;
import com.calnetro.energy.view.MyNestedScrollView;

/**
 * Abstract so the subclass in this document can supply the id-to-slot lookup and the rebinding
 * logic. Callers should hold this type and obtain instances only through inflate or bind.
 */
public abstract class FragmentHistoricalInfoBinding extends ViewDataBinding {
  /**
   * Bar chart from the charting library, taken from slot 63 of the subclass's lookup table
   * (R.id.barChartView).
   */
  @NonNull
  public final BarChart barChartView;

  @NonNull
  public final FrameLayout flHengYieldValue;

  @NonNull
  public final FrameLayout flYield;

  @NonNull
  public final ImageView ivLastDate;

  @NonNull
  public final ImageView ivNextDate;

  @NonNull
  public final ImageView ivVCPOrientation;

  @NonNull
  public final ImageView ivYieldLastDate;

  @NonNull
  public final ImageView ivYieldNextDate;

  @NonNull
  public final ImageView ivYieldOrientation;

  @NonNull
  public final LinearLayout llActivePower;

  @NonNull
  public final LinearLayout llGridR;

  /**
   * Field names drop the underscore of the layout id: llGridR2 comes from R.id.llGridR_2, and
   * tvVoltCurrentR2 and the Pv12 to Pv42 labels come from ids ending in _2. llPV3Input2 and
   * llPV4Input2 match ids that have no underscore, so search the layout by id, not by field name.
   */
  @NonNull
  public final LinearLayout llGridR2;

  @NonNull
  public final LinearLayout llGridS;

  @NonNull
  public final LinearLayout llGridT;

  @NonNull
  public final LinearLayout llItem4;

  /**
   * Bound from R.id.llItem4_2 at slot 45, while llItem4 takes slot 33.
   */
  @NonNull
  public final LinearLayout llItem42;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPV1Input;

  @NonNull
  public final LinearLayout llPV1Input2;

  @NonNull
  public final LinearLayout llPV2Input;

  @NonNull
  public final LinearLayout llPV2Input2;

  @NonNull
  public final LinearLayout llPV3Input;

  @NonNull
  public final LinearLayout llPV3Input2;

  @NonNull
  public final LinearLayout llPV4Input;

  @NonNull
  public final LinearLayout llPV4Input2;

  @NonNull
  public final LinearLayout llPowerTab;

  @NonNull
  public final LinearLayout llSelectShowData;

  @NonNull
  public final LinearLayout llTotalInputPower;

  @NonNull
  public final LinearLayout llVoltAndCurrent;

  @NonNull
  public final LinearLayout llVoltAndCurrent1;

  @NonNull
  public final LinearLayout llVoltAndCurrent2;

  @NonNull
  public final LinearLayout llVoltCurrentPower;

  @NonNull
  public final LinearLayout llYieldNoData;

  @NonNull
  public final LinearLayout llYieldTrendData;

  /**
   * The root of the layout. The subclass takes it from slot 0 of the lookup array, which has no
   * entry in the id table, and clears its tag before storing the binding on it.
   */
  @NonNull
  public final MyNestedScrollView nestedSV;

  /**
   * Declared as plain View, as is viewVCPTop, so only View methods are available without a cast.
   */
  @NonNull
  public final View powerShowTabView;

  @NonNull
  public final RelativeLayout rlChangeDate;

  @NonNull
  public final RelativeLayout rlVCPChar;

  @NonNull
  public final RelativeLayout rlYieldChart;

  @NonNull
  public final RecyclerView rvShowItem;

  @NonNull
  public final TextView tvCurrentTab;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayTab;

  @NonNull
  public final TextView tvHengYieldValue;

  @NonNull
  public final TextView tvMonthTab;

  @NonNull
  public final TextView tvPowerTab;

  @NonNull
  public final TextView tvTotalTab;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVoltCurrentPv1;

  @NonNull
  public final TextView tvVoltCurrentPv12;

  @NonNull
  public final TextView tvVoltCurrentPv2;

  @NonNull
  public final TextView tvVoltCurrentPv22;

  @NonNull
  public final TextView tvVoltCurrentPv3;

  @NonNull
  public final TextView tvVoltCurrentPv32;

  @NonNull
  public final TextView tvVoltCurrentPv4;

  @NonNull
  public final TextView tvVoltCurrentPv42;

  @NonNull
  public final TextView tvVoltCurrentR;

  @NonNull
  public final TextView tvVoltCurrentR2;

  @NonNull
  public final TextView tvVoltCurrentS;

  @NonNull
  public final TextView tvVoltCurrentT;

  @NonNull
  public final TextView tvVoltageTab;

  @NonNull
  public final TextView tvYearTab;

  @NonNull
  public final TextView tvYieldDate;

  @NonNull
  public final TextView tvYieldTrend;

  @NonNull
  public final TextView tvYieldUnit;

  @NonNull
  public final TextView tvYieldValue;

  /**
   * Same custom line chart type as yieldLineChartView, and the two differ only by slot (11 here,
   * 62 there). Swapping their constructor arguments would compile and bind the wrong chart.
   */
  @NonNull
  public final MyLineCharView vAlineChartView;

  @NonNull
  public final View viewVCPTop;

  @NonNull
  public final MyLineCharView yieldLineChartView;

  /**
   * Stores each view the subclass passes, in a fixed positional order that must match the
   * subclass's super call argument for argument. Many neighbouring parameters share a type such as
   * TextView or LinearLayout, so a mismatch still compiles and silently puts the wrong view in a
   * field.
   */
  protected FragmentHistoricalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChartView, FrameLayout flHengYieldValue, FrameLayout flYield, ImageView ivLastDate,
      ImageView ivNextDate, ImageView ivVCPOrientation, ImageView ivYieldLastDate,
      ImageView ivYieldNextDate, ImageView ivYieldOrientation, LinearLayout llActivePower,
      LinearLayout llGridR, LinearLayout llGridR2, LinearLayout llGridS, LinearLayout llGridT,
      LinearLayout llItem4, LinearLayout llItem42, LinearLayout llNoData, LinearLayout llPV1Input,
      LinearLayout llPV1Input2, LinearLayout llPV2Input, LinearLayout llPV2Input2,
      LinearLayout llPV3Input, LinearLayout llPV3Input2, LinearLayout llPV4Input,
      LinearLayout llPV4Input2, LinearLayout llPowerTab, LinearLayout llSelectShowData,
      LinearLayout llTotalInputPower, LinearLayout llVoltAndCurrent, LinearLayout llVoltAndCurrent1,
      LinearLayout llVoltAndCurrent2, LinearLayout llVoltCurrentPower, LinearLayout llYieldNoData,
      LinearLayout llYieldTrendData, MyNestedScrollView nestedSV, View powerShowTabView,
      RelativeLayout rlChangeDate, RelativeLayout rlVCPChar, RelativeLayout rlYieldChart,
      RecyclerView rvShowItem, TextView tvCurrentTab, TextView tvDate, TextView tvDayTab,
      TextView tvHengYieldValue, TextView tvMonthTab, TextView tvPowerTab, TextView tvTotalTab,
      TextView tvUnit, TextView tvVoltCurrentPv1, TextView tvVoltCurrentPv12,
      TextView tvVoltCurrentPv2, TextView tvVoltCurrentPv22, TextView tvVoltCurrentPv3,
      TextView tvVoltCurrentPv32, TextView tvVoltCurrentPv4, TextView tvVoltCurrentPv42,
      TextView tvVoltCurrentR, TextView tvVoltCurrentR2, TextView tvVoltCurrentS,
      TextView tvVoltCurrentT, TextView tvVoltageTab, TextView tvYearTab, TextView tvYieldDate,
      TextView tvYieldTrend, TextView tvYieldUnit, TextView tvYieldValue,
      MyLineCharView vAlineChartView, View viewVCPTop, MyLineCharView yieldLineChartView) {
    // _localFieldCount tells the library how many observable fields to track. The subclass passes
    // 0, which matches its onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChartView = barChartView;
    this.flHengYieldValue = flHengYieldValue;
    this.flYield = flYield;
    this.ivLastDate = ivLastDate;
    this.ivNextDate = ivNextDate;
    this.ivVCPOrientation = ivVCPOrientation;
    this.ivYieldLastDate = ivYieldLastDate;
    this.ivYieldNextDate = ivYieldNextDate;
    this.ivYieldOrientation = ivYieldOrientation;
    this.llActivePower = llActivePower;
    this.llGridR = llGridR;
    this.llGridR2 = llGridR2;
    this.llGridS = llGridS;
    this.llGridT = llGridT;
    this.llItem4 = llItem4;
    this.llItem42 = llItem42;
    this.llNoData = llNoData;
    this.llPV1Input = llPV1Input;
    this.llPV1Input2 = llPV1Input2;
    this.llPV2Input = llPV2Input;
    this.llPV2Input2 = llPV2Input2;
    this.llPV3Input = llPV3Input;
    this.llPV3Input2 = llPV3Input2;
    this.llPV4Input = llPV4Input;
    this.llPV4Input2 = llPV4Input2;
    this.llPowerTab = llPowerTab;
    this.llSelectShowData = llSelectShowData;
    this.llTotalInputPower = llTotalInputPower;
    this.llVoltAndCurrent = llVoltAndCurrent;
    this.llVoltAndCurrent1 = llVoltAndCurrent1;
    this.llVoltAndCurrent2 = llVoltAndCurrent2;
    this.llVoltCurrentPower = llVoltCurrentPower;
    this.llYieldNoData = llYieldNoData;
    this.llYieldTrendData = llYieldTrendData;
    this.nestedSV = nestedSV;
    this.powerShowTabView = powerShowTabView;
    this.rlChangeDate = rlChangeDate;
    this.rlVCPChar = rlVCPChar;
    this.rlYieldChart = rlYieldChart;
    this.rvShowItem = rvShowItem;
    this.tvCurrentTab = tvCurrentTab;
    this.tvDate = tvDate;
    this.tvDayTab = tvDayTab;
    this.tvHengYieldValue = tvHengYieldValue;
    this.tvMonthTab = tvMonthTab;
    this.tvPowerTab = tvPowerTab;
    this.tvTotalTab = tvTotalTab;
    this.tvUnit = tvUnit;
    this.tvVoltCurrentPv1 = tvVoltCurrentPv1;
    this.tvVoltCurrentPv12 = tvVoltCurrentPv12;
    this.tvVoltCurrentPv2 = tvVoltCurrentPv2;
    this.tvVoltCurrentPv22 = tvVoltCurrentPv22;
    this.tvVoltCurrentPv3 = tvVoltCurrentPv3;
    this.tvVoltCurrentPv32 = tvVoltCurrentPv32;
    this.tvVoltCurrentPv4 = tvVoltCurrentPv4;
    this.tvVoltCurrentPv42 = tvVoltCurrentPv42;
    this.tvVoltCurrentR = tvVoltCurrentR;
    this.tvVoltCurrentR2 = tvVoltCurrentR2;
    this.tvVoltCurrentS = tvVoltCurrentS;
    this.tvVoltCurrentT = tvVoltCurrentT;
    this.tvVoltageTab = tvVoltageTab;
    this.tvYearTab = tvYearTab;
    this.tvYieldDate = tvYieldDate;
    this.tvYieldTrend = tvYieldTrend;
    this.tvYieldUnit = tvYieldUnit;
    this.tvYieldValue = tvYieldValue;
    this.vAlineChartView = vAlineChartView;
    this.viewVCPTop = viewVCPTop;
    this.yieldLineChartView = yieldLineChartView;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static FragmentHistoricalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoricalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_historical_info, attaching it to root only when
    // attachToRoot is true, and returns the binding the library builds for that layout.
    return ViewDataBinding.<FragmentHistoricalInfoBinding>inflateInternal(inflater, R.layout.fragment_historical_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoricalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so layout params that need a parent are
    // not applied and the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoricalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoricalInfoBinding>inflateInternal(inflater, R.layout.fragment_historical_info, null, false, component);
  }

  public static FragmentHistoricalInfoBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_historical_info, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoricalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind builds the binding for the given layout id on view. It
    // returns the base type, hence the cast.
    return (FragmentHistoricalInfoBinding)bind(component, view, R.layout.fragment_historical_info);
  }
}
