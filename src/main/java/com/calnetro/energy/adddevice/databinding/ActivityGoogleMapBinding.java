/*
 * Declares typed references to the twelve views of the activity_google_map layout that carry IDs.
 * These are a search row (an EditText and three ImageViews), a RecyclerView, map containers (rlMap
 * and llMap), further LinearLayouts, and two references typed only as View. The static factories
 * inflate or bind R.layout.activity_google_map through ViewDataBinding. The concrete subclass
 * ActivityGoogleMapBindingImpl fills the fields by passing array slots to the protected
 * constructor by position.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.adddevice.R;

public abstract class ActivityGoogleMapBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ImageView ivDeleteText;

  @NonNull
  public final ImageView ivMoveToMarker;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llDontHadLocationP;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMap;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View sysTitleView;

  /**
   * Also typed as plain View, like sysTitleView.
   */
  @NonNull
  public final View sysTitleView1;

  /**
   * Arguments are matched by position, not by name: ActivityGoogleMapBindingImpl passes
   * bindings[9] first, and that slot becomes etLocation. Reordering these parameters therefore
   * needs the same change in the caller.
   */
  protected ActivityGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLocation, ImageView ivDeleteText, ImageView ivMoveToMarker,
      ImageView ivSearchIcon, LinearLayout llAddDevice, LinearLayout llDontHadLocationP,
      LinearLayout llMap, LinearLayout llSearch, RecyclerView recyclerView, RelativeLayout rlMap,
      View sysTitleView, View sysTitleView1) {
    // The superclass must be initialised before any field is assigned, so the root and component
    // are set first.
    super(_bindingComponent, _root, _localFieldCount);
    this.etLocation = etLocation;
    this.ivDeleteText = ivDeleteText;
    this.ivMoveToMarker = ivMoveToMarker;
    this.ivSearchIcon = ivSearchIcon;
    this.llAddDevice = llAddDevice;
    this.llDontHadLocationP = llDontHadLocationP;
    this.llMap = llMap;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.rlMap = rlMap;
    this.sysTitleView = sysTitleView;
    this.sysTitleView1 = sysTitleView1;
  }

  @NonNull
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the inflated tree resolves to the binding registered
    // for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoogleMapBinding>inflateInternal(inflater, R.layout.activity_google_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no layout params until it is
    // added somewhere.
    return ViewDataBinding.<ActivityGoogleMapBinding>inflateInternal(inflater, R.layout.activity_google_map, null, false, component);
  }

  public static ActivityGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; this works only when view was inflated from
    // activity_google_map.
    return (ActivityGoogleMapBinding)bind(component, view, R.layout.activity_google_map);
  }
}
