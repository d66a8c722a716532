/*
 * Fills FragmentAddDeviceResultBinding from a tree of sixteen binding slots: slot 0 is the root
 * FrameLayout, and slots 1 to 15 are the views listed in sViewsWithIds. There are no included
 * layouts and no observed fields. The dirty flag is therefore the only state, and executeBindings
 * just clears it. The constructor casts each slot and passes it to the superclass by position,
 * then marks the binding dirty so that a first pass is scheduled.
 */
package com.calnetro.energy.adddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

public class FragmentAddDeviceResultBindingImpl extends FragmentAddDeviceResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so mapBindings gets null and only the ID map guides it.
        sIncludes = null;
        // Slot numbers follow the layout's view order; for example R.id.btnTryAgain maps to slot
        // 14, which the constructor passes as the fourth Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llChangeWifiSuccessView, 1);
        sViewsWithIds.put(R.id.tvChangeWifiResultText, 2);
        sViewsWithIds.put(R.id.btnWifiGotIt, 3);
        sViewsWithIds.put(R.id.llSuccessView, 4);
        sViewsWithIds.put(R.id.ivResult, 5);
        sViewsWithIds.put(R.id.tvResultText, 6);
        sViewsWithIds.put(R.id.btnGotIt, 7);
        sViewsWithIds.put(R.id.llAddedView, 8);
        sViewsWithIds.put(R.id.btnAddedBack, 9);
        sViewsWithIds.put(R.id.llFailView, 10);
        sViewsWithIds.put(R.id.ivConnectFail, 11);
        sViewsWithIds.put(R.id.tvConnectFailTips, 12);
        sViewsWithIds.put(R.id.tvConnectFailContent, 13);
        sViewsWithIds.put(R.id.btnTryAgain, 14);
        sViewsWithIds.put(R.id.btnBackToHome, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddDeviceResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 equals the root slot plus the fifteen ID entries; a smaller count would leave no
        // slot for the higher IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddDeviceResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor. For example,
        // bindings[3] (btnWifiGotIt) is passed fifth, after btnTryAgain from slot 14.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is always the root, here a FrameLayout that has no field in the superclass.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind of the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit checked by hasPendingBindings and cleared by
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks the binding to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock as the writers of mDirtyFlags, so the check sees their latest
        // value.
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
        // Returns false because there are no observable fields; the constructor passes 0 as the
        // local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: nothing is evaluated, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
