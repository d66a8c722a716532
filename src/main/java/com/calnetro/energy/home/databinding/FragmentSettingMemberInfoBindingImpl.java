/*
 * Builds the fragment_setting_member_info binding by having the library scan the inflated tree
 * into five slots: the root LinearLayout at 0 and the four id views at 1 to 4. The four id views
 * are then handed to the base constructor. Its only state is a dirty flag, which invalidateAll
 * raises while scheduling a rebind and executeBindings clears.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Binding of fragment_setting_member_info with no variables: the root is slot 0 (found by its "layout/fragment_setting_member_info_0" tag),
 * then the views with ids.
 */
public class FragmentSettingMemberInfoBindingImpl extends FragmentSettingMemberInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // mapBindings puts each id's view at the slot given here, so these numbers must match the
    // casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHead, 1);
    sViewsWithIds.put(R.id.tvEmail, 2);
    sViewsWithIds.put(R.id.tvDate, 3);
    sViewsWithIds.put(R.id.tvDeleteUser, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is the root slot plus four id slots; a smaller array would have no slot 4 for
    // tvDeleteUser.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSettingMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is ivHead, tvDate, tvDeleteUser, tvEmail, so the slots are read as 1, 3, 4
    // and 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // The root has no id and is kept only in this private field.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the root's layout tag now that mapping is done.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view, so it can be looked up from that view later.
    setRootTag(root);
    // Raises the dirty flag and schedules the first pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id, stores nothing, and returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all the pass does; hasPendingBindings then stays false until the
        // next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
