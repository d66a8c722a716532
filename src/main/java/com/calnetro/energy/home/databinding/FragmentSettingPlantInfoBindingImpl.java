/*
 * Turns the fragment_setting_plant_info view tree into an array of slots once, and hands the typed
 * views to the base class. The layout has no variables or observed fields, so the dirty-flag cycle
 * only records that a first pass is pending and then clears it. Construction runs mapBindings, and
 * the private constructor casts each slot, clears the root's tag, stores the binding on the root
 * and schedules a rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Binding of fragment_setting_plant_info with no variables: the root is slot 0 (found by its "layout/fragment_setting_plant_info_0" tag),
 * then the views with ids.
 */
public class FragmentSettingPlantInfoBindingImpl extends FragmentSettingPlantInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its index in the bindings array, and mapBindings puts the view with that
   * id at that index. For example, R.id.llCurrency goes to slot 7, and the constructor then passes
   * bindings[7] as llCurrency.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llPlantName, 1);
    sViewsWithIds.put(R.id.tvPlantName, 2);
    sViewsWithIds.put(R.id.tvPlantAddress, 3);
    sViewsWithIds.put(R.id.tvPlantTimeZone, 4);
    sViewsWithIds.put(R.id.llTotalCapactiy, 5);
    sViewsWithIds.put(R.id.tvPlantTotalCapacity, 6);
    sViewsWithIds.put(R.id.llCurrency, 7);
    sViewsWithIds.put(R.id.tvPlantCurrency, 8);
    sViewsWithIds.put(R.id.llUnitPrice, 9);
    sViewsWithIds.put(R.id.tvPlantUnitPrice, 10);
    sViewsWithIds.put(R.id.llTotalCost, 11);
    sViewsWithIds.put(R.id.tvPlantTotalCost, 12);
    sViewsWithIds.put(R.id.llPlantOperatingDate, 13);
    sViewsWithIds.put(R.id.tvPlantOperatingDate, 14);
  }
  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * Starts at -1L, so every bit is set and hasPendingBindings reports true even before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingPlantInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: slot 0 for the root plus 14 views with ids in slots 1 through 14. Any
    // index above 14 in sViewsWithIds would need a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentSettingPlantInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[14]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        );
    // Clearing the layout tag and then calling setRootTag replaces the root's marker tag with a
    // reference to this binding. A later lookup from the root then finds this binding.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. Setting it under the lock keeps it consistent with
        // hasPendingBindings and executeBindings running on other threads.
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings to run on a later frame rather than running it now.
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
    // Every variable id is accepted, the value is ignored, and true is returned.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so no change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view is written. Clearing the flags only makes hasPendingBindings false until the
        // next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
