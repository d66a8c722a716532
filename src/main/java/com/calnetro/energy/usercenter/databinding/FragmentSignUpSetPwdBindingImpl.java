/*
 * Concrete binding for the sign-up set-password layout. A static table assigns each child view id
 * a slot in a ten-entry array, and mapBindings fills that array by walking the view tree. The
 * private constructor casts those slots to their view types and hands them to the parent's fields.
 * The layout has no variables or observable fields, so the rebind cycle only sets and clears a
 * single dirty flag.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetro.energy.usercenter.R;

public class FragmentSignUpSetPwdBindingImpl extends FragmentSignUpSetPwdBinding {

    /**
     * No included layouts, so mapBindings resolves only the views listed in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 hold the child views; slot 0 is reserved for the root, which becomes
        // clSignUp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSignUpSetPwd, 1);
        sViewsWithIds.put(R.id.tlPwd, 2);
        sViewsWithIds.put(R.id.etPwd, 3);
        sViewsWithIds.put(R.id.ivNewPwdClear, 4);
        sViewsWithIds.put(R.id.tlRepeatPwd, 5);
        sViewsWithIds.put(R.id.etRepeatPwd, 6);
        sViewsWithIds.put(R.id.ivConfirmPwdClear, 7);
        sViewsWithIds.put(R.id.tvErrorHint, 8);
        sViewsWithIds.put(R.id.btnComplete, 9);
    }
    /**
     * Starting at -1 makes hasPendingBindings report true until the first executeBindings clears
     * the flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignUpSetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root plus the nine id'd children; a mismatch would leave
        // slots null or out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpSetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Argument order must follow the parent constructor. For example, bindings[9] is the
        // complete button and bindings[1] is the title text.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The root's tag is cleared once mapping is done. setRootTag then stores this binding on
        // the root, so a later bind on the same view can find it.
        this.clSignUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this layout uses; requestRebind schedules
                // executeBindings, which resets it.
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
        // The layout declares no variables, so any id is accepted and the value is ignored.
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
            // Nothing is pushed into the views; clearing the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
