package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binds a layout whose root is itself the only bound view, so rootView and llAddDevice are the
 * same LinearLayout.
 */
public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddDevice;

  private ActivityAddDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddDevice) {
    this.rootView = rootView;
    this.llAddDevice = llAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned rather than the parent; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other root type fails this cast with
    // ClassCastException.
    LinearLayout llAddDevice = (LinearLayout) rootView;

    return new ActivityAddDeviceBinding((LinearLayout) rootView, llAddDevice);
  }
}
