/*
 * Declares the views of fragment_add_plant as public final fields, filled once by the constructor,
 * together with the static entry points that create a binding for that layout. inflate builds a
 * new view tree, attached to a parent or not, while bind wraps a view tree that already exists.
 * Both go through ViewDataBinding, which returns the concrete subclass for the layout id, so
 * callers use this type and never construct it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_add_plant: the create/edit plant form rows, the create button, the time-zone sync row and the pop-up overlay.
 */
public abstract class FragmentAddPlantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlantTypeHelp;

  /**
   * In slot order, ivRightArrow comes after tvPlantCurrency, while ivRightArrow1 to ivRightArrow8
   * follow the rows from plant name to operating date.
   */
  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrow1;

  @NonNull
  public final ImageView ivRightArrow2;

  @NonNull
  public final ImageView ivRightArrow3;

  @NonNull
  public final ImageView ivRightArrow4;

  @NonNull
  public final ImageView ivRightArrow5;

  @NonNull
  public final ImageView ivRightArrow6;

  @NonNull
  public final ImageView ivRightArrow7;

  @NonNull
  public final ImageView ivRightArrow8;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llMapLayout;

  @NonNull
  public final LinearLayout llPlantName;

  @NonNull
  public final LinearLayout llPlantOperatingDate;

  @NonNull
  public final LinearLayout llPlantType;

  @NonNull
  public final LinearLayout llPlantTypeText;

  @NonNull
  public final LinearLayout llTimeZone;

  /**
   * The field name follows the view id in the layout, spelling included, so renaming it means
   * renaming the id in fragment_add_plant as well.
   */
  @NonNull
  public final LinearLayout llTotalCapactiy;

  @NonNull
  public final LinearLayout llTotalCost;

  @NonNull
  public final LinearLayout llUnitPrice;

  @NonNull
  public final LinearLayout llUpTimeZone;

  @NonNull
  public final TextView tvCreatePlant;

  @NonNull
  public final TextView tvPlantAddress;

  @NonNull
  public final TextView tvPlantCurrency;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPlantOperatingDate;

  @NonNull
  public final TextView tvPlantTimeZone;

  @NonNull
  public final TextView tvPlantTotalCapacity;

  @NonNull
  public final TextView tvPlantTotalCost;

  @NonNull
  public final TextView tvPlantType;

  @NonNull
  public final TextView tvPlantUnitPrice;

  @NonNull
  public final TextView tvTotalCostTitle;

  @NonNull
  public final TextView tvUnitPriceTitle;

  @NonNull
  public final View vDoorWindow;

  /**
   * Parameters run in field declaration order, not slot order. FragmentAddPlantBindingImpl passes
   * its slots in exactly this sequence, so adding or reordering a parameter must be matched there,
   * or views of the same type end up in the wrong fields.
   */
  protected FragmentAddPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlantTypeHelp,
      ImageView ivRightArrow,
      ImageView ivRightArrow1,
      ImageView ivRightArrow2,
      ImageView ivRightArrow3,
      ImageView ivRightArrow4,
      ImageView ivRightArrow5,
      ImageView ivRightArrow6,
      ImageView ivRightArrow7,
      ImageView ivRightArrow8,
      LinearLayout llCurrency,
      LinearLayout llMapLayout,
      LinearLayout llPlantName,
      LinearLayout llPlantOperatingDate,
      LinearLayout llPlantType,
      LinearLayout llPlantTypeText,
      LinearLayout llTimeZone,
      LinearLayout llTotalCapactiy,
      LinearLayout llTotalCost,
      LinearLayout llUnitPrice,
      LinearLayout llUpTimeZone,
      TextView tvCreatePlant,
      TextView tvPlantAddress,
      TextView tvPlantCurrency,
      TextView tvPlantName,
      TextView tvPlantOperatingDate,
      TextView tvPlantTimeZone,
      TextView tvPlantTotalCapacity,
      TextView tvPlantTotalCost,
      TextView tvPlantType,
      TextView tvPlantUnitPrice,
      TextView tvTotalCostTitle,
      TextView tvUnitPriceTitle,
      View vDoorWindow) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and, being final, cannot be repointed later, so a
    // binding always refers to the views of the tree it was made for.
    this.ivPlantTypeHelp = ivPlantTypeHelp;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrow1 = ivRightArrow1;
    this.ivRightArrow2 = ivRightArrow2;
    this.ivRightArrow3 = ivRightArrow3;
    this.ivRightArrow4 = ivRightArrow4;
    this.ivRightArrow5 = ivRightArrow5;
    this.ivRightArrow6 = ivRightArrow6;
    this.ivRightArrow7 = ivRightArrow7;
    this.ivRightArrow8 = ivRightArrow8;
    this.llCurrency = llCurrency;
    this.llMapLayout = llMapLayout;
    this.llPlantName = llPlantName;
    this.llPlantOperatingDate = llPlantOperatingDate;
    this.llPlantType = llPlantType;
    this.llPlantTypeText = llPlantTypeText;
    this.llTimeZone = llTimeZone;
    this.llTotalCapactiy = llTotalCapactiy;
    this.llTotalCost = llTotalCost;
    this.llUnitPrice = llUnitPrice;
    this.llUpTimeZone = llUpTimeZone;
    this.tvCreatePlant = tvCreatePlant;
    this.tvPlantAddress = tvPlantAddress;
    this.tvPlantCurrency = tvPlantCurrency;
    this.tvPlantName = tvPlantName;
    this.tvPlantOperatingDate = tvPlantOperatingDate;
    this.tvPlantTimeZone = tvPlantTimeZone;
    this.tvPlantTotalCapacity = tvPlantTotalCapacity;
    this.tvPlantTotalCost = tvPlantTotalCost;
    this.tvPlantType = tvPlantType;
    this.tvPlantUnitPrice = tvPlantUnitPrice;
    this.tvTotalCostTitle = tvTotalCostTitle;
    this.tvUnitPriceTitle = tvUnitPriceTitle;
    this.vDoorWindow = vDoorWindow;
  }

  @NonNull
  public static FragmentAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is added to root only when attachToRoot is true; a given root also supplies the
    // layout parameters of the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_plant and returns its binding, typed by the
    // type argument.
    return ViewDataBinding.<FragmentAddPlantBinding>inflateInternal(inflater, R.layout.fragment_add_plant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the tree stands alone, and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentAddPlantBinding>inflateInternal(inflater, R.layout.fragment_add_plant, null, false, component);
  }

  public static FragmentAddPlantBinding bind(@NonNull View view) {
    // view must be the root of a fragment_add_plant tree, which is found by its layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPlantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind looks up the binding for the layout id it is given.
    return (FragmentAddPlantBinding)bind(component, view, R.layout.fragment_add_plant);
  }
}
