/*
 * Binds the fragment_about_us layout. A static table gives each view that has an id a slot in the
 * bindings array, and the constructor reads those slots into the base class fields. The layout has
 * no variables, so the dirty flag only records whether a rebind has been requested.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.home.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root LinearLayout, so the ids take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.redDot, 1);
    sViewsWithIds.put(R.id.csiTermsOfService, 2);
    sViewsWithIds.put(R.id.csiTermsOfUse, 3);
    sViewsWithIds.put(R.id.csiPrivacyPolicy, 4);
    sViewsWithIds.put(R.id.csiDataPolicy, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length, the root plus five mapped views, so adding an id to the table means
    // changing this count and the casts below together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the table: csiDataPolicy maps to 5, so bindings[5] is the first
    // CustomSettingItem argument and lands in csiDataPolicy, while redDot maps to 1 and is passed
    // last.
    super(bindingComponent, root, 0
        , (CustomSettingItem) bindings[5]
        , (CustomSettingItem) bindings[4]
        , (CustomSettingItem) bindings[2]
        , (CustomSettingItem) bindings[3]
        , (View) bindings[1]
        );
    // Slot 0 holds the root, which is kept only as this private field.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit and requests a rebind, and executeBindings later resets the
        // flags to 0.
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
