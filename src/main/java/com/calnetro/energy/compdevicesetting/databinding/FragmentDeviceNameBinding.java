package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the fragment_device_name layout; llDeviceName is the root view, not a child.
 */
public abstract class FragmentDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Views come in alphabetical order of field name; a subclass must match each slot to its field.
   */
  protected FragmentDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etDeviceName, ImageView ivClear, LinearLayout llDeviceName,
      TextView tvErrorHint) {
    // The count of observed fields passed up; the subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etDeviceName = etDeviceName;
    this.ivClear = ivClear;
    this.llDeviceName = llDeviceName;
    this.tvErrorHint = tvErrorHint;
  }

  /**
   * Inflates with the default component; with attachToRoot true the views join root.
   */
  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentDeviceNameBinding
   */
  @Deprecated
  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths use R.layout.fragment_device_name, so the binding always fits this layout.
    return ViewDataBinding.<FragmentDeviceNameBinding>inflateInternal(inflater, R.layout.fragment_device_name, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to FragmentDeviceNameBinding
   */
  @Deprecated
  @NonNull
  public static FragmentDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean no container layout parameters apply to the root.
    return ViewDataBinding.<FragmentDeviceNameBinding>inflateInternal(inflater, R.layout.fragment_device_name, null, false, component);
  }

  /**
   * The view must be inflated from fragment_device_name for the cast below to hold.
   */
  public static FragmentDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #bind(View)}.
   * Use this method only if you want to use custom component instance for binding.
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to FragmentDeviceNameBinding
   */
  @Deprecated
  public static FragmentDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id producing a FragmentDeviceNameBinding.
    return (FragmentDeviceNameBinding)bind(component, view, R.layout.fragment_device_name);
  }
}
