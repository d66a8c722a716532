/*
 * Binds the calendar dialog used for statistics: a LinearLayout root with a MaterialCalendarView
 * and cancel and confirm labels. Each inflate overload ends in bind, which looks up the three
 * children in order and throws with the resource name of the first one missing.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class LayoutStatisticsCalendarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private LayoutStatisticsCalendarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching is a separate addView call that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_statistics_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsCalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is calendarView, tvCancel, tvConfirm; id is reassigned before each lookup
    // so the throw below reports the view that failed.
    missingId: {
      id = R.id.calendarView;
      // The result is cast to the requested type, so a calendarView id placed on some other kind
      // of view throws ClassCastException rather than returning null.
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutStatisticsCalendarDialogBinding((LinearLayout) rootView, calendarView,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
