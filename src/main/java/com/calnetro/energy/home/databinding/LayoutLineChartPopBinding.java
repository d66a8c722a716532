/*
 * Binds the chart pop-up layout: a LinearLayout root holding a data container, a background
 * container and a time label. Inflation always leads to bind, which looks up the three children in
 * a fixed order and returns a binding only when all of them exist.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;

/**
 * Pop-up chart
 */
public final class LayoutLineChartPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final LinearLayout llMyPopBg;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvTime;

  private LayoutLineChartPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDataView, @NonNull LinearLayout llMyPopBg,
      @NonNull LinearLayout llRootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llDataView = llDataView;
    this.llMyPopBg = llMyPopBg;
    this.llRootView = llRootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineChartPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineChartPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_line_chart_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineChartPopBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order llDataView, llMyPopBg, tvTime, and id always holds the one
    // being checked, so if two are missing the exception names only the first.
    missingId: {
      id = R.id.llDataView;
      // Searches the root's descendants, not the root itself.
      LinearLayout llDataView = ViewBindings.findChildViewById(rootView, id);
      if (llDataView == null) {
        break missingId;
      }

      id = R.id.llMyPopBg;
      LinearLayout llMyPopBg = ViewBindings.findChildViewById(rootView, id);
      if (llMyPopBg == null) {
        break missingId;
      }

      // No lookup: llRootView is the same object as rootView, so both fields of the binding point
      // to one view.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutLineChartPopBinding((LinearLayout) rootView, llDataView, llMyPopBg,
          llRootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
