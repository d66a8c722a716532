/*
 * Concrete binding for the fragment_historical_info layout. It tells the data binding library
 * which view id sits in which array slot, receives the filled array, and hands each slot to the
 * base class constructor as a typed field. Nothing is bound from variables or observed fields, so
 * the rebinding cycle only moves a dirty flag. The constructor marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag without touching any view. All view
 * content is therefore set by callers through the base class fields.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.compdevicesetting.R;

public class FragmentHistoricalInfoBindingImpl extends FragmentHistoricalInfoBinding {

    /**
     * Null, so mapBindings handles no included-layout bindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 68, and slot 0
     * holds the root, which the constructor passes on as nestedSV.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewVCPTop, 1);
        sViewsWithIds.put(R.id.llVoltCurrentPower, 2);
        sViewsWithIds.put(R.id.tvVoltageTab, 3);
        sViewsWithIds.put(R.id.tvCurrentTab, 4);
        sViewsWithIds.put(R.id.tvPowerTab, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.ivLastDate, 7);
        sViewsWithIds.put(R.id.ivNextDate, 8);
        sViewsWithIds.put(R.id.rlVCPChar, 9);
        sViewsWithIds.put(R.id.tvUnit, 10);
        sViewsWithIds.put(R.id.vAlineChartView, 11);
        sViewsWithIds.put(R.id.ivVCPOrientation, 12);
        sViewsWithIds.put(R.id.llNoData, 13);
        sViewsWithIds.put(R.id.llPowerTab, 14);
        sViewsWithIds.put(R.id.llActivePower, 15);
        sViewsWithIds.put(R.id.llTotalInputPower, 16);
        sViewsWithIds.put(R.id.powerShowTabView, 17);
        sViewsWithIds.put(R.id.rvShowItem, 18);
        sViewsWithIds.put(R.id.llVoltAndCurrent, 19);
        sViewsWithIds.put(R.id.llVoltAndCurrent1, 20);
        sViewsWithIds.put(R.id.llGridR, 21);
        sViewsWithIds.put(R.id.tvVoltCurrentR, 22);
        sViewsWithIds.put(R.id.llGridS, 23);
        sViewsWithIds.put(R.id.tvVoltCurrentS, 24);
        sViewsWithIds.put(R.id.llGridT, 25);
        sViewsWithIds.put(R.id.tvVoltCurrentT, 26);
        sViewsWithIds.put(R.id.llPV1Input, 27);
        sViewsWithIds.put(R.id.tvVoltCurrentPv1, 28);
        sViewsWithIds.put(R.id.llPV2Input, 29);
        sViewsWithIds.put(R.id.tvVoltCurrentPv2, 30);
        sViewsWithIds.put(R.id.llPV3Input, 31);
        sViewsWithIds.put(R.id.tvVoltCurrentPv3, 32);
        sViewsWithIds.put(R.id.llItem4, 33);
        sViewsWithIds.put(R.id.llPV4Input, 34);
        sViewsWithIds.put(R.id.tvVoltCurrentPv4, 35);
        sViewsWithIds.put(R.id.llVoltAndCurrent2, 36);
        // The id keeps its underscore here, but the base class field fed from this slot is
        // llGridR2.
        sViewsWithIds.put(R.id.llGridR_2, 37);
        sViewsWithIds.put(R.id.tvVoltCurrentR_2, 38);
        sViewsWithIds.put(R.id.llPV1Input_2, 39);
        sViewsWithIds.put(R.id.tvVoltCurrentPv1_2, 40);
        sViewsWithIds.put(R.id.llPV2Input_2, 41);
        sViewsWithIds.put(R.id.tvVoltCurrentPv2_2, 42);
        // R.id.llPV3Input2 has no underscore, unlike the ids at slots 39 and 41, yet its field
        // follows the same naming.
        sViewsWithIds.put(R.id.llPV3Input2, 43);
        sViewsWithIds.put(R.id.tvVoltCurrentPv3_2, 44);
        sViewsWithIds.put(R.id.llItem4_2, 45);
        sViewsWithIds.put(R.id.llPV4Input2, 46);
        sViewsWithIds.put(R.id.tvVoltCurrentPv4_2, 47);
        sViewsWithIds.put(R.id.llYieldTrendData, 48);
        sViewsWithIds.put(R.id.tvYieldTrend, 49);
        sViewsWithIds.put(R.id.llSelectShowData, 50);
        sViewsWithIds.put(R.id.tvDayTab, 51);
        sViewsWithIds.put(R.id.tvMonthTab, 52);
        sViewsWithIds.put(R.id.tvYearTab, 53);
        sViewsWithIds.put(R.id.tvTotalTab, 54);
        sViewsWithIds.put(R.id.rlChangeDate, 55);
        sViewsWithIds.put(R.id.tvYieldDate, 56);
        sViewsWithIds.put(R.id.ivYieldLastDate, 57);
        sViewsWithIds.put(R.id.ivYieldNextDate, 58);
        sViewsWithIds.put(R.id.flHengYieldValue, 59);
        sViewsWithIds.put(R.id.tvHengYieldValue, 60);
        sViewsWithIds.put(R.id.rlYieldChart, 61);
        sViewsWithIds.put(R.id.yieldLineChartView, 62);
        sViewsWithIds.put(R.id.barChartView, 63);
        sViewsWithIds.put(R.id.tvYieldUnit, 64);
        sViewsWithIds.put(R.id.ivYieldOrientation, 65);
        sViewsWithIds.put(R.id.llYieldNoData, 66);
        sViewsWithIds.put(R.id.flYield, 67);
        sViewsWithIds.put(R.id.tvYieldValue, 68);
    }

    public FragmentHistoricalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 69 is the array size: the highest slot in sViewsWithIds is 68, plus slot 0 for the root.
        // Adding a view at a new slot means raising this count, or its index falls outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the layout still declares that slot's view with the cast type, so changing
     * a view's class in the layout makes construction fail with a ClassCastException.
     */
    private FragmentHistoricalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[63]
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[48]
            , (com.calnetro.energy.view.MyNestedScrollView) bindings[0]
            , (android.view.View) bindings[17]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[68]
            , (com.calnetro.energy.view.MyLineCharView) bindings[11]
            , (android.view.View) bindings[1]
            , (com.calnetro.energy.view.MyLineCharView) bindings[62]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so a later lookup
        // from the view finds this binding rather than the tag it carried.
        this.nestedSV.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, and until that pass runs
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the single bit 0x1 rather than OR-ing it in. Using the
                // same lock as hasPendingBindings and executeBindings keeps the set, read and
                // clear from interleaving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, and with no included bindings there is nothing
            // else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores nothing and reports true. executeBindings reads
        // no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, matching the local field count of 0 given to the base
        // class, so no observed change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags and writes no view. For example, after invalidateAll sets 0x1,
            // the next pass brings it back to 0 and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, but this initializer runs only after the base constructor
     * returns. The constructor then calls invalidateAll, which overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
