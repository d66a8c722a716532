/*
 * Resolves this module's data-binding layouts: given a layout resource id and an inflated root
 * view, it picks and constructs the matching generated binding class. A sparse table first turns
 * each layout resource id into a small local code. A switch on that code then checks the root
 * view's tag against the exact "layout/<name>_0" string before building the binding. A second map,
 * built lazily, runs the other way, from tag string back to resource id, and a one-entry table
 * names binding variable ids. Layouts this mapper does not know yield null or 0, and it lists two
 * further mappers as dependencies.
 */
package com.calnetro.energy.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.home.databinding.ActivityAboutUsBindingImpl;
import com.calnetro.energy.home.databinding.ActivitySettingBindingImpl;
import com.calnetro.energy.home.databinding.ActivityWarrantyInfoBindingImpl;
import com.calnetro.energy.home.databinding.ActivityFeedbackBindingImpl;
import com.calnetro.energy.home.databinding.ActivityHomeMainBindingImpl;
import com.calnetro.energy.home.databinding.ActivityMsgBindingImpl;
import com.calnetro.energy.home.databinding.ActivityStatisticBindingImpl;
import com.calnetro.energy.home.databinding.EfImagepikcerSnackbarBindingImpl;
import com.calnetro.energy.home.databinding.FragmentAboutUsBindingImpl;
import com.calnetro.energy.home.databinding.FragmentFeedbackBindingImpl;
import com.calnetro.energy.home.databinding.FragmentFeedbackProblemTypeBindingImpl;
import com.calnetro.energy.home.databinding.FragmentFeedbackSelectDeviceBindingImpl;
import com.calnetro.energy.home.databinding.FragmentSettingBindingImpl;
import com.calnetro.energy.home.databinding.FragmentSettingCurrencyBindingImpl;
import com.calnetro.energy.home.databinding.FragmentSettingMemberInfoBindingImpl;
import com.calnetro.energy.home.databinding.FragmentSettingPlantInfoBindingImpl;
import com.calnetro.energy.home.databinding.FragmentSettingPlantInviteBindingImpl;
import com.calnetro.energy.home.databinding.FragmentSettingSharePlantBindingImpl;
import com.calnetro.energy.home.databinding.FragmentWarrantyInfoBindingImpl;
import com.calnetro.energy.home.databinding.ItemFeedbackDevicesBindingImpl;
import com.calnetro.energy.home.databinding.ItemFeedbackTypeBindingImpl;
import com.calnetro.energy.home.databinding.ItemMsgBindingImpl;
import com.calnetro.energy.home.databinding.ItemSettingCurrencyBindingImpl;
import com.calnetro.energy.home.databinding.ItemSettingPlantMemberBindingImpl;
import com.calnetro.energy.home.databinding.ItemWarrantBindingImpl;
import com.calnetro.energy.home.databinding.LayoutHomeProfileBindingImpl;

