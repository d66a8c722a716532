/*
 * Binds the pop-up used to add a station or an inverter: a RelativeLayout root with two
 * LinearLayout entries. Inflation hands the new view to bind, which needs both entries and
 * otherwise throws with the missing id's name.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;

/**
 * Add stations or inverters
 */
public final class LayoutPopAddPlantOrInveterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddInverter;

  @NonNull
  public final LinearLayout llAddPlant;

  @NonNull
  public final RelativeLayout rlRootView;

  private LayoutPopAddPlantOrInveterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddInverter, @NonNull LinearLayout llAddPlant,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.llAddInverter = llAddInverter;
    this.llAddPlant = llAddPlant;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopAddPlantOrInveterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopAddPlantOrInveterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_add_plant_or_inveter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopAddPlantOrInveterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return; id then names the failing view, checking
    // llAddInverter before llAddPlant.
    missingId: {
      id = R.id.llAddInverter;
      LinearLayout llAddInverter = ViewBindings.findChildViewById(rootView, id);
      if (llAddInverter == null) {
        break missingId;
      }

      id = R.id.llAddPlant;
      LinearLayout llAddPlant = ViewBindings.findChildViewById(rootView, id);
      if (llAddPlant == null) {
        break missingId;
      }

      // The root doubles as rlRootView; there is no id lookup, so this field can never be missing.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      // Assumes the inflated root is a RelativeLayout; another root type fails with
      // ClassCastException.
      return new LayoutPopAddPlantOrInveterBinding((RelativeLayout) rootView, llAddInverter,
          llAddPlant, rlRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
