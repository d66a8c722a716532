package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.esafirm.imagepicker.view.SnackBarView;
import com.calnetro.energy.home.R;

/**
 * A view binding class for the layout ef_fragment_image_picker that holds all the view objects
 * and a root view in it.
 */
public final class EfFragmentImagePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SnackBarView efSnackbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyImages;

  private EfFragmentImagePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull SnackBarView efSnackbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmptyImages) {
    this.rootView = rootView;
    this.efSnackbar = efSnackbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEmptyImages = tvEmptyImages;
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
  public static EfFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static EfFragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own top view, not the
    // parent.
    final View root = inflater.inflate(R.layout.ef_fragment_image_picker, parent, false);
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
  public static EfFragmentImagePickerBinding bind(@NonNull View rootView) {
    // assign the view objects for this layout based on their view id.
    int errorId;

    // Views are checked in the order snackbar, progress bar, list, empty-text, and the first one
    // missing is the one named in the exception.
    missingId: {
      errorId = R.id.ef_snackbar;
      SnackBarView efSnackbar = (SnackBarView) ViewBindings.findChildViewById(rootView, errorId);
      if (efSnackbar == null) {
        break missingId;
      }

      errorId = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, errorId);
      if (progressBar == null) {
        break missingId;
      }

      errorId = R.id.recyclerView;
      // The ID here is in camel case while the others use snake case; the lookup only succeeds if
      // the layout uses this exact name.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, errorId);
      if (recyclerView == null) {
        break missingId;
      }

      errorId = R.id.tv_empty_images;
      TextView tvEmptyImages = (TextView) ViewBindings.findChildViewById(rootView, errorId);
      if (tvEmptyImages == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // children were found.
      return new EfFragmentImagePickerBinding((RelativeLayout) rootView, efSnackbar, progressBar,
          recyclerView, tvEmptyImages);
    }
    // Reached only through a break, with errorId still set to the view that was not found.
    final String missingId = rootView.getResources().getResourceName(errorId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