import java.util.ArrayList;
import com.calnetro.energy.home.databinding.ItemPalntCharBtBindingImpl;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout codes, one per layout this mapper builds. They are used only as switch labels and
   * as values in INTERNAL_LAYOUT_ID_LOOKUP, so each must be unique and greater than zero. Zero is
   * what the lookup returns for an unknown layout, and getDataBinder treats it as not handled. The
   * exact numbers carry no other meaning and need not be consecutive.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYHOMEMAIN = 2;

  private static final int LAYOUT_ACTIVITYMSG = 3;

  private static final int LAYOUT_ACTIVITYSTATISTIC = 4;

  private static final int LAYOUT_EFIMAGEPIKCERSNACKBAR = 5;

  private static final int LAYOUT_FRAGMENTABOUTUS = 6;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 7;

  private static final int LAYOUT_FRAGMENTFEEDBACKPROBLEMTYPE = 8;

  private static final int LAYOUT_FRAGMENTFEEDBACKSELECTDEVICE = 9;

  private static final int LAYOUT_FRAGMENTSETTING = 10;

  private static final int LAYOUT_FRAGMENTSETTINGCURRENCY = 11;

  private static final int LAYOUT_FRAGMENTSETTINGMEMBERINFO = 12;

  private static final int LAYOUT_FRAGMENTSETTINGPLANTINFO = 13;

  private static final int LAYOUT_FRAGMENTSETTINGPLANTINVITE = 14;

  private static final int LAYOUT_FRAGMENTSETTINGSHAREPLANT = 15;

  private static final int LAYOUT_FRAGMENTWARRANTYINFO = 16;


  private static final int LAYOUT_ITEMFEEDBACKDEVICES = 18;

  private static final int LAYOUT_ITEMFEEDBACKTYPE = 19;

  private static final int LAYOUT_ITEMMSG = 20;


  private static final int LAYOUT_ITEMSETTINGCURRENCY = 22;

  private static final int LAYOUT_ITEMSETTINGPLANTMEMBER = 23;

  private static final int LAYOUT_ITEMWARRANT = 24;

  private static final int LAYOUT_LAYOUTHOMEPROFILE = 25;

  private static final int LAYOUT_ACTIVITYABOUTUS = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYWARRANTYINFO = 28;

  private static final int LAYOUT_ITEMPALNTCHARBT = 29;

  /**
   * Holds the 26 layouts of this module; the initial capacity matches that count so the static
   * block never grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Keys are R.layout resource ids and values are the local codes above. A layout that has a
    // case in getDataBinder but no entry here is never reached, because the lookup yields 0 and
    // the method returns null. Adding a layout therefore needs an entry here, a case below and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_main, LAYOUT_ACTIVITYHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistic, LAYOUT_ACTIVITYSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef_imagepikcer_snackbar, LAYOUT_EFIMAGEPIKCERSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_problem_type, LAYOUT_FRAGMENTFEEDBACKPROBLEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_select_device, LAYOUT_FRAGMENTFEEDBACKSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_currency, LAYOUT_FRAGMENTSETTINGCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_member_info, LAYOUT_FRAGMENTSETTINGMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_plant_info, LAYOUT_FRAGMENTSETTINGPLANTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_plant_invite, LAYOUT_FRAGMENTSETTINGPLANTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_share_plant, LAYOUT_FRAGMENTSETTINGSHAREPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warranty_info, LAYOUT_FRAGMENTWARRANTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_devices, LAYOUT_ITEMFEEDBACKDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_type, LAYOUT_ITEMFEEDBACKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_currency, LAYOUT_ITEMSETTINGCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_plant_member, LAYOUT_ITEMSETTINGPLANTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warrant, LAYOUT_ITEMWARRANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_profile, LAYOUT_LAYOUTHOMEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warranty_info, LAYOUT_ACTIVITYWARRANTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_palnt_char_bt, LAYOUT_ITEMPALNTCHARBT);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_msg maps to
   * code 3, the view's tag must then be exactly "layout/activity_msg_0", and an
   * ActivityMsgBindingImpl is returned. A wrong tag throws IllegalArgumentException, and a null
   * tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so layouts this table does not list
    // come back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts, so views of other layouts never reach the null-tag
    // exception and instead fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next one;
      // a code with no case leaves the switch and reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // The string literal is the receiver of equals, so the comparison works for any tag
          // object; a tag that is not an equal String, such as one with another numeric suffix,
          // fails the check.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          // The message names the expected layout and appends the tag actually found, which shows
          // which layout the view was really inflated from.
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMAIN: {
          if ("layout/activity_home_main_0".equals(tag)) {
            return new ActivityHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTIC: {
          if ("layout/activity_statistic_0".equals(tag)) {
            return new ActivityStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_EFIMAGEPIKCERSNACKBAR: {
          if ("layout/ef_imagepikcer_snackbar_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array; the array overload below passes its whole array to
            // the same constructor.
            return new EfImagepikcerSnackbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ef_imagepikcer_snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKPROBLEMTYPE: {
          if ("layout/fragment_feedback_problem_type_0".equals(tag)) {
            return new FragmentFeedbackProblemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_problem_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSELECTDEVICE: {
          if ("layout/fragment_feedback_select_device_0".equals(tag)) {
            return new FragmentFeedbackSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCURRENCY: {
          if ("layout/fragment_setting_currency_0".equals(tag)) {
            return new FragmentSettingCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMEMBERINFO: {
          if ("layout/fragment_setting_member_info_0".equals(tag)) {
            return new FragmentSettingMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPLANTINFO: {
          if ("layout/fragment_setting_plant_info_0".equals(tag)) {
            return new FragmentSettingPlantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_plant_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGPLANTINVITE: {
          if ("layout/fragment_setting_plant_invite_0".equals(tag)) {
            return new FragmentSettingPlantInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_plant_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSHAREPLANT: {
          if ("layout/fragment_setting_share_plant_0".equals(tag)) {
            return new FragmentSettingSharePlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_share_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARRANTYINFO: {
          if ("layout/fragment_warranty_info_0".equals(tag)) {
            return new FragmentWarrantyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warranty_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKDEVICES: {
          if ("layout/item_feedback_devices_0".equals(tag)) {
            return new ItemFeedbackDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKTYPE: {
          if ("layout/item_feedback_type_0".equals(tag)) {
            return new ItemFeedbackTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSG: {
          if ("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGCURRENCY: {
          if ("layout/item_setting_currency_0".equals(tag)) {
            return new ItemSettingCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGPLANTMEMBER: {
          if ("layout/item_setting_plant_member_0".equals(tag)) {
            return new ItemSettingPlantMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_plant_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWARRANT: {
          if ("layout/item_warrant_0".equals(tag)) {
            return new ItemWarrantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warrant is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPROFILE: {
          if ("layout/layout_home_profile_0".equals(tag)) {
            return new LayoutHomeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARRANTYINFO: {
          if ("layout/activity_warranty_info_0".equals(tag)) {
            return new ActivityWarrantyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warranty_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPALNTCHARBT: {
          if ("layout/item_palnt_char_bt_0".equals(tag)) {
            return new ItemPalntCharBtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_palnt_char_bt is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this table does not list; null tells the caller that this mapper
    // built nothing.
    return null;
  }

  /**
   * Builds a binding whose layout is given as several root views. Only ef_imagepikcer_snackbar is
   * handled here; any other layout, known or not, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the tags of the remaining views are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Same tag check as in the single-view overload, but every root view in the array is
        // handed to the constructor.
        case  LAYOUT_EFIMAGEPIKCERSNACKBAR: {
          if ("layout/ef_imagepikcer_snackbar_0".equals(tag)) {
            return new EfImagepikcerSnackbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ef_imagepikcer_snackbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_msg_0" to its R.layout id; an unknown
   * tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup, whose map is built on its
    // first use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns a null Integer for a missing tag, and unboxing that null would throw
    // NullPointerException, so it is checked before conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Only id 0 is present, giving "_all"; SparseArray.get
   * returns null for any other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers consulted alongside this one: the library's base adapters mapper and the
   * basicFrame module's mapper. Each call builds a new list with fresh instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calnetro.energy.basicFrame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: as a nested static class it is initialized, and its table filled, only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 matches the value of BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, built on the first getLayoutId call with a non-null tag. Its
   * keys must be the same tag strings that getDataBinder compares against, and each must be paired
   * with the R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so that both directions
   * agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Lookup uses the full tag string, so a tag must match exactly, including case and the "_0"
     * suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Example: getLayoutId("layout/activity_feedback_0") returns R.layout.activity_feedback, and
      // getDataBinder for that id expects the same string as the view's tag.
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_home_main_0", R.layout.activity_home_main);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_statistic_0", R.layout.activity_statistic);
      sKeys.put("layout/ef_imagepikcer_snackbar_0", R.layout.ef_imagepikcer_snackbar);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_feedback_problem_type_0", R.layout.fragment_feedback_problem_type);
      sKeys.put("layout/fragment_feedback_select_device_0", R.layout.fragment_feedback_select_device);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_currency_0", R.layout.fragment_setting_currency);
      sKeys.put("layout/fragment_setting_member_info_0", R.layout.fragment_setting_member_info);
      sKeys.put("layout/fragment_setting_plant_info_0", R.layout.fragment_setting_plant_info);
      sKeys.put("layout/fragment_setting_plant_invite_0", R.layout.fragment_setting_plant_invite);
      sKeys.put("layout/fragment_setting_share_plant_0", R.layout.fragment_setting_share_plant);
      sKeys.put("layout/fragment_warranty_info_0", R.layout.fragment_warranty_info);
      sKeys.put("layout/item_feedback_devices_0", R.layout.item_feedback_devices);
      sKeys.put("layout/item_feedback_type_0", R.layout.item_feedback_type);
      sKeys.put("layout/item_msg_0", R.layout.item_msg);
      sKeys.put("layout/item_setting_currency_0", R.layout.item_setting_currency);
      sKeys.put("layout/item_setting_plant_member_0", R.layout.item_setting_plant_member);
      sKeys.put("layout/item_warrant_0", R.layout.item_warrant);
      sKeys.put("layout/layout_home_profile_0", R.layout.layout_home_profile);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_warranty_info_0", R.layout.activity_warranty_info);
      sKeys.put("layout/item_palnt_char_bt_0", R.layout.item_palnt_char_bt);
    }
  }
}
