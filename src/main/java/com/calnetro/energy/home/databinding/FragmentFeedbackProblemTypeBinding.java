/*
 * Gives typed access to the single RecyclerView in fragment_feedback_problem_type, and creates
 * bindings for that layout either by inflating it or by wrapping a view already inflated from it.
 * All factories end in the data binding library with the layout id. The overloads without a
 * component use whatever DataBindingUtil.getDefaultComponent() returns at call time.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnetro.energy.home.R;

/**
 * Data binding base for R.layout.fragment_feedback_problem_type.
 */
public abstract class FragmentFeedbackProblemTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFeedbackType;

  /**
   * The subclass supplies rvFeedbackType after locating it in the inflated tree; the field is set
   * once here and never replaced.
   */
  protected FragmentFeedbackProblemTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFeedbackType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFeedbackType = rvFeedbackType;
  }

  /**
   * root supplies layout parameters, and the inflated view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentFeedbackProblemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackProblemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the concrete binding registered for this layout id and returns it as this
    // base type.
    return ViewDataBinding.<FragmentFeedbackProblemTypeBinding>inflateInternal(inflater, R.layout.fragment_feedback_problem_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackProblemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackProblemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackProblemTypeBinding>inflateInternal(inflater, R.layout.fragment_feedback_problem_type, null, false, component);
  }

  public static FragmentFeedbackProblemTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackProblemTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's protected bind(Object, View, int), which returns the general
    // type, hence the cast.
    return (FragmentFeedbackProblemTypeBinding)bind(component, view, R.layout.fragment_feedback_problem_type);
  }
}
