/*
 * Exposes the eleven views of fragment_choose_wifi that carry ids as final, typed fields, one of
 * them the app's CustomPasswordEditText. Static factories either inflate the layout or bind a view
 * already inflated from it. Every path reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_choose_wifi, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). clChooseWifi receives slot 0, the root itself, so it
 * is the same view that getRoot() returns.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnetro.energy.customview.CustomPasswordEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_choose_wifi: Wi-Fi name and password inputs, the list opener, hints, help and Next.
 */
public abstract class FragmentChooseWifiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clChooseWifi;

  @NonNull
  public final CustomPasswordEditText etWifiPwd;

  @NonNull
  public final EditText etWifiSSid;

  @NonNull
  public final ImageView ivWifiNameClear;

  @NonNull
  public final ScrollView svInput;

  @NonNull
  public final TextView tvChooseWifi;

  @NonNull
  public final TextView tvConnectInfo;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvGetHelp;

  @NonNull
  public final TextView tvToWifiSetting;

  /**
   * Parameters follow the field names alphabetically. FragmentChooseWifiBindingImpl passes its
   * array slots in this order, so a new view must be added in both places at the matching
   * position.
   */
  protected FragmentChooseWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      ConstraintLayout clChooseWifi,
      CustomPasswordEditText etWifiPwd,
      EditText etWifiSSid,
      ImageView ivWifiNameClear,
      ScrollView svInput,
      TextView tvChooseWifi,
      TextView tvConnectInfo,
      TextView tvErrorHint,
      TextView tvGetHelp,
      TextView tvToWifiSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.clChooseWifi = clChooseWifi;
    this.etWifiPwd = etWifiPwd;
    this.etWifiSSid = etWifiSSid;
    this.ivWifiNameClear = ivWifiNameClear;
    this.svInput = svInput;
    this.tvChooseWifi = tvChooseWifi;
    this.tvConnectInfo = tvConnectInfo;
    this.tvErrorHint = tvErrorHint;
    this.tvGetHelp = tvGetHelp;
    this.tvToWifiSetting = tvToWifiSetting;
  }

  @NonNull
  public static FragmentChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is already a child of root on return, so the
    // caller must not add it to a container again.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseWifiBinding>inflateInternal(inflater, R.layout.fragment_choose_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout_* attributes of the root ConstraintLayout are not
    // applied until the caller adds it to a container.
    return ViewDataBinding.<FragmentChooseWifiBinding>inflateInternal(inflater, R.layout.fragment_choose_wifi, null, false, component);
  }

  public static FragmentChooseWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChooseWifiBinding)bind(component, view, R.layout.fragment_choose_wifi);
  }
}
