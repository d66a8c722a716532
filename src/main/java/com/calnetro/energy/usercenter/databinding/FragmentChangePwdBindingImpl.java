/*
 * Fills the change-password binding from an already inflated view tree. The static table gives
 * each of eleven view ids a slot from 1 to 11. mapBindings places the views in an array of 12 with
 * the root LinearLayout at slot 0, and the private constructor casts the slots into the superclass
 * fields. No variables or observed fields exist, so the dirty flag only records whether a rebind
 * pass is pending.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnetro.energy.usercenter.R;

public class FragmentChangePwdBindingImpl extends FragmentChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices read in the private constructor. Adding a view means
        // a new slot here, a larger size in the mapBindings call and a new cast.
        sViewsWithIds.put(R.id.tlOldPwd, 1);
        sViewsWithIds.put(R.id.etOldPwd, 2);
        sViewsWithIds.put(R.id.ivOldPwdClear, 3);
        sViewsWithIds.put(R.id.tlNewPwd, 4);
        sViewsWithIds.put(R.id.etNewPwd, 5);
        sViewsWithIds.put(R.id.ivNewPwdChangeClear, 6);
        sViewsWithIds.put(R.id.tlConfirmPwd, 7);
        sViewsWithIds.put(R.id.etConfirmPwd, 8);
        sViewsWithIds.put(R.id.ivConfirmPwdChangeClear, 9);
        sViewsWithIds.put(R.id.tvErrorHint, 10);
        sViewsWithIds.put(R.id.btnComplete, 11);
    }

    public FragmentChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the table stores etOldPwd at slot 2, so bindings[2] becomes the etOldPwd
        // field. Slot 0 has no table entry because it is the root.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (LinearLayout) bindings[0]
            , (TextInputEditText) bindings[8]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[10]
            );
        this.clChangePwd.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
