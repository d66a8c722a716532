/*
 * Wires the new-password screen's views into the fields of its abstract binding. The static table
 * maps eight view ids to slots 1 to 8, and mapBindings fills a nine-slot array from the root. The
 * private constructor then casts each slot to its field and marks the binding dirty. Because the
 * layout has no variables, binding work reduces to setting the one dirty bit and clearing it
 * again.
 */
package com.calnetro.energy.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_forgot_pwd_set_pwd with no variables; the root is slot 0 (found by its
 * "layout/fragment_forgot_pwd_set_pwd_0" tag) and the views with ids are slots 1 to 8.
 */
public class FragmentForgotPwdSetPwdBindingImpl extends FragmentForgotPwdSetPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order here follows the layout rather than the field names: tlPwd is slot 1 and etPwd
        // is slot 2, matching the casts below.
        sViewsWithIds.put(R.id.tlPwd, 1);
        sViewsWithIds.put(R.id.etPwd, 2);
        sViewsWithIds.put(R.id.ivNewPwdClear, 3);
        sViewsWithIds.put(R.id.tlRepeatPwd, 4);
        sViewsWithIds.put(R.id.etRepeatPwd, 5);
        sViewsWithIds.put(R.id.ivConfirmPwdClear, 6);
        sViewsWithIds.put(R.id.tvErrorHint, 7);
        sViewsWithIds.put(R.id.btnComplete, 8);
    }

    public FragmentForgotPwdSetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot 0 plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPwdSetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast for each parameter must match its table slot: the first parameter, btnComplete,
        // reads slot 8, and the eighth, tlRepeatPwd, reads slot 4.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[7]
            );
        // The root in slot 0 becomes clForgotPwdSetPwd, and its layout tag is cleared once mapping
        // is done.
        this.clForgotPwdSetPwd.setTag(null);
        setRootTag(root);
        // Until executeBindings runs, hasPendingBindings returns true because this leaves
        // mDirtyFlags at 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of the flag share this binding's monitor, so a rebind and a status
        // check do not see a half-done update.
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
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, there is nothing to observe, so no field change ever causes a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so all a rebind does is clear the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
