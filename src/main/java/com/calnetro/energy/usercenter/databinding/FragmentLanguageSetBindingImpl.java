/*
 * Wires the language-setting screen's views into the fields of its abstract binding. The static
 * table gives the group, fifteen radio buttons and the save button slots 1 to 16, and mapBindings
 * fills a seventeen-slot array from the root. The private constructor casts each slot to a field
 * and keeps the root LinearLayout in its own field, because the base class does not expose it.
 * With no variables, the dirty flag goes from 1 to 0 on the first executeBindings and stays there
 * until invalidateAll.
 */
package com.calnetro.energy.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;

/**
 * Binding for fragment_language_set with no variables; the root is slot 0 (found by its
 * "layout/fragment_language_set_0" tag) and the views with ids are slots 1 to 16.
 */
public class FragmentLanguageSetBindingImpl extends FragmentLanguageSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order (rgLanguage 1, rbAuto 2, rbEnglish 3, …), and each one
        // must match a cast in the private constructor.
        sViewsWithIds.put(R.id.rgLanguage, 1);
        sViewsWithIds.put(R.id.rbAuto, 2);
        sViewsWithIds.put(R.id.rbEnglish, 3);
        sViewsWithIds.put(R.id.rbChinese, 4);
        sViewsWithIds.put(R.id.rbItaly, 5);
        sViewsWithIds.put(R.id.rbHolland, 6);
        sViewsWithIds.put(R.id.rbGerman, 7);
        sViewsWithIds.put(R.id.rbPolish, 8);
        sViewsWithIds.put(R.id.rbCzech, 9);
        sViewsWithIds.put(R.id.rbPortuguese, 10);
        sViewsWithIds.put(R.id.rbSwedishLan, 11);
        sViewsWithIds.put(R.id.rbSlovenian, 12);
        sViewsWithIds.put(R.id.rbUkrainian, 13);
        sViewsWithIds.put(R.id.rbFrench, 14);
        sViewsWithIds.put(R.id.rbSpanish, 15);
        sViewsWithIds.put(R.id.btnSave, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLanguageSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot 0 plus the sixteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class's field-name order. For example, the third argument,
        // rbChinese, reads slot 4, and the last argument, rgLanguage, reads slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[13]
            , (RadioGroup) bindings[1]
            );
        // The root has no id entry in the table, so it is kept here from slot 0 rather than passed
        // to the base class.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every flag bit, and it leaves just bit 1
        // pending.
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
        // After construction this stays true until executeBindings clears the flag.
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
     * No observable fields are registered, so a change notification is never treated as a reason
     * to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind consists only of clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
