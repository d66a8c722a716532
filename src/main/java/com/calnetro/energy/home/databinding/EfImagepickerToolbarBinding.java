package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calnetro.energy.home.R;

/**
 * A view binding class for the layout ef_imagepicker_toolbar that holds all the view objects
 * and a root view in it.
 */
public final class EfImagepickerToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private EfImagepickerToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the associated binding.
   *
   * @param inflater The LayoutInflater to create the view.
   */
  @NonNull
  public static EfImagepickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it with the view binding.
   *
   * @param inflater The LayoutInflater to create the view.
   * @param parent The parent view to attach the inflated layout to as a child if attachToParent is
   *     `true`.
   * @param attachToParent Whether this view is to be added to parent.
   */
  @NonNull
  public static EfImagepickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the Toolbar itself, which bind then casts.
    final View root = inflater.inflate(R.layout.ef_imagepicker_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view hierarchy associated with this class.
   *
   * @param rootView the root view of the layout with which the ViewBinding class was created
   * @return A ViewBinding object which associate with the given root view
   * @throws NullPointerException when the root view is null
   */
  @NonNull
  public static EfImagepickerToolbarBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure this method checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is a single Toolbar, so the root is cast straight to it; any other root
    // type throws ClassCastException.
    return new EfImagepickerToolbarBinding((Toolbar) rootView);
  }
}
