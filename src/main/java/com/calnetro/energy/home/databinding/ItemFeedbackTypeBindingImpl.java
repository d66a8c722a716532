/*
 * Resolves item_feedback_type into 2 slots: the root LinearLayout, which is kept privately, and
 * the RadioButton, which is passed to the base class. There are no variables or observed fields,
 * so mDirtyFlags only marks whether the first pass is pending. The constructor clears the root's
 * tag, links the binding to the root, and schedules that pass, which clears the flag and writes
 * nothing.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Binding of item_feedback_type with no variables: the root is slot 0 (found by its "layout/item_feedback_type_0" tag),
 * then the views with ids.
 */
public class ItemFeedbackTypeBindingImpl extends ItemFeedbackTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The only entry puts R.id.rbFeedbackType in slot 1, which the constructor casts to RadioButton.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rbFeedbackType, 1);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Every bit is set at start, so hasPendingBindings is true from construction onwards.
   */
  private long mDirtyFlags = -1L;

  public ItemFeedbackTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 = root in slot 0 plus the one id in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemFeedbackTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // With the layout tag cleared, setRootTag points the root at this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks the pending pass. It is set under the same lock that the readers of
        // mDirtyFlags take.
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
    // Accepts every id and discards the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no rebind is ever requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flags and leaves the views as inflated.
        mDirtyFlags = 0;
    }
  }
}
