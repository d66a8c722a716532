/*
 * Resolves item_feedback_devices into 4 slots and passes all of them, root included, to the base
 * class. Unlike the sibling bindings, the root is not kept in a private field and its tag is not
 * cleared here. The binding has no variables or observed fields, so mDirtyFlags only marks the
 * first pass as pending, and that pass clears it. The constructor links the binding to the root
 * through setRootTag and schedules that pass.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Binding of item_feedback_devices with no variables: the root is slot 0 (found by its "layout/item_feedback_devices_0" tag),
 * then the views with ids.
 */
public class ItemFeedbackDevicesBindingImpl extends ItemFeedbackDevicesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * For example, R.id.tvSN maps to 3, so bindings[3] is cast to TextView and passed last to the
   * base constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDevice, 1);
    sViewsWithIds.put(R.id.tvDeviceName, 2);
    sViewsWithIds.put(R.id.tvSN, 3);
  }
  /**
   * -1L sets every bit, so pending work is reported from construction onwards.
   */
  private long mDirtyFlags = -1L;

  public ItemFeedbackDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 = the root in slot 0 plus three ids in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFeedbackDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the one pending pass under the lock. requestRebind then schedules executeBindings.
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
    // Returns true for any id and keeps no value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the pending bit and leaves every view unchanged.
        mDirtyFlags = 0;
    }
  }
}
