/*
 * Wires the login screen's views into the fields of its abstract binding. The static table gives
 * thirteen view ids slots 1 to 13, and mapBindings fills a fourteen-slot array from the root. The
 * private constructor casts each slot to its field, with the root ConstraintLayout becoming
 * clLogin. Because the layout has no variables, the single dirty bit is the only state: it is set
 * at construction and cleared by executeBindings.
 */
package com.calnetro.energy.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_login with no variables; the root is slot 0 (found by its
 * "layout/fragment_login_0" tag) and the views with ids are slots 1 to 13.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order, with the email group first, then the password group, then
        // the region, hint, button and links; each slot must match a cast below.
        sViewsWithIds.put(R.id.tlEmailLayout, 1);
        sViewsWithIds.put(R.id.etLoginEmail, 2);
        sViewsWithIds.put(R.id.ivLoginEmailClear, 3);
        sViewsWithIds.put(R.id.ivLoginEmailChange, 4);
        sViewsWithIds.put(R.id.tlPwdLayout, 5);
        sViewsWithIds.put(R.id.etLoginPwd, 6);
        sViewsWithIds.put(R.id.ivLoginPwdClear, 7);
        sViewsWithIds.put(R.id.tvRegion, 8);
        sViewsWithIds.put(R.id.ivRegion, 9);
        sViewsWithIds.put(R.id.tvErrorHint, 10);
        sViewsWithIds.put(R.id.btnLogin, 11);
        sViewsWithIds.put(R.id.tvForgotPwd, 12);
        sViewsWithIds.put(R.id.tvSignUp, 13);
    }

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot 0 plus the thirteen id slots; adding an id to the table means
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base class's field-name order. For example, ivLoginEmailChange is the
        // fifth argument but reads slot 4, and tvRegion reads slot 8.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            );
        // The root from slot 0 becomes clLogin, and its layout tag is cleared after mapping.
        this.clLogin.setTag(null);
        setRootTag(root);
        // This narrows the all-ones initial flag to bit 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Changes to the flag happen under the same monitor as the read in
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction, or from any later invalidateAll, until
            // executeBindings runs.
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
     * No observable fields are tracked, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
