/*
 * View binding for a login email row with a FrameLayout root holding a delete icon and an email
 * text. inflate creates the view detached, adds it to the parent only when asked, and then calls
 * bind. bind resolves both children by id in a fixed order and fails with a NullPointerException
 * naming the first one that is absent.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.usercenter.R;

public final class ItemLoginEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeleteEmail;

  @NonNull
  public final TextView tvEmail;

  private ItemLoginEmailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDeleteEmail,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.ivDeleteEmail = ivDeleteEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching resolves layout params while deferring
    // addView to the check below.
    View root = inflater.inflate(R.layout.item_login_email, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delete icon is checked first, so if both children are missing, the error names
      // ivDeleteEmail.
      id = R.id.ivDeleteEmail;
      ImageView ivDeleteEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemLoginEmailBinding((FrameLayout) rootView, ivDeleteEmail, tvEmail);
    }
    // Turns the failed id into its resource name, such as the package, type and entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
