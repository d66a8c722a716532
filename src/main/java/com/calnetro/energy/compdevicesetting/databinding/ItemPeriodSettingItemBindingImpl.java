/*
 * Fills ItemPeriodSettingItemBinding from an inflated item_period_setting_item tree. mapBindings
 * produces a 4-slot array, with the root at 0 and the three id views at 1 to 3. The private
 * constructor casts these into the parent. The only state is a dirty flag marking that one empty
 * binding pass is owed.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding without variables for item_period_setting_item; 4 slots: the root at 0, then the views with ids.
 */
public class ItemPeriodSettingItemBindingImpl extends ItemPeriodSettingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvChargingTips, 1);
        sViewsWithIds.put(R.id.tvTimeTips, 2);
        // enableSwitch is slot 3 but is the second view passed to the parent, because the parent
        // orders its views by field name, not by slot.
        sViewsWithIds.put(R.id.enableSwitch, 3);
    }

    public ItemPeriodSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPeriodSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // clItem is the root from slot 0. Its tag is cleared before setRootTag ties root to this
        // binding.
        this.clItem.setTag(null);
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
            // No view is written during the pass; clearing the flag is the only thing that makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
