/*
 * Resolves the RelativeLayout root of R.layout.layout_home_main_content and 44 child views into
 * public final fields in one pass. Both inflate overloads end in bind, which can also wrap a root
 * inflated elsewhere. bind either returns a binding with every field set or throws, so code
 * holding an instance can use any field without a null check. The fields are set once, in the
 * constructor, and keep pointing at the views of the one inflation that produced them.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class LayoutHomeMainContentBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both ConstraintLayout fields need a ConstraintLayout or subclass at their ids; a view of
   * another class makes bind throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final ConstraintLayout clHomeAnim;

  @NonNull
  public final ConstraintLayout clTopView;

  /**
   * The twelve ImageView fields, from here to ivWeatherIcon, accept any ImageView subclass at
   * their ids.
   */
  @NonNull
  public final ImageView ivAddDev;

  @NonNull
  public final ImageView ivAlerts;

  @NonNull
  public final ImageView ivBgBase;

  @NonNull
  public final ImageView ivGifGen;

  @NonNull
  public final ImageView ivGifGrid;

  @NonNull
  public final ImageView ivGifCalnetro;

  @NonNull
  public final ImageView ivGifHome;

  @NonNull
  public final ImageView ivGifSolar;

  @NonNull
  public final ImageView ivMainHead;

  @NonNull
  public final ImageView ivPlantStateIcon;

  @NonNull
  public final ImageView ivPopDown;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * The view at R.id.llDataView must be a ScrollView or subclass for bind to succeed.
   */
  @NonNull
  public final ScrollView llDataView;

  /**
   * The ten fields from llGen to llStates are all LinearLayout and carry the same type rule.
   */
  @NonNull
  public final LinearLayout llGen;

  @NonNull
  public final LinearLayout llGenKW;

  @NonNull
  public final LinearLayout llGridKW;

  @NonNull
  public final LinearLayout llCalnetroKW;

  @NonNull
  public final LinearLayout llHomeKW;

  @NonNull
  public final LinearLayout llNoDevices;

  @NonNull
  public final LinearLayout llNoPlant;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSolarKW;

  @NonNull
  public final LinearLayout llStates;

  /**
   * Typed as plain View, like vContentBg, so any View at this id passes and only its absence fails
   * bind.
   */
  @NonNull
  public final View popDown;

  /**
   * The four RelativeLayout fields, rlAlerts to rlStatistics, need a RelativeLayout or subclass at
   * their ids.
   */
  @NonNull
  public final RelativeLayout rlAlerts;

  @NonNull
  public final RelativeLayout rlDevices;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlStatistics;

  /**
   * The layout must hold a SmartRefreshLayout from the com.scwang.smartrefresh library, or a
   * subclass, at this id; a different refresh widget with the same id fails the cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout srHomeSmartRefreshLayout;

  /**
   * The twelve TextView fields, tvAddInverter to tvWeatherInfo, accept any TextView subclass, such
   * as a Button.
   */
  @NonNull
  public final TextView tvAddInverter;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryPower;

  @NonNull
  public final TextView tvGenPower;

  @NonNull
  public final TextView tvGridPower;

  @NonNull
  public final TextView tvLoadPower;

  @NonNull
  public final TextView tvNoPlantCreate;

  @NonNull
  public final TextView tvPlantState;

  @NonNull
  public final TextView tvSolarCapValue;

  @NonNull
  public final TextView tvSolarPower;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvWeatherInfo;

  @NonNull
  public final View vContentBg;

  /**
   * It only stores the references. Its one caller is bind, which has already checked every
   * argument for null and cast the root.
   */
  private LayoutHomeMainContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clHomeAnim, @NonNull ConstraintLayout clTopView,
      @NonNull ImageView ivAddDev, @NonNull ImageView ivAlerts, @NonNull ImageView ivBgBase,
      @NonNull ImageView ivGifGen, @NonNull ImageView ivGifGrid, @NonNull ImageView ivGifCalnetro,
      @NonNull ImageView ivGifHome, @NonNull ImageView ivGifSolar, @NonNull ImageView ivMainHead,
      @NonNull ImageView ivPlantStateIcon, @NonNull ImageView ivPopDown,
      @NonNull ImageView ivWeatherIcon, @NonNull ScrollView llDataView, @NonNull LinearLayout llGen,
      @NonNull LinearLayout llGenKW, @NonNull LinearLayout llGridKW,
      @NonNull LinearLayout llCalnetroKW, @NonNull LinearLayout llHomeKW,
      @NonNull LinearLayout llNoDevices, @NonNull LinearLayout llNoPlant,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSolarKW,
      @NonNull LinearLayout llStates, @NonNull View popDown, @NonNull RelativeLayout rlAlerts,
      @NonNull RelativeLayout rlDevices, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlStatistics, @NonNull SmartRefreshLayout srHomeSmartRefreshLayout,
      @NonNull TextView tvAddInverter, @NonNull TextView tvBattery, @NonNull TextView tvBatteryPower,
      @NonNull TextView tvGenPower, @NonNull TextView tvGridPower, @NonNull TextView tvLoadPower,
      @NonNull TextView tvNoPlantCreate, @NonNull TextView tvPlantState,
      @NonNull TextView tvSolarCapValue, @NonNull TextView tvSolarPower,
      @NonNull TextView tvStationName, @NonNull TextView tvWeatherInfo,
      @NonNull View vContentBg) {
    this.rootView = rootView;
    this.clHomeAnim = clHomeAnim;
    this.clTopView = clTopView;
    this.ivAddDev = ivAddDev;
    this.ivAlerts = ivAlerts;
    this.ivBgBase = ivBgBase;
    this.ivGifGen = ivGifGen;
    this.ivGifGrid = ivGifGrid;
    this.ivGifCalnetro = ivGifCalnetro;
    this.ivGifHome = ivGifHome;
    this.ivGifSolar = ivGifSolar;
    this.ivMainHead = ivMainHead;
    this.ivPlantStateIcon = ivPlantStateIcon;
    this.ivPopDown = ivPopDown;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llDataView = llDataView;
    this.llGen = llGen;
    this.llGenKW = llGenKW;
    this.llGridKW = llGridKW;
    this.llCalnetroKW = llCalnetroKW;
    this.llHomeKW = llHomeKW;
    this.llNoDevices = llNoDevices;
    this.llNoPlant = llNoPlant;
    this.llSetting = llSetting;
    this.llSolarKW = llSolarKW;
    this.llStates = llStates;
    this.popDown = popDown;
    this.rlAlerts = rlAlerts;
    this.rlDevices = rlDevices;
    this.rlSetting = rlSetting;
    this.rlStatistics = rlStatistics;
    this.srHomeSmartRefreshLayout = srHomeSmartRefreshLayout;
    this.tvAddInverter = tvAddInverter;
    this.tvBattery = tvBattery;
    this.tvBatteryPower = tvBatteryPower;
    this.tvGenPower = tvGenPower;
    this.tvGridPower = tvGridPower;
    this.tvLoadPower = tvLoadPower;
    this.tvNoPlantCreate = tvNoPlantCreate;
    this.tvPlantState = tvPlantState;
    this.tvSolarCapValue = tvSolarCapValue;
    this.tvSolarPower = tvSolarPower;
    this.tvStationName = tvStationName;
    this.tvWeatherInfo = tvWeatherInfo;
    this.vContentBg = vContentBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // It returns the view passed to bind, so after inflate(inflater, parent, true) it is the child
    // added to parent, not parent itself.
    return rootView;
  }

  @NonNull
  public static LayoutHomeMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout's root instead of parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_main_content, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any root handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMainContentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and names the
    // failed lookup.
    int id;
    // A break from any step jumps past the return to the throw. Falling out of the block only
    // happens that way, so the code after it runs only on failure.
    missingId: {
      id = R.id.clHomeAnim;
      // findChildViewById is generic, so assigning its result to ConstraintLayout inserts a cast;
      // a view of the wrong class throws ClassCastException at this line instead of breaking out.
      ConstraintLayout clHomeAnim = ViewBindings.findChildViewById(rootView, id);
      if (clHomeAnim == null) {
        break missingId;
      }

      id = R.id.clTopView;
      ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
      if (clTopView == null) {
        break missingId;
      }

      id = R.id.ivAddDev;
      ImageView ivAddDev = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDev == null) {
        break missingId;
      }

      id = R.id.ivAlerts;
      ImageView ivAlerts = ViewBindings.findChildViewById(rootView, id);
      if (ivAlerts == null) {
        break missingId;
      }

      id = R.id.ivBgBase;
      ImageView ivBgBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBase == null) {
        break missingId;
      }

      id = R.id.ivGifGen;
      ImageView ivGifGen = ViewBindings.findChildViewById(rootView, id);
      if (ivGifGen == null) {
        break missingId;
      }

      id = R.id.ivGifGrid;
      ImageView ivGifGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGifGrid == null) {
        break missingId;
      }

      id = R.id.ivGifCalnetro;
      ImageView ivGifCalnetro = ViewBindings.findChildViewById(rootView, id);
      if (ivGifCalnetro == null) {
        break missingId;
      }

      id = R.id.ivGifHome;
      ImageView ivGifHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGifHome == null) {
        break missingId;
      }

      id = R.id.ivGifSolar;
      ImageView ivGifSolar = ViewBindings.findChildViewById(rootView, id);
      if (ivGifSolar == null) {
        break missingId;
      }

      id = R.id.ivMainHead;
      ImageView ivMainHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHead == null) {
        break missingId;
      }

      id = R.id.ivPlantStateIcon;
      ImageView ivPlantStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantStateIcon == null) {
        break missingId;
      }

      id = R.id.ivPopDown;
      ImageView ivPopDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPopDown == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // Steps run in field order, which decides which id is reported when several are absent. For
      // example, if llGen and tvBattery are both missing, the break at llGen stops the search and
      // only llGen is named.
      id = R.id.llDataView;
      ScrollView llDataView = ViewBindings.findChildViewById(rootView, id);
      if (llDataView == null) {
        break missingId;
      }

      id = R.id.llGen;
      LinearLayout llGen = ViewBindings.findChildViewById(rootView, id);
      if (llGen == null) {
        break missingId;
      }

      id = R.id.llGenKW;
      LinearLayout llGenKW = ViewBindings.findChildViewById(rootView, id);
      if (llGenKW == null) {
        break missingId;
      }

      id = R.id.llGridKW;
      LinearLayout llGridKW = ViewBindings.findChildViewById(rootView, id);
      if (llGridKW == null) {
        break missingId;
      }

      id = R.id.llCalnetroKW;
      LinearLayout llCalnetroKW = ViewBindings.findChildViewById(rootView, id);
      if (llCalnetroKW == null) {
        break missingId;
      }

      id = R.id.llHomeKW;
      LinearLayout llHomeKW = ViewBindings.findChildViewById(rootView, id);
      if (llHomeKW == null) {
        break missingId;
      }

      id = R.id.llNoDevices;
      LinearLayout llNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevices == null) {
        break missingId;
      }

      id = R.id.llNoPlant;
      LinearLayout llNoPlant = ViewBindings.findChildViewById(rootView, id);
      if (llNoPlant == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llSolarKW;
      LinearLayout llSolarKW = ViewBindings.findChildViewById(rootView, id);
      if (llSolarKW == null) {
        break missingId;
      }

      id = R.id.llStates;
      LinearLayout llStates = ViewBindings.findChildViewById(rootView, id);
      if (llStates == null) {
        break missingId;
      }

      // This step is typed View, so a found view is never rejected for its class.
      id = R.id.popDown;
      View popDown = ViewBindings.findChildViewById(rootView, id);
      if (popDown == null) {
        break missingId;
      }

      id = R.id.rlAlerts;
      RelativeLayout rlAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rlAlerts == null) {
        break missingId;
      }

      id = R.id.rlDevices;
      RelativeLayout rlDevices = ViewBindings.findChildViewById(rootView, id);
      if (rlDevices == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rlStatistics;
      RelativeLayout rlStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rlStatistics == null) {
        break missingId;
      }

      // As at every step, a null result here skips all remaining lookups, so the text views below
      // are not searched.
      id = R.id.srHomeSmartRefreshLayout;
      SmartRefreshLayout srHomeSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srHomeSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAddInverter;
      TextView tvAddInverter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInverter == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBatteryPower;
      TextView tvBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPower == null) {
        break missingId;
      }

      id = R.id.tvGenPower;
      TextView tvGenPower = ViewBindings.findChildViewById(rootView, id);
      if (tvGenPower == null) {
        break missingId;
      }

      id = R.id.tvGridPower;
      TextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPower == null) {
        break missingId;
      }

      id = R.id.tvLoadPower;
      TextView tvLoadPower = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadPower == null) {
        break missingId;
      }

      id = R.id.tvNoPlantCreate;
      TextView tvNoPlantCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlantCreate == null) {
        break missingId;
      }

      id = R.id.tvPlantState;
      TextView tvPlantState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantState == null) {
        break missingId;
      }

      id = R.id.tvSolarCapValue;
      TextView tvSolarCapValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarCapValue == null) {
        break missingId;
      }

      id = R.id.tvSolarPower;
      TextView tvSolarPower = ViewBindings.findChildViewById(rootView, id);
      if (tvSolarPower == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvWeatherInfo;
      TextView tvWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      // This is the last of the 44 lookups, and another View-typed step that fails only when the
      // id is absent.
      id = R.id.vContentBg;
      View vContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentBg == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null. The root is cast to RelativeLayout
      // only now, so a wrong root type shows up after the child searches and not before.
      return new LayoutHomeMainContentBinding((RelativeLayout) rootView, clHomeAnim, clTopView,
          ivAddDev, ivAlerts, ivBgBase, ivGifGen, ivGifGrid, ivGifCalnetro, ivGifHome, ivGifSolar,
          ivMainHead, ivPlantStateIcon, ivPopDown, ivWeatherIcon, llDataView, llGen, llGenKW,
          llGridKW, llCalnetroKW, llHomeKW, llNoDevices, llNoPlant, llSetting, llSolarKW, llStates,
          popDown, rlAlerts, rlDevices, rlSetting, rlStatistics, srHomeSmartRefreshLayout,
          tvAddInverter, tvBattery, tvBatteryPower, tvGenPower, tvGridPower, tvLoadPower,
          tvNoPlantCreate, tvPlantState, tvSolarCapValue, tvSolarPower, tvStationName, tvWeatherInfo,
          vContentBg);
    }
    // For example, if tvLoadPower is absent, id still holds R.id.tvLoadPower and the message ends
    // with its name in package:id/tvLoadPower form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
