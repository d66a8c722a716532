/*
 * Gives typed, non-null access to the single RadioButton with an id in the item_feedback_type
 * layout, and provides static ways to create the binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads go through
 * ViewDataBinding.bind on an existing root view. Overloads without a component add
 * DataBindingUtil.getDefaultComponent(). The subclass finds the button and passes it to the
 * protected constructor, which fixes it in a final field.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.item_feedback_type.
 */
public abstract class ItemFeedbackTypeBinding extends ViewDataBinding {
  /**
   * Filled from slot 1. The root LinearLayout stays in the subclass and has no public field here.
   */
  @NonNull
  public final RadioButton rbFeedbackType;

  protected ItemFeedbackTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbFeedbackType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbFeedbackType = rbFeedbackType;
  }

  @NonNull
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only given root's layout params.
    return ViewDataBinding.<ItemFeedbackTypeBinding>inflateInternal(inflater, R.layout.item_feedback_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree comes back unattached.
    return ViewDataBinding.<ItemFeedbackTypeBinding>inflateInternal(inflater, R.layout.item_feedback_type, null, false, component);
  }

  public static ItemFeedbackTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding. The view must be this layout's root.
    return (ItemFeedbackTypeBinding)bind(component, view, R.layout.item_feedback_type);
  }
}
