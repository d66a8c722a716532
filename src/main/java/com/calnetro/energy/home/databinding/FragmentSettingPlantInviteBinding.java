/*
 * Exposes the seven id'd views of the fragment_setting_plant_invite layout as final public fields,
 * and offers static ways to create the binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads end in
 * ViewDataBinding.bind on an existing root view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass resolves the views and passes them to the
 * protected constructor, so the fields are fixed once the constructor returns.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomEditTextWithClear;
import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_setting_plant_invite.
 */
public abstract class FragmentSettingPlantInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  /**
   * Typed as CustomEditTextWithClear, so the subclass's cast fails if the layout puts a different
   * view class under this id.
   */
  @NonNull
  public final CustomEditTextWithClear cetInviteEmail;

  @NonNull
  public final ImageView ivInviteEmailChange;

  @NonNull
  public final LinearLayout llFamilyInvite;

  @NonNull
  public final LinearLayout tlEmailLayout;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Kept as a plain View, so only View methods are available through this field without a further
   * cast.
   */
  @NonNull
  public final View viewAlpha;

  /**
   * The parameter order is alphabetical by field, not by slot, and the subclass has to match it
   * argument for argument. _localFieldCount is 0 in the subclass shown.
   */
  protected FragmentSettingPlantInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInvite,
      CustomEditTextWithClear cetInviteEmail,
      ImageView ivInviteEmailChange,
      LinearLayout llFamilyInvite,
      LinearLayout tlEmailLayout,
      TextView tvErrorHint,
      View viewAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.cetInviteEmail = cetInviteEmail;
    this.ivInviteEmailChange = ivInviteEmailChange;
    this.llFamilyInvite = llFamilyInvite;
    this.tlEmailLayout = tlEmailLayout;
    this.tvErrorHint = tvErrorHint;
    this.viewAlpha = viewAlpha;
  }

  @NonNull
  public static FragmentSettingPlantInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingPlantInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentSettingPlantInviteBinding>inflateInternal(inflater, R.layout.fragment_setting_plant_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingPlantInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingPlantInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned tree is not attached to anything.
    return ViewDataBinding.<FragmentSettingPlantInviteBinding>inflateInternal(inflater, R.layout.fragment_setting_plant_invite, null, false, component);
  }

  public static FragmentSettingPlantInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingPlantInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding.bind returns. The view passed in must be
    // this layout's root.
    return (FragmentSettingPlantInviteBinding)bind(component, view, R.layout.fragment_setting_plant_invite);
  }
}
