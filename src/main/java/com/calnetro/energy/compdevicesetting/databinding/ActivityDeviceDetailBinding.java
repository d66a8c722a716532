/*
 * Exposes the device detail screen's views: a retry button and a no-network panel, the content
 * frame, the included tab container binding and the pull-to-refresh layout. Callers get it through
 * the static inflate or bind methods, which pass the activity_device_detail layout id to the
 * library. The library builds the concrete subclass, which maps the views and passes them into the
 * protected constructor in alphabetical order. Every field is final, so each reference stays fixed
 * for the life of the binding.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the activity_device_detail layout: device detail host (ActivityDeviceDetailBinding): toolbar, tab bar, pull-to-refresh around the devicesTabNavHost of device_detail_nav
 */
public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout clNoNet;

  @NonNull
  public final FrameLayout flDeviceContent;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; its own views are
   * reached through it, and the subclass keeps it in step on invalidation, pending checks,
   * lifecycle and execution.
   */
  @NonNull
  public final LayoutDeviceTabContainerBinding loutDeviceTabContainer;

  @NonNull
  public final SwipeRefreshLayout srlDeviceDetail;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnTryAgain, ConstraintLayout clNoNet, FrameLayout flDeviceContent, LayoutDeviceTabContainerBinding loutDeviceTabContainer, SwipeRefreshLayout srlDeviceDetail) {
    // The int is the count of observed local fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.clNoNet = clNoNet;
    this.flDeviceContent = flDeviceContent;
    this.loutDeviceTabContainer = loutDeviceTabContainer;
    this.srlDeviceDetail = srlDeviceDetail;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while false with a non-null root only borrows
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityDeviceDetailBinding
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload that actually inflates, and the three-argument form delegates here.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and a false attach flag.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ActivityDeviceDetailBinding
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ActivityDeviceDetailBinding
   */
  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_device_detail tree for this cast to match.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
