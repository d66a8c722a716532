/*
 * Exposes the Next button, the collector image and the tip text of the insert-collector layout as
 * final fields, and supplies the static entry points that create a binding for it. Two inflate
 * overloads and one bind overload only fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated variants. Those variants pass R.layout.fragment_insert_collector to
 * ViewDataBinding. The fields are assigned once in the protected constructor, after its super
 * call, and are never reassigned.
 */
package com.calnetro.energy.adddevice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.R;

/**
 * Binding of fragment_insert_collector: the insert-the-collector picture and tip and the Next button.
 */
public abstract class FragmentInsertCollectorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivInsertCollector;

  @NonNull
  public final TextView tvInsertCollectorTips;

  protected FragmentInsertCollectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      ImageView ivInsertCollector,
      TextView tvInsertCollectorTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivInsertCollector = ivInsertCollector;
    this.tvInsertCollectorTips = tvInsertCollectorTips;
  }

  @NonNull
  public static FragmentInsertCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsertCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInsertCollectorBinding>inflateInternal(inflater, R.layout.fragment_insert_collector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsertCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsertCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the inflated root gets no layout
    // parameters from a container until a caller adds it to one.
    return ViewDataBinding.<FragmentInsertCollectorBinding>inflateInternal(inflater, R.layout.fragment_insert_collector, null, false, component);
  }

  public static FragmentInsertCollectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInsertCollectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id passed
    // with the view selects which binding class is built for it.
    return (FragmentInsertCollectorBinding)bind(component, view, R.layout.fragment_insert_collector);
  }
}
