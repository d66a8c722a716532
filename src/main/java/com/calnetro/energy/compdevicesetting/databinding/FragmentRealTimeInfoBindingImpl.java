/*
 * Concrete binding for fragment_real_time_info: it locates each id'd view once, casts it, and
 * hands it to FragmentRealTimeInfoBinding's constructor, then tracks whether a binding pass is
 * pending. A static table maps each view id to a slot in an Object array, and mapBindings walks
 * the root's tree to fill slots 0 to 94, slot 0 being the root NestedScrollView. The private
 * constructor reads the slots in the superclass's parameter order, tags the root with this binding
 * and requests a first pass. No variables or observed fields are handled, so setVariable,
 * onFieldChange and executeBindings do no work beyond managing the dirty flag.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

public class FragmentRealTimeInfoBindingImpl extends FragmentRealTimeInfoBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indices into the bindings array. mapBindings stores the
     * view carrying each id at its index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is not in this table; the constructor reads the root NestedScrollView from
        // bindings[0].
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 94 with no gaps or repeats. For example, the view with
        // R.id.flDeviceState lands in bindings[1] and reaches the superclass's flDeviceState
        // parameter from there. Adding a view needs a new index here, a larger slot count in
        // mapBindings, and a cast at the matching superclass position.
        sViewsWithIds.put(R.id.flDeviceState, 1);
        sViewsWithIds.put(R.id.tvState, 2);
        sViewsWithIds.put(R.id.tvOfflineOrCloseState, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.llShowData, 5);
        sViewsWithIds.put(R.id.clOperatingStatus, 6);
        sViewsWithIds.put(R.id.clSolarValue, 7);
        sViewsWithIds.put(R.id.clGridValue, 8);
        sViewsWithIds.put(R.id.clHomeValue, 9);
        sViewsWithIds.put(R.id.clBatteryPowerValue, 10);
        sViewsWithIds.put(R.id.clSOCValue, 11);
        // clAnimData sits at index 12 yet is read first in the constructor, because it is the
        // superclass's first view parameter. Array order and parameter order are independent.
        sViewsWithIds.put(R.id.clAnimData, 12);
        sViewsWithIds.put(R.id.ivLine1, 13);
        sViewsWithIds.put(R.id.ivLine2, 14);
        sViewsWithIds.put(R.id.ivLine3, 15);
        sViewsWithIds.put(R.id.ivLine4, 16);
        sViewsWithIds.put(R.id.ivLine5, 17);
        sViewsWithIds.put(R.id.ivBaseLine, 18);
        sViewsWithIds.put(R.id.flSolar, 19);
        sViewsWithIds.put(R.id.ivSolarIcon, 20);
        sViewsWithIds.put(R.id.tvSolarValue, 21);
        sViewsWithIds.put(R.id.tvSolarUnit, 22);
        sViewsWithIds.put(R.id.flHome, 23);
        sViewsWithIds.put(R.id.ivHomeIcon, 24);
        sViewsWithIds.put(R.id.tvHomeValue, 25);
        sViewsWithIds.put(R.id.tvHomeUnit, 26);
        sViewsWithIds.put(R.id.flBattery, 27);
        sViewsWithIds.put(R.id.ivBatteryIcon, 28);
        sViewsWithIds.put(R.id.tvBatteryValue, 29);
        sViewsWithIds.put(R.id.tvBatteryUnit, 30);
        sViewsWithIds.put(R.id.flGen, 31);
        sViewsWithIds.put(R.id.ivGenIcon, 32);
        sViewsWithIds.put(R.id.tvGenValue, 33);
        sViewsWithIds.put(R.id.tvGenUnit, 34);
        sViewsWithIds.put(R.id.flGrid, 35);
        sViewsWithIds.put(R.id.ivGridIcon, 36);
        sViewsWithIds.put(R.id.tvGridValue, 37);
        sViewsWithIds.put(R.id.tvGridUnit, 38);
        sViewsWithIds.put(R.id.ivSolarTitle, 39);
        sViewsWithIds.put(R.id.ivHomeTitle, 40);
        sViewsWithIds.put(R.id.ivBatteryTitle, 41);
        sViewsWithIds.put(R.id.ivGenTitle, 42);
        sViewsWithIds.put(R.id.ivGridTitle, 43);
        sViewsWithIds.put(R.id.llPV1, 44);
        sViewsWithIds.put(R.id.tvPV1Flag, 45);
        sViewsWithIds.put(R.id.tvPv1Vol, 46);
        sViewsWithIds.put(R.id.tvPv1Cur, 47);
        sViewsWithIds.put(R.id.tvPv1Power, 48);
        sViewsWithIds.put(R.id.llPV2, 49);
        sViewsWithIds.put(R.id.tvPV2Flag, 50);
        sViewsWithIds.put(R.id.tvPv2Vol, 51);
        sViewsWithIds.put(R.id.tvPv2Cur, 52);
        sViewsWithIds.put(R.id.tvPv2Power, 53);
        sViewsWithIds.put(R.id.llPV3, 54);
        sViewsWithIds.put(R.id.tvPV3Flag, 55);
        sViewsWithIds.put(R.id.tvPv3Vol, 56);
        sViewsWithIds.put(R.id.tvPv3Cur, 57);
        sViewsWithIds.put(R.id.tvPv3Power, 58);
        sViewsWithIds.put(R.id.llPV4, 59);
        sViewsWithIds.put(R.id.tvPV4Flag, 60);
        sViewsWithIds.put(R.id.tvPv4Vol, 61);
        sViewsWithIds.put(R.id.tvPv4Cur, 62);
        sViewsWithIds.put(R.id.tvPv4Power, 63);
        sViewsWithIds.put(R.id.llVolR, 64);
        sViewsWithIds.put(R.id.tvRFlag, 65);
        sViewsWithIds.put(R.id.tvRVol, 66);
        sViewsWithIds.put(R.id.tvRCur, 67);
        sViewsWithIds.put(R.id.tvRFreq, 68);
        sViewsWithIds.put(R.id.llVolS, 69);
        sViewsWithIds.put(R.id.tvSFlag, 70);
        sViewsWithIds.put(R.id.tvSVol, 71);
        sViewsWithIds.put(R.id.tvSCur, 72);
        sViewsWithIds.put(R.id.tvSFreq, 73);
        sViewsWithIds.put(R.id.llVolT, 74);
        sViewsWithIds.put(R.id.tvTFlag, 75);
        sViewsWithIds.put(R.id.tvTVol, 76);
        sViewsWithIds.put(R.id.tvTCur, 77);
        sViewsWithIds.put(R.id.tvTFreq, 78);
        // The sixteen csi-prefixed CustomSettingItem ids take the last indices, 79 to 94.
        sViewsWithIds.put(R.id.csiInverterStatus, 79);
        sViewsWithIds.put(R.id.csiYieldToday, 80);
        sViewsWithIds.put(R.id.csiTotalYield, 81);
        sViewsWithIds.put(R.id.csiActivePower, 82);
        sViewsWithIds.put(R.id.csiReactivePower, 83);
        sViewsWithIds.put(R.id.csiRatedPower, 84);
        sViewsWithIds.put(R.id.csiPowerFactor, 85);
        sViewsWithIds.put(R.id.csiGridFrequency, 86);
        sViewsWithIds.put(R.id.csiOutputMode, 87);
        sViewsWithIds.put(R.id.csiInternalTemperature, 88);
        sViewsWithIds.put(R.id.csiInsulationResistance, 89);
        sViewsWithIds.put(R.id.csiBatteryStatus, 90);
        sViewsWithIds.put(R.id.csiBatteryType, 91);
        sViewsWithIds.put(R.id.csiBatteryVoltage, 92);
        sViewsWithIds.put(R.id.csiSoc, 93);
        sViewsWithIds.put(R.id.csiSoH, 94);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // pending-rebind flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is told to allocate 95 slots, one for each index from 0 to 94. This count must
     * stay at least one more than the largest index in sViewsWithIds.
     */
    public FragmentRealTimeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    /**
     * Works on the array mapBindings filled, so every lookup is a direct index rather than a tree
     * search.
     */
    private FragmentRealTimeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked. Each slot is cast to the type
        // its superclass parameter expects: slot 10 holds R.id.clBatteryPowerValue and is passed
        // second, matching clBatteryPowerValue. A view of another type in the layout fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[10]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[8]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[9]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[6]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[11]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[7]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[82]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[90]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[91]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[92]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[86]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[89]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[88]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[79]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[87]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[85]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[84]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[83]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[94]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[93]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[81]
            , (com.calnetro.energy.customview.CustomSettingItem) bindings[80]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept privately as a NestedScrollView, so the layout's root element must be
        // of that type or this cast throws.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag, which mapBindings read while locating views. The binding
        // itself is attached separately by setRootTag.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later DataBindingUtil lookup on that view returns
        // this instance instead of building a new one.
        setRootTag(root);
        // Runs only after every field above is set, so the pass it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's own lock, so invalidateAll, hasPendingBindings
        // and executeBindings never see a half-updated value.
        synchronized(this) {
                // One bit is enough because no variable or field has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules a pass that reaches executeBindings rather than
        // running the bindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag. The initial
            // value of -1L and the 0x1 set by invalidateAll are both non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so nothing is stored, and the method reports true for every id
        // and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no object is observed, and returning false means no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, since there are no expressions to evaluate.
            // Afterwards hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
