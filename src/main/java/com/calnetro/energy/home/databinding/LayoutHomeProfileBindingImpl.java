/*
 * Keeps typed references to the views of the home profile screen for the data-binding framework.
 * The static table assigns each child view id to a slot in the array that mapBindings fills, with
 * slot 0 for the root. The private constructor casts each slot to its view type and passes it to
 * the superclass in that class's parameter order. There are no binding variables or observed
 * fields, so a binding pass only clears the dirty flag that invalidateAll sets.
 */
package com.calnetro.energy.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.home.R;

public class LayoutHomeProfileBindingImpl extends LayoutHomeProfileBinding {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, so clPersonInfo lands in
        // bindings[2] and ivEventNoNet in bindings[17]; an index changed here must also change in
        // the casts passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.clPersonInfo, 2);
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivPersonInfo, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.llCloudService, 7);
        sViewsWithIds.put(R.id.csiMessage, 8);
        sViewsWithIds.put(R.id.csiSetting, 9);
        sViewsWithIds.put(R.id.llProfileInfo, 10);
        sViewsWithIds.put(R.id.csiFeedback, 11);
        sViewsWithIds.put(R.id.csiHelp, 12);
        sViewsWithIds.put(R.id.csiZbInfo, 13);
        sViewsWithIds.put(R.id.csiAboutUs, 14);
        sViewsWithIds.put(R.id.csiRegion, 15);
        sViewsWithIds.put(R.id.llEventNoNet, 16);
        sViewsWithIds.put(R.id.ivEventNoNet, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView;

    public LayoutHomeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the 17 ids listed in sViewsWithIds, whose
        // highest index is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutHomeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not index order, so
        // bindings[14] comes second and bindings[1] ninth; a mismatched pair fails with
        // ClassCastException. The 0 matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[14]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[11]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[12]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[8]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[15]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[9]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout, kept privately because the superclass takes only
        // the id-mapped views.
        this.boundView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried while the layout was mapped, then setRootTag ties the
        // root view to this binding object.
        this.boundView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with flag 0 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this object's lock, so a rebind on another
        // thread sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or expressions to apply, the pass only resets the flags to 0, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
