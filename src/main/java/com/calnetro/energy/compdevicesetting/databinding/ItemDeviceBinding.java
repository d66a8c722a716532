/*
 * Holds typed references to the 24 id-bearing views of one device row in item_device. They run
 * from the name and status badge, through the serial number, type and yield texts, to a second
 * ConstraintLayout with its own serial, type and signal views. The inflate and bind overloads all
 * reach ViewDataBinding with R.layout.item_device, which builds the matching subclass. That
 * subclass casts each mapped view and passes it to the constructor, which only assigns the final
 * fields.
 */
package com.calnetro.energy.compdevicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnetro.energy.compdevicesetting.R;

/**
 * Binding for the item_device layout: device row (ItemDeviceBinding): name, status badge, SN with copy, type, yields; expandable gateway part with SN and Wi-Fi bars
 */
public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConnectedDevice;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * This field is typed as LinearLayout, so code that treats it as a ConstraintLayout fails at run
   * time.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * This copy icon belongs to the clConnectedDevice block and is a separate view from ivCopy in
   * the main block.
   */
  @NonNull
  public final ImageView ivConnectCopy;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDevStatus;

  @NonNull
  public final ImageView ivShowDetail;

  /**
   * The signal reading here is an ImageView, unlike the other fields ending in Content, which are
   * all TextViews.
   */
  @NonNull
  public final ImageView ivSignalStrengthContent;

  @NonNull
  public final LinearLayout llDevStatus;

  @NonNull
  public final TextView tvConnectDeviceSN;

  @NonNull
  public final TextView tvConnectDeviceType;

  @NonNull
  public final TextView tvConnectDeviceTypeContent;

  /**
   * The value paired with tvConnectDeviceSN is named tvConnectSNContent, not following the
   * tvDeviceSN and tvDeviceSNContent pattern.
   */
  @NonNull
  public final TextView tvConnectSNContent;

  @NonNull
  public final TextView tvDevStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSN;

  @NonNull
  public final TextView tvDeviceSNContent;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeContent;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvYieldPower;

  @NonNull
  public final TextView tvYieldPowerContent;

  @NonNull
  public final TextView tvYieldToday;

  @NonNull
  public final TextView tvYieldTodayContent;

  /**
   * Views come in alphabetical order of field name; the subclass fills each from its slot.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clConnectedDevice, ConstraintLayout clMain, LinearLayout constraintLayout, ImageView ivConnectCopy, ImageView ivCopy, ImageView ivDevStatus, ImageView ivShowDetail, ImageView ivSignalStrengthContent, LinearLayout llDevStatus, TextView tvConnectDeviceSN, TextView tvConnectDeviceType, TextView tvConnectDeviceTypeContent, TextView tvConnectSNContent, TextView tvDevStatus, TextView tvDeviceName, TextView tvDeviceSN, TextView tvDeviceSNContent, TextView tvDeviceType, TextView tvDeviceTypeContent, TextView tvSignalStrength, TextView tvYieldPower, TextView tvYieldPowerContent, TextView tvYieldToday, TextView tvYieldTodayContent) {
    // The 24 view arguments must arrive in exactly this order. Many share a type, so swapping,
    // say, tvDeviceSN with tvDeviceSNContent still compiles and only shows up as the wrong text at
    // run time.
    super(_bindingComponent, _root, _localFieldCount);
    this.clConnectedDevice = clConnectedDevice;
    this.clMain = clMain;
    this.constraintLayout = constraintLayout;
    this.ivConnectCopy = ivConnectCopy;
    this.ivCopy = ivCopy;
    this.ivDevStatus = ivDevStatus;
    this.ivShowDetail = ivShowDetail;
    this.ivSignalStrengthContent = ivSignalStrengthContent;
    this.llDevStatus = llDevStatus;
    this.tvConnectDeviceSN = tvConnectDeviceSN;
    this.tvConnectDeviceType = tvConnectDeviceType;
    this.tvConnectDeviceTypeContent = tvConnectDeviceTypeContent;
    this.tvConnectSNContent = tvConnectSNContent;
    this.tvDevStatus = tvDevStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSN = tvDeviceSN;
    this.tvDeviceSNContent = tvDeviceSNContent;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeContent = tvDeviceTypeContent;
    this.tvSignalStrength = tvSignalStrength;
    this.tvYieldPower = tvYieldPower;
    this.tvYieldPowerContent = tvYieldPowerContent;
    this.tvYieldToday = tvYieldToday;
    this.tvYieldTodayContent = tvYieldTodayContent;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component keeps BindingAdapters registered through DataBindingUtil in effect for
    // every row inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemDeviceBinding
   */
  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the row gets layout params built from its XML width
    // and height against that parent, but it is not added to the parent.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)} and cast to ItemDeviceBinding
   */
  @Deprecated
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, LayoutInflater has no container to build the root's XML width and height
    // into layout params.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#bind(Object, View, int)} and cast to ItemDeviceBinding
   */
  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build over the view; the cast
    // relies on that class being a subclass of ItemDeviceBinding.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
