package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.home.R;

/**
 * A data binding class for the layout fragment_about_us that holds the view objects with ids.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  /**
   * The view objects for this layout.
   */
  public final CustomSettingItem csiDataPolicy;

  /**
   * These fields are not marked NonNull; their values come straight from the library's binding
   * array.
   */
  public final CustomSettingItem csiPrivacyPolicy;

  public final CustomSettingItem csiTermsOfService;

  public final CustomSettingItem csiTermsOfUse;

  /**
   * redDot is a plain View, so any view type with this ID can fill it.
   */
  public final View redDot;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root,
      int localFieldCount, CustomSettingItem csiDataPolicy, CustomSettingItem csiPrivacyPolicy,
      CustomSettingItem csiTermsOfService, CustomSettingItem csiTermsOfUse, View redDot) {
    super(_bindingComponent, _root, localFieldCount);
    this.csiDataPolicy = csiDataPolicy;
    this.csiPrivacyPolicy = csiPrivacyPolicy;
    this.csiTermsOfService = csiTermsOfService;
    this.csiTermsOfUse = csiTermsOfUse;
    this.redDot = redDot;
  }

  /**
   * Inflates and binds the layout with the default data binding component.
   *
   * @param inflater The LayoutInflater to create the view.
   * @param container The parent view to attach the inflated layout to as a child when attachToParent is
   *     `true`.
   * @param attachToParent Whether this view is to be added to container.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Delegates with the default component, so callers do not need to supply one.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @see FragmentAboutUsBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    // The library inflates this layout and, when attachToParent is true, adds it to container.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, container, attachToParent, component);
  }

  /**
   * Inflates and binds the layout with the default data binding component.
   *
   * @param inflater The LayoutInflater to create the view.
   */
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @see FragmentAboutUsBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout params from a container are not applied.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  /**
   * Binds the layout with the default data binding component.
   *
   * @param root the root view that has the same layout as generated
   *     for this layout and will bind every child view with id.
   */
  public static FragmentAboutUsBinding bind(@NonNull View root) {
    // The root must come from fragment_about_us, because the library looks up the binding by this
    // layout ID.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @see FragmentAboutUsBinding#bind(View)
   */
  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast relies on the implementation registered for fragment_about_us being a subclass of
    // this class.
    return (FragmentAboutUsBinding) bind(component, root, R.layout.fragment_about_us);
  }
}
