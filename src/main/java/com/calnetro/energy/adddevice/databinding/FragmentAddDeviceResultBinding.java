/*
 * Gives typed access to the fifteen views of the fragment_add_device_result layout that carry IDs.
 * These are five Buttons, two ImageViews, four LinearLayout groups (for Wi-Fi change success,
 * success, already added, and failure) and four TextViews. Each field is final and is set once by
 * the protected constructor, which a concrete binding calls. The static inflate and bind factories
 * all go through ViewDataBinding with R.layout.fragment_add_device_result as the key, and they
 * fill in the default binding component when the caller gives none.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

public abstract class FragmentAddDeviceResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddedBack;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final Button btnWifiGotIt;

  @NonNull
  public final ImageView ivConnectFail;

  @NonNull
  public final ImageView ivResult;

  /**
   * The four LinearLayouts are separate containers; a screen that shows one outcome works by
   * changing their visibility through these references.
   */
  @NonNull
  public final LinearLayout llAddedView;

  @NonNull
  public final LinearLayout llChangeWifiSuccessView;

  @NonNull
  public final LinearLayout llFailView;

  @NonNull
  public final LinearLayout llSuccessView;

  @NonNull
  public final TextView tvChangeWifiResultText;

  @NonNull
  public final TextView tvConnectFailContent;

  @NonNull
  public final TextView tvConnectFailTips;

  @NonNull
  public final TextView tvResultText;

  /**
   * Parameters follow the order of the fields, not the order of the layout.
   * FragmentAddDeviceResultBindingImpl passes bindings[9] first as btnAddedBack and bindings[15]
   * second as btnBackToHome, so any reordering here has to match there.
   */
  protected FragmentAddDeviceResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddedBack, Button btnBackToHome, Button btnGotIt,
      Button btnTryAgain, Button btnWifiGotIt, ImageView ivConnectFail, ImageView ivResult,
      LinearLayout llAddedView, LinearLayout llChangeWifiSuccessView, LinearLayout llFailView,
      LinearLayout llSuccessView, TextView tvChangeWifiResultText, TextView tvConnectFailContent,
      TextView tvConnectFailTips, TextView tvResultText) {
    // The superclass stores the component, the root and the field count before any view is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddedBack = btnAddedBack;
    this.btnBackToHome = btnBackToHome;
    this.btnGotIt = btnGotIt;
    this.btnTryAgain = btnTryAgain;
    this.btnWifiGotIt = btnWifiGotIt;
    this.ivConnectFail = ivConnectFail;
    this.ivResult = ivResult;
    this.llAddedView = llAddedView;
    this.llChangeWifiSuccessView = llChangeWifiSuccessView;
    this.llFailView = llFailView;
    this.llSuccessView = llSuccessView;
    this.tvChangeWifiResultText = tvChangeWifiResultText;
    this.tvConnectFailContent = tvConnectFailContent;
    this.tvConnectFailTips = tvConnectFailTips;
    this.tvResultText = tvResultText;
  }

  @NonNull
  public static FragmentAddDeviceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDeviceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentAddDeviceResultBinding>inflateInternal(inflater, R.layout.fragment_add_device_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits a fragment that returns getRoot() from its
    // view-creation callback.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDeviceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned tree stays detached.
    return ViewDataBinding.<FragmentAddDeviceResultBinding>inflateInternal(inflater, R.layout.fragment_add_device_result, null, false, component);
  }

  public static FragmentAddDeviceResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_add_device_result.
    return (FragmentAddDeviceResultBinding)bind(component, view, R.layout.fragment_add_device_result);
  }
}
