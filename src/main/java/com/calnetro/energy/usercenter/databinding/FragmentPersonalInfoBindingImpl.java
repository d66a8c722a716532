/*
 * Concrete binding for the personal-info layout that finds its views once and has no expressions
 * to apply. mapBindings fills six slots: slot 0 from the root's layout tag and slots 1 to 5 from
 * sViewsWithIds. The private constructor casts slots 1 to 5 into the parent's fields and keeps the
 * id-less root LinearLayout in its own field. mDirtyFlags, changed under the instance lock,
 * records a pending rebind.
 */
package com.calnetro.energy.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.usercenter.R;

/**
 * Binding for fragment_personal_info with no variables; the root is slot 0 (found by its
 * "layout/fragment_personal_info_0" tag) and the views with ids are slots 1 to 5.
 */
public class FragmentPersonalInfoBindingImpl extends FragmentPersonalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the casts below, e.g. ivHead is 1 here and is read back as
        // bindings[1].
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.ivArrow, 2);
        sViewsWithIds.put(R.id.csiNickName, 3);
        sViewsWithIds.put(R.id.csiEmail, 4);
        sViewsWithIds.put(R.id.csiChangePwd, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomSettingItem) bindings[5]
            , (CustomSettingItem) bindings[4]
            , (CustomSettingItem) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The root has no id, so it gets no public field and is held here instead.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag once the root is located; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings, because the flag starts with
            // every bit set and invalidateAll leaves one bit set.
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
