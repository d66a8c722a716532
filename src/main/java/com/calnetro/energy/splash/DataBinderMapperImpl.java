/*
 * Answers the data binding runtime for this module's two layouts: getDataBinder turns a framework
 * layout id into a local id, checks the root view's tag and builds the matching binding,
 * getLayoutId maps a root tag back to its layout id, and convertBrIdToString names variable ids. A
 * layout is found by id and by tag only if it appears in INTERNAL_LAYOUT_ID_LOOKUP, in a switch
 * case with its tag, and in InnerLayoutIdLookup.
 */
package com.calnetro.energy.splash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.splash.databinding.ActivityGuidePageBindingImpl;
import com.calnetro.energy.splash.databinding.ActivityLicensePageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data binding layouts of the splash module to their binding classes. item_page is not
 * among them: ItemPageBinding is a plain view binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These local ids start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * always means the layout is not owned here.
   */
  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 1;

  private static final int LAYOUT_ACTIVITYLICENSEPAGE = 2;

  /**
   * Framework layout id to local id; 2 is only the initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_page, LAYOUT_ACTIVITYLICENSEPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is a string of the form "layout/<name>_0".
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error here rather than a miss passed on to
      // another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new ActivityGuidePageBindingImpl(component, view);
          }
          // The id matched but the tag names another layout, so the binding is refused with the
          // tag in the message.
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSEPAGE: {
          if ("layout/activity_license_page_0".equals(tag)) {
            return new ActivityLicensePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_page is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty root arrays return before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has several roots (a <merge> root), so nothing is built here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", has a name; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The splash layouts include no layout of another module, so there are no mappers to depend on;
   * the app-level androidx.databinding.DataBinderMapperImpl merges this one with the others.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * A nested holder, so the table is built on first use of sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_license_page_0", R.layout.activity_license_page);
    }
  }
}
