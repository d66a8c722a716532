/*
 * Collects the views of the item_page layout into one object of final, typed fields, so callers
 * reach them without repeating lookups. The inflate overloads build the view tree from
 * R.layout.item_page and pass it to bind. bind finds each required child by id and, if any is
 * absent, throws a NullPointerException naming that id rather than returning a partly filled
 * binding. The root view must be a ConstraintLayout, because bind casts it both for the private
 * root and for the container field, so both refer to the same view. Once built, the binding keeps
 * no other state and its fields never change.
 */
package com.calnetro.energy.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.splash.R;

public final class ItemPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same view object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout clPageTwo;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivGuideImg;

  @NonNull
  public final ImageView ivGuideImgTwo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llChargingPower;

  @NonNull
  public final LinearLayout llDischargingPower;

  @NonNull
  public final LinearLayout llElectricPower;

  @NonNull
  public final LinearLayout llPower1;

  @NonNull
  public final LinearLayout llPower2;

  @NonNull
  public final LinearLayout llYieldPower;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDayTab;

  @NonNull
  public final TextView tvMonthTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTab;

  @NonNull
  public final TextView tvYearTab;

  /**
   * Private, so instances come only from bind, which has already checked that every view was
   * found; the constructor itself checks nothing.
   */
  private ItemPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout clPageTwo, @NonNull ConstraintLayout container,
      @NonNull ImageView ivGuideImg, @NonNull ImageView ivGuideImgTwo,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llChargingPower,
      @NonNull LinearLayout llDischargingPower, @NonNull LinearLayout llElectricPower,
      @NonNull LinearLayout llPower1, @NonNull LinearLayout llPower2,
      @NonNull LinearLayout llYieldPower, @NonNull TextView tvContent, @NonNull TextView tvDayTab,
      @NonNull TextView tvMonthTab, @NonNull TextView tvTitle, @NonNull TextView tvTotalTab,
      @NonNull TextView tvYearTab) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clPageTwo = clPageTwo;
    this.container = container;
    this.ivGuideImg = ivGuideImg;
    this.ivGuideImgTwo = ivGuideImgTwo;
    this.linearLayout = linearLayout;
    this.llChargingPower = llChargingPower;
    this.llDischargingPower = llDischargingPower;
    this.llElectricPower = llElectricPower;
    this.llPower1 = llPower1;
    this.llPower2 = llPower2;
    this.llYieldPower = llYieldPower;
    this.tvContent = tvContent;
    this.tvDayTab = tvDayTab;
    this.tvMonthTab = tvMonthTab;
    this.tvTitle = tvTitle;
    this.tvTotalTab = tvTotalTab;
    this.tvYearTab = tvYearTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own; when a parent is given it supplies layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block and skips the return, so
    // control reaches the throw with id still holding the id that failed. Lookups run in this
    // order and the first missing view ends the search, so only that one is reported. For example,
    // if tvDayTab and tvTitle are both absent, the message names tvDayTab.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clPageTwo;
      ConstraintLayout clPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (clPageTwo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivGuideImg;
      ImageView ivGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImg == null) {
        break missingId;
      }

      id = R.id.ivGuideImgTwo;
      ImageView ivGuideImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImgTwo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llChargingPower;
      LinearLayout llChargingPower = ViewBindings.findChildViewById(rootView, id);
      if (llChargingPower == null) {
        break missingId;
      }

      id = R.id.llDischargingPower;
      LinearLayout llDischargingPower = ViewBindings.findChildViewById(rootView, id);
      if (llDischargingPower == null) {
        break missingId;
      }

      id = R.id.llElectricPower;
      LinearLayout llElectricPower = ViewBindings.findChildViewById(rootView, id);
      if (llElectricPower == null) {
        break missingId;
      }

      id = R.id.llPower1;
      LinearLayout llPower1 = ViewBindings.findChildViewById(rootView, id);
      if (llPower1 == null) {
        break missingId;
      }

      id = R.id.llPower2;
      LinearLayout llPower2 = ViewBindings.findChildViewById(rootView, id);
      if (llPower2 == null) {
        break missingId;
      }

      id = R.id.llYieldPower;
      LinearLayout llYieldPower = ViewBindings.findChildViewById(rootView, id);
      if (llYieldPower == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDayTab;
      TextView tvDayTab = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTab == null) {
        break missingId;
      }

      id = R.id.tvMonthTab;
      TextView tvMonthTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTab;
      TextView tvTotalTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTab == null) {
        break missingId;
      }

      id = R.id.tvYearTab;
      TextView tvYearTab = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTab == null) {
        break missingId;
      }

      // Reached only after all seventeen id lookups returned a view; the root is cast again for
      // the private root field.
      return new ItemPageBinding((ConstraintLayout) rootView, btnNext, clPageTwo, container,
          ivGuideImg, ivGuideImgTwo, linearLayout, llChargingPower, llDischargingPower,
          llElectricPower, llPower1, llPower2, llYieldPower, tvContent, tvDayTab, tvMonthTab,
          tvTitle, tvTotalTab, tvYearTab);
    }
    // getResourceName turns the numeric id into its resource name so the message can be read; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
