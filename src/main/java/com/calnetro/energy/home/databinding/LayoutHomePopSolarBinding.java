/*
 * Gives typed access to the views of the solar popup layout through one immutable object. The work
 * splits the same way as in the other popup bindings: inflate creates the tree and optionally
 * attaches it, then bind resolves each required child by ID. bind either returns a binding with
 * all twenty-one children set or throws at the first one it cannot resolve. Because the
 * constructor is private, bind is the only place where all the view references are checked and
 * gathered together.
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

public final class LayoutHomePopSolarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its static type is LinearLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivPowerNormalStatement;

  @NonNull
  public final ImageView ivRefreshIcon;

  @NonNull
  public final LinearLayout llNetWorkWrong;

  @NonNull
  public final LinearLayout llSolarData;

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
  public final TextView tvEnergyPurchasedTotal;

  @NonNull
  public final TextView tvEnergyPurchasedTotalUnit;

  @NonNull
  public final TextView tvGridPowerKw;

  @NonNull
  public final TextView tvGridPowerKwUnit;

  @NonNull
  public final TextView tvNetworkWrongTryAgain;

  @NonNull
  public final TextView tvPlantCapUnit;

  @NonNull
  public final TextView tvPlantCapValue;

  @NonNull
  public final TextView tvPowerNormalUnit;

  @NonNull
  public final TextView tvPowerNormalValue;

  @NonNull
  public final View vDismiss;

  /**
   * Only bind calls this, and only after confirming every argument is non-null. The constructor
   * just copies the references into final fields, so a binding never changes after it is created.
   */
  private LayoutHomePopSolarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivPowerNormalStatement, @NonNull ImageView ivRefreshIcon,
      @NonNull LinearLayout llNetWorkWrong, @NonNull LinearLayout llSolarData,
      @NonNull TextView tvEnergyPurchasedKw, @NonNull TextView tvEnergyPurchasedKwUnit,
      @NonNull TextView tvEnergyPurchasedThisMonth,
      @NonNull TextView tvEnergyPurchasedThisMonthUnit,
      @NonNull TextView tvEnergyPurchasedThisYear,
      @NonNull TextView tvEnergyPurchasedThisYearUnit, @NonNull TextView tvEnergyPurchasedTotal,
      @NonNull TextView tvEnergyPurchasedTotalUnit, @NonNull TextView tvGridPowerKw,
      @NonNull TextView tvGridPowerKwUnit, @NonNull TextView tvNetworkWrongTryAgain,
      @NonNull TextView tvPlantCapUnit, @NonNull TextView tvPlantCapValue,
      @NonNull TextView tvPowerNormalUnit, @NonNull TextView tvPowerNormalValue,
      @NonNull View vDismiss) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.ivPowerNormalStatement = ivPowerNormalStatement;
    this.ivRefreshIcon = ivRefreshIcon;
    this.llNetWorkWrong = llNetWorkWrong;
    this.llSolarData = llSolarData;
    this.tvEnergyPurchasedKw = tvEnergyPurchasedKw;
    this.tvEnergyPurchasedKwUnit = tvEnergyPurchasedKwUnit;
    this.tvEnergyPurchasedThisMonth = tvEnergyPurchasedThisMonth;
    this.tvEnergyPurchasedThisMonthUnit = tvEnergyPurchasedThisMonthUnit;
    this.tvEnergyPurchasedThisYear = tvEnergyPurchasedThisYear;
    this.tvEnergyPurchasedThisYearUnit = tvEnergyPurchasedThisYearUnit;
    this.tvEnergyPurchasedTotal = tvEnergyPurchasedTotal;
    this.tvEnergyPurchasedTotalUnit = tvEnergyPurchasedTotalUnit;
    this.tvGridPowerKw = tvGridPowerKw;
    this.tvGridPowerKwUnit = tvGridPowerKwUnit;
    this.tvNetworkWrongTryAgain = tvNetworkWrongTryAgain;
    this.tvPlantCapUnit = tvPlantCapUnit;
    this.tvPlantCapValue = tvPlantCapValue;
    this.tvPowerNormalUnit = tvPowerNormalUnit;
    this.tvPowerNormalValue = tvPowerNormalValue;
    this.vDismiss = vDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The root is returned detached, and its layout_
   * attributes are not resolved against any parent.
   */
  @NonNull
  public static LayoutHomePopSolarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the new root rather than the parent. The
   * parent, when present, only supplies layout parameters. Attaching afterwards by hand keeps the
   * root as the value passed to bind.
   */
  @NonNull
  public static LayoutHomePopSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_pop_solar, parent, false);
    // Passing true with a null parent makes this line throw NullPointerException. Attaching
    // therefore requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May be called on any view whose tree holds these IDs, not only one made by inflate, but the
   * view must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static LayoutHomePopSolarBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a check breaks out, it still holds the ID of the
    // view that was not found.
    int id;
    // The labelled block gives a single exit for every failure. Any null result jumps to the error
    // code after the block, and the return inside is reached only if no check broke out.
    missingId: {
      id = R.id.ivDismiss;
      // findChildViewById looks among the root's children and their subtrees, not at the root view
      // itself.
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Checks run in the order written, so a missing view is reported only if every view before
      // it was found. Example: with tvPlantCapUnit and tvPowerNormalValue both absent, the break
      // happens at tvPlantCapUnit and only that ID appears in the message.
      id = R.id.ivPowerNormalStatement;
      ImageView ivPowerNormalStatement = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerNormalStatement == null) {
        break missingId;
      }

      id = R.id.ivRefreshIcon;
      ImageView ivRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshIcon == null) {
        break missingId;
      }

      id = R.id.llNetWorkWrong;
      LinearLayout llNetWorkWrong = ViewBindings.findChildViewById(rootView, id);
      if (llNetWorkWrong == null) {
        break missingId;
      }

      id = R.id.llSolarData;
      LinearLayout llSolarData = ViewBindings.findChildViewById(rootView, id);
      if (llSolarData == null) {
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

      id = R.id.tvGridPowerKw;
      TextView tvGridPowerKw = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPowerKw == null) {
        break missingId;
      }

      id = R.id.tvGridPowerKwUnit;
      TextView tvGridPowerKwUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGridPowerKwUnit == null) {
        break missingId;
      }

      id = R.id.tvNetworkWrongTryAgain;
      TextView tvNetworkWrongTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkWrongTryAgain == null) {
        break missingId;
      }

      id = R.id.tvPlantCapUnit;
      TextView tvPlantCapUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantCapUnit == null) {
        break missingId;
      }

      id = R.id.tvPlantCapValue;
      TextView tvPlantCapValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantCapValue == null) {
        break missingId;
      }

      id = R.id.tvPowerNormalUnit;
      TextView tvPowerNormalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerNormalUnit == null) {
        break missingId;
      }

      id = R.id.tvPowerNormalValue;
      TextView tvPowerNormalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerNormalValue == null) {
        break missingId;
      }

      id = R.id.vDismiss;
      View vDismiss = ViewBindings.findChildViewById(rootView, id);
      if (vDismiss == null) {
        break missingId;
      }

      // Reached after all twenty-one lookups succeed. The cast of rootView can still throw
      // ClassCastException at this point if the layout root is not a LinearLayout.
      return new LayoutHomePopSolarBinding((LinearLayout) rootView, ivDismiss,
          ivPowerNormalStatement, ivRefreshIcon, llNetWorkWrong, llSolarData,
          tvEnergyPurchasedKw, tvEnergyPurchasedKwUnit, tvEnergyPurchasedThisMonth,
          tvEnergyPurchasedThisMonthUnit, tvEnergyPurchasedThisYear, tvEnergyPurchasedThisYearUnit,
          tvEnergyPurchasedTotal, tvEnergyPurchasedTotalUnit, tvGridPowerKw, tvGridPowerKwUnit,
          tvNetworkWrongTryAgain, tvPlantCapUnit, tvPlantCapValue, tvPowerNormalUnit,
          tvPowerNormalValue, vDismiss);
    }
    // Only the break path gets here. id holds the first missing view's ID, and getResourceName
    // renders it as package:type/entry for the text. Raising a NullPointerException makes an
    // incomplete layout fail loudly when binding, rather than leaving a null field for later code
    // to trip over.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
