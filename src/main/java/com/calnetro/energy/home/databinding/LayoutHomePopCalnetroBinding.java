/*
 * Binds the views of the layout_home_pop_calnetro layout to typed fields, so callers reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves 26 child ids in a fixed order and calls the private constructor only if every one
 * is found. The constructor just stores the views. The first absent id aborts binding with a
 * NullPointerException that carries that id's resource name.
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

/**
 * Holds the views of the calnetro popup layout, looked up once so callers can use them directly. It
 * shares most ids with the grid popup binding but adds the two soc text views and uses llCalnetroData
 * instead of llGridData. Every field is non-null once construction succeeds.
 */
public final class LayoutHomePopCalnetroBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the root it receives, so
   * the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivRefreshIcon;

  /**
   * Typed LinearLayout, so the view under llCalnetroData must be a LinearLayout; a different view
   * class under that id makes bind fail with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llCalnetroData;

  @NonNull
  public final LinearLayout llNetWorkWrong;

  /**
   * Each value text view from here on has a matching Unit view under its own id, and bind rejects
   * the layout unless both halves of every pair are present.
   */
  @NonNull
  public final TextView tvEnergyPurchasedKw;

  @NonNull
  public final TextView tvEnergyPurchasedKwUnit;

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
  public final TextView tvGridFeedInKwUnit;

  @NonNull
  public final TextView tvGridInThisMonth;

  @NonNull
  public final TextView tvGridInThisMonthUnit;

  @NonNull
  public final TextView tvGridInThisYear;

  @NonNull
  public final TextView tvGridInThisYearUnit;

  @NonNull
  public final TextView tvGridInTotal;

  @NonNull
  public final TextView tvGridInTotalUnit;

  @NonNull
  public final TextView tvNetworkWrongTryAgain;

  @NonNull
  public final TextView tvSocUnit;

  /**
   * tvSocUnit is looked up just before tvSocValue and vDismiss, so a layout lacking both soc views
   * reports tvSocUnit as the missing id.
   */
  @NonNull
  public final TextView tvSocValue;

  /**
   * Declared as a plain View, so any view class under vDismiss satisfies bind; it is separate from
   * ivDismiss, and both ids are required.
   */
  @NonNull
  public final View vDismiss;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; the constructor itself checks nothing and only stores its arguments.
   */
  private LayoutHomePopCalnetroBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivRefreshIcon, @NonNull LinearLayout llCalnetroData,
      @NonNull LinearLayout llNetWorkWrong, @NonNull TextView tvEnergyPurchasedKw,
      @NonNull TextView tvEnergyPurchasedKwUnit, @NonNull TextView tvEnergyPurchasedThisMonth,
      @NonNull TextView tvEnergyPurchasedThisMonthUnit, @NonNull TextView tvEnergyPurchasedThisYear,
      @NonNull TextView tvEnergyPurchasedThisYearUnit, @NonNull TextView tvEnergyPurchasedTodayKw,
      @NonNull TextView tvEnergyPurchasedTodayKwUnit, @NonNull TextView tvEnergyPurchasedTotal,
      @NonNull TextView tvEnergyPurchasedTotalUnit, @NonNull TextView tvGridFeedInKw,
      @NonNull TextView tvGridFeedInKwUnit, @NonNull TextView tvGridInThisMonth,
      @NonNull TextView tvGridInThisMonthUnit, @NonNull TextView tvGridInThisYear,
      @NonNull TextView tvGridInThisYearUnit, @NonNull TextView tvGridInTotal,
      @NonNull TextView tvGridInTotalUnit, @NonNull TextView tvNetworkWrongTryAgain,
      @NonNull TextView tvSocUnit, @NonNull TextView tvSocValue, @NonNull View vDismiss) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivRefreshIcon = ivRefreshIcon;
    this.llCalnetroData = llCalnetroData;
    this.llNetWorkWrong = llNetWorkWrong;
    this.tvEnergyPurchasedKw = tvEnergyPurchasedKw;
    this.tvEnergyPurchasedKwUnit = tvEnergyPurchasedKwUnit;
    this.tvEnergyPurchasedThisMonth = tvEnergyPurchasedThisMonth;
    this.tvEnergyPurchasedThisMonthUnit = tvEnergyPurchasedThisMonthUnit;
    this.tvEnergyPurchasedThisYear = tvEnergyPurchasedThisYear;
    this.tvEnergyPurchasedThisYearUnit = tvEnergyPurchasedThisYearUnit;
    this.tvEnergyPurchasedTodayKw = tvEnergyPurchasedTodayKw;
    this.tvEnergyPurchasedTodayKwUnit = tvEnergyPurchasedTodayKwUnit;
    this.tvEnergyPurchasedTotal = tvEnergyPurchasedTotal;
    this.tvEnergyPurchasedTotalUnit = tvEnergyPurchasedTotalUnit;
    this.tvGridFeedInKw = tvGridFeedInKw;
    this.tvGridFeedInKwUnit = tvGridFeedInKwUnit;
    this.tvGridInThisMonth = tvGridInThisMonth;
    this.tvGridInThisMonthUnit = tvGridInThisMonthUnit;
    this.tvGridInThisYear = tvGridInThisYear;
    this.tvGridInThisYearUnit = tvGridInThisYearUnit;
    this.tvGridInTotal = tvGridInTotal;
    this.tvGridInTotalUnit = tvGridInTotalUnit;
    this.tvNetworkWrongTryAgain = tvNetworkWrongTryAgain;
    this.tvSocUnit = tvSocUnit;
    this.tvSocValue = tvSocValue;
    this.vDismiss = vDismiss;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, or the one that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * not attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutHomePopCalnetroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePopCalnetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attachToRoot stays false, so the returned view is the layout's own root, which bind needs to
    // cast, and not the parent.
    View root = inflater.inflate(R.layout.layout_home_pop_calnetro, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Looks each id up under rootView in the same order as the constructor parameters; only if all
   * lookups succeed is rootView cast to LinearLayout.
   */
  @NonNull
  public static LayoutHomePopCalnetroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Only the first absent id is reported: if tvGridInTotal and vDismiss are both missing, id
    // ends at R.id.tvGridInTotal and no later id is tried.
    missingId: {
      id = R.id.ivDismiss;
      // The generic lookup result is checked against ImageView on assignment, so a view of another
      // class under this id throws ClassCastException before the null check is reached.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivRefreshIcon;
      ImageView ivRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshIcon == null) {
        break missingId;
      }

      id = R.id.llCalnetroData;
      LinearLayout llCalnetroData = ViewBindings.findChildViewById(rootView, id);
      if (llCalnetroData == null) {
        break missingId;
      }

      id = R.id.llNetWorkWrong;
      LinearLayout llNetWorkWrong = ViewBindings.findChildViewById(rootView, id);
      if (llNetWorkWrong == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedKw;
      TextView tvEnergyPurchasedKw = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedKw == null) {
        break missingId;
      }

      id = R.id.tvEnergyPurchasedKwUnit;
      TextView tvEnergyPurchasedKwUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPurchasedKwUnit == null) {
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

      id = R.id.tvGridFeedInKwUnit;
      TextView tvGridFeedInKwUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridFeedInKwUnit == null) {
        break missingId;
      }

      id = R.id.tvGridInThisMonth;
      TextView tvGridInThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvGridInThisMonth == null) {
        break missingId;
      }

      id = R.id.tvGridInThisMonthUnit;
      TextView tvGridInThisMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridInThisMonthUnit == null) {
        break missingId;
      }

      id = R.id.tvGridInThisYear;
      TextView tvGridInThisYear = ViewBindings.findChildViewById(rootView, id);
      if (tvGridInThisYear == null) {
        break missingId;
      }

      id = R.id.tvGridInThisYearUnit;
      TextView tvGridInThisYearUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridInThisYearUnit == null) {
        break missingId;
      }

      id = R.id.tvGridInTotal;
      TextView tvGridInTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGridInTotal == null) {
        break missingId;
      }

      id = R.id.tvGridInTotalUnit;
      TextView tvGridInTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridInTotalUnit == null) {
        break missingId;
      }

      id = R.id.tvNetworkWrongTryAgain;
      TextView tvNetworkWrongTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWrongTryAgain == null) {
        break missingId;
      }

      id = R.id.tvSocUnit;
      TextView tvSocUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSocUnit == null) {
        break missingId;
      }

      id = R.id.tvSocValue;
      TextView tvSocValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSocValue == null) {
        break missingId;
      }

      id = R.id.vDismiss;
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have succeeded; the cast still throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new LayoutHomePopCalnetroBinding((LinearLayout) rootView, ivDismiss, ivRefreshIcon,
          llCalnetroData, llNetWorkWrong, tvEnergyPurchasedKw, tvEnergyPurchasedKwUnit,
          tvEnergyPurchasedThisMonth, tvEnergyPurchasedThisMonthUnit, tvEnergyPurchasedThisYear,
          tvEnergyPurchasedThisYearUnit, tvEnergyPurchasedTodayKw, tvEnergyPurchasedTodayKwUnit,
          tvEnergyPurchasedTotal, tvEnergyPurchasedTotalUnit, tvGridFeedInKw, tvGridFeedInKwUnit,
          tvGridInThisMonth, tvGridInThisMonthUnit, tvGridInThisYear, tvGridInThisYearUnit,
          tvGridInTotal, tvGridInTotalUnit, tvNetworkWrongTryAgain, tvSocUnit, tvSocValue, vDismiss);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tvSocValue, so the message is readable; it throws Resources.NotFoundException
    // for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a layout which may lack a required view see a NullPointerException, not a
    // null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
