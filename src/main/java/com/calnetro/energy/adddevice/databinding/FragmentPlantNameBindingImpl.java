/*
 * Locates the ten views of the plant-name layout in one pass and wires them into the abstract
 * binding. Unlike the other layouts here, the root itself is a named field, flPlantNameLayout,
 * taken from slot 0. There is nothing to bind, so the dirty-flag bookkeeping is the only
 * behaviour. Construction marks the binding dirty and requests a rebind, executeBindings clears
 * the flag, and hasPendingBindings reports whether that has happened yet.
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
 * Binding for fragment_plant_name with no variables; the root is slot 0 (found by its "layout/fragment_plant_name_0" tag) and the views with ids are slots 1 to 9.
 */
public class FragmentPlantNameBindingImpl extends FragmentPlantNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cetPlantName, 1);
        sViewsWithIds.put(R.id.tvPlantNameErrHint, 2);
        sViewsWithIds.put(R.id.tvMyPlant, 3);
        sViewsWithIds.put(R.id.tvSmartPlant, 4);
        sViewsWithIds.put(R.id.tvSolarPlant, 5);
        sViewsWithIds.put(R.id.tvGreenEnergyPlant, 6);
        sViewsWithIds.put(R.id.tvNickNamePlant, 7);
        sViewsWithIds.put(R.id.tvPlant, 8);
        sViewsWithIds.put(R.id.tvNext, 9);
    }

    public FragmentPlantNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPlantNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by id, not by argument position. For example, tvGreenEnergyPlant is
        // the third argument but reads slot 6 because R.id.tvGreenEnergyPlant was put at 6 above;
        // likewise tvMyPlant reads slot 3 and tvNext reads slot 9.
        super(bindingComponent, root, 0
            , (com.calnetro.energy.customview.CustomEditTextWithClear) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // flPlantNameLayout is slot 0, the root. Its marker tag is therefore cleared through that
        // field, and no separate root field is kept.
        this.flPlantNameLayout.setTag(null);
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
        // After this runs, hasPendingBindings returns false until invalidateAll sets the bit
        // again. No view is touched, since the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
