/*
 * Connects an inflated fragment_basic_info view tree to the typed fields of
 * FragmentBasicInfoBinding. The static table gives each view id a slot, mapBindings fills a
 * 22-entry array from the tree, and the private constructor casts those entries into the parent's
 * fields. The binding holds no variables and observes no fields, so its dirty flag only cycles
 * between set, by invalidateAll, and cleared, by executeBindings.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

public class FragmentBasicInfoBindingImpl extends FragmentBasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 index the bindings array filled by mapBindings. Slot 0 holds the root
        // view, which is found without an entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrentDevice, 1);
        sViewsWithIds.put(R.id.csiDeviceName, 2);
        sViewsWithIds.put(R.id.csiSN, 3);
        sViewsWithIds.put(R.id.csiDeviceType, 4);
        sViewsWithIds.put(R.id.csiModel, 5);
        sViewsWithIds.put(R.id.csiWorkingMode, 6);
        sViewsWithIds.put(R.id.csiFirmwareVersion, 7);
        sViewsWithIds.put(R.id.csiBjId, 8);
        sViewsWithIds.put(R.id.csiBjNumber, 9);
        sViewsWithIds.put(R.id.tvConnectedDevices, 10);
        sViewsWithIds.put(R.id.csiConnectSN, 11);
        sViewsWithIds.put(R.id.csiConnectType, 12);
        sViewsWithIds.put(R.id.csiWifiName, 13);
        sViewsWithIds.put(R.id.csiSignalStrength, 14);
        sViewsWithIds.put(R.id.csiConnectFirmVersion, 15);
        sViewsWithIds.put(R.id.tvNoBattery, 16);
        sViewsWithIds.put(R.id.llBatteryInfo, 17);
        sViewsWithIds.put(R.id.csiBatteryVersion, 18);
        sViewsWithIds.put(R.id.csiPlantName, 19);
        sViewsWithIds.put(R.id.csiPlantAddress, 20);
        sViewsWithIds.put(R.id.btnRemove, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is one more than the highest slot, 21, so every index used below fits. A
        // view that is not found in the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btnRemove comes first but is read from slot 21, and tvCurrentDevice comes near the end
        // but is read from slot 1. The 0 declares that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[18]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[8]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[9]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[15]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[11]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[12]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[2]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[4]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[7]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[5]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[20]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[19]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[3]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[14]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[13]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root NestedScrollView. The parent class has no field for it, so it is kept
        // only here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value with bit 0 and schedules a first pass.
        // hasPendingBindings then stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, because nothing finer needs tracking.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, and false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, because no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
