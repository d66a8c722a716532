/*
 * Builds the verification-code binding by mapping the inflated tree once into a seven-slot array.
 * It passes the views to the base constructor in field order. The layout has no includes and no
 * binding expressions, so mDirtyFlags only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.calnetro.energy.basicFrame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.basicFrame.R;

/**
 * Bindings array has 7 slots: 0 is the root (clVerificationCode), 1 to 6 the views with IDs.
 */
public class FragmentVerificationCodeBindingImpl extends FragmentVerificationCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so every child view is found by its id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.verificationCode lands in slot 2 and is cast to VerificationCodeInputView
        // in the private constructor.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.verificationCode, 2);
        sViewsWithIds.put(R.id.tvErrorHint, 3);
        sViewsWithIds.put(R.id.tvCountdown, 4);
        sViewsWithIds.put(R.id.btnActivate, 5);
        sViewsWithIds.put(R.id.tvActivateLater, 6);
    }
    // views

    public FragmentVerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so clVerificationCode and the root view are the same object.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.calnetro.energy.customview.captcha.VerificationCodeInputView) bindings[2]
            );
        // Clears the root tag that the mapper checked; setRootTag then records this binding on the
        // root.
        this.clVerificationCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assigning it marks the whole binding dirty.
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
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing outside the binding triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No binding expressions; the code sets the views.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
