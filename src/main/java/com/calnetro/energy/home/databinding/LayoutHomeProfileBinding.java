/*
 * Declares typed references to the profile layout's views on top of ViewDataBinding, and leaves
 * inflating and binding to the data binding runtime. Every inflate and bind overload ends in a
 * ViewDataBinding static helper that takes the layout resource and a binding component. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Since the class is
 * abstract and its constructor protected, any instance these helpers return belongs to a subclass,
 * cast to this type.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.home.R;

public abstract class LayoutHomeProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPersonInfo;

  @NonNull
  public final CustomSettingItem csiAboutUs;

  @NonNull
  public final CustomSettingItem csiFeedback;

  @NonNull
  public final CustomSettingItem csiHelp;

  @NonNull
  public final CustomSettingItem csiMessage;

  @NonNull
  public final CustomSettingItem csiRegion;

  @NonNull
  public final CustomSettingItem csiSetting;

  @NonNull
  public final CustomSettingItem csiZbInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEventNoNet;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPersonInfo;

  @NonNull
  public final LinearLayout llCloudService;

  @NonNull
  public final ConstraintLayout llEventNoNet;

  @NonNull
  public final LinearLayout llProfileInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments are stored as given, with no null checks. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected LayoutHomeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPersonInfo, CustomSettingItem csiAboutUs, CustomSettingItem csiFeedback,
      CustomSettingItem csiHelp, CustomSettingItem csiMessage, CustomSettingItem csiRegion,
      CustomSettingItem csiSetting, CustomSettingItem csiZbInfo, ImageView ivBack,
      ImageView ivEventNoNet, ImageView ivHead, ImageView ivPersonInfo, LinearLayout llCloudService,
      ConstraintLayout llEventNoNet, LinearLayout llProfileInfo, NestedScrollView nestedScrollView,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPersonInfo = clPersonInfo;
    this.csiAboutUs = csiAboutUs;
    this.csiFeedback = csiFeedback;
    this.csiHelp = csiHelp;
    this.csiMessage = csiMessage;
    this.csiRegion = csiRegion;
    this.csiSetting = csiSetting;
    this.csiZbInfo = csiZbInfo;
    this.ivBack = ivBack;
    this.ivEventNoNet = ivEventNoNet;
    this.ivHead = ivHead;
    this.ivPersonInfo = ivPersonInfo;
    this.llCloudService = llCloudService;
    this.llEventNoNet = llEventNoNet;
    this.llProfileInfo = llProfileInfo;
    this.nestedScrollView = nestedScrollView;
    this.tvName = tvName;
  }

  /**
   * Only the component source differs from the deprecated four-argument form: here it is always
   * the default component.
   */
  @NonNull
  public static LayoutHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the popup bindings, attaching is handed to inflateInternal along with the attach
    // flag, and this class adds no null checks of its own. Passing true without a parent therefore
    // depends on how inflateInternal handles it.
    return ViewDataBinding.<LayoutHomeProfileBinding>inflateInternal(inflater, R.layout.layout_home_profile, parent, attachToParent, component);
  }

  /**
   * Same as inflate(inflater, null, false) but with the default component.
   */
  @NonNull
  public static LayoutHomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the root detached, with no parent to resolve its
    // layout_ attributes.
    return ViewDataBinding.<LayoutHomeProfileBinding>inflateInternal(inflater, R.layout.layout_home_profile, null, false, component);
  }

  /**
   * Binds an existing view using the default component, so callers need not pass one.
   */
  @NonNull
  public static LayoutHomeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed along with the view, so the lookup is tied to the profile layout.
    // The result is then cast to this class.
    return (LayoutHomeProfileBinding) ViewDataBinding.bind(component, view, R.layout.layout_home_profile);
  }
}
