/*
 * Binds the wifi-choice popup layout: a network list, a refresh icon, a tips label and a no-data
 * panel with its image, text and retry button. inflate inflates the layout and passes its root to
 * bind. bind resolves all seven child views by id and builds the binding only if every one is
 * found. The first missing view stops the lookups and raises a NullPointerException naming its
 * resource id.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.adddevice.R;

public final class LayoutPopChooseWifiItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivRefreshWifi;

  @NonNull
  public final RecyclerView rvChooseWifi;

  @NonNull
  public final TextView tvChooseWifiTips;

  @NonNull
  public final TextView tvNoData;

  private LayoutPopChooseWifiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTryAgain, @NonNull ConstraintLayout clNoData, @NonNull ImageView ivNoData,
      @NonNull ImageView ivRefreshWifi, @NonNull RecyclerView rvChooseWifi,
      @NonNull TextView tvChooseWifiTips, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.clNoData = clNoData;
    this.ivNoData = ivNoData;
    this.ivRefreshWifi = ivRefreshWifi;
    this.rvChooseWifi = rvChooseWifi;
    this.tvChooseWifiTips = tvChooseWifiTips;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopChooseWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopChooseWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below when attachToParent
    // is true, and bind always runs on the inflated root.
    View root = inflater.inflate(R.layout.layout_pop_choose_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopChooseWifiItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from this labeled block skips the constructor and lands on the error lines, with id
    // still holding the view that was not found. For example, if clNoData is missing, id is
    // R.id.clNoData and btnTryAgain has already been found.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.clNoData;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivRefreshWifi;
      ImageView ivRefreshWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshWifi == null) {
        break missingId;
      }

      id = R.id.rvChooseWifi;
      RecyclerView rvChooseWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseWifi == null) {
        break missingId;
      }

      id = R.id.tvChooseWifiTips;
      TextView tvChooseWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseWifiTips == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout or this
      // cast throws.
      return new LayoutPopChooseWifiItemBinding((ConstraintLayout) rootView, btnTryAgain, clNoData,
          ivNoData, ivRefreshWifi, rvChooseWifi, tvChooseWifiTips, tvNoData);
    }
    // Lookups run in declaration order, so only the first missing view is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
