/*
 * Wraps the custom info-window layout, whose root LinearLayout holds a title text view. The
 * inflate overloads inflate the layout and then bind it. bind resolves tvTitle under the root and
 * throws an exception naming the resource when it is absent.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.adddevice.R;

public final class LayoutGoogleMapCustomInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final TextView tvTitle;

  private LayoutGoogleMapCustomInfowindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddDevice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAddDevice = llAddDevice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleMapCustomInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleMapCustomInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false takes layout params from the parent but returns
    // the inflated root itself. The root is added to parent separately, and only when asked.
    View root = inflater.inflate(R.layout.layout_google_map_custom_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleMapCustomInfowindowBinding bind(@NonNull View rootView) {
    // The root view itself is the llAddDevice container.
    LinearLayout llAddDevice = (LinearLayout) rootView;
    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      // getResourceName gives the full package:type/entry name, so the message identifies which
      // view id the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutGoogleMapCustomInfowindowBinding((LinearLayout) rootView, llAddDevice, tvTitle);
  }
}
