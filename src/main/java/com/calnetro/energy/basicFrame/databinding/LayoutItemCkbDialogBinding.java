/*
 * Exposes the row's single check box and the static ways to get its binding. The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.layout_item_ckb_dialog. bind passes that id
 * to the mapper, which returns LayoutItemCkbDialogBindingImpl after checking the root tag.
 */
package com.calnetro.energy.basicFrame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.basicFrame.R;

/**
 * Data-binding base for one row of the multi-select bottom dialog.
 */
public abstract class LayoutItemCkbDialogBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox rbItem;

  /**
   * The Impl passes the check box from slot 1; the root FrameLayout stays private there.
   */
  protected LayoutItemCkbDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox rbItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbItem = rbItem;
  }

  /**
   * Uses the default component; root only gives layout params unless attachToRoot is true.
   */
  @NonNull
  public static LayoutItemCkbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCkbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemCkbDialogBinding>inflateInternal(inflater, R.layout.layout_item_ckb_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the view.
   */
  @NonNull
  public static LayoutItemCkbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCkbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemCkbDialogBinding>inflateInternal(inflater, R.layout.layout_item_ckb_dialog, null, false, component);
  }

  /**
   * The view's tag must be "layout/layout_item_ckb_dialog_0", or the mapper throws.
   */
  public static LayoutItemCkbDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCkbDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemCkbDialogBinding)bind(component, view, R.layout.layout_item_ckb_dialog);
  }
}
