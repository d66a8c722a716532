/*
 * Typed access to the home screen layout, with static factories that inflate or bind
 * R.layout.activity_home_main through the ViewDataBinding helpers. The two included layouts are
 * handled differently. idProfile is a data binding registered with setContainedBinding, so it
 * follows this binding. idContent is a plain view binding held only as a field.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.R;
import com.calnetro.energy.home.view.SlidingMenu;

/**
 * Data binding base for R.layout.activity_home_main: the sliding menu with the home content (view binding include) and the drawer (data binding include).
 */
public abstract class ActivityHomeMainBinding extends ViewDataBinding {
  /**
   * Built by its own bind method from the content view. It is not registered as contained, so this
   * binding never executes or invalidates it.
   */
  @NonNull
  public final LayoutHomeMainContentBinding idContent;

  @NonNull
  public final LayoutHomeProfileBinding idProfile;

  @NonNull
  public final View vDoorWindow;

  @NonNull
  public final SlidingMenu vSlidingMenu;

  protected ActivityHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomeMainContentBinding idContent,
      LayoutHomeProfileBinding idProfile,
      View vDoorWindow,
      SlidingMenu vSlidingMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idContent = idContent;
    this.idProfile = idProfile;
    // Makes this binding the container of the profile binding. A rebind request from the child
    // then goes through this binding, and both run in the same pass.
    setContainedBinding(this.idProfile);
    this.vDoorWindow = vDoorWindow;
    this.vSlidingMenu = vSlidingMenu;
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, null, false, component);
  }

  public static ActivityHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_home_main instead of inflating a new one. The
    // cast holds only for that layout.
    return (ActivityHomeMainBinding)bind(component, view, R.layout.activity_home_main);
  }
}
