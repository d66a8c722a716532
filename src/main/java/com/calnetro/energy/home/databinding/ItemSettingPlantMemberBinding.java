/*
 * Gives typed access to the head image, account text and date text of the
 * item_setting_plant_member layout. A row is either inflated with one of the inflate overloads or
 * an existing view is wrapped with bind. Both paths end in ViewDataBinding helpers that construct
 * the generated subclass, and callers then fill the three public views.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.item_setting_plant_member.
 */
public abstract class ItemSettingPlantMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  /**
   * Receives views the generated subclass has already located. _localFieldCount counts observed
   * fields, and the subclass passes 0.
   */
  protected ItemSettingPlantMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      TextView tvAccount,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemSettingPlantMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingPlantMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies the layout
    // parameters used to size it.
    return ViewDataBinding.<ItemSettingPlantMemberBinding>inflateInternal(inflater, R.layout.item_setting_plant_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingPlantMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingPlantMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the row's layout parameters stay unresolved
    // until a caller adds it to a container.
    return ViewDataBinding.<ItemSettingPlantMemberBinding>inflateInternal(inflater, R.layout.item_setting_plant_member, null, false, component);
  }

  public static ItemSettingPlantMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingPlantMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_setting_plant_member layout, because the
    // layout id selects which binding is built.
    return (ItemSettingPlantMemberBinding)bind(component, view, R.layout.item_setting_plant_member);
  }
}
