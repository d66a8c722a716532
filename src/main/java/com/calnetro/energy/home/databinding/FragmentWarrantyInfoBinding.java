/*
 * Gives direct, non-null access to the two id'd views of the fragment_warranty_info layout, a
 * LinearLayout and a RecyclerView, and provides static creation methods. The inflate overloads
 * delegate to ViewDataBinding.inflateInternal with this layout id. The bind overloads delegate to
 * ViewDataBinding.bind for an existing root view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass passes the found views into the protected
 * constructor, which fixes them in final fields.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_warranty_info.
 */
public abstract class FragmentWarrantyInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  /**
   * Only the view is held here. Its adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView rvWarrantInfo;

  /**
   * The LinearLayout comes before the RecyclerView. The subclass follows this order even though
   * the RecyclerView has the lower slot.
   */
  protected FragmentWarrantyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData,
      RecyclerView rvWarrantInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rvWarrantInfo = rvWarrantInfo;
  }

  @NonNull
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the tree is attached to root depends on attachToRoot. A non-null root always
    // supplies layout params.
    return ViewDataBinding.<FragmentWarrantyInfoBinding>inflateInternal(inflater, R.layout.fragment_warranty_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWarrantyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree.
    return ViewDataBinding.<FragmentWarrantyInfoBinding>inflateInternal(inflater, R.layout.fragment_warranty_info, null, false, component);
  }

  public static FragmentWarrantyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarrantyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding. The view must be the root of this layout.
    return (FragmentWarrantyInfoBinding)bind(component, view, R.layout.fragment_warranty_info);
  }
}
