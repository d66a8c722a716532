/*
 * Exposes the two views of layout_device_tab_container: a CommonTabLayout for the tabs and a
 * FrameLayout. Each inflate and bind overload resolves R.layout.layout_device_tab_container
 * through ViewDataBinding, which builds the matching subclass. That subclass hands over the views,
 * and the constructor only stores them.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.base.wiget.tablayout.CommonTabLayout;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the layout_device_tab_container layout: tab bar of the device detail (LayoutDeviceTabContainerBinding): real-time, history, basic info
 */
public abstract class LayoutDeviceTabContainerBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout ctlDeviceTabContainerLayout;

  @NonNull
  public final FrameLayout flInvDetailContainer;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected LayoutDeviceTabContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTabLayout ctlDeviceTabContainerLayout, FrameLayout flInvDetailContainer) {
    // The Impl passes 0 here, as nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlDeviceTabContainerLayout = ctlDeviceTabContainerLayout;
    this.flInvDetailContainer = flInvDetailContainer;
  }

  @NonNull
  public static LayoutDeviceTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component keeps BindingAdapters set through DataBindingUtil in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to LayoutDeviceTabContainerBinding
   */
  @Deprecated
  @NonNull
  public static LayoutDeviceTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the FrameLayout is added to root at once; with false, it only gets
    // layout params from root.
    return ViewDataBinding.<LayoutDeviceTabContainerBinding>inflateInternal(inflater, R.layout.layout_device_tab_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to LayoutDeviceTabContainerBinding
   */
  @Deprecated
  @NonNull
  public static LayoutDeviceTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the FrameLayout's XML width and height are not converted into layout params.
    return ViewDataBinding.<LayoutDeviceTabContainerBinding>inflateInternal(inflater, R.layout.layout_device_tab_container, null, false, component);
  }

  public static LayoutDeviceTabContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to LayoutDeviceTabContainerBinding
   */
  @Deprecated
  public static LayoutDeviceTabContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast expects a subclass of this class.
    return (LayoutDeviceTabContainerBinding)bind(component, view, R.layout.layout_device_tab_container);
  }
}
