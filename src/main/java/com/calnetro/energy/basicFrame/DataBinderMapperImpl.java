/*
 * Resolves the five basicFrame data-binding layouts to their binding classes and back again.
 * getDataBinder turns a layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against that layout, and constructs the matching Impl. getLayoutId
 * goes the other way, from tag string to resource id. Both tables must list the same layouts with
 * the same "layout/<name>_0" strings. convertBrIdToString answers from InnerBrLookup, and
 * collectDependencies names the base adapters mapper as the one other mapper to consult.
 */
package com.calnetro.energy.basicFrame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.basicFrame.databinding.ActivityBaseBridgeWebviewBindingImpl;
import com.calnetro.energy.basicFrame.databinding.FragmentVerificationCodeBindingImpl;
import com.calnetro.energy.basicFrame.databinding.LayoutCommonToolbarBindingImpl;
import com.calnetro.energy.basicFrame.databinding.LayoutItemCkbDialogBindingImpl;
import com.calnetro.energy.basicFrame.databinding.LayoutItemRadioBottomDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of the base screens (basicFrame) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these five.
   */
  private static final int LAYOUT_ACTIVITYBASEBRIDGEWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 2;

  private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 3;

  private static final int LAYOUT_LAYOUTITEMCKBDIALOG = 4;

  private static final int LAYOUT_LAYOUTITEMRADIOBOTTOMDIALOG = 5;

  /**
   * Sized for the five layouts; the static block below fills it once, and only getDataBinder reads
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_bridge_webview, LAYOUT_ACTIVITYBASEBRIDGEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ckb_dialog, LAYOUT_LAYOUTITEMCKBDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_radio_bottom_dialog, LAYOUT_LAYOUTITEMRADIOBOTTOMDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_common_toolbar yields 3 and reaches that case; a resource id from
    // another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is "layout/<name>_0"; a view inflated from another file is refused.
      final Object tag = view.getTag();
      // An untagged view cannot be matched to a layout root, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact root tag; any other tag, such as one from a
      // different layout, throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEBRIDGEWEBVIEW: {
          if ("layout/activity_base_bridge_webview_0".equals(tag)) {
            return new ActivityBaseBridgeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_bridge_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new FragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
          if ("layout/layout_common_toolbar_0".equals(tag)) {
            return new LayoutCommonToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCKBDIALOG: {
          if ("layout/layout_item_ckb_dialog_0".equals(tag)) {
            return new LayoutItemCkbDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ckb_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRADIOBOTTOMDIALOG: {
          if ("layout/layout_item_radio_bottom_dialog_0".equals(tag)) {
            return new LayoutItemRadioBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_radio_bottom_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has several roots.
    if(views == null || views.length == 0) {
      return null;
    }
    // Both branches return null, so this mapper never serves a multi-root request, whatever the
    // array holds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_verification_code_0" yields R.layout.fragment_verification_code; a
    // missing key leaves tmpVal null, so the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present and gives "_all"; any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency listed, which matches the list's capacity of 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the table is filled when it is first read rather than when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, so adding a layout means
   * updating this table, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_base_bridge_webview_0", R.layout.activity_base_bridge_webview);
      sKeys.put("layout/fragment_verification_code_0", R.layout.fragment_verification_code);
      sKeys.put("layout/layout_common_toolbar_0", R.layout.layout_common_toolbar);
      sKeys.put("layout/layout_item_ckb_dialog_0", R.layout.layout_item_ckb_dialog);
      sKeys.put("layout/layout_item_radio_bottom_dialog_0", R.layout.layout_item_radio_bottom_dialog);
    }
  }
}
