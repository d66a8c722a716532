/*
 * Gives typed access to the views of the activity_statistic layout. It holds public final
 * references to a bar chart, two pie charts, a MyLineCharView, a MyScrollView, a
 * SmartRefreshLayout, date and tab controls, and many TextViews, most of them paired as a value
 * and a matching Unit view. The class is abstract, and ActivityStatisticBindingImpl supplies the
 * views through the protected constructor. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_statistic, and both bind overloads end in
 * ViewDataBinding.bind with that same id. DataBindingUtil.getDefaultComponent() is used whenever
 * the caller gives no component.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.github.mikephil.charting.charts.PieChart;
import com.calnetro.energy.home.R;
import com.calnetro.energy.view.MyLineCharView;
import com.calnetro.energy.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Nothing in this class looks views up itself, so each field is only as correct as the argument
 * the subclass passes for it.
 */
public abstract class ActivityStatisticBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChartView;

  @NonNull
  public final ImageView ivLastDate;

  @NonNull
  public final ImageView ivNextDate;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivProfitStatement;

  /**
   * Typed as the project's MyLineCharView rather than a library chart class, so the matching cast
   * in the subclass must use that same type.
   */
  @NonNull
  public final MyLineCharView lineChartView;

  @NonNull
  public final LinearLayout llAllChartUi;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChargingPower;

  @NonNull
  public final LinearLayout llDataInfo;

  @NonNull
  public final LinearLayout llDischargingPower;

  @NonNull
  public final LinearLayout llElectricPower;

  @NonNull
  public final LinearLayout llFd;

  @NonNull
  public final LinearLayout llGd;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPower1;

  @NonNull
  public final LinearLayout llPower2;

  /**
   * Typed RecyclerView even though it shares the ll prefix of the LinearLayout fields, so code
   * that treats it as a LinearLayout will not compile.
   */
  @NonNull
  public final RecyclerView llPower3;

  @NonNull
  public final LinearLayout llPower4;

  @NonNull
  public final LinearLayout llPower5;

  @NonNull
  public final LinearLayout llRevenue;

  @NonNull
  public final LinearLayout llShowDateType;

  @NonNull
  public final LinearLayout llTodayData;

  @NonNull
  public final LinearLayout llYieldData;

  @NonNull
  public final LinearLayout llYieldPower;

  @NonNull
  public final LinearLayout llbw;

  @NonNull
  public final PieChart pcChart;

  @NonNull
  public final PieChart pcChartConsumption;

  @NonNull
  public final RelativeLayout rlChangeDate;

  /**
   * Held as the project's MyScrollView type; the subclass fills it by casting slot 3 of its mapped
   * bindings array.
   */
  @NonNull
  public final MyScrollView scrollView;

  /**
   * Pull-to-refresh container from the SmartRefresh library, filled from slot 2 of the subclass's
   * bindings array.
   */
  @NonNull
  public final SmartRefreshLayout srHomeSmartRefreshLayout;

  @NonNull
  public final TextView tvChargingPower;

  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvCoalSave;

  @NonNull
  public final TextView tvCoalSaveUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayTab;

  @NonNull
  public final TextView tvDischargingPower;

  @NonNull
  public final TextView tvElectricPower;

  @NonNull
  public final TextView tvEnergyPurchasedKw;

  @NonNull
  public final TextView tvEnergyPurchasedKwUnit;

  @NonNull
  public final TextView tvEnergyPurchasedThisMonth;

  @NonNull
  public final TextView tvEnergyPurchasedThisMonthUnit;

  @NonNull
  public final TextView tvEnergyPurchasedThisYear;

  @NonNull
  public final TextView tvEnergyPurchasedThisYearUnit;

  @NonNull
  public final TextView tvEnergyPurchasedTotal;

  @NonNull
  public final TextView tvEnergyPurchasedTotalUnit;

  @NonNull
  public final TextView tvFd;

  @NonNull
  public final TextView tvGd;

  @NonNull
  public final TextView tvMonthTab;

  @NonNull
  public final TextView tvRevenueThisMonth;

  @NonNull
  public final TextView tvRevenueThisMonthUnit;

  @NonNull
  public final TextView tvRevenueThisYear;

  @NonNull
  public final TextView tvRevenueThisYearUnit;

  @NonNull
  public final TextView tvRevenueTotal;

  @NonNull
  public final TextView tvRevenueTotalUnit;

  @NonNull
  public final TextView tvTotalTab;

  @NonNull
  public final TextView tvTreesPlanted;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvYearTab;

  @NonNull
  public final TextView tvYieldPower;

  @NonNull
  public final TextView tvYieldTodayKw;

  @NonNull
  public final TextView tvYieldTodayKwUnit;

  @NonNull
  public final TextView tvbw;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDoorWindow;

  /**
   * Parameters are positional and many share a type, so the subclass must pass them in exactly
   * this order. For example, swapping the arguments for tvCo2 and tvCo2Unit would still compile,
   * but it would put the unit text into the value view.
   */
  protected ActivityStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChartView, ImageView ivLastDate, ImageView ivNextDate, ImageView ivOrientation,
      ImageView ivProfitStatement, MyLineCharView lineChartView, LinearLayout llAllChartUi,
      LinearLayout llBottom, LinearLayout llChargingPower, LinearLayout llDataInfo,
      LinearLayout llDischargingPower, LinearLayout llElectricPower, LinearLayout llFd,
      LinearLayout llGd, LinearLayout llNoData, LinearLayout llPower1, LinearLayout llPower2,
      RecyclerView llPower3, LinearLayout llPower4, LinearLayout llPower5, LinearLayout llRevenue,
      LinearLayout llShowDateType, LinearLayout llTodayData, LinearLayout llYieldData,
      LinearLayout llYieldPower, LinearLayout llbw, PieChart pcChart, PieChart pcChartConsumption,
      RelativeLayout rlChangeDate, MyScrollView scrollView, SmartRefreshLayout srHomeSmartRefreshLayout,
      TextView tvChargingPower, TextView tvCo2, TextView tvCo2Unit, TextView tvCoalSave,
      TextView tvCoalSaveUnit, TextView tvDate, TextView tvDayTab, TextView tvDischargingPower,
      TextView tvElectricPower, TextView tvEnergyPurchasedKw, TextView tvEnergyPurchasedKwUnit,
      TextView tvEnergyPurchasedThisMonth, TextView tvEnergyPurchasedThisMonthUnit,
      TextView tvEnergyPurchasedThisYear, TextView tvEnergyPurchasedThisYearUnit,
      TextView tvEnergyPurchasedTotal, TextView tvEnergyPurchasedTotalUnit, TextView tvFd,
      TextView tvGd, TextView tvMonthTab, TextView tvRevenueThisMonth,
      TextView tvRevenueThisMonthUnit, TextView tvRevenueThisYear, TextView tvRevenueThisYearUnit,
      TextView tvRevenueTotal, TextView tvRevenueTotalUnit, TextView tvTotalTab,
      TextView tvTreesPlanted, TextView tvUnit, TextView tvYearTab, TextView tvYieldPower,
      TextView tvYieldTodayKw, TextView tvYieldTodayKwUnit, TextView tvbw, View vDoorWindow) {
    // Java requires the super call first; it records the component, the root and the local field
    // count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final, so this constructor is the only place it can be set, and each
    // assignment below must stay in step with its parameter.
    this.barChartView = barChartView;
    this.ivLastDate = ivLastDate;
    this.ivNextDate = ivNextDate;
    this.ivOrientation = ivOrientation;
    this.ivProfitStatement = ivProfitStatement;
    this.lineChartView = lineChartView;
    this.llAllChartUi = llAllChartUi;
    this.llBottom = llBottom;
    this.llChargingPower = llChargingPower;
    this.llDataInfo = llDataInfo;
    this.llDischargingPower = llDischargingPower;
    this.llElectricPower = llElectricPower;
    this.llFd = llFd;
    this.llGd = llGd;
    this.llNoData = llNoData;
    this.llPower1 = llPower1;
    this.llPower2 = llPower2;
    this.llPower3 = llPower3;
    this.llPower4 = llPower4;
    this.llPower5 = llPower5;
    this.llRevenue = llRevenue;
    this.llShowDateType = llShowDateType;
    this.llTodayData = llTodayData;
    this.llYieldData = llYieldData;
    this.llYieldPower = llYieldPower;
    this.llbw = llbw;
    this.pcChart = pcChart;
    this.pcChartConsumption = pcChartConsumption;
    this.rlChangeDate = rlChangeDate;
    this.scrollView = scrollView;
    this.srHomeSmartRefreshLayout = srHomeSmartRefreshLayout;
    this.tvChargingPower = tvChargingPower;
    this.tvCo2 = tvCo2;
    this.tvCo2Unit = tvCo2Unit;
    this.tvCoalSave = tvCoalSave;
    this.tvCoalSaveUnit = tvCoalSaveUnit;
    this.tvDate = tvDate;
    this.tvDayTab = tvDayTab;
    this.tvDischargingPower = tvDischargingPower;
    this.tvElectricPower = tvElectricPower;
    this.tvEnergyPurchasedKw = tvEnergyPurchasedKw;
    this.tvEnergyPurchasedKwUnit = tvEnergyPurchasedKwUnit;
    this.tvEnergyPurchasedThisMonth = tvEnergyPurchasedThisMonth;
    this.tvEnergyPurchasedThisMonthUnit = tvEnergyPurchasedThisMonthUnit;
    this.tvEnergyPurchasedThisYear = tvEnergyPurchasedThisYear;
    this.tvEnergyPurchasedThisYearUnit = tvEnergyPurchasedThisYearUnit;
    this.tvEnergyPurchasedTotal = tvEnergyPurchasedTotal;
    this.tvEnergyPurchasedTotalUnit = tvEnergyPurchasedTotalUnit;
    this.tvFd = tvFd;
    this.tvGd = tvGd;
    this.tvMonthTab = tvMonthTab;
    this.tvRevenueThisMonth = tvRevenueThisMonth;
    this.tvRevenueThisMonthUnit = tvRevenueThisMonthUnit;
    this.tvRevenueThisYear = tvRevenueThisYear;
    this.tvRevenueThisYearUnit = tvRevenueThisYearUnit;
    this.tvRevenueTotal = tvRevenueTotal;
    this.tvRevenueTotalUnit = tvRevenueTotalUnit;
    this.tvTotalTab = tvTotalTab;
    this.tvTreesPlanted = tvTreesPlanted;
    this.tvUnit = tvUnit;
    this.tvYearTab = tvYearTab;
    this.tvYieldPower = tvYieldPower;
    this.tvYieldTodayKw = tvYieldTodayKw;
    this.tvYieldTodayKwUnit = tvYieldTodayKwUnit;
    this.tvbw = tvbw;
    this.vDoorWindow = vDoorWindow;
  }

  /**
   * Simplest entry point: it gives no parent and uses the default component.
   */
  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root and attachToRoot arguments carry their usual LayoutInflater meaning. The root
   * supplies layout params, and it also receives the view when attachToRoot is true.
   */
  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; all the inflation work happens in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload that takes an explicit parent ends here. Code that has its own component
   * object can call this overload directly.
   */
  @NonNull
  @Deprecated
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class always inflates R.layout.activity_statistic
    // whatever parent is given.
    return ViewDataBinding.<ActivityStatisticBinding>inflateInternal(inflater, R.layout.activity_statistic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater does not apply the root element's
    // layout_ attributes, so the caller must set layout params if they matter.
    return ViewDataBinding.<ActivityStatisticBinding>inflateInternal(inflater, R.layout.activity_statistic, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating one. The view should be the root of an
   * activity_statistic layout.
   */
  public static ActivityStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds using the layout id R.layout.activity_statistic and casts the result to this type.
    return (ActivityStatisticBinding)bind(component, view, R.layout.activity_statistic);
  }
}
