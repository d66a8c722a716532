/*
 * Exposes the OK button, the llNoDevices container and the device RecyclerView of
 * fragment_feedback_select_device as final fields. It creates bindings for that layout either by
 * inflating it or by wrapping an existing view of it. Each factory reaches the data binding
 * library with the layout id, and the library returns the concrete subclass. Overloads that lack a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_feedback_select_device.
 */
public abstract class FragmentFeedbackSelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llNoDevices;

  @NonNull
  public final RecyclerView rvFeedbackDevices;

  /**
   * The parameters come in the order btnOk, llNoDevices, rvFeedbackDevices, which differs from
   * their slots 3, 2 and 1 in the subclass, so each view must be passed by position.
   */
  protected FragmentFeedbackSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      LinearLayout llNoDevices,
      RecyclerView rvFeedbackDevices) {
    // The subclass passes a local field count of 0, so the base class tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.llNoDevices = llNoDevices;
    this.rvFeedbackDevices = rvFeedbackDevices;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters, and a null root means none are applied.
   */
  @NonNull
  public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns whichever binding the library maps to this layout id, typed as this
    // base class.
    return ViewDataBinding.<FragmentFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container.
   */
  @NonNull
  public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackSelectDeviceBinding>inflateInternal(inflater, R.layout.fragment_feedback_select_device, null, false, component);
  }

  public static FragmentFeedbackSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected library bind returns ViewDataBinding, so the result is cast to this layout's
    // type.
    return (FragmentFeedbackSelectDeviceBinding)bind(component, view, R.layout.fragment_feedback_select_device);
  }
}
