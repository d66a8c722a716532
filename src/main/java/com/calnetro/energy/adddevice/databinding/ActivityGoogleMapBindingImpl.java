/*
 * Fills ActivityGoogleMapBinding from a view tree that holds thirteen binding slots. Slot 0 is the
 * root LinearLayout, slot 1 is an included layout_common_toolbar binding, and slots 2 to 12 are
 * views found by ID. A dirty-flag word, guarded by a lock on this object, records whether a rebind
 * is pending. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * forward to the toolbar binding, so the outer binding and the toolbar are refreshed, checked and
 * owned together.
 */
package com.calnetro.energy.adddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.basicFrame.R;
import com.calnetro.energy.basicFrame.databinding.LayoutCommonToolbarBinding;

public class ActivityGoogleMapBindingImpl extends ActivityGoogleMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 here must equal the slot count passed to mapBindings. Index 0 says the root view
        // contains the include, which goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        // Maps each view ID to its slot; for example R.id.etLocation goes to slot 9, which the
        // constructor casts to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.sysTitleView, 2);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.rlMap, 3);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.llMap, 4);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.sysTitleView1, 5);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.llDontHadLocationP, 6);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.llSearch, 7);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.ivSearchIcon, 8);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.etLocation, 9);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.ivDeleteText, 10);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.recyclerView, 11);
        sViewsWithIds.put(com.calnetro.energy.adddevice.R.id.ivMoveToMarker, 12);
    }
    // views
    private final LayoutCommonToolbarBinding mboundView0;

    public ActivityGoogleMapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an Object[13] whose slots follow sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoogleMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tag on the root view after the mapping step has used it.
        this.llAddDevice.setTag(null);
        // Slot 1 holds the toolbar's own binding object, not a View, so it is cast to
        // LayoutCommonToolbarBinding.
        this.mboundView0 = (com.calnetro.energy.basicFrame.databinding.LayoutCommonToolbarBinding) bindings[1];
        // Registering the included binding makes it a child of this binding, so the parent's
        // binding pass can reach it.
        setContainedBinding(this.mboundView0);
        // Attaches this binding to the root view so that a later bind on the same root can find
        // it.
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit that executeBindings
                // clears.
                mDirtyFlags = 0x1L;
        }
        // The toolbar has its own dirty state, so it must be invalidated separately or it would
        // not rebind.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when the outer flags are clear but the toolbar still has work pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the toolbar binding, so that anything the toolbar observes follows
        // the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passes 0 as the
        // local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the binding work runs, so an invalidation that arrives
            // meanwhile sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included toolbar as part of this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
