/*
 * Gives typed access to the three views of fragment_change_network that carry ids, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * id, and those calls choose the concrete subclass. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so each binding stays tied to one inflated tree.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_change_network: the device's current network and the keep/change buttons.
 */
public abstract class FragmentChangeNetworkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeNet;

  @NonNull
  public final Button btnKeepNet;

  @NonNull
  public final TextView tvWifiName;

  /**
   * FragmentChangeNetworkBindingImpl calls this with 0 observable fields and the views it found by
   * id, passed in the alphabetical order of the field names.
   */
  protected FragmentChangeNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangeNet,
      Button btnKeepNet,
      TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeNet = btnChangeNet;
    this.btnKeepNet = btnKeepNet;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static FragmentChangeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeNetworkBinding>inflateInternal(inflater, R.layout.fragment_change_network, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_* attributes have no parent to
    // be resolved against, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentChangeNetworkBinding>inflateInternal(inflater, R.layout.fragment_change_network, null, false, component);
  }

  public static FragmentChangeNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeNetworkBinding)bind(component, view, R.layout.fragment_change_network);
  }
}
