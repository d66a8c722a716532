/*
 * Holds typed references to the ImageView and TextView of R.layout.layout_event_delete_item under
 * a LinearLayout root. Either inflate overload feeds the inflated root to bind, which finds both
 * views or throws.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;

public final class LayoutEventDeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final TextView tvNumber;

  private LayoutEventDeleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteItem, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivDeleteItem = ivDeleteItem;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives this layout's root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivDeleteItem is looked up before tvNumber, so when both are absent the exception names
      // ivDeleteItem.
      id = R.id.ivDeleteItem;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both views are found.
      return new LayoutEventDeleteItemBinding((LinearLayout) rootView, ivDeleteItem, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
