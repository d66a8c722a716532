/*
 * Holds the three views of the item_char_bt layout, an ImageView, a LinearLayout and a TextView,
 * as final fields and provides static inflate and bind helpers. Helpers without a component pass
 * DataBindingUtil's default component to the deprecated forms, which give ViewDataBinding the
 * R.layout.item_char_bt id. A subclass supplies the cast views to the constructor.
 */
package com.calnetro.energy.compdevicesetting.databinding;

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
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the item_char_bt layout: chart series chip (ItemCharBtBinding): colour dot and series name
 */
public abstract class ItemCharBtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ItemCharBtBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDots, LinearLayout llItem, TextView tvName) {
    // The local field count passed up tells ViewDataBinding how many observables to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDots = ivDots;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCharBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemCharBtBinding
   */
  @Deprecated
  @NonNull
  public static ItemCharBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_char_bt and returns its root's binding as this type.
    return ViewDataBinding.<ItemCharBtBinding>inflateInternal(inflater, R.layout.item_char_bt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemCharBtBinding
   */
  @Deprecated
  @NonNull
  public static ItemCharBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view stays detached and has no parent layout parameters.
    return ViewDataBinding.<ItemCharBtBinding>inflateInternal(inflater, R.layout.item_char_bt, null, false, component);
  }

  public static ItemCharBtBinding bind(@NonNull View view) {
    // Same as the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ItemCharBtBinding
   */
  @Deprecated
  public static ItemCharBtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_char_bt layout.
    return (ItemCharBtBinding)bind(component, view, R.layout.item_char_bt);
  }
}
