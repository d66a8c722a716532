/*
 * Binds the custom_barcode_scanner layout without data binding: inflate adds the layout's views
 * directly into a required parent, and bind then looks them up under that parent. bind locates
 * three views by ID (a BarcodeView, a status TextView and a CustomViewfinderView). It fails fast,
 * naming the first ID it cannot find.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.adddevice.R;
import com.calnetro.energy.adddevice.main.CustomViewfinderView;
import com.journeyapps.barcodescanner.BarcodeView;

public final class CustomBarcodeScannerBinding implements ViewBinding {
  /**
   * This holds the parent passed to inflate, or whatever view was given to bind; it is not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final CustomViewfinderView zxingViewfinderView;

  private CustomBarcodeScannerBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull TextView zxingStatusView,
      @NonNull CustomViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here because the layout is inflated into the parent, and bind searches
    // that same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag, LayoutInflater adds the inflated views to parent; the return value is
    // ignored and parent is searched instead.
    inflater.inflate(R.layout.custom_barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // that view's ID. For example, if the status view is absent, id is R.id.zxing_status_view when
    // control reaches the error.
    missingId: {
      id = R.id.zxing_barcode_surface;
      // findChildViewById searches only the descendants of rootView, and the result's type is
      // inferred from the variable it is assigned to.
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      CustomViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new CustomBarcodeScannerBinding(rootView, zxingBarcodeSurface, zxingStatusView,
          zxingViewfinderView);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
