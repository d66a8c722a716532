/*
 * Binds only the root of activity_add_plant and takes no variables. What remains is the
 * bookkeeping of mDirtyFlags: the constructor sets it through invalidateAll, hasPendingBindings
 * reads it and executeBindings resets it, each under the binding's own lock.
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
 * Binding for activity_add_plant with no variables; the root is slot 0 (found by its "layout/activity_add_plant_0" tag), its only slot (the nav host and the included title bar are not bound).
 */
public class ActivityAddPlantBindingImpl extends ActivityAddPlantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty, since no child view of this layout is bound.
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityAddPlantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array for the root only, which becomes llCreatePlant.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityAddPlantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root tag has been read, so it is cleared from llCreatePlant.
        this.llCreatePlant.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit; requestRebind below schedules a pass of
                // executeBindings.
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
        // No observed fields exist, so no change can make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind only resets the flag to clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
