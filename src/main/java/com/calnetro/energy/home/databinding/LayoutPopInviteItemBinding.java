/*
 * Binds the invite pop-up: a FrameLayout root holding one RecyclerView for the invite items. The
 * inflate overloads end in bind, which returns a binding only when the RecyclerView is found and
 * otherwise throws naming the missing id.
 */
package com.calnetro.energy.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.home.R;

/**
 * Invite the item
 */
public final class LayoutPopInviteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInviteItems;

  private LayoutPopInviteItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvInviteItems) {
    this.rootView = rootView;
    this.rvInviteItems = rvInviteItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent if asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.layout_pop_invite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopInviteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only rvInviteItems is required; if it is absent, the labelled block exits early to the
      // throw.
      id = R.id.rvInviteItems;
      RecyclerView rvInviteItems = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteItems == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new LayoutPopInviteItemBinding((FrameLayout) rootView, rvInviteItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
