/*
 * Abstract typed binding for the nickname layout: it holds the four views as final fields and
 * offers static factories that either inflate the layout or attach to an already inflated root.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_nickname. Those calls create the concrete FragmentNicknameBindingImpl, and
 * that subclass passes the located views up through the protected constructor.
 */
package com.calnetro.energy.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.usercenter.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of fragment_nickname: the nickname input, the error hint and the save button.
 */
public abstract class FragmentNicknameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etNickName;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Called only by the subclass, with views it has already located. The parameters follow
   * alphabetical field order, not layout order, and _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected FragmentNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      TextInputEditText etNickName,
      LinearLayout llNickName,
      TextView tvErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNickName = etNickName;
    this.llNickName = llNickName;
    this.tvErrorHint = tvErrorHint;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add getRoot()
    // to the container itself.
    return ViewDataBinding.<FragmentNicknameBinding>inflateInternal(inflater, R.layout.fragment_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not resolved until the view is added
    // to a container.
    return ViewDataBinding.<FragmentNicknameBinding>inflateInternal(inflater, R.layout.fragment_nickname, null, false, component);
  }

  public static FragmentNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The generated mapper checks the view's layout tag, so only the root of this layout yields a
    // binding; the cast relies on that mapping.
    return (FragmentNicknameBinding)bind(component, view, R.layout.fragment_nickname);
  }
}
