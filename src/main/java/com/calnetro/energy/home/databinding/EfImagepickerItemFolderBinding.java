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
 * A view binding class for the layout ef_imagepicker_item_folder that holds all the view objects
 * and a root view in it.
 */
public final class EfImagepickerItemFolderBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private EfImagepickerItemFolderBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView image, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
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
  public static EfImagepickerItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static EfImagepickerItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind sees this item's own root; callers such as list adapters
    // usually pass false.
    final View root = inflater.inflate(R.layout.ef_imagepicker_item_folder, parent, false);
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
  public static EfImagepickerItemFolderBinding bind(@NonNull View rootView) {
    // assign the view objects for this layout based on their view id.
    int errorId;

    // All three child views are required; the first one absent decides the ID named in the
    // exception.
    missingId: {
      errorId = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, errorId);
      if (image == null) {
        break missingId;
      }

      errorId = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, errorId);
      if (tvName == null) {
        break missingId;
      }

      errorId = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, errorId);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a SquareFrameLayout, which is the library view class this item layout
      // uses for its root.
      return new EfImagepickerItemFolderBinding((SquareFrameLayout) rootView, image, tvName,
          tvNumber);
    }
    // Converts the numeric ID into its resource name so the failure message can be read without
    // looking up R.
    final String missingId = rootView.getResources().getResourceName(errorId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
