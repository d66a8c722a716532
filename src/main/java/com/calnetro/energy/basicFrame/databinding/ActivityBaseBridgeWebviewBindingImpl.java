/*
 * Builds the web page binding by walking the inflated tree once into a six-slot array and passing
 * the slots to the base constructor. The included toolbar gets its own LayoutCommonToolbarBinding,
 * held in mboundView01 and registered as contained. Invalidation, pending checks, lifecycle and
 * execution are all forwarded to it. mDirtyFlags drives rebinds: a nonzero value means work is
 * pending, and executeBindings clears it.
 */
package com.calnetro.energy.basicFrame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.basicFrame.R;

/**
 * Bindings array has 6 slots: 0 is the root, 1 the included toolbar, 2 to 5 the views with IDs.
 */
public class ActivityBaseBridgeWebviewBindingImpl extends ActivityBaseBridgeWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root, slot 0, holds one include: the view tagged "layout_common_toolbar" goes to
        // slot 1 as a binding of R.layout.layout_common_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        // Slot numbers must match the casts in the private constructor; for example,
        // R.id.btnTryAgain lands in slot 5 and becomes btnTryAgain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bridgeWebView, 2);
        sViewsWithIds.put(R.id.viewCoverLayer, 3);
        sViewsWithIds.put(R.id.llNoData, 4);
        sViewsWithIds.put(R.id.btnTryAgain, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.calnetro.energy.basicFrame.databinding.LayoutCommonToolbarBinding mboundView01;

    public ActivityBaseBridgeWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the slot array here, so the tree is walked once and every cast in the
        // private constructor reuses the result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBridgeWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calnetro.bridge.jsbridge.CLBridgeWebView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/..._0" tag that the mapper checked; setRootTag below then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.calnetro.energy.basicFrame.databinding.LayoutCommonToolbarBinding) bindings[1];
        // Ties the toolbar binding to this one, which is why the overrides below also reach
        // mboundView01.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, so assigning it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so an invalidation during
            // execution leaves the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
