/*
 * Concrete binding for activity_user_setting. Construction runs mapBindings over the tree into a
 * two-slot array, passes slot 1 up as the nav host, keeps slot 0 as the root LinearLayout and then
 * requests a rebind. There are no variables and nothing is observed, so a rebind only zeroes
 * mDirtyFlags, which is always accessed under this object's lock.
 */
package com.calnetro.energy.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;

/**
 * Binding for activity_user_setting with no variables; the root is slot 0 (found by its
 * "layout/activity_user_setting_0" tag) and the views with ids are slots 1 to 1.
 */
public class ActivityUserSettingBindingImpl extends ActivityUserSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the nav host; the array size 2 given to mapBindings is one above the top
        // slot.
        sViewsWithIds.put(R.id.userSettingNavHost, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUserSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapBindings has used it; setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one executeBindings pass, which clears the flags.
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
            // True until the first executeBindings clears the flags set at construction.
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
        // No observable fields are registered, so changes never mark this binding dirty.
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
