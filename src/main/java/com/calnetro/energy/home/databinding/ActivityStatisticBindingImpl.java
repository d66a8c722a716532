/*
 * Implements the statistic layout binding by mapping the inflated view tree into a 68-slot array
 * and handing the typed views to the base constructor. Two static tables drive the mapping.
 * sIncludes puts the included layout_common_toolbar binding in slot 1, and sViewsWithIds assigns
 * view ids to slots 2 through 67; slot 0 is the root LinearLayout. Pending-rebind state lives in
 * mDirtyFlags, guarded by synchronizing on this. invalidateAll sets the flags and requests a
 * rebind, and executeBindings clears them and then runs the toolbar's bindings. The layout
 * declares no variables or observed fields, so a rebind only does the included toolbar's work.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnetro.energy.home.R;
import com.calnetro.energy.basicFrame.databinding.LayoutCommonToolbarBinding;

/**
 * Concrete type that the public constructor produces once the root view is available. It adds the
 * included toolbar binding on top of the base class's view fields.
 */
public class ActivityStatisticBindingImpl extends ActivityStatisticBinding {

  /**
   * Describes the include tags found while mapping the tree, so that the included layout becomes
   * its own binding object rather than a plain view.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps resource ids to array slots; mapBindings stores each view with one of these ids in its
   * slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 68 matches the slot count passed to mapBindings below: slot 0 for the root, slot 1
    // for the include, and slots 2 to 67 for views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(68);
    // Inside the view at slot 0, the include named layout_common_toolbar is placed in slot 1 and
    // inflated from the basicFrame module's layout resource.
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.calnetro.energy.basicFrame.R.layout.layout_common_toolbar});
    // Each slot number here must match the index cast in the private constructor. For example,
    // R.id.barChartView maps to 38, and bindings[38] is cast to BarChart as the first view
    // argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srHomeSmartRefreshLayout, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.llTodayData, 4);
    sViewsWithIds.put(R.id.tvYieldTodayKw, 5);
    sViewsWithIds.put(R.id.tvYieldTodayKwUnit, 6);
    sViewsWithIds.put(R.id.tvEnergyPurchasedKw, 7);
    sViewsWithIds.put(R.id.tvEnergyPurchasedKwUnit, 8);
    sViewsWithIds.put(R.id.ivProfitStatement, 9);
    sViewsWithIds.put(R.id.llYieldData, 10);
    sViewsWithIds.put(R.id.tvEnergyPurchasedThisMonth, 11);
    sViewsWithIds.put(R.id.tvEnergyPurchasedThisMonthUnit, 12);
    sViewsWithIds.put(R.id.tvEnergyPurchasedThisYear, 13);
    sViewsWithIds.put(R.id.tvEnergyPurchasedThisYearUnit, 14);
    sViewsWithIds.put(R.id.tvEnergyPurchasedTotal, 15);
    sViewsWithIds.put(R.id.tvEnergyPurchasedTotalUnit, 16);
    sViewsWithIds.put(R.id.llRevenue, 17);
    sViewsWithIds.put(R.id.tvRevenueThisMonth, 18);
    sViewsWithIds.put(R.id.tvRevenueThisMonthUnit, 19);
    sViewsWithIds.put(R.id.tvRevenueThisYear, 20);
    sViewsWithIds.put(R.id.tvRevenueThisYearUnit, 21);
    sViewsWithIds.put(R.id.tvRevenueTotal, 22);
    sViewsWithIds.put(R.id.tvRevenueTotalUnit, 23);
    sViewsWithIds.put(R.id.llAllChartUi, 24);
    sViewsWithIds.put(R.id.llDataInfo, 25);
    sViewsWithIds.put(R.id.llShowDateType, 26);
    sViewsWithIds.put(R.id.tvDayTab, 27);
    sViewsWithIds.put(R.id.tvMonthTab, 28);
    sViewsWithIds.put(R.id.tvYearTab, 29);
    sViewsWithIds.put(R.id.tvTotalTab, 30);
    sViewsWithIds.put(R.id.rlChangeDate, 31);
    sViewsWithIds.put(R.id.tvDate, 32);
    sViewsWithIds.put(R.id.ivLastDate, 33);
    sViewsWithIds.put(R.id.ivNextDate, 34);
    sViewsWithIds.put(R.id.pcChart, 35);
    sViewsWithIds.put(R.id.pcChartConsumption, 36);
    sViewsWithIds.put(R.id.lineChartView, 37);
    sViewsWithIds.put(R.id.barChartView, 38);
    sViewsWithIds.put(R.id.tvUnit, 39);
    sViewsWithIds.put(R.id.ivOrientation, 40);
    sViewsWithIds.put(R.id.llNoData, 41);
    sViewsWithIds.put(R.id.llPower1, 42);
    sViewsWithIds.put(R.id.llYieldPower, 43);
    sViewsWithIds.put(R.id.tvYieldPower, 44);
    sViewsWithIds.put(R.id.llElectricPower, 45);
    sViewsWithIds.put(R.id.tvElectricPower, 46);
    sViewsWithIds.put(R.id.llPower2, 47);
    sViewsWithIds.put(R.id.llChargingPower, 48);
    sViewsWithIds.put(R.id.tvChargingPower, 49);
    sViewsWithIds.put(R.id.llDischargingPower, 50);
    sViewsWithIds.put(R.id.tvDischargingPower, 51);
    sViewsWithIds.put(R.id.llPower4, 52);
    sViewsWithIds.put(R.id.llbw, 53);
    sViewsWithIds.put(R.id.tvbw, 54);
    sViewsWithIds.put(R.id.llGd, 55);
    sViewsWithIds.put(R.id.tvGd, 56);
    sViewsWithIds.put(R.id.llPower5, 57);
    sViewsWithIds.put(R.id.llFd, 58);
    sViewsWithIds.put(R.id.tvFd, 59);
    sViewsWithIds.put(R.id.llPower3, 60);
    sViewsWithIds.put(R.id.llBottom, 61);
    sViewsWithIds.put(R.id.tvCoalSave, 62);
    sViewsWithIds.put(R.id.tvCoalSaveUnit, 63);
    sViewsWithIds.put(R.id.tvCo2, 64);
    sViewsWithIds.put(R.id.tvCo2Unit, 65);
    sViewsWithIds.put(R.id.tvTreesPlanted, 66);
    sViewsWithIds.put(R.id.vDoorWindow, 67);
  }
  // views
  private final LayoutCommonToolbarBinding mboundView0;
  /**
   * Root LinearLayout taken from slot 0, kept so its tag can be cleared after mapping.
   */
  @NonNull
  private final LinearLayout mboundView01;
  // variables
  private long mDirtyFlags = -1L;

