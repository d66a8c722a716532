/*
 * Supplies the concrete binding for the fragment_generator_setting layout. A static table gives
 * each id-bearing view a slot index, and mapBindings walks the inflated tree to fill a 54-slot
 * array using that table. The private constructor then passes those slots to the abstract class as
 * its typed fields. The class binds no variables or expressions, so its rebind cycle comes down to
 * setting and clearing mDirtyFlags under a lock on this object. Construction ends with
 * invalidateAll, which marks the binding dirty and queues one rebind.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.compdevicesetting.R;

public class FragmentGeneratorSettingBindingImpl extends FragmentGeneratorSettingBinding  {

    /**
     * The layout includes no other layouts, so sIncludes stays null and mapBindings creates no
     * included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 has no entry here; the
     * constructor reads the root RelativeLayout from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 53 with no gaps or repeats, which matches the size 54 passed to
        // mapBindings. Adding a view with an id means adding an entry here, raising that size and
        // passing the new slot to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDevControl, 1);
        sViewsWithIds.put(R.id.csiInterfaceSetting, 2);
        sViewsWithIds.put(R.id.llGeneratorMode, 3);
        sViewsWithIds.put(R.id.caiInputPower, 4);
        sViewsWithIds.put(R.id.tvGenSoc, 5);
        sViewsWithIds.put(R.id.ivSocHelp, 6);
        sViewsWithIds.put(R.id.csiGenChargeEn, 7);
        sViewsWithIds.put(R.id.caiGenChargingPower, 8);
        sViewsWithIds.put(R.id.clGenChargeStopSOC, 9);
        sViewsWithIds.put(R.id.csiGenChargeStopSoc, 10);
        sViewsWithIds.put(R.id.tvGenChargeStopSeekbarValue, 11);
        sViewsWithIds.put(R.id.sbGenChargeStopSoc, 12);
        sViewsWithIds.put(R.id.tvGenChargeStopMin, 13);
        sViewsWithIds.put(R.id.tvGenChargeStopMax, 14);
        sViewsWithIds.put(R.id.tvGenMode, 15);
        sViewsWithIds.put(R.id.ivBatterySnHelp, 16);
        sViewsWithIds.put(R.id.csiControlMode, 17);
        sViewsWithIds.put(R.id.clCppSoc, 18);
        sViewsWithIds.put(R.id.csiCppSoc, 19);
        sViewsWithIds.put(R.id.tvCppSeekbarValue, 20);
        sViewsWithIds.put(R.id.sbCppSoc, 21);
        sViewsWithIds.put(R.id.tvEpsMin, 22);
        sViewsWithIds.put(R.id.tvEpsMax, 23);
        sViewsWithIds.put(R.id.llTimeRange, 24);
        sViewsWithIds.put(R.id.tvTimeTitle, 25);
        sViewsWithIds.put(R.id.llStartTime, 26);
        sViewsWithIds.put(R.id.tvStartTime, 27);
        sViewsWithIds.put(R.id.llEndTime, 28);
        sViewsWithIds.put(R.id.tvEndTime, 29);
        sViewsWithIds.put(R.id.llAutoMode, 30);
        sViewsWithIds.put(R.id.caiAcCoupleFreHighSet, 31);
        sViewsWithIds.put(R.id.tvAutoTitle, 32);
        sViewsWithIds.put(R.id.caiAutoOutPower, 33);
        sViewsWithIds.put(R.id.csiOpen, 34);
        sViewsWithIds.put(R.id.clAutoOpenSoc, 35);
        sViewsWithIds.put(R.id.csiAutoOpenSoc, 36);
        sViewsWithIds.put(R.id.tvAutoOpenSeekbarValue, 37);
        sViewsWithIds.put(R.id.sbAutoOpenSoc, 38);
        sViewsWithIds.put(R.id.tvAutoOpenMin, 39);
        sViewsWithIds.put(R.id.tvAutoOpenMax, 40);
        sViewsWithIds.put(R.id.tvStartSoc, 41);
        sViewsWithIds.put(R.id.clAutoEndSoc, 42);
        sViewsWithIds.put(R.id.csiAutoEndSoc, 43);
        sViewsWithIds.put(R.id.tvAutoEndSeekbarValue, 44);
        sViewsWithIds.put(R.id.sbAutoEndSoc, 45);
        sViewsWithIds.put(R.id.tvAutoEndMin, 46);
        sViewsWithIds.put(R.id.tvAutoEndMax, 47);
        sViewsWithIds.put(R.id.tvEndSoc, 48);
        sViewsWithIds.put(R.id.clDeviceOffline, 49);
        sViewsWithIds.put(R.id.tvResultText, 50);
        sViewsWithIds.put(R.id.btnTryAgain, 51);
        sViewsWithIds.put(R.id.btnUpdate, 52);
        sViewsWithIds.put(R.id.vDoorWindow, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGeneratorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree under root once. It puts each view whose id is in
        // sViewsWithIds at that view's slot and the root at slot 0, and returns the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentGeneratorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the abstract
        // constructor's parameter order: btnTryAgain takes slot 51, the slot R.id.btnTryAgain
        // holds in sViewsWithIds, and vDoorWindow takes slot 53.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[52]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[31]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[33]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[8]
            , (com.calnetro.energy.customview.CustomAdvanceInputView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[43]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[36]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[17]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[19]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[7]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[10]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[2]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[34]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.SeekBar) bindings[45]
            , (android.widget.SeekBar) bindings[38]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[53]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root so that
        // DataBindingUtil.getBinding(root) can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags. invalidateAll is public and can be called from any
        // thread, while executeBindings clears the flags during the rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now. The call sits
        // outside the lock, so the lock is not held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: 1 after invalidateAll, or the all-ones start
            // value before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any variable id, ignores the value and returns true, since there are no
            // variable fields for it to set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field is registered to report a change, and
        // returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind here, because there are no expressions to
            // evaluate. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
