/*
 * Builds the toolbar binding by mapping the inflated tree once into a seven-slot array and passing
 * the views to the base constructor. When the toolbar sits inside the web page layout,
 * ActivityBaseBridgeWebviewBindingImpl holds this binding and forwards invalidation, lifecycle and
 * execution to it. The layout has no binding expressions, so mDirtyFlags only marks that a rebind
 * was requested.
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
 * Bindings array has 7 slots: 0 is the root toolbar, 1 to 6 the views with IDs inside it.
 */
public class LayoutCommonToolbarBindingImpl extends LayoutCommonToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.ivToolbarRightSubIcon lands in slot 5 and is cast to ImageView below.
        sViewsWithIds.put(R.id.ivToolbarLeftIcon, 1);
        sViewsWithIds.put(R.id.tvToolbarTitleLeft, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle, 3);
        sViewsWithIds.put(R.id.ivToolbarRightIcon, 4);
        sViewsWithIds.put(R.id.ivToolbarRightSubIcon, 5);
        sViewsWithIds.put(R.id.tvToolbarRightContent, 6);
    }

    public LayoutCommonToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCommonToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in field order, not slot order. Slot 4 is ivToolbarRightIcon, passed
        // second, and slot 0, the root, becomes tbCommonToolbar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root's "layout/..." tag is cleared once mapped, like any generated binding.
        this.tbCommonToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assigning it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean invalidateAll ran and executeBindings has not cleared them yet.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing outside the binding triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar has no binding expressions; screens fill it in code.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
