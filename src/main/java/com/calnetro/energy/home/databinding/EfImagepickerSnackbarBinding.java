package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;

/**
 * A view binding class for the layout ef_imagepicker_snackbar that holds all the view objects
 * and a root view in it.
 */
public final class EfImagepickerSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button efSnackbarBtnAction;

  @NonNull
  public final TextView efSnackbarTxtBottomCaption;

  private EfImagepickerSnackbarBinding(@NonNull View rootView,
      @NonNull Button efSnackbarBtnAction, @NonNull TextView efSnackbarTxtBottomCaption) {
    this.rootView = rootView;
    this.efSnackbarBtnAction = efSnackbarBtnAction;
    this.efSnackbarTxtBottomCaption = efSnackbarTxtBottomCaption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into the given parent and binds it with the view binding.
   *
   * @param inflater The LayoutInflater to create the view.
   * @param parent The parent view the inflated layout is attached to; must not be null.
   */
  @NonNull
  public static EfImagepickerSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // This layout can only be inflated into an existing parent, so a null parent is rejected here
    // with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, so parent itself becomes
    // the binding root.
    inflater.inflate(R.layout.ef_imagepicker_snackbar, parent);
    // Binding starts from parent, so the child lookups search the views that were just merged into
    // it.
    return bind(parent);
  }

  /**
   * Binds a view hierarchy associated with this class.
   *
   * @param rootView the root view of the layout with which the ViewBinding class was created
   * @return A ViewBinding object which associate with the given root view
   * @throws NullPointerException when an essential view is not found
   */
  @NonNull
  public static EfImagepickerSnackbarBinding bind(@NonNull View rootView) {
    // assign the view objects for this layout based on their view id.
    int errorId;

    missingId: {
      errorId = R.id.ef_snackbar_btn_action;
      Button efSnackbarBtnAction = (Button) ViewBindings.findChildViewById(rootView, errorId);
      if (efSnackbarBtnAction == null) {
        break missingId;
      }

      errorId = R.id.ef_snackbar_txt_bottom_caption;
      TextView efSnackbarTxtBottomCaption = (TextView) ViewBindings.findChildViewById(rootView, errorId);
      if (efSnackbarTxtBottomCaption == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, since the root is whichever parent the
      // content was merged into.
      return new EfImagepickerSnackbarBinding(rootView, efSnackbarBtnAction, efSnackbarTxtBottomCaption);
    }
    final String missingId = rootView.getResources().getResourceName(errorId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
