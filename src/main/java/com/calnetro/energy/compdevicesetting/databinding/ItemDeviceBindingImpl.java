/*
 * Builds ItemDeviceBinding from an inflated item_device tree. mapBindings fills a 25-slot array,
 * with the root at 0 and each id-bearing view at the slot set in the static map. The private
 * constructor then casts every slot to its view type, in the order the parent takes its arguments.
 * The root LinearLayout, which has no parent field, is kept here, and a binding pass only clears
 * the dirty flag.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding without variables for item_device; 25 slots: the root at 0, then the views with ids.
 */
public class ItemDeviceBindingImpl extends ItemDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id needs its own slot below 25. The largest slot is 24, so with the root at 0 the
        // array size passed below is 25.
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.tvDeviceName, 3);
        sViewsWithIds.put(R.id.llDevStatus, 4);
        sViewsWithIds.put(R.id.ivDevStatus, 5);
        sViewsWithIds.put(R.id.tvDevStatus, 6);
        sViewsWithIds.put(R.id.ivShowDetail, 7);
        sViewsWithIds.put(R.id.tvDeviceSN, 8);
        sViewsWithIds.put(R.id.tvDeviceSNContent, 9);
        sViewsWithIds.put(R.id.ivCopy, 10);
        sViewsWithIds.put(R.id.tvDeviceType, 11);
        sViewsWithIds.put(R.id.tvDeviceTypeContent, 12);
        sViewsWithIds.put(R.id.tvYieldToday, 13);
        sViewsWithIds.put(R.id.tvYieldTodayContent, 14);
        sViewsWithIds.put(R.id.tvYieldPower, 15);
        sViewsWithIds.put(R.id.tvYieldPowerContent, 16);
        // clConnectedDevice takes slot 17, yet it is the first view argument of the parent
        // constructor: slots follow this list, while arguments follow field names.
        sViewsWithIds.put(R.id.clConnectedDevice, 17);
        sViewsWithIds.put(R.id.tvConnectDeviceSN, 18);
        sViewsWithIds.put(R.id.tvConnectSNContent, 19);
        sViewsWithIds.put(R.id.ivConnectCopy, 20);
        sViewsWithIds.put(R.id.tvConnectDeviceType, 21);
        sViewsWithIds.put(R.id.tvConnectDeviceTypeContent, 22);
        sViewsWithIds.put(R.id.tvSignalStrength, 23);
        sViewsWithIds.put(R.id.ivSignalStrengthContent, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view in item_device that is neither the root nor listed in sViewsWithIds gets no slot
        // and no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by position: slot 17 becomes clConnectedDevice, slot 1 becomes clMain, slot
        // 2 becomes constraintLayout, and so on. A ClassCastException here means a view type in
        // the layout no longer matches its cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root. Its tag is cleared once mapping is done, and setRootTag then ties
        // root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the pass that requestRebind
        // schedules has run.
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
        // No variable is stored: any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
