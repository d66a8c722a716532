/*
 * Binds the item_wifi_list row layout: a wifi icon, the row's LinearLayout container and an SSID
 * text view. It also holds one bindable variable, an APInfo. Row data goes in through setBean,
 * which the subclass implements to store mBean and schedule a rebind. getBean returns whatever was
 * last stored, or null before any set. The shorter inflate and bind overloads supply the default
 * binding component and delegate to the longer ones.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;
import com.calnetro.energy.data.APInfo;

public abstract class ItemWifiListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWifiIcon;

  @NonNull
  public final LinearLayout rlWifiListItem;

  @NonNull
  public final TextView tvSSID;

  @Bindable
  protected APInfo mBean;

  protected ItemWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWifiIcon, LinearLayout rlWifiListItem, TextView tvSSID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWifiIcon = ivWifiIcon;
    this.rlWifiListItem = rlWifiListItem;
    this.tvSSID = tvSSID;
  }

  /**
   * The implementation stores the bean and requests a rebind, after which the row's text shows the
   * bean's SSID.
   */
  public abstract void setBean(@Nullable APInfo bean);

  @Nullable
  public APInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWifiListBinding>inflateInternal(inflater, R.layout.item_wifi_list, null, false, component);
  }

  public static ItemWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWifiListBinding)bind(component, view, R.layout.item_wifi_list);
  }
}
