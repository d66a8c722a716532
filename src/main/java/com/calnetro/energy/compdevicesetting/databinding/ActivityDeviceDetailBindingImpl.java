/*
 * Builds the device detail binding from a six-slot array: the LinearLayout root at 0, the included
 * tab container binding at 1 and four views with ids at 2 to 5. It owns the included binding and
 * keeps it in step, since invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on loutDeviceTabContainer. Its only local state is
 * mDirtyFlags, which is guarded by the instance lock.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding without variables for activity_device_detail; 6 slots: the root at 0, the included layouts next, then the views with ids.
 */
public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same six slots as the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at slot 0 and its binding is stored at slot 1, so the
        // views with ids start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_device_tab_container"},
            new int[] {1},
            new int[] {R.layout.layout_device_tab_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srlDeviceDetail, 2);
        sViewsWithIds.put(R.id.flDeviceContent, 3);
        sViewsWithIds.put(R.id.clNoNet, 4);
        sViewsWithIds.put(R.id.btnTryAgain, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's alphabetical parameter order rather than slot
        // order, so btnTryAgain comes from slot 5 and srlDeviceDetail from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (LayoutDeviceTabContainerBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so that rebind requests from it are routed
        // through this binding.
        setContainedBinding(this.loutDeviceTabContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks this binding as pending.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so both rebind on the next pass.
        loutDeviceTabContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the included binding still has some, even when this binding's
        // own flag is clear.
        if (loutDeviceTabContainer.hasPendingBindings()) {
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
        // Gives the included binding the same owner, so both follow one lifecycle.
        loutDeviceTabContainer.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work after clearing this binding's own flag.
        executeBindingsOn(loutDeviceTabContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
