/*
 * Connects the fragment_advance_setting view tree to typed references. The public constructor has
 * mapBindings walk the root and fill a 16-slot array: slot 0 holds the NestedScrollView root, and
 * slots 1 to 15 hold the views whose ids the static block registers. The private constructor casts
 * each slot and hands it to the superclass, then marks the binding dirty and requests a rebind.
 * The layout has no variables or observed fields, so executeBindings only clears the flag. All
 * methods share the single mDirtyFlags field and touch it under the instance lock.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding without variables for fragment_advance_setting; 16 slots: the root at 0, then the views with ids.
 */
public class FragmentAdvanceSettingBindingImpl extends FragmentAdvanceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot index, and the indices run 1 to 15 without gaps so that the count
        // of 16 given to mapBindings covers every one of them; adding a view means adding an entry
        // and raising that count.
        sViewsWithIds.put(R.id.llDevControl, 1);
        sViewsWithIds.put(R.id.rgOperatingMode, 2);
        sViewsWithIds.put(R.id.rbEps, 3);
        sViewsWithIds.put(R.id.rbUps, 4);
        sViewsWithIds.put(R.id.clCppSoc, 5);
        sViewsWithIds.put(R.id.tvCppSeekbarValue, 6);
        sViewsWithIds.put(R.id.sbCppSoc, 7);
        sViewsWithIds.put(R.id.clDppSOC, 8);
        sViewsWithIds.put(R.id.tvDppSeekbarValue, 9);
        sViewsWithIds.put(R.id.sbDppSoc, 10);
        sViewsWithIds.put(R.id.caivBatteryProtocol, 11);
        sViewsWithIds.put(R.id.csiGeneratorSetting, 12);
        sViewsWithIds.put(R.id.clDeviceOffline, 13);
        sViewsWithIds.put(R.id.tvResultText, 14);
        sViewsWithIds.put(R.id.btnTryAgain, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAdvanceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAdvanceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in alphabetical order of the view names, not in slot order. Slot 15
        // (btnTryAgain's id) goes first, and slot 7 (sbCppSoc's id) is cast to SeekBar and passed
        // eleventh. A cast that does not match the view in the layout fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view, so a
        // later lookup starting from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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
        // Nothing is stored, because the layout declares no variables; every id is answered with
        // true, whatever the value is, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never marks the binding dirty or triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, which makes hasPendingBindings false again; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