  /**
   * Public entry point: mapBindings walks the root's view tree using the two static tables and
   * returns the filled 68-element array.
   */
  public ActivityStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
  }
  /**
   * Takes the already-mapped array, so each cast below reads a slot that mapBindings has filled.
   */
  private ActivityStatisticBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing observable is bound; onFieldChange relies on this
    // and always answers false.
    super(bindingComponent, root, 0
      , (com.github.mikephil.charting.charts.BarChart) bindings[38]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[34]
      , (android.widget.ImageView) bindings[40]
      , (android.widget.ImageView) bindings[9]
      , (com.calnetro.energy.view.MyLineCharView) bindings[37]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.LinearLayout) bindings[61]
      , (android.widget.LinearLayout) bindings[48]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.LinearLayout) bindings[50]
      , (android.widget.LinearLayout) bindings[45]
      , (android.widget.LinearLayout) bindings[58]
      , (android.widget.LinearLayout) bindings[55]
      , (android.widget.LinearLayout) bindings[41]
      , (android.widget.LinearLayout) bindings[42]
      , (android.widget.LinearLayout) bindings[47]
      , (androidx.recyclerview.widget.RecyclerView) bindings[60]
      , (android.widget.LinearLayout) bindings[52]
      , (android.widget.LinearLayout) bindings[57]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.LinearLayout) bindings[26]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[43]
      , (android.widget.LinearLayout) bindings[53]
      , (com.github.mikephil.charting.charts.PieChart) bindings[35]
      , (com.github.mikephil.charting.charts.PieChart) bindings[36]
      , (android.widget.RelativeLayout) bindings[31]
      , (com.calnetro.energy.view.MyScrollView) bindings[3]
      , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
      , (android.widget.TextView) bindings[49]
      , (android.widget.TextView) bindings[64]
      , (android.widget.TextView) bindings[65]
      , (android.widget.TextView) bindings[62]
      , (android.widget.TextView) bindings[63]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[51]
      , (android.widget.TextView) bindings[46]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[59]
      , (android.widget.TextView) bindings[56]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[66]
      , (android.widget.TextView) bindings[39]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[44]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[54]
      , (android.view.View) bindings[67]
      );
    // Slot 1 holds a binding object for the include, not a View, which is why it is cast to
    // LayoutCommonToolbarBinding.
    this.mboundView0 = (com.calnetro.energy.basicFrame.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Registers the toolbar binding as contained in this one, so that it takes part in this
    // binding's rebind passes.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag of the root LinearLayout once mapping has finished with it; setRootTag
    // below then associates this binding with the root.
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a first rebind, so the toolbar binding is executed after
    // construction.
    invalidateAll();
  }

  /**
   * Marks everything dirty, cascades to the include, and then schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag bit, because the layout has no variables that would need bits of
        // their own. The field starts at -1L, and this call narrows it to 1.
        mDirtyFlags = 0x1L;
    }
    // The include is invalidated outside the lock, so its own synchronization is not nested inside
    // this one.
    mboundView0.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work when this binding's flags are nonzero or the toolbar binding has work
   * pending. Both must be clear for a false result.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * No variables are declared, so nothing is stored, and the method returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Passes the same lifecycle owner on to the toolbar binding, so both bindings follow one owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * With zero local fields nothing is observed, so no change can require a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flags under the lock before doing any work. The only binding work is to execute the
   * included toolbar's pending bindings.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }
}
