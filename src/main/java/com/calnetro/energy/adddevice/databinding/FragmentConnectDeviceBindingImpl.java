/*
 * Binds a fragment_connect_device tree. mapBindings scans it once into a ten-slot array, and the
 * private constructor casts each slot into the parent's fields and keeps the root LinearLayout
 * privately in mboundView0. The layout has no variables or observables, so the rebind cycle only
 * switches mDirtyFlags between set and zero.
 */
package com.calnetro.energy.adddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding for fragment_connect_device with no variables; the root is slot 0 (found by its "layout/fragment_connect_device_0" tag) and the views with ids are slots 1 to 9.
 */
public class FragmentConnectDeviceBindingImpl extends FragmentConnectDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 9 in the order listed here, while the parent constructor takes its
        // fields alphabetically. The super call below does the reordering; for example, it passes
        // slot 8 as ivProcessStatusThree before slot 6 as ivProcessStatusTwo.
        sViewsWithIds.put(R.id.ivCloseConnectDevice, 1);
        sViewsWithIds.put(R.id.ivLoadingCircle, 2);
        sViewsWithIds.put(R.id.tvTiming, 3);
        sViewsWithIds.put(R.id.ivProcessStatusOne, 4);
        sViewsWithIds.put(R.id.tvProcessOneContent, 5);
        sViewsWithIds.put(R.id.ivProcessStatusTwo, 6);
        sViewsWithIds.put(R.id.tvProcessTwoContent, 7);
        sViewsWithIds.put(R.id.ivProcessStatusThree, 8);
        sViewsWithIds.put(R.id.tvProcessThreeContent, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConnectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = root slot 0 plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConnectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields to track, and
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The layout declares no variables, so every id is accepted and ignored.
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
