/*
 * Exposes the toolbar's seven views and the static ways to get a toolbar binding, either on its
 * own or as the include inside the web page layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.layout_common_toolbar. bind passes that id to the
 * mapper, which returns LayoutCommonToolbarBindingImpl after checking the root tag.
 */
package com.calnetro.energy.basicFrame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.basicFrame.R;

/**
 * Data-binding base for the common toolbar that screens include; the view lookup lives in
 * LayoutCommonToolbarBindingImpl.
 */
public abstract class LayoutCommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarLeftIcon;

  @NonNull
  public final ImageView ivToolbarRightIcon;

  @NonNull
  public final ImageView ivToolbarRightSubIcon;

  /**
   * This is the root Toolbar itself, taken from slot 0 in the Impl.
   */
  @NonNull
  public final Toolbar tbCommonToolbar;

  @NonNull
  public final TextView tvToolbarRightContent;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvToolbarTitleLeft;

  /**
   * Parameters follow field order: icons first, then the toolbar and the texts. The Impl maps each
   * one from its slot.
   */
  protected LayoutCommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolbarLeftIcon, ImageView ivToolbarRightIcon, ImageView ivToolbarRightSubIcon,
      Toolbar tbCommonToolbar, TextView tvToolbarRightContent, TextView tvToolbarTitle,
      TextView tvToolbarTitleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarLeftIcon = ivToolbarLeftIcon;
    this.ivToolbarRightIcon = ivToolbarRightIcon;
    this.ivToolbarRightSubIcon = ivToolbarRightSubIcon;
    this.tbCommonToolbar = tbCommonToolbar;
    this.tvToolbarRightContent = tvToolbarRightContent;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarTitleLeft = tvToolbarTitleLeft;
  }

  /**
   * Uses the default component; root only gives layout params unless attachToRoot is true.
   */
  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component given here replaces the default for this binding.
   */
  @NonNull
  @Deprecated
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the view.
   */
  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonToolbarBinding>inflateInternal(inflater, R.layout.layout_common_toolbar, null, false, component);
  }

  /**
   * The view must carry the tag "layout/layout_common_toolbar_0", or the mapper throws.
   */
  public static LayoutCommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommonToolbarBinding)bind(component, view, R.layout.layout_common_toolbar);
  }
}
