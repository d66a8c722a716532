/*
 * Gives typed access to the dot image, the LinearLayout and the name text of the
 * item_palnt_char_bt layout. A row is created through an inflate overload or an existing view is
 * wrapped with bind. Either way the call ends in a ViewDataBinding helper that builds the
 * generated subclass. llItem is the layout's root, so it is the same view getRoot returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Binding of item_palnt_char_bt: a series chip of the landscape statistics chart: its dot and name.
 */
public abstract class ItemPalntCharBtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  /**
   * Receives views the generated subclass has already located. _localFieldCount is the number of
   * observed fields, which the subclass passes as 0.
   */
  protected ItemPalntCharBtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDots,
      LinearLayout llItem,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDots = ivDots;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPalntCharBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPalntCharBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the chip is added to root. With false, root only supplies the layout
    // parameters used to size it.
    return ViewDataBinding.<ItemPalntCharBtBinding>inflateInternal(inflater, R.layout.item_palnt_char_bt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPalntCharBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPalntCharBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the chip's layout parameters stay unresolved
    // until it is added to a container.
    return ViewDataBinding.<ItemPalntCharBtBinding>inflateInternal(inflater, R.layout.item_palnt_char_bt, null, false, component);
  }

  public static ItemPalntCharBtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPalntCharBtBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_palnt_char_bt layout, because the layout id
    // selects which binding is built.
    return (ItemPalntCharBtBinding)bind(component, view, R.layout.item_palnt_char_bt);
  }
}
