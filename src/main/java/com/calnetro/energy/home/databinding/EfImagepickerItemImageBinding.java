package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esafirm.imagepicker.view.SquareFrameLayout;
import com.calnetro.energy.home.R;

/**
 * A view binding class for the layout ef_imagepicker_item_image that holds all the view objects
 * and a root view in it.
 */
public final class EfImagepickerItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView efItemFileTypeIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View viewAlpha;

  private EfImagepickerItemImageBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView efItemFileTypeIndicator, @NonNull ImageView imageView,
      @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.efItemFileTypeIndicator = efItemFileTypeIndicator;
    this.imageView = imageView;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns the associated binding.
   *
   * @param inflater The LayoutInflater to create the view.
   */
  @NonNull
  public static EfImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static EfImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; it is added to parent only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.ef_imagepicker_item_image, parent, false);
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
   * @throws NullPointerException when an essential view is not found
   */
  @NonNull
  public static EfImagepickerItemImageBinding bind(@NonNull View rootView) {
    // assign the view objects for this layout based on their view id.
    int errorId;

    // Lookups run in declaration order, and any null breaks out so the exception names that view's
    // ID.
    missingId: {
      errorId = R.id.ef_item_file_type_indicator;
      TextView efItemFileTypeIndicator = (TextView) ViewBindings.findChildViewById(rootView, errorId);
      if (efItemFileTypeIndicator == null) {
        break missingId;
      }

      errorId = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, errorId);
      if (imageView == null) {
        break missingId;
      }

      errorId = R.id.view_alpha;
      // viewAlpha is kept as a plain View with no cast, so any view type with this ID is accepted.
      View viewAlpha = ViewBindings.findChildViewById(rootView, errorId);
      if (viewAlpha == null) {
        break missingId;
      }

      // The root cast to SquareFrameLayout happens only after the children were found, so a wrong
      // root type shows up as ClassCastException, not as a missing ID.
      return new EfImagepickerItemImageBinding((SquareFrameLayout) rootView, efItemFileTypeIndicator,
          imageView, viewAlpha);
    }
    final String missingId = rootView.getResources().getResourceName(errorId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
