/*
 * Concrete home binding. mapBindings fills a five-slot array from the root, the private
 * constructor hands each slot to the base, and the overrides forward invalidation, pending checks,
 * the lifecycle owner and execution to the included profile binding, so parent and child stay in
 * step.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnetro.energy.home.R;
import com.calnetro.energy.home.view.SlidingMenu;

/**
 * Binding of activity_home_main with no variables: the root is slot 0 (found by its "layout/activity_home_main_0" tag),
 * then the views with ids and the included layouts.
 */
public class ActivityHomeMainBindingImpl extends ActivityHomeMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 the sliding menu, 2 the content, 3 the profile include and 4
    // the door window.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside the view in slot 1, and its binding lands in slot 3 under the name
    // layout_home_profile.
    sIncludes.setIncludes(1,
        new String[] {"layout_home_profile"},
        new int[] {3},
        new int[] {R.layout.layout_home_profile});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idContent, 2);
    sViewsWithIds.put(R.id.vDoorWindow, 4);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityHomeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityHomeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (bindings[2] != null) ? LayoutHomeMainContentBinding.bind((View) bindings[2]) : null
        , (LayoutHomeProfileBinding) bindings[3]
        , (View) bindings[4]
        , (SlidingMenu) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The menu is not in sViewsWithIds, so it was located by its tag. The tag is cleared now that
    // the field holds the view.
    this.vSlidingMenu.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidates the child as well, so a full rebind also refreshes the profile.
    idProfile.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen still counts as pending while the profile binding has work left, even if this
    // binding's own flag is clear.
    if (idProfile.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included profile binding observes the same lifecycle as this
    // one.
    idProfile.setLifecycleOwner(lifecycleOwner);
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
    // Runs the profile binding's pending work in this same pass, after this binding's own flag is
    // cleared.
    executeBindingsOn(idProfile);
  }
}
