/*
 * Connects the 66 views with ids in the aux contact setting layout to the fields of
 * FragmentAuxContactSettingBinding. A static table gives each view id a slot from 1 to 66, and the
 * public constructor has mapBindings walk the root's tree into a 67-slot array. The private
 * constructor casts each slot to the type the superclass expects and passes them in the
 * superclass's parameter order. No variables or observable fields are handled here, so binding
 * work comes down to setting and clearing the dirty flag.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.compdevicesetting.R;

public class FragmentAuxContactSettingBindingImpl extends FragmentAuxContactSettingBinding  {

    /**
     * Null because this table maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in the order listed. llDevControl takes slot 1, the Aux1 items take 2 to 32,
        // the Aux2 items take 33 to 62, and clDeviceOffline, tvResultText and the two buttons take
        // 63 to 66. Slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDevControl, 1);
        sViewsWithIds.put(R.id.csiAUXSwitch1, 2);
        sViewsWithIds.put(R.id.llAux1, 3);
        sViewsWithIds.put(R.id.csiControlModeAux1, 4);
        sViewsWithIds.put(R.id.llAux1TimeSet, 5);
        sViewsWithIds.put(R.id.llAux1TimeRange1, 6);
        sViewsWithIds.put(R.id.tvAux1Time1Title, 7);
        sViewsWithIds.put(R.id.llAux1StartTime1, 8);
        sViewsWithIds.put(R.id.tvAux1StartTimeAux1, 9);
        sViewsWithIds.put(R.id.llAux1EndTime1, 10);
        sViewsWithIds.put(R.id.tvAux1EndTime1, 11);
        sViewsWithIds.put(R.id.llAux1TimeRange2, 12);
        sViewsWithIds.put(R.id.tvAux1Time2Title, 13);
        sViewsWithIds.put(R.id.llAux1StartTimeAux2, 14);
        sViewsWithIds.put(R.id.tvAux1StartTimeAux2, 15);
        sViewsWithIds.put(R.id.llAux1EndTime2, 16);
        sViewsWithIds.put(R.id.tvAux1EndTime2, 17);
        sViewsWithIds.put(R.id.csiAux1Repeat, 18);
        sViewsWithIds.put(R.id.tvAux1RepeatHint, 19);
        sViewsWithIds.put(R.id.tvAux1SOCTitle, 20);
        sViewsWithIds.put(R.id.csiAux1SocEn, 21);
        sViewsWithIds.put(R.id.llAux1SocControl, 22);
        sViewsWithIds.put(R.id.clAux1Soc, 23);
        sViewsWithIds.put(R.id.csiAux1Soc, 24);
        sViewsWithIds.put(R.id.tvAux1SocValue, 25);
        sViewsWithIds.put(R.id.sbAux1Soc, 26);
        sViewsWithIds.put(R.id.tvAux1SocHint, 27);
        sViewsWithIds.put(R.id.llAux1PowerSet, 28);
        sViewsWithIds.put(R.id.caiAux1PowerOpen, 29);
        sViewsWithIds.put(R.id.caiAux1PowerClose, 30);
        sViewsWithIds.put(R.id.llAux1DelayTime, 31);
        sViewsWithIds.put(R.id.caiAux1DelayTime, 32);
        sViewsWithIds.put(R.id.csiAUXSwitch2, 33);
        sViewsWithIds.put(R.id.llAux2, 34);
        sViewsWithIds.put(R.id.csiControlModeAux2, 35);
        sViewsWithIds.put(R.id.llAux2TimeSet, 36);
        sViewsWithIds.put(R.id.llAux2TimeRange1, 37);
        sViewsWithIds.put(R.id.tvAux2Time1Title, 38);
        sViewsWithIds.put(R.id.llAux2StartTime1, 39);
        sViewsWithIds.put(R.id.tvAux2StartTimeAux1, 40);
        sViewsWithIds.put(R.id.llAux2EndTime1, 41);
        sViewsWithIds.put(R.id.tvAux2EndTime1, 42);
        sViewsWithIds.put(R.id.llAux2TimeRange2, 43);
        sViewsWithIds.put(R.id.tvAux2Time2Title, 44);
        sViewsWithIds.put(R.id.llAux2StartTimeAux2, 45);
        sViewsWithIds.put(R.id.tvAux2StartTimeAux2, 46);
        sViewsWithIds.put(R.id.llAux2EndTime2, 47);
        sViewsWithIds.put(R.id.tvAux2EndTime2, 48);
        sViewsWithIds.put(R.id.csiAux2Repeat, 49);
        sViewsWithIds.put(R.id.tvAux2SOCTitle, 50);
        sViewsWithIds.put(R.id.csiAux2SocEn, 51);
        sViewsWithIds.put(R.id.llAux2SocControl, 52);
        sViewsWithIds.put(R.id.clAux2Soc, 53);
        sViewsWithIds.put(R.id.csiAux2Soc, 54);
        sViewsWithIds.put(R.id.tvAux2SocValue, 55);
        sViewsWithIds.put(R.id.sbAux2Soc, 56);
        sViewsWithIds.put(R.id.tvAux2SocHint, 57);
        sViewsWithIds.put(R.id.llAux2PowerSet, 58);
        sViewsWithIds.put(R.id.caiAux2PowerOpen, 59);
        sViewsWithIds.put(R.id.caiAux2PowerClose, 60);
        sViewsWithIds.put(R.id.llAux2DelayTime, 61);
        sViewsWithIds.put(R.id.caiAux2DelayTime, 62);
        sViewsWithIds.put(R.id.clDeviceOffline, 63);
        sViewsWithIds.put(R.id.tvResultText, 64);
        // For example, btnTryAgain gets slot 65, and bindings[65], cast to Button, becomes the
        // superclass's first view argument.
        sViewsWithIds.put(R.id.btnTryAgain, 65);
        sViewsWithIds.put(R.id.btnUpdate, 66);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAuxContactSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 67 covers slot 0 for the root plus the 66 mapped ids. The resulting array is passed
        // straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private FragmentAuxContactSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observable fields. Each cast must match the real class of the view in
        // that slot, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[65]
            , (android.widget.Button) bindings[66]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[32]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[30]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[29]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[62]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[60]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[63]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[2]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[33]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[18]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[24]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[21]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[49]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[54]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[51]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[4]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[35]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[56]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[64]
            );
        // Slot 0 is the root LinearLayout. It has no entry in the id table, so it is held only in
        // this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so the lock guards only mDirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable field exists to match variableId, so the argument is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work there is. No expressions update the views, so they
            // keep whatever other code sets on them.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never leads to a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
