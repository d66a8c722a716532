/*
 * Wraps one inflated row of the single-select bottom dialog and exposes its radio button as
 * rbItem. Every static inflate and bind method ends in the library's inflateInternal or bind call
 * with the layout_item_radio_bottom_dialog layout id, so callers never construct the concrete
 * subclass themselves. The library creates that subclass, which maps the radio button out of the
 * inflated tree and passes it up through the protected constructor.
 */
package com.calnetro.energy.basicFrame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.basicFrame.R;

/**
 * Data-binding base for one row of the single-select bottom dialog.
 */
public abstract class LayoutItemRadioBottomDialogBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so a reference read from here stays
   * valid for the life of the binding.
   */
  @NonNull
  public final RadioButton rbItem;

  /**
   * The int is the count of observed local fields, and the subclass passes 0 because the row
   * declares no variables.
   */
  protected LayoutItemRadioBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbItem = rbItem;
  }

  @NonNull
  public static LayoutItemRadioBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends the row its layout params, while true
    // also adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRadioBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemRadioBottomDialogBinding>inflateInternal(inflater, R.layout.layout_item_radio_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRadioBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as the root and false as the attach flag, so the row comes back detached and
    // gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRadioBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemRadioBottomDialogBinding>inflateInternal(inflater, R.layout.layout_item_radio_bottom_dialog, null, false, component);
  }

  public static LayoutItemRadioBottomDialogBinding bind(@NonNull View view) {
    // The view must be the root of a layout_item_radio_bottom_dialog tree, because the
    // two-argument overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRadioBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemRadioBottomDialogBinding)bind(component, view, R.layout.layout_item_radio_bottom_dialog);
  }
}
