/*
 * The constructor first runs mapBindings over the root, which uses sViewsWithIds to place each
 * view with an id into its numbered slot of a 35-entry array. It then hands those slots to the
 * FragmentAddPlantBinding constructor as typed fields. Beyond that the class only keeps
 * mDirtyFlags: invalidateAll sets it and asks for a rebind, executeBindings clears it and
 * hasPendingBindings reports it, all under the binding's lock.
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
 * Binding for fragment_add_plant with no variables; the root is slot 0 (found by its "layout/fragment_add_plant_0" tag) and the views with ids are slots 1 to 34.
 */
public class FragmentAddPlantBindingImpl extends FragmentAddPlantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so none are listed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout and start at 1, because 0 is the root.
        // Each entry maps a view id to its index in the bindings array, e.g. R.id.tvPlantName is
        // found at bindings[2].
        sViewsWithIds.put(R.id.llPlantName, 1);
        sViewsWithIds.put(R.id.tvPlantName, 2);
        sViewsWithIds.put(R.id.ivRightArrow1, 3);
        sViewsWithIds.put(R.id.llTotalCapactiy, 4);
        sViewsWithIds.put(R.id.tvPlantTotalCapacity, 5);
        sViewsWithIds.put(R.id.ivRightArrow2, 6);
        sViewsWithIds.put(R.id.llTotalCost, 7);
        sViewsWithIds.put(R.id.tvTotalCostTitle, 8);
        sViewsWithIds.put(R.id.tvPlantTotalCost, 9);
        sViewsWithIds.put(R.id.ivRightArrow3, 10);
        sViewsWithIds.put(R.id.llUnitPrice, 11);
        sViewsWithIds.put(R.id.tvUnitPriceTitle, 12);
        sViewsWithIds.put(R.id.tvPlantUnitPrice, 13);
        sViewsWithIds.put(R.id.ivRightArrow4, 14);
        sViewsWithIds.put(R.id.llMapLayout, 15);
        sViewsWithIds.put(R.id.tvPlantAddress, 16);
        sViewsWithIds.put(R.id.ivRightArrow5, 17);
        sViewsWithIds.put(R.id.llTimeZone, 18);
        sViewsWithIds.put(R.id.tvPlantTimeZone, 19);
        sViewsWithIds.put(R.id.ivRightArrow6, 20);
        sViewsWithIds.put(R.id.llPlantType, 21);
        sViewsWithIds.put(R.id.llPlantTypeText, 22);
        sViewsWithIds.put(R.id.ivPlantTypeHelp, 23);
        sViewsWithIds.put(R.id.tvPlantType, 24);
        sViewsWithIds.put(R.id.ivRightArrow7, 25);
        sViewsWithIds.put(R.id.llPlantOperatingDate, 26);
        sViewsWithIds.put(R.id.tvPlantOperatingDate, 27);
        sViewsWithIds.put(R.id.ivRightArrow8, 28);
        sViewsWithIds.put(R.id.llCurrency, 29);
        sViewsWithIds.put(R.id.tvPlantCurrency, 30);
        sViewsWithIds.put(R.id.ivRightArrow, 31);
        sViewsWithIds.put(R.id.llUpTimeZone, 32);
        sViewsWithIds.put(R.id.tvCreatePlant, 33);
        // 34 is the highest slot, which is why mapBindings below is asked for 35 entries.
        sViewsWithIds.put(R.id.vDoorWindow, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddPlantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slot 0 and slots 1 to 34, so adding a view to the map means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentAddPlantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of FragmentAddPlantBinding, so the slot numbers jump:
        // the first, ivPlantTypeHelp, is bindings[23] and the second, ivRightArrow, is
        // bindings[31].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[34]
            );
        // The root FrameLayout has no id in the map, so it is kept here in a private field instead
        // of being passed up as a public one.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared; setRootTag then marks the
        // root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, to mark the binding dirty and request its first
        // pass.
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
        // There are no observed fields, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
