/*
 * Exposes the views of activity_base_bridge_webview that callers use directly, and the static ways
 * to get a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_base_bridge_webview. bind passes the same id to the mapper, so both
 * routes return ActivityBaseBridgeWebviewBindingImpl through DataBinderMapperImpl.
 */
package com.calnetro.energy.basicFrame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.bridge.jsbridge.CLBridgeWebView;
import com.calnetro.energy.basicFrame.R;

/**
 * Data-binding base for the JS-bridge web page; the view lookup lives in
 * ActivityBaseBridgeWebviewBindingImpl.
 */
public abstract class ActivityBaseBridgeWebviewBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the Impl's slot array.
   */
  @NonNull
  public final CLBridgeWebView bridgeWebView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final View viewCoverLayer;

  protected ActivityBaseBridgeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CLBridgeWebView bridgeWebView, Button btnTryAgain, LinearLayout llNoData, View viewCoverLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bridgeWebView = bridgeWebView;
    this.btnTryAgain = btnTryAgain;
    this.llNoData = llNoData;
    this.viewCoverLayer = viewCoverLayer;
  }

  /**
   * Uses the default component; root supplies the layout params, and the view is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBridgeWebviewBinding>inflateInternal(inflater, R.layout.activity_base_bridge_webview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the view is not
   * attached.
   */
  @NonNull
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBridgeWebviewBinding>inflateInternal(inflater, R.layout.activity_base_bridge_webview, null, false, component);
  }

  /**
   * Wraps a root view that is already inflated; its tag must be
   * "layout/activity_base_bridge_webview_0", or DataBinderMapperImpl throws.
   */
  public static ActivityBaseBridgeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBridgeWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseBridgeWebviewBinding)bind(component, view, R.layout.activity_base_bridge_webview);
  }
}
