/*
 * Concrete message list binding. mapBindings collects the root and eleven views with ids into a
 * twelve-slot array, the private constructor passes them to the base in field order, and the
 * overrides keep one dirty flag since there are no variables or observed fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnetro.energy.home.R;

/**
 * Binding of activity_msg with no variables: the root is slot 0 (found by its "layout/activity_msg_0" tag),
 * then the views with ids.
 */
public class ActivityMsgBindingImpl extends ActivityMsgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 holds the root. Eleven ids plus the root give the size 12
    // used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivLeftArrow, 1);
    sViewsWithIds.put(R.id.tvLeftCancel, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.ivRightEdit, 4);
    sViewsWithIds.put(R.id.tvRightSelectAll, 5);
    sViewsWithIds.put(R.id.tvRightDeselectAll, 6);
    sViewsWithIds.put(R.id.sflMsg, 7);
    sViewsWithIds.put(R.id.rvMsg, 8);
    sViewsWithIds.put(R.id.llNoData, 9);
    sViewsWithIds.put(R.id.llBottomLoad, 10);
    sViewsWithIds.put(R.id.ivBottomLoad, 11);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 here must match the highest slot in sViewsWithIds plus one, or a lookup by slot would
    // fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[11]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[8]
        , (SwipeRefreshLayout) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the lookup tag on the root so it no longer carries the layout string once the field
    // holds the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first pass, so the binding reports pending work until that
    // pass runs.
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
    // There are no variables, so every id is accepted and ignored.
    return true;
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
}
