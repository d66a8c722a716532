/*
 * Routes Android data binding requests for this module's layouts to the matching generated binding
 * classes. The static table turns a resource layout id into a local number from 1 to 25, and the
 * view-based lookup switches on that number. The root view's tag must then exactly match the
 * expected "layout/<name>_0" string before a binding is built. The reverse lookup turns such a tag
 * string back into a layout id, and the variable-name lookup serves id strings from a small table.
 * Two further mappers are reported as dependencies so that layouts outside this module can also be
 * resolved.
 */
package com.calnetro.energy.compdevicesetting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.compdevicesetting.databinding.ActivityAlertsBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ActivityDeviceDetailBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ActivityDevicesMainBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ActivityFirmwareUpdateBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentAdvanceSettingBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentAdvanceSettingInputPwdBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentAlertsBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentAlertsInfoBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentAuxContactSettingBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentBasicInfoBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentDeviceNameBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentDeviceSettingBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentFirmwareUpdateBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentFirmwareUpdatingBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentGeneratorSettingBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentRealTimeInfoBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.FragmentTimePeriodSettingBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ItemAlertBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ItemBatteryInfoBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ItemCharBtBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ItemChartMarkerViewBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ItemDeviceBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.ItemPeriodSettingItemBindingImpl;
import com.calnetro.energy.compdevicesetting.databinding.LayoutDeviceTabContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * this class is generated during databinding.
 * don't edit it manually.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because 0 is what SparseIntArray.get returns for a missing
   * key, so 0 must stay free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYALERTS = 1;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDEVICESMAIN = 3;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATE = 4;

  private static final int LAYOUT_FRAGMENTADVANCESETTING = 5;

  private static final int LAYOUT_FRAGMENTADVANCESETTINGINPUTPWD = 6;

  private static final int LAYOUT_FRAGMENTALERTS = 7;

  private static final int LAYOUT_FRAGMENTALERTSINFO = 8;

  private static final int LAYOUT_FRAGMENTAUXCONTACTSETTING = 9;

  private static final int LAYOUT_FRAGMENTBASICINFO = 10;

  private static final int LAYOUT_FRAGMENTDEVICENAME = 11;

  private static final int LAYOUT_FRAGMENTDEVICESETTING = 12;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPDATE = 13;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPDATING = 14;

  private static final int LAYOUT_FRAGMENTGENERATORSETTING = 15;

  private static final int LAYOUT_FRAGMENTHISTORICALINFO = 16;

  private static final int LAYOUT_FRAGMENTREALTIMEINFO = 17;

  private static final int LAYOUT_FRAGMENTTIMEPERIODSETTING = 18;

  private static final int LAYOUT_ITEMALERT = 19;

  private static final int LAYOUT_ITEMBATTERYINFO = 20;

  private static final int LAYOUT_ITEMCHARBT = 21;

  private static final int LAYOUT_ITEMCHARTMARKERVIEW = 22;

  private static final int LAYOUT_ITEMDEVICE = 23;

  private static final int LAYOUT_ITEMPERIODSETTINGITEM = 24;

  /**
   * Highest local number; together with the lookup capacity of 25 below, it matches the 25 layouts
   * registered in the static block.
   */
  private static final int LAYOUT_LAYOUTDEVICETABCONTAINER = 25;

  /**
   * Maps resource ids from R.layout to the local constants above; it is filled once in the static
   * initializer and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Every layout that gets a case in the switch of getDataBinder must also be put here,
    // otherwise its id maps to 0 and the method returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alerts, LAYOUT_ACTIVITYALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_main, LAYOUT_ACTIVITYDEVICESMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update, LAYOUT_ACTIVITYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance_setting, LAYOUT_FRAGMENTADVANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance_setting_input_pwd, LAYOUT_FRAGMENTADVANCESETTINGINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alerts, LAYOUT_FRAGMENTALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alerts_info, LAYOUT_FRAGMENTALERTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aux_contact_setting, LAYOUT_FRAGMENTAUXCONTACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_info, LAYOUT_FRAGMENTBASICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_name, LAYOUT_FRAGMENTDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setting, LAYOUT_FRAGMENTDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_update, LAYOUT_FRAGMENTFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_updating, LAYOUT_FRAGMENTFIRMWAREUPDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generator_setting, LAYOUT_FRAGMENTGENERATORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historical_info, LAYOUT_FRAGMENTHISTORICALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_real_time_info, LAYOUT_FRAGMENTREALTIMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_period_setting, LAYOUT_FRAGMENTTIMEPERIODSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert, LAYOUT_ITEMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_info, LAYOUT_ITEMBATTERYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_char_bt, LAYOUT_ITEMCHARBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_marker_view, LAYOUT_ITEMCHARTMARKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_period_setting_item, LAYOUT_ITEMPERIODSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_tab_container, LAYOUT_LAYOUTDEVICETABCONTAINER);
  }

  /**
   * Builds the binding for a single root view: resolve the layout id, require a tag, confirm the
   * tag matches that layout, then construct the binding with the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0. For example, R.layout.item_device yields 23, which
    // selects the LAYOUT_ITEMDEVICE case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids of layouts that belong to other modules skip all checks and fall through to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so foreign views
      // without tags do not throw here.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string with the suffix _0 and throws otherwise; a layout
      // whose root carries a different tag, such as one ending in _1, is rejected with
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALERTS: {
          // Comparing from the string literal keeps the check free of a NullPointerException; a
          // tag that is not a String never equals it and falls through to the exception.
          if("layout/activity_alerts_0".equals(tag)) {
            return new ActivityAlertsBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // expected layout name can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for activity_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESMAIN: {
          if("layout/activity_devices_main_0".equals(tag)) {
            return new ActivityDevicesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPDATE: {
          if("layout/activity_firmware_update_0".equals(tag)) {
            return new ActivityFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCESETTING: {
          if("layout/fragment_advance_setting_0".equals(tag)) {
            return new FragmentAdvanceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advance_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCESETTINGINPUTPWD: {
          if("layout/fragment_advance_setting_input_pwd_0".equals(tag)) {
            return new FragmentAdvanceSettingInputPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advance_setting_input_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALERTS: {
          if("layout/fragment_alerts_0".equals(tag)) {
            return new FragmentAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALERTSINFO: {
          if("layout/fragment_alerts_info_0".equals(tag)) {
            return new FragmentAlertsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alerts_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUXCONTACTSETTING: {
          if("layout/fragment_aux_contact_setting_0".equals(tag)) {
            return new FragmentAuxContactSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aux_contact_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICINFO: {
          if("layout/fragment_basic_info_0".equals(tag)) {
            return new FragmentBasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICENAME: {
          if("layout/fragment_device_name_0".equals(tag)) {
            return new FragmentDeviceNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTING: {
          if("layout/fragment_device_setting_0".equals(tag)) {
            return new FragmentDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMWAREUPDATE: {
          if("layout/fragment_firmware_update_0".equals(tag)) {
            return new FragmentFirmwareUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMWAREUPDATING: {
          if("layout/fragment_firmware_updating_0".equals(tag)) {
            return new FragmentFirmwareUpdatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_updating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERATORSETTING: {
          if("layout/fragment_generator_setting_0".equals(tag)) {
            return new FragmentGeneratorSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generator_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORICALINFO: {
          if("layout/fragment_historical_info_0".equals(tag)) {
            return new FragmentHistoricalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_historical_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALTIMEINFO: {
          if("layout/fragment_real_time_info_0".equals(tag)) {
            return new FragmentRealTimeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_real_time_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEPERIODSETTING: {
          if("layout/fragment_time_period_setting_0".equals(tag)) {
            return new FragmentTimePeriodSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_period_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALERT: {
          if("layout/item_alert_0".equals(tag)) {
            return new ItemAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alert is invalid. Received: " + tag);
        }
        // Same pattern as the cases above: local number 20 only accepts
        // "layout/item_battery_info_0".
        case  LAYOUT_ITEMBATTERYINFO: {
          if("layout/item_battery_info_0".equals(tag)) {
            return new ItemBatteryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARBT: {
          if("layout/item_char_bt_0".equals(tag)) {
            return new ItemCharBtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_char_bt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARTMARKERVIEW: {
          if("layout/item_chart_marker_view_0".equals(tag)) {
            return new ItemChartMarkerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart_marker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERIODSETTINGITEM: {
          if("layout/item_period_setting_item_0".equals(tag)) {
            return new ItemPeriodSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_period_setting_item is invalid. Received: " + tag);
        }
        // Last case, local number 25; the switch has no default branch because any value above 0
        // comes from the table and has a case.
        case  LAYOUT_LAYOUTDEVICETABCONTAINER: {
          if("layout/layout_device_tab_container_0".equals(tag)) {
            return new LayoutDeviceTabContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device_tab_container is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. Here it validates the first view's tag
   * but never constructs a binding, so every path ends in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot cause an index or
    // null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id table as the single-view method; ids from other modules skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for foreign layout ids and for this module's layouts that passed the tag
    // check.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/item_alert_0" into
   * R.layout.item_alert, and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled before the map lookup and gives the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what triggers the nested class's static
    // initializer on first use, so the map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer; the ternary returns 0 instead, so auto-unboxing never
    // runs on null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name using InnerBrLookup. The table holds only id 0
   * ("_all"), so any other id, for example 1, gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module relies on, in the order they are added, so that layouts
   * not covered by this class can still be resolved through them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added just below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the basicFrame module in the same code base; it is created fresh on each call.
    result.add(new com.calnetro.energy.basicFrame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. As a static nested class it is initialized only when
   * sKeys is first read, in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only id 0 is registered. The table's initial capacity of 1 matches this single entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout map that getLayoutId uses. Its keys are the same strings
   * the switch in getDataBinder compares against, and it is initialized lazily on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key here must match the literal checked in the corresponding case of getDataBinder;
      // if they differ, getLayoutId and the tag check disagree about which tag belongs to which
      // layout.
      sKeys.put("layout/activity_alerts_0", R.layout.activity_alerts);
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_devices_main_0", R.layout.activity_devices_main);
      sKeys.put("layout/activity_firmware_update_0", R.layout.activity_firmware_update);
      sKeys.put("layout/fragment_advance_setting_0", R.layout.fragment_advance_setting);
      sKeys.put("layout/fragment_advance_setting_input_pwd_0", R.layout.fragment_advance_setting_input_pwd);
      sKeys.put("layout/fragment_alerts_0", R.layout.fragment_alerts);
      sKeys.put("layout/fragment_alerts_info_0", R.layout.fragment_alerts_info);
      sKeys.put("layout/fragment_aux_contact_setting_0", R.layout.fragment_aux_contact_setting);
      sKeys.put("layout/fragment_basic_info_0", R.layout.fragment_basic_info);
      sKeys.put("layout/fragment_device_name_0", R.layout.fragment_device_name);
      sKeys.put("layout/fragment_device_setting_0", R.layout.fragment_device_setting);
      sKeys.put("layout/fragment_firmware_update_0", R.layout.fragment_firmware_update);
      sKeys.put("layout/fragment_firmware_updating_0", R.layout.fragment_firmware_updating);
      sKeys.put("layout/fragment_generator_setting_0", R.layout.fragment_generator_setting);
      sKeys.put("layout/fragment_historical_info_0", R.layout.fragment_historical_info);
      sKeys.put("layout/fragment_real_time_info_0", R.layout.fragment_real_time_info);
      sKeys.put("layout/fragment_time_period_setting_0", R.layout.fragment_time_period_setting);
      sKeys.put("layout/item_alert_0", R.layout.item_alert);
      sKeys.put("layout/item_battery_info_0", R.layout.item_battery_info);
      sKeys.put("layout/item_char_bt_0", R.layout.item_char_bt);
      sKeys.put("layout/item_chart_marker_view_0", R.layout.item_chart_marker_view);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_period_setting_item_0", R.layout.item_period_setting_item);
      // Last of the 25 entries; the set of layouts here matches the entries in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_device_tab_container_0", R.layout.layout_device_tab_container);
    }
  }
}
