/*
 * Resolves the fragment_setting_share_plant views into 4 slots and passes the three id'd ones to
 * the base class. The root LinearLayout is kept privately in mboundView0. There are no variables
 * or observed fields, so mDirtyFlags only records whether the first binding pass is still pending.
 * The constructor clears the root's tag, links the binding to the root, and schedules that pass.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.home.R;

/**
 * Binding of fragment_setting_share_plant with no variables: the root is slot 0 (found by its "layout/fragment_setting_share_plant_0" tag),
 * then the views with ids.
 */
public class FragmentSettingSharePlantBindingImpl extends FragmentSettingSharePlantBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * mapBindings places each id at its index. For example, R.id.rvPlantMember goes to slot 1, which
   * is cast to RecyclerView and passed third to the base constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvPlantMember, 1);
    sViewsWithIds.put(R.id.llNoData, 2);
    sViewsWithIds.put(R.id.btnShare, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1L sets every bit, so hasPendingBindings is true before invalidateAll narrows the flags to
   * bit 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingSharePlantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 = the root in slot 0 plus three id'd views in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSettingSharePlantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the layout tag and then calling setRootTag makes the root point at this binding
    // instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single pending bit under the lock, then requestRebind queues the pass.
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
    // Ignores the value and reports success for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the pending bit without touching any view.
        mDirtyFlags = 0;
    }
  }
}
