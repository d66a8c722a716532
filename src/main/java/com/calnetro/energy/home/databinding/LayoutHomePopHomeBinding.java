/*
 * Turns the home popup layout into one object with a typed, non-null field for each child view the
 * callers use. The inflate overloads build the view tree from the layout resource, attach it to a
 * parent if asked, and pass the root to bind. bind finds every required child by resource ID and
 * then either returns a filled binding or throws, naming the first ID it could not find. Instances
 * come only from bind through the private constructor, and every field is final, so a binding
 * always points at the views of the one tree it was built from.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;

public final class LayoutHomePopHomeBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout because bind casts the view it receives to that class. It
   * stays private and is reached through getRoot, while the children below are public final fields
   * that callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivRefreshIcon;

  @NonNull
  public final LinearLayout llHomeData;

  @NonNull
  public final LinearLayout llNetWorkWrong;

  @NonNull
  public final TextView tvElectricPowerKw;

  @NonNull
  public final TextView tvElectricPowerUnit;

  @NonNull
  public final TextView tvEnergyPurchasedThisMonth;

  @NonNull
  public final TextView tvEnergyPurchasedThisMonthUnit;

  @NonNull
  public final TextView tvEnergyPurchasedThisYear;

  @NonNull
  public final TextView tvEnergyPurchasedThisYearUnit;

  @NonNull
  public final TextView tvEnergyPurchasedTodayKw;

  @NonNull
  public final TextView tvEnergyPurchasedTodayKwUnit;

  @NonNull
  public final TextView tvEnergyPurchasedTotal;

  @NonNull
  public final TextView tvEnergyPurchasedTotalUnit;

  @NonNull
  public final TextView tvGridFeedInKw;

  @NonNull
  public final TextView tvGridFeedInUnit;

  @NonNull
  public final TextView tvNetworkWrongTryAgain;

  @NonNull
  public final View vDismiss;

  /**
   * Private so that only bind can build an instance, after it has checked every argument for null.
   * The constructor itself stores references and does no checks of its own.
   */
  private LayoutHomePopHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivRefreshIcon, @NonNull LinearLayout llHomeData,
      @NonNull LinearLayout llNetWorkWrong, @NonNull TextView tvElectricPowerKw,
      @NonNull TextView tvElectricPowerUnit, @NonNull TextView tvEnergyPurchasedThisMonth,
      @NonNull TextView tvEnergyPurchasedThisMonthUnit,
      @NonNull TextView tvEnergyPurchasedThisYear,
      @NonNull TextView tvEnergyPurchasedThisYearUnit,
      @NonNull TextView tvEnergyPurchasedTodayKw,
      @NonNull TextView tvEnergyPurchasedTodayKwUnit, @NonNull TextView tvEnergyPurchasedTotal,
      @NonNull TextView tvEnergyPurchasedTotalUnit, @NonNull TextView tvGridFeedInKw,
      @NonNull TextView tvGridFeedInUnit, @NonNull TextView tvNetworkWrongTryAgain,
      @NonNull View vDismiss) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivRefreshIcon = ivRefreshIcon;
    this.llHomeData = llHomeData;
    this.llNetWorkWrong = llNetWorkWrong;
    this.tvElectricPowerKw = tvElectricPowerKw;
    this.tvElectricPowerUnit = tvElectricPowerUnit;
    this.tvEnergyPurchasedThisMonth = tvEnergyPurchasedThisMonth;
    this.tvEnergyPurchasedThisMonthUnit = tvEnergyPurchasedThisMonthUnit;
    this.tvEnergyPurchasedThisYear = tvEnergyPurchasedThisYear;
    this.tvEnergyPurchasedThisYearUnit = tvEnergyPurchasedThisYearUnit;
    this.tvEnergyPurchasedTodayKw = tvEnergyPurchasedTodayKw;
    this.tvEnergyPurchasedTodayKwUnit = tvEnergyPurchasedTodayKwUnit;
    this.tvEnergyPurchasedTotal = tvEnergyPurchasedTotal;
    this.tvEnergyPurchasedTotalUnit = tvEnergyPurchasedTotalUnit;
    this.tvGridFeedInKw = tvGridFeedInKw;
    this.tvGridFeedInUnit = tvGridFeedInUnit;
    this.tvNetworkWrongTryAgain = tvNetworkWrongTryAgain;
    this.vDismiss = vDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * resolve against. Use the three-argument form when the target ViewGroup is known.
   */
  @NonNull
  public static LayoutHomePopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false. That way it returns the inflated root
   * instead of the parent, and a non-null parent only supplies layout parameters. Attaching is
   * then done by hand below, so bind still receives the root itself.
   */
  @NonNull
  public static LayoutHomePopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_pop_home, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePopHomeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. On a break it still holds the ID that failed, which
    // is what the error message below reports.
    int id;
    // Each lookup writes its ID into id before searching, and the checks run in a fixed order. A
    // break therefore leaves id naming the first missing view. Example: if ivDismiss is found but
    // ivRefreshIcon is not, the second check breaks and the message names ivRefreshIcon's
    // resource, even if later views are also absent.
    missingId: {
      id = R.id.ivDismiss;
      // findChildViewById searches the children of rootView, not rootView itself. An ID set only
      // on the root would therefore count as missing here.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivRefreshIcon;
      ImageView ivRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshIcon == null) {
        break missingId;
      }

      id = R.id.llHomeData;
      LinearLayout llHomeData = ViewBindings.findChildViewById(rootView, id);
      if (llHomeData == null) {
        break missingId;
      }

      id = R.id.llNetWorkWrong;
      LinearLayout llNetWorkWrong = ViewBindings.findChildViewById(rootView, id);
      if (llNetWorkWrong == null) {
        break missingId;
      }

      id = R.id.tvElectricPowerKw;
      TextView tvElectricPowerKw = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPowerKw == null) {
        break missingId;
      }

      id = R.id.tvElectricPowerUnit;
      TextView tvElectricPowerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPowerUnit == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedThisMonth;
      TextView tvEnergyPurchasedThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedThisMonth == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedThisMonthUnit;
      TextView tvEnergyPurchasedThisMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedThisMonthUnit == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedThisYear;
      TextView tvEnergyPurchasedThisYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedThisYear == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedThisYearUnit;
      TextView tvEnergyPurchasedThisYearUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedThisYearUnit == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedTodayKw;
      TextView tvEnergyPurchasedTodayKw = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedTodayKw == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedTodayKwUnit;
      TextView tvEnergyPurchasedTodayKwUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedTodayKwUnit == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedTotal;
      TextView tvEnergyPurchasedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedTotal == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedTotalUnit;
      TextView tvEnergyPurchasedTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedTotalUnit == null) {
        break missingId;
      }

      id = R.id.tvGridFeedInKw;
      TextView tvGridFeedInKw = ViewBindings.findChildViewById(rootView, id);
      if (tvGridFeedInKw == null) {
        break missingId;
      }

      id = R.id.tvGridFeedInUnit;
      TextView tvGridFeedInUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridFeedInUnit == null) {
        break missingId;
      }

      id = R.id.tvNetworkWrongTryAgain;
      TextView tvNetworkWrongTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWrongTryAgain == null) {
        break missingId;
      }

      id = R.id.vDismiss;
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views. The cast happens last, so
      // a root that is not a LinearLayout fails with ClassCastException only after every child was
      // found.
      return new LayoutHomePopHomeBinding((LinearLayout) rootView, ivDismiss, ivRefreshIcon,
          llHomeData, llNetWorkWrong, tvElectricPowerKw, tvElectricPowerUnit,
          tvEnergyPurchasedThisMonth, tvEnergyPurchasedThisMonthUnit, tvEnergyPurchasedThisYear,
          tvEnergyPurchasedThisYearUnit, tvEnergyPurchasedTodayKw, tvEnergyPurchasedTodayKwUnit,
          tvEnergyPurchasedTotal, tvEnergyPurchasedTotalUnit, tvGridFeedInKw, tvGridFeedInUnit,
          tvNetworkWrongTryAgain, vDismiss);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, which makes the failing view readable in the message. The failure
    // is an unchecked NullPointerException thrown at bind time, not a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
