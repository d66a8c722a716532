/*
 * Finds the views of fragment_setting_plant_invite once, casts them, and passes them to the base
 * class. Because no variable or observed field exists, the binding only tracks whether a first
 * pass is pending. The constructor runs mapBindings over 8 slots, clears the root FrameLayout's
 * tag, links the binding to the root, and calls invalidateAll. mDirtyFlags is the only mutable
 * state, and every access to it is synchronized on this object.
 */
package com.calnetro.energy.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomEditTextWithClear;
import com.calnetro.energy.home.R;

/**
 * Binding of fragment_setting_plant_invite with no variables: the root is slot 0 (found by its "layout/fragment_setting_plant_invite_0" tag),
 * then the views with ids.
 */
public class FragmentSettingPlantInviteBindingImpl extends FragmentSettingPlantInviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-to-slot table read by mapBindings. For example, R.id.btnInvite maps to 6, so bindings[6] is
   * cast to Button and passed first to the base constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llFamilyInvite, 1);
    sViewsWithIds.put(R.id.tlEmailLayout, 2);
    sViewsWithIds.put(R.id.cetInviteEmail, 3);
    sViewsWithIds.put(R.id.ivInviteEmailChange, 4);
    sViewsWithIds.put(R.id.tvErrorHint, 5);
    sViewsWithIds.put(R.id.btnInvite, 6);
    sViewsWithIds.put(R.id.viewAlpha, 7);
  }
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits are set at construction, so the binding counts as having pending work from the start.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingPlantInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: index 0 for the root plus the 7 ids numbered 1 to 7 in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentSettingPlantInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (CustomEditTextWithClear) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[5]
        , (View) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's layout tag is no longer needed once the views have been found. setRootTag then
    // records this binding on the root so it can be found again from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks the single pending pass. requestRebind afterwards schedules
        // executeBindings.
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
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only resets the flags, leaving every view as the layout set it.
        mDirtyFlags = 0;
    }
  }
}
