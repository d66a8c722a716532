/*
 * Builds the fragment_feedback binding from an inflated tree: the library walks the tree once into
 * a twelve-slot array, and each slot is then handed to the base constructor as a typed view. A
 * single dirty flag tracks whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. With no variables or
 * observable fields, executeBindings has nothing to write into the views.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.customview.CustomEditTextWithClear;
import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.home.R;

/**
 * Binding of fragment_feedback with no variables: the root is slot 0 (found by its "layout/fragment_feedback_0" tag),
 * then the views with ids.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

  /**
   * There are no included layouts, so mapBindings looks for no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. mapBindings writes the view with that
    // id into that slot, so these numbers must match the indices read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsvFeedback, 1);
    sViewsWithIds.put(R.id.csiDate, 2);
    sViewsWithIds.put(R.id.csiTypeOfProblem, 3);
    sViewsWithIds.put(R.id.csiDevices, 4);
    sViewsWithIds.put(R.id.etContent, 5);
    sViewsWithIds.put(R.id.tvContentNum, 6);
    sViewsWithIds.put(R.id.tvPhotoNum, 7);
    sViewsWithIds.put(R.id.mPhotoRv, 8);
    sViewsWithIds.put(R.id.cetEmail, 9);
    sViewsWithIds.put(R.id.tvErrorHint, 10);
    sViewsWithIds.put(R.id.btnSubmit, 11);
  }
  /**
   * Starts at -1, with every bit set. The constructor's invalidateAll narrows it to 1, and the
   * first executeBindings brings it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 12 is slot 0 for the root plus the eleven id slots, 1 to 11; any smaller array
    // would have no room for slot 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered. Arguments follow the base
    // parameter order, so btnSubmit comes first although it sits in slot 11, and the root
    // LinearLayout from slot 0 becomes llFeedBack.
    super(bindingComponent, root, 0
        , (Button) bindings[11]
        , (CustomEditTextWithClear) bindings[9]
        , (CustomSettingItem) bindings[2]
        , (CustomSettingItem) bindings[4]
        , (CustomSettingItem) bindings[3]
        , (EditText) bindings[5]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[8]
        , (NestedScrollView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        );
    // Stores this binding on the root view, so the library can find it again from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind runs outside the lock and schedules executeBindings rather than running it at
    // once.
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
    // Accepts any id and value, stores nothing, and reports true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, since no expressions bind to views. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
