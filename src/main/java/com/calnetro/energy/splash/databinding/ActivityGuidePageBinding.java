/*
 * Entry points for the guide page's binding: every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_guide_page, every bind overload in the
 * base bind with the same layout, and the registered mappers then build
 * ActivityGuidePageBindingImpl, whose constructor fills the two view fields.
 */
package com.calnetro.energy.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calnetro.energy.splash.R;

/**
 * Binding for R.layout.activity_guide_page; each public field is a view from that layout, assigned
 * once in the constructor and never reassigned.
 */
public abstract class ActivityGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass views already found in the layout; _localFieldCount is the number of observed
   * fields the binding tracks.
   */
  protected ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSkip, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout params and, when attachToRoot is true, also becomes
    // its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout_ attributes have no parent to apply to until
    // it is added somewhere.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
  }

  public static ActivityGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_guide_page inflation; a root tagged for another layout
    // makes the mapper throw.
    return (ActivityGuidePageBinding)bind(component, view, R.layout.activity_guide_page);
  }
}
