/*
 * Binds the QR-scanning layout, whose root is a FrameLayout kept as mboundView0. It maps the eight
 * named views into a nine-slot array and passes them, cast to their types, to the abstract class.
 * No data flows into the views. The class only keeps the dirty flag that ViewDataBinding's rebind
 * cycle reads: it is set at construction and cleared by executeBindings, with each access
 * synchronized on the binding.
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
 * Binding for fragment_scan_qr_code with no variables; the root is slot 0 (found by its "layout/fragment_scan_qr_code_0" tag) and the views with ids are slots 1 to 8.
 */
public class FragmentScanQrCodeBindingImpl extends FragmentScanQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bvScan, 1);
        sViewsWithIds.put(R.id.ivScanFrame, 2);
        sViewsWithIds.put(R.id.llFlashing, 3);
        sViewsWithIds.put(R.id.ivFlashing, 4);
        sViewsWithIds.put(R.id.tvFlashing, 5);
        sViewsWithIds.put(R.id.llSearching, 6);
        sViewsWithIds.put(R.id.flLoading, 7);
        sViewsWithIds.put(R.id.ivLoading, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentScanQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScanQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is alphabetical, while slots follow the order of the puts above: bvScan
        // reads slot 1, flLoading slot 7, ivFlashing slot 4 and ivLoading slot 8. A new view
        // therefore needs both a put and a matching cast.
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind schedules executeBindings rather than running it at once, so
                // hasPendingBindings stays true until that pass.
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
        // Returning false tells ViewDataBinding that no observed field change needs a rebind. With
        // a local field count of 0, nothing is observed anyway.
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
