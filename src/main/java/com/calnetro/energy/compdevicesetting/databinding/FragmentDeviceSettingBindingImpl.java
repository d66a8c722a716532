/*
 * Binds the fragment_device_setting tree. mapBindings walks the root and fills a 54-slot array:
 * the NestedScrollView root at 0, and slots 1 to 53 with the views whose ids the static block
 * registers. The private constructor casts those 53 views and passes them to the superclass, then
 * marks the binding dirty and requests a rebind. The layout has no variables or observed fields,
 * so setVariable and onFieldChange keep nothing, and executeBindings only clears the dirty flag.
 * mDirtyFlags is the only shared state, and every method reads and writes it under the instance
 * lock.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding without variables for fragment_device_setting; 54 slots: the root at 0, then the views with ids.
 */
public class FragmentDeviceSettingBindingImpl extends FragmentDeviceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every slot comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices run 1 to 53 without gaps. Slot 6 is a RadioGroup and 7 to 10 are its
        // RadioButtons. Slots 11–16, 17–22, 23–28, 29–34 and 35–40 form five blocks of six, each a
        // ConstraintLayout, a setting item, a TextView, a SeekBar and two more TextViews.
        sViewsWithIds.put(R.id.llDevControl, 1);
        sViewsWithIds.put(R.id.csiInverter, 2);
        sViewsWithIds.put(R.id.csiSourcePriority, 3);
        sViewsWithIds.put(R.id.csiChargeSourcePriority, 4);
        sViewsWithIds.put(R.id.tvOperatingModeTitle, 5);
        sViewsWithIds.put(R.id.rgOperatingMode, 6);
        sViewsWithIds.put(R.id.rbSpontaneousUse, 7);
        sViewsWithIds.put(R.id.rbBatPriority, 8);
        sViewsWithIds.put(R.id.rbFeedInPriority, 9);
        sViewsWithIds.put(R.id.rbPeriodSet, 10);
        sViewsWithIds.put(R.id.clSoc, 11);
        sViewsWithIds.put(R.id.csiSoc, 12);
        sViewsWithIds.put(R.id.tvMinSocValue, 13);
        sViewsWithIds.put(R.id.sbMinSoc, 14);
        sViewsWithIds.put(R.id.tvMin, 15);
        sViewsWithIds.put(R.id.tvMax, 16);
        sViewsWithIds.put(R.id.clEpsSoc, 17);
        sViewsWithIds.put(R.id.csiEpsSoc, 18);
        sViewsWithIds.put(R.id.tvEpsSeekbarValue, 19);
        sViewsWithIds.put(R.id.sbEpsSoc, 20);
        sViewsWithIds.put(R.id.tvEpsMin, 21);
        sViewsWithIds.put(R.id.tvEpsMax, 22);
        sViewsWithIds.put(R.id.clBatPriority, 23);
        sViewsWithIds.put(R.id.csiChargeStopSoc, 24);
        sViewsWithIds.put(R.id.tvChargeStopSocSbV, 25);
        sViewsWithIds.put(R.id.sbChargeStopSoc, 26);
        sViewsWithIds.put(R.id.tvChargeStopSocMin, 27);
        sViewsWithIds.put(R.id.tvChargeStopSocMax, 28);
        sViewsWithIds.put(R.id.clFeedInPriority, 29);
        sViewsWithIds.put(R.id.csiDisChargeStopSoc, 30);
        sViewsWithIds.put(R.id.tvDisChargeStopSocSbV, 31);
        sViewsWithIds.put(R.id.sbDisChargeStopSoc, 32);
        sViewsWithIds.put(R.id.tvDisChargeStopSocMin, 33);
        sViewsWithIds.put(R.id.tvDisChargeStopSocMax, 34);
        sViewsWithIds.put(R.id.clDisChargeSoc, 35);
        sViewsWithIds.put(R.id.csiDisChargeSoc, 36);
        sViewsWithIds.put(R.id.tvDisChargeSocValue, 37);
        sViewsWithIds.put(R.id.sbDisChargeSoc, 38);
        sViewsWithIds.put(R.id.tvDisChargeSocMin, 39);
        sViewsWithIds.put(R.id.tvDisChargeSocMax, 40);
        // Slot 41 is a LinearLayout and slots 42 to 46 are TextViews; slot 47 is a RecyclerView,
        // 48 a FrameLayout and 49 an ImageView.
        sViewsWithIds.put(R.id.llVppInfo, 41);
        sViewsWithIds.put(R.id.tvVppPlatFormValue, 42);
        sViewsWithIds.put(R.id.tvVppWorkModeValue, 43);
        sViewsWithIds.put(R.id.tvVppChargingPowerValue, 44);
        sViewsWithIds.put(R.id.tvVppDisChargingPowerValue, 45);
        sViewsWithIds.put(R.id.tvVppUpdateValue, 46);
        sViewsWithIds.put(R.id.rvPeriod, 47);
        sViewsWithIds.put(R.id.flAddPeriod, 48);
        sViewsWithIds.put(R.id.ivAddTime, 49);
        sViewsWithIds.put(R.id.csiAuxSetting, 50);
        // These three ids also appear in fragment_advance_setting's table, but there they sit at
        // slots 13 to 15; slot numbers are local to each layout.
        sViewsWithIds.put(R.id.clDeviceOffline, 51);
        sViewsWithIds.put(R.id.tvResultText, 52);
        sViewsWithIds.put(R.id.btnTryAgain, 53);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 must stay one more than the highest index, which is 53; a new view id needs a table
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view names, not slot order. Slot 53
        // (btnTryAgain) goes first, followed by clBatPriority's 23 and clDeviceOffline's 51, and
        // the SeekBars arrive as 26, 38, 32, 20, 14. A wrong type throws ClassCastException here.
        // The nine setting items and the many TextViews share types, though, so a swapped slot
        // would compile and run and simply wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[50]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[4]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[24]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[36]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[30]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[18]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[2]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[12]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[3]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[38]
            , (android.widget.SeekBar) bindings[32]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root so a lookup
        // from that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id is answered with true, for any value including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the lock; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
