/*
 * View binding for the login popup layout, a FrameLayout holding the RecyclerView that lists login
 * email entries. The inflate overloads create the view detached and add it to a parent only when
 * asked. Both then go through bind, which resolves the RecyclerView by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetro.energy.usercenter.R;

public final class LayoutPopLoginItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLoginEmailItems;

  private LayoutPopLoginItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLoginEmailItems) {
    this.rootView = rootView;
    this.rvLoginEmailItems = rvLoginEmailItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params here; adding the view is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_pop_login_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopLoginItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so it is the only id the error message can name.
      id = R.id.rvLoginEmailItems;
      RecyclerView rvLoginEmailItems = ViewBindings.findChildViewById(rootView, id);
      if (rvLoginEmailItems == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutPopLoginItemBinding((FrameLayout) rootView, rvLoginEmailItems);
    }
    // Reached only by the break above; getResourceName gives a readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
