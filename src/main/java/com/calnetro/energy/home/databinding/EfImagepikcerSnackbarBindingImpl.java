/*
 * Implements the snackbar binding, which has no variables and no observable fields. Construction
 * collects the views by mapping the root array, and the dirty-flag methods only track whether a
 * rebind is pending.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EfImagepikcerSnackbarBindingImpl extends EfImagepikcerSnackbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to the
   * single flag 0x1.
   */
  private long mDirtyFlags = -1L;

  public EfImagepikcerSnackbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The count 2 sizes the bindings array, and the casts below read slot 0 as the caption
    // TextView and slot 1 as the Button.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  private EfImagepikcerSnackbarBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (Button) bindings[1]
        , (TextView) bindings[0]
        );
    // Clears each view's tag once the view is held in a field, and setRootTag then tags the root
    // array with this binding.
    this.efSnackbarBtnAction.setTag(null);
    this.efSnackbarTxtBottomCaption.setTag(null);
    setRootTag(roots);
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
  protected void executeBindings() {
    // Nothing is bound, so executing only resets the flags, after which hasPendingBindings returns
    // false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable changes are watched.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
