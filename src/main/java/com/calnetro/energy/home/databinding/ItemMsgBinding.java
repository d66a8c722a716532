/*
 * Gives typed access to the check box and three text views of the item_msg layout. Callers either
 * inflate a new row with one of the inflate overloads or wrap an already inflated view with bind.
 * Both routes end in ViewDataBinding helpers that construct the generated subclass, and the views
 * are then read through the public fields.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.item_msg.
 */
public abstract class ItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Receives views the generated subclass has already located. _localFieldCount is the number of
   * observed fields, and the subclass always passes 0.
   */
  protected ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbItem,
      TextView tvDate,
      TextView tvMsgContent,
      TextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItem = cbItem;
    this.tvDate = tvDate;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root. With false, root only supplies the
    // layout parameters used to size it.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the row's layout parameters stay unresolved
    // until a caller adds it to a container.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, null, false, component);
  }

  public static ItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_msg layout, because the layout id passed here
    // selects which binding is built.
    return (ItemMsgBinding)bind(component, view, R.layout.item_msg);
  }
}
