/*
 * Connects an inflated view tree, rooted at a NestedScrollView, to the view fields of
 * FragmentAlertsInfoBinding using the data binding library. A static table gives each view id a
 * slot number, and the public constructor has mapBindings walk the root's tree into an array of
 * that size. The private constructor then casts each slot and passes it to the superclass. No
 * variables or observable fields exist here, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one dirty bit.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.compdevicesetting.R;

public class FragmentAlertsInfoBindingImpl extends FragmentAlertsInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, and the ids take slots 1 to 11. For example,
        // R.id.csiDeviceModel gets slot 10, and bindings[10] becomes the superclass's first
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAlertsInfo, 1);
        sViewsWithIds.put(R.id.tvAlertsInfo, 2);
        sViewsWithIds.put(R.id.llWarnCode, 3);
        sViewsWithIds.put(R.id.csiMainWarningCode, 4);
        sViewsWithIds.put(R.id.csiSubWarningCode, 5);
        sViewsWithIds.put(R.id.csiPlantName, 6);
        sViewsWithIds.put(R.id.csiDeviceType, 7);
        sViewsWithIds.put(R.id.csiDeviceName, 8);
        sViewsWithIds.put(R.id.csiDeviceSN, 9);
        sViewsWithIds.put(R.id.csiDeviceModel, 10);
        sViewsWithIds.put(R.id.csiOccurrenceTime, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAlertsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAlertsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[10]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[8]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[9]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[7]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[4]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[11]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[6]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
