/*
 * Concrete binding for the user settings layout. It uses a static id-to-slot table and mapBindings
 * to gather the root plus nine children into a ten-slot array. It casts those slots into the
 * parent's fields and keeps the ConstraintLayout root itself. There are no variables or observed
 * fields, so invalidation and execution only toggle one dirty flag.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.usercenter.R;

public class FragmentUserSettingBindingImpl extends FragmentUserSettingBinding {

    /**
     * With no included layouts, only ids in sViewsWithIds are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Children take slots 1 to 9 in tree order; slot 0 is the root ConstraintLayout stored in
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flClearCache, 1);
        sViewsWithIds.put(R.id.csiClearCache, 2);
        sViewsWithIds.put(R.id.ivClearCache, 3);
        sViewsWithIds.put(R.id.csiAppPermission, 4);
        sViewsWithIds.put(R.id.csiChangePwd, 5);
        sViewsWithIds.put(R.id.csiCancelAccount, 6);
        sViewsWithIds.put(R.id.csiLanguage, 7);
        sViewsWithIds.put(R.id.csiAboutApp, 8);
        sViewsWithIds.put(R.id.tvLogout, 9);
    }
    /**
     * The parent declares no field for the root, so this class holds it to clear its tag after
     * mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots is the root plus nine id'd children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Order follows the parent constructor, not the slot numbers; for example, csiAboutApp
        // takes bindings[8] and flClearCache takes bindings[1].
        super(bindingComponent, root, 0
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[8]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[4]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[6]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[5]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[2]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset once mapping has read the tree, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit set here is what hasPendingBindings checks; requestRebind
                // schedules executeBindings to clear it.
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
        // No variables exist in this layout, so the id and value are ignored and true is returned.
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
            // There is nothing to bind, so executing only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
