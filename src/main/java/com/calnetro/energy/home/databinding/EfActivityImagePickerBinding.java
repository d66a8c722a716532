package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;

/**
 * A view binding class for the layout ef_activity_image_picker that holds all the view objects
 * and a root view in it.
 */
public final class EfActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout efImagepickerFragmentPlaceholder;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EfImagepickerToolbarBinding toolbar;

  private EfActivityImagePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout efImagepickerFragmentPlaceholder, @NonNull RelativeLayout main,
      @NonNull EfImagepickerToolbarBinding toolbar) {
    this.rootView = rootView;
    this.efImagepickerFragmentPlaceholder = efImagepickerFragmentPlaceholder;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the associated binding.
   *
   * @param inflater The LayoutInflater to create the view.
   */
  @NonNull
  public static EfActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static EfActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that root is the layout's own top view; the explicit
    // addView then attaches it only when asked.
    final View root = inflater.inflate(R.layout.ef_activity_image_picker, parent, false);
    if (attachToParent) {
      // parent is marked nullable but is used here without a check, so attachToParent true with a
      // null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view hierarchy associated with this class.
   *
   * @param rootView the root view of the layout with which the ViewBinding class was created
   * @return A ViewBinding object which associate with the given root view
   * @throws NullPointerException when an essential view is not found
   */
  @NonNull
  public static EfActivityImagePickerBinding bind(@NonNull View rootView) {
    // assign the view objects for this layout based on their view id.
    View view;
    // Holds the ID of the view being looked up, so that after a break it names the view that was
    // not found.
    int errorId;

    // Each lookup that fails breaks out of this block to the shared error path below, so the
    // return is reached only when every required view was found.
    missingId: {
      errorId = R.id.ef_imagepicker_fragment_placeholder;
      FrameLayout efImagepickerFragmentPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, errorId);
      if (efImagepickerFragmentPlaceholder == null) {
        break missingId;
      }

      // The root itself is exposed as main, so no child lookup is needed and this cannot fail; a
      // non-RelativeLayout root throws ClassCastException here instead.
      final RelativeLayout main = (RelativeLayout) rootView;

      errorId = R.id.toolbar;
      view = ViewBindings.findChildViewById(rootView, errorId);
      if (view == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding is built from the found view rather
      // than stored as a plain view.
      final EfImagepickerToolbarBinding toolbar = EfImagepickerToolbarBinding.bind(view);

      return new EfActivityImagePickerBinding((RelativeLayout) rootView, efImagepickerFragmentPlaceholder,
          main, toolbar);
    }
    // getResourceName gives the full resource name, which makes the message point at the layout ID
    // that is missing.
    final String missingId = rootView.getResources().getResourceName(errorId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
