/*
 * Finds the views of a fragment_choose_wifi tree in one mapBindings pass over an eleven-slot array
 * and hands them, cast to their types, to the parent constructor. The other screens here keep
 * their root in a private field, but this one does not, because the root is also the public
 * clChooseWifi field. The layout has no variables or observables, so mDirtyFlags only records
 * whether a rebind has been requested since the last executeBindings.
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
 * Binding for fragment_choose_wifi with no variables; the root is slot 0 (found by its "layout/fragment_choose_wifi_0" tag) and the views with ids are slots 1 to 10.
 */
public class FragmentChooseWifiBindingImpl extends FragmentChooseWifiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array. The constructor maps slot 1 to svInput, 6 to
        // etWifiPwd, 10 to btnNext and so on, so renumbering one side without the other casts the
        // wrong view.
        sViewsWithIds.put(R.id.svInput, 1);
        sViewsWithIds.put(R.id.tvConnectInfo, 2);
        sViewsWithIds.put(R.id.etWifiSSid, 3);
        sViewsWithIds.put(R.id.ivWifiNameClear, 4);
        sViewsWithIds.put(R.id.tvChooseWifi, 5);
        sViewsWithIds.put(R.id.etWifiPwd, 6);
        sViewsWithIds.put(R.id.tvErrorHint, 7);
        sViewsWithIds.put(R.id.tvToWifiSetting, 8);
        sViewsWithIds.put(R.id.tvGetHelp, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
    }

    public FragmentChooseWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus ten mapped ids, the highest being 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChooseWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calnetro.energy.customview.CustomPasswordEditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The root's finder tag is removed through clChooseWifi, which holds bindings[0]; super
        // has already assigned that field, so it is non-null here.
        this.clChooseWifi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x1. Any non-zero value
                // makes hasPendingBindings return true until executeBindings sets it back to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
