/*
 * Binds the station pop-up: a LinearLayout root holding a StationScrollView and a RecyclerView of
 * station items. Inflation flows into bind, which requires both views and throws naming the first
 * id it cannot find.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;
import com.calnetro.energy.home.view.StationScrollView;

public final class LayoutPopStationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StationScrollView nsFamilyItems;

  @NonNull
  public final RecyclerView rvHomePupFamilyItems;

  private LayoutPopStationItemBinding(@NonNull LinearLayout rootView,
      @NonNull StationScrollView nsFamilyItems, @NonNull RecyclerView rvHomePupFamilyItems) {
    this.rootView = rootView;
    this.nsFamilyItems = nsFamilyItems;
    this.rvHomePupFamilyItems = rvHomePupFamilyItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.layout_pop_station_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopStationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nsFamilyItems is checked first, so if both views are missing the exception names this id.
      id = R.id.nsFamilyItems;
      StationScrollView nsFamilyItems = ViewBindings.findChildViewById(rootView, id);
      if (nsFamilyItems == null) {
        break missingId;
      }

      // Looked up from the root, not from inside nsFamilyItems, so the search does not depend on
      // where the list sits below the root.
      id = R.id.rvHomePupFamilyItems;
      RecyclerView rvHomePupFamilyItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePupFamilyItems == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new LayoutPopStationItemBinding((LinearLayout) rootView, nsFamilyItems,
          rvHomePupFamilyItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
