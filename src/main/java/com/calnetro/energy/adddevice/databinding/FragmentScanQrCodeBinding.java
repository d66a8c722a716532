/*
 * Exposes the views of the QR-scanning layout: a DecoratedBarcodeView from the journeyapps barcode
 * scanner library, the scan frame image, a flashlight row with its icon and label, a searching
 * row, and a loading cover with its image. The class has no behaviour beyond storing these
 * references. The inflate and bind factories forward to ViewDataBinding with
 * R.layout.fragment_scan_qr_code, using DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_scan_qr_code: the QR scanner, its frame, the flashlight and search buttons and the loading cover.
 */
public abstract class FragmentScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView bvScan;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivFlashing;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivScanFrame;

  @NonNull
  public final LinearLayout llFlashing;

  @NonNull
  public final LinearLayout llSearching;

  @NonNull
  public final TextView tvFlashing;

  /**
   * Eight typed views arrive in field order. A caller that swapped two ImageViews, such as
   * ivFlashing and ivLoading, would still compile but would wire each field to the wrong view.
   */
  protected FragmentScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView bvScan,
      FrameLayout flLoading,
      ImageView ivFlashing,
      ImageView ivLoading,
      ImageView ivScanFrame,
      LinearLayout llFlashing,
      LinearLayout llSearching,
      TextView tvFlashing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvScan = bvScan;
    this.flLoading = flLoading;
    this.ivFlashing = ivFlashing;
    this.ivLoading = ivLoading;
    this.ivScanFrame = ivScanFrame;
    this.llFlashing = llFlashing;
    this.llSearching = llSearching;
    this.tvFlashing = tvFlashing;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is stored with the binding and handed to it as its DataBindingComponent. The
    // overloads above pass the default one.
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanQrCodeBinding>inflateInternal(inflater, R.layout.fragment_scan_qr_code, null, false, component);
  }

  public static FragmentScanQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for view. The result is
    // then cast down from the ViewDataBinding base type.
    return (FragmentScanQrCodeBinding)bind(component, view, R.layout.fragment_scan_qr_code);
  }
}
