/*
 * Exposes the twelve views of the fragment_feedback layout as final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the data binding library, through inflateInternal or bind with the layout id,
 * and the library returns the concrete subclass, so callers only see this abstract type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they use
 * whatever default component is registered at the moment of the call.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.customview.CustomEditTextWithClear;
import com.calnetro.energy.customview.CustomSettingItem;
import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_feedback.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomEditTextWithClear cetEmail;

  @NonNull
  public final CustomSettingItem csiDate;

  @NonNull
  public final CustomSettingItem csiDevices;

  @NonNull
  public final CustomSettingItem csiTypeOfProblem;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final RecyclerView mPhotoRv;

  @NonNull
  public final NestedScrollView nsvFeedback;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvPhotoNum;

  /**
   * Stores the views that the subclass has already found, in this fixed parameter order, which
   * does not follow the slot order. The three CustomSettingItem and the three TextView parameters
   * share a type, so a swapped argument still compiles and silently wires a field to the wrong
   * view.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      CustomEditTextWithClear cetEmail,
      CustomSettingItem csiDate,
      CustomSettingItem csiDevices,
      CustomSettingItem csiTypeOfProblem,
      EditText etContent,
      LinearLayout llFeedBack,
      RecyclerView mPhotoRv,
      NestedScrollView nsvFeedback,
      TextView tvContentNum,
      TextView tvErrorHint,
      TextView tvPhotoNum) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cetEmail = cetEmail;
    this.csiDate = csiDate;
    this.csiDevices = csiDevices;
    this.csiTypeOfProblem = csiTypeOfProblem;
    this.etContent = etContent;
    this.llFeedBack = llFeedBack;
    this.mPhotoRv = mPhotoRv;
    this.nsvFeedback = nsvFeedback;
    this.tvContentNum = tvContentNum;
    this.tvErrorHint = tvErrorHint;
    this.tvPhotoNum = tvPhotoNum;
  }

  /**
   * root supplies layout parameters for the inflated view. When attachToRoot is true, the view is
   * also added to root; otherwise it stays detached.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_feedback and returns the binding the library has
    // registered for that layout id, cast to this base type whichever subclass it is.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  /**
   * Wraps a view that already holds an inflated fragment_feedback tree instead of inflating a new
   * one.
   */
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's protected static bind(Object, View, int), not to
    // this class's overloads, because the first argument is typed Object; its general return type
    // needs the cast.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
