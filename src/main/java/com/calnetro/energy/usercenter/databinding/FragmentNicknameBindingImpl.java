/*
 * Concrete binding for the nickname layout that locates its views once and then has nothing to
 * rebind. The public constructor lets mapBindings walk the tree into a four-slot array: slot 0
 * comes from the root's layout tag and the other slots from sViewsWithIds. The private constructor
 * then casts the slots into the parent's fields. mDirtyFlags, guarded by the instance lock,
 * records whether a rebind is pending.
 */
package com.calnetro.energy.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_nickname with no variables; the root is slot 0 (found by its
 * "layout/fragment_nickname_0" tag) and the views with ids are slots 1 to 3.
 */
public class FragmentNicknameBindingImpl extends FragmentNicknameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: btnSave is put at 3 here
        // and read back as bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etNickName, 1);
        sViewsWithIds.put(R.id.tvErrorHint, 2);
        sViewsWithIds.put(R.id.btnSave, 3);
    }

    public FragmentNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextInputEditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Removes the lookup tag from the root now that it has been found; setRootTag then stores
        // this binding on the root so it can be fetched from the view later.
        this.llNickName.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules executeBindings, which only clears the flags
        // because the layout has no expressions.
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
        // The layout declares no variables, so every id is accepted and ignored.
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
