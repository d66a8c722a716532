/*
 * Fills the choose-region binding from an inflated tree. Five view ids map to slots 1 to 5, and
 * mapBindings collects them into an array of 6 with the root LinearLayout at slot 0. The private
 * constructor casts each slot into its superclass field. With no variables or observed fields, the
 * methods below only keep a dirty flag: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.calnetro.energy.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomEdittextSearchRegion;
import com.calnetro.energy.usercenter.R;

public class FragmentChooseRegionBindingImpl extends FragmentChooseRegionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cesSearch, 1);
        sViewsWithIds.put(R.id.llNoData, 2);
        sViewsWithIds.put(R.id.btnTryAgain, 3);
        sViewsWithIds.put(R.id.lvSelectRegion, 4);
        sViewsWithIds.put(R.id.tvNoSearchData, 5);
    }

    public FragmentChooseRegionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChooseRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to llSelectRegion and slot 2 to llNoData. Both are LinearLayout, so swapping
        // them would pass the cast and bind the wrong panel.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (CustomEdittextSearchRegion) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (ListView) bindings[4]
            , (TextView) bindings[5]
            );
        // llSelectRegion is the root, so this clears its layout tag before setRootTag links the
        // root to this binding.
        this.llSelectRegion.setTag(null);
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
        // Reports success for any id and value; nothing is stored.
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
