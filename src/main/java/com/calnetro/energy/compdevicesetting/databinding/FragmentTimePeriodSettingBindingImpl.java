/*
 * Turns an inflated fragment_time_period_setting tree into its binding. The public constructor has
 * mapBindings place the root and sixteen id views into a seventeen-slot array, and the private one
 * casts each slot and passes them up. The root is a NestedScrollView kept privately; the binding
 * is stored on it and a first rebind is requested. With no variables or observed fields, the only
 * state is a dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding without variables for fragment_time_period_setting; 17 slots: the root at 0, then the views with ids.
 */
public class FragmentTimePeriodSettingBindingImpl extends FragmentTimePeriodSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this list from 1 to 16: llSetTime is 1 and btnTryAgain is 16.
        sViewsWithIds.put(R.id.llSetTime, 1);
        sViewsWithIds.put(R.id.csiModeSelection, 2);
        sViewsWithIds.put(R.id.csiStartTime, 3);
        sViewsWithIds.put(R.id.csiEndTime, 4);
        sViewsWithIds.put(R.id.csiSoc, 5);
        sViewsWithIds.put(R.id.tvEpsSeekbarValue, 6);
        sViewsWithIds.put(R.id.sbChargingSoc, 7);
        sViewsWithIds.put(R.id.tvMin, 8);
        sViewsWithIds.put(R.id.csiForcedCharging, 9);
        sViewsWithIds.put(R.id.tvFdCSeekbarValue, 10);
        sViewsWithIds.put(R.id.sbForcedChargingSoc, 11);
        sViewsWithIds.put(R.id.tvForcedPower, 12);
        sViewsWithIds.put(R.id.btnSave, 13);
        sViewsWithIds.put(R.id.clDeviceOffline, 14);
        sViewsWithIds.put(R.id.tvResultText, 15);
        sViewsWithIds.put(R.id.btnTryAgain, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTimePeriodSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is sixteen ids plus the root; it must grow with the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTimePeriodSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Alphabetical order scatters the slots: btnSave 13, btnTryAgain 16, clDeviceOffline 14,
        // then csiEndTime 4. A wrong index here gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[4]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[9]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[2]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[5]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        // The root must be a NestedScrollView, otherwise this cast throws.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // After setting the bit it asks for a rebind; executeBindings then only clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the same lock as the writers, so another thread sees the latest
                // value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field; with zero local fields none is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
