/*
 * Typed access to the message list layout: title-bar controls, a swipe-refresh wrapper around a
 * RecyclerView, an empty-state container and a bottom loading row. The static factories inflate or
 * bind R.layout.activity_msg through the ViewDataBinding helpers, and the constructor stores each
 * view once in a final field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.activity_msg: the message list screen.
 */
public abstract class ActivityMsgBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only by the constructor, so a reference taken once stays
   * valid for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivBottomLoad;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightEdit;

  @NonNull
  public final LinearLayout llBottomLoad;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SwipeRefreshLayout sflMsg;

  @NonNull
  public final TextView tvLeftCancel;

  @NonNull
  public final TextView tvRightDeselectAll;

  @NonNull
  public final TextView tvRightSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names alphabetically, not the layout. Several share a type, so
   * passing two views in swapped order would still compile.
   */
  protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottomLoad,
      ImageView ivLeftArrow,
      ImageView ivRightEdit,
      LinearLayout llBottomLoad,
      LinearLayout llNoData,
      RecyclerView rvMsg,
      SwipeRefreshLayout sflMsg,
      TextView tvLeftCancel,
      TextView tvRightDeselectAll,
      TextView tvRightSelectAll,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomLoad = ivBottomLoad;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightEdit = ivRightEdit;
    this.llBottomLoad = llBottomLoad;
    this.llNoData = llNoData;
    this.rvMsg = rvMsg;
    this.sflMsg = sflMsg;
    this.tvLeftCancel = tvLeftCancel;
    this.tvRightDeselectAll = tvRightDeselectAll;
    this.tvRightSelectAll = tvRightSelectAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from a parent are not applied, and the caller must
    // add the root itself.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_msg. The cast holds only for a view from that
    // layout.
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
