/*
 * Holds the nine views of fragment_connect_device that carry ids as final, typed fields: a close
 * icon, a loading ring, a countdown text, and three pairs of status icon and text. Static inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_connect_device. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers update these views directly, because the binding
 * itself writes nothing to them.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_connect_device: the three progress steps, the loading ring, the countdown and the close button.
 */
public abstract class FragmentConnectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseConnectDevice;

  @NonNull
  public final ImageView ivLoadingCircle;

  @NonNull
  public final ImageView ivProcessStatusOne;

  @NonNull
  public final ImageView ivProcessStatusThree;

  @NonNull
  public final ImageView ivProcessStatusTwo;

  @NonNull
  public final TextView tvProcessOneContent;

  @NonNull
  public final TextView tvProcessThreeContent;

  @NonNull
  public final TextView tvProcessTwoContent;

  @NonNull
  public final TextView tvTiming;

  /**
   * Fields are ordered alphabetically, so the Three pair comes before the Two pair. To match,
   * FragmentConnectDeviceBindingImpl passes slots 4, 8 and 6 for the status icons and slots 5, 9
   * and 7 for the texts.
   */
  protected FragmentConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseConnectDevice,
      ImageView ivLoadingCircle,
      ImageView ivProcessStatusOne,
      ImageView ivProcessStatusThree,
      ImageView ivProcessStatusTwo,
      TextView tvProcessOneContent,
      TextView tvProcessThreeContent,
      TextView tvProcessTwoContent,
      TextView tvTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseConnectDevice = ivCloseConnectDevice;
    this.ivLoadingCircle = ivLoadingCircle;
    this.ivProcessStatusOne = ivProcessStatusOne;
    this.ivProcessStatusThree = ivProcessStatusThree;
    this.ivProcessStatusTwo = ivProcessStatusTwo;
    this.tvProcessOneContent = tvProcessOneContent;
    this.tvProcessThreeContent = tvProcessThreeContent;
    this.tvProcessTwoContent = tvProcessTwoContent;
    this.tvTiming = tvTiming;
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; when attachToRoot is true,
    // the result's root is already among root's children.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectDeviceBinding>inflateInternal(inflater, R.layout.fragment_connect_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root's layout_* attributes are not applied until the root is added
    // to a container.
    return ViewDataBinding.<FragmentConnectDeviceBinding>inflateInternal(inflater, R.layout.fragment_connect_device, null, false, component);
  }

  public static FragmentConnectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConnectDeviceBinding)bind(component, view, R.layout.fragment_connect_device);
  }
}
