/*
 * Turns the root view of one of this module's twenty-three layouts into its binding class, and
 * answers the reverse lookups the data binding library asks a mapper for. getDataBinder takes an
 * R.layout id and converts it through INTERNAL_LAYOUT_ID_LOOKUP to a dense local number. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. getLayoutId maps a tag string back to the R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names BR ids through InnerBrLookup. All tables are
 * static, filled once during class initialisation and only read afterwards; collectDependencies
 * returns mappers from three other modules.
 */
package com.calnetro.energy.adddevice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetro.energy.adddevice.databinding.ActivityAddDeviceBindingImpl;
import com.calnetro.energy.adddevice.databinding.ActivityAddPlantBindingImpl;
import com.calnetro.energy.adddevice.databinding.ActivityChangeWifiBindingImpl;
import com.calnetro.energy.adddevice.databinding.ActivityGoogleMapBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentAddDeviceResultBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentAddPlantBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentChangeNetworkBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentChooseWifiBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentConnectDeviceBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentCurrencySelectBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentDeviceConnectingBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentDeviceSearchingBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentInsertCollectorBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentPlantNameBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentPlantSuccessfullyBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentScanQrCodeBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentSearchDevicesBindingImpl;
import com.calnetro.energy.adddevice.databinding.FragmentSelectPlantBindingImpl;
import com.calnetro.energy.adddevice.databinding.ItemAddressBindingImpl;
import com.calnetro.energy.adddevice.databinding.ItemPlantCurrencyBindingImpl;
import com.calnetro.energy.adddevice.databinding.ItemSearchDeviceItemBindingImpl;
import com.calnetro.energy.adddevice.databinding.ItemSelectPlantBindingImpl;
import com.calnetro.energy.adddevice.databinding.ItemWifiListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers the same way from the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run 1 to 23 without gaps; 0 is reserved to mean "not found" by the lookup
   * in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYGOOGLEMAP = 1;

  private static final int LAYOUT_FRAGMENTADDDEVICERESULT = 2;

  private static final int LAYOUT_FRAGMENTADDPLANT = 3;

  private static final int LAYOUT_FRAGMENTCHANGENETWORK = 4;

  private static final int LAYOUT_FRAGMENTCHOOSEWIFI = 5;

  private static final int LAYOUT_FRAGMENTCONNECTDEVICE = 6;

  private static final int LAYOUT_FRAGMENTCURRENCYSELECT = 7;

  private static final int LAYOUT_FRAGMENTDEVICECONNECTING = 8;

  private static final int LAYOUT_FRAGMENTDEVICESEARCHING = 9;

  private static final int LAYOUT_FRAGMENTINSERTCOLLECTOR = 10;

  private static final int LAYOUT_FRAGMENTPLANTNAME = 11;

  private static final int LAYOUT_FRAGMENTPLANTSUCCESSFULLY = 12;

  private static final int LAYOUT_FRAGMENTSCANQRCODE = 13;

  private static final int LAYOUT_FRAGMENTSEARCHDEVICES = 14;

  private static final int LAYOUT_FRAGMENTSELECTPLANT = 15;

  private static final int LAYOUT_ITEMADDRESS = 16;

  private static final int LAYOUT_ITEMPLANTCURRENCY = 17;

  private static final int LAYOUT_ITEMSEARCHDEVICEITEM = 18;

  private static final int LAYOUT_ITEMSELECTPLANT = 19;

  private static final int LAYOUT_ITEMWIFILIST = 20;

  /**
   * The three activity layouts take the last numbers, 21 to 23, even though they sort first by
   * name; the numbers only need to be distinct and to agree with the static block and the switch
   * cases.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICE = 21;

  private static final int LAYOUT_ACTIVITYADDPLANT = 22;

  private static final int LAYOUT_ACTIVITYCHANGEWIFI = 23;

  /**
   * Maps the platform resource id from R.layout to the dense local constants the switch below
   * uses; sized for the twenty-three entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each key is a distinct R.layout resource id, so no put overwrites another and the table ends
    // with exactly twenty-three entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_map, LAYOUT_ACTIVITYGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_result, LAYOUT_FRAGMENTADDDEVICERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_plant, LAYOUT_FRAGMENTADDPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_network, LAYOUT_FRAGMENTCHANGENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_wifi, LAYOUT_FRAGMENTCHOOSEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_device, LAYOUT_FRAGMENTCONNECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_currency_select, LAYOUT_FRAGMENTCURRENCYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_connecting, LAYOUT_FRAGMENTDEVICECONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_searching, LAYOUT_FRAGMENTDEVICESEARCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insert_collector, LAYOUT_FRAGMENTINSERTCOLLECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant_name, LAYOUT_FRAGMENTPLANTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant_successfully, LAYOUT_FRAGMENTPLANTSUCCESSFULLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_qr_code, LAYOUT_FRAGMENTSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_devices, LAYOUT_FRAGMENTSEARCHDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_plant, LAYOUT_FRAGMENTSELECTPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plant_currency, LAYOUT_ITEMPLANTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_device_item, LAYOUT_ITEMSEARCHDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_plant, LAYOUT_ITEMSELECTPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_list, LAYOUT_ITEMWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_plant, LAYOUT_ACTIVITYADDPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_wifi, LAYOUT_ACTIVITYCHANGEWIFI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_plant_name yields 11 and selects the fragment_plant_name case,
    // while an id this table lacks yields 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing > 0 rather than != 0 would also reject negative values, though the table only holds
    // 1 to 23.
    if(localizedLayoutId > 0) {
      // The tag on the root view names the layout and its variant; without one no binding can be
      // chosen, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts exactly one tag, the variant ending in _0, and throws
      // IllegalArgumentException with the received tag for anything else, so a known layout never
      // yields null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOOGLEMAP: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/activity_google_map_0".equals(tag)) {
            // Each successful call constructs a new binding over the given view with the caller's
            // component.
            return new ActivityGoogleMapBindingImpl(component, view);
          }
          // Reached, for example, when the view carries the tag of a different layout or a variant
          // other than _0.
          throw new IllegalArgumentException("The tag for activity_google_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDEVICERESULT: {
          if ("layout/fragment_add_device_result_0".equals(tag)) {
            return new FragmentAddDeviceResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPLANT: {
          if ("layout/fragment_add_plant_0".equals(tag)) {
            return new FragmentAddPlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGENETWORK: {
          if ("layout/fragment_change_network_0".equals(tag)) {
            return new FragmentChangeNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEWIFI: {
          if ("layout/fragment_choose_wifi_0".equals(tag)) {
            return new FragmentChooseWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTDEVICE: {
          if ("layout/fragment_connect_device_0".equals(tag)) {
            return new FragmentConnectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENCYSELECT: {
          if ("layout/fragment_currency_select_0".equals(tag)) {
            return new FragmentCurrencySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_currency_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICECONNECTING: {
          if ("layout/fragment_device_connecting_0".equals(tag)) {
            return new FragmentDeviceConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESEARCHING: {
          if ("layout/fragment_device_searching_0".equals(tag)) {
            return new FragmentDeviceSearchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_searching is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSERTCOLLECTOR: {
          if ("layout/fragment_insert_collector_0".equals(tag)) {
            return new FragmentInsertCollectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insert_collector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANTNAME: {
          if ("layout/fragment_plant_name_0".equals(tag)) {
            return new FragmentPlantNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plant_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANTSUCCESSFULLY: {
          if ("layout/fragment_plant_successfully_0".equals(tag)) {
            return new FragmentPlantSuccessfullyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plant_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANQRCODE: {
          if ("layout/fragment_scan_qr_code_0".equals(tag)) {
            return new FragmentScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDEVICES: {
          if ("layout/fragment_search_devices_0".equals(tag)) {
            return new FragmentSearchDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPLANT: {
          if ("layout/fragment_select_plant_0".equals(tag)) {
            return new FragmentSelectPlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANTCURRENCY: {
          if ("layout/item_plant_currency_0".equals(tag)) {
            return new ItemPlantCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plant_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDEVICEITEM: {
          if ("layout/item_search_device_item_0".equals(tag)) {
            return new ItemSearchDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPLANT: {
          if ("layout/item_select_plant_0".equals(tag)) {
            return new ItemSelectPlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFILIST: {
          if ("layout/item_wifi_list_0".equals(tag)) {
            return new ItemWifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_list is invalid. Received: " + tag);
        }
        // The activity cases sit last only because their local numbers are 21 to 23; switch order
        // does not affect which case runs.
        case  LAYOUT_ACTIVITYADDDEVICE: {
          if ("layout/activity_add_device_0".equals(tag)) {
            return new ActivityAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPLANT: {
          if ("layout/activity_add_plant_0".equals(tag)) {
            return new ActivityAddPlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEWIFI: {
          if ("layout/activity_change_wifi_0".equals(tag)) {
            return new ActivityChangeWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_wifi is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId that this module's table does not contain; null tells the caller
    // this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns before any lookup, which guarantees views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and views[0] must itself be non-null or getTag
      // throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from several views, so every input that does not throw ends here
    // with null, known layout or not.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_wifi_list_0" returns R.layout.item_wifi_list, while
    // "layout/item_wifi_list_1" or any other string missing from the map gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 match BR._all and BR.bean; any other id gives null because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Every call builds a new list and new mapper instances, in the fixed order base adapters,
    // basicFrame, home.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calnetro.energy.basicFrame.DataBinderMapperImpl());
    result.add(new com.calnetro.energy.home.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is built the first time convertBrIdToString touches sKeys, since a nested class
   * initialises on first use rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 for the two BR ids; the keys must stay in step with the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 pairs with the _all constant and key 1 with bean, the same numbers BR declares.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
    }
  }

  /**
   * Initialised on the first getLayoutId call with a non-null tag, independent of InnerBrLookup
   * and the outer static block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 23 matches the twenty-three layouts; adding a layout means adding it here, in
     * INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys are the exact strings the switch in getDataBinder compares against, so a key without
      // a matching case there would map a tag to an id whose binding then can't be built.
      sKeys.put("layout/activity_google_map_0", R.layout.activity_google_map);
      sKeys.put("layout/fragment_add_device_result_0", R.layout.fragment_add_device_result);
      sKeys.put("layout/fragment_add_plant_0", R.layout.fragment_add_plant);
      sKeys.put("layout/fragment_change_network_0", R.layout.fragment_change_network);
      sKeys.put("layout/fragment_choose_wifi_0", R.layout.fragment_choose_wifi);
      sKeys.put("layout/fragment_connect_device_0", R.layout.fragment_connect_device);
      sKeys.put("layout/fragment_currency_select_0", R.layout.fragment_currency_select);
      sKeys.put("layout/fragment_device_connecting_0", R.layout.fragment_device_connecting);
      sKeys.put("layout/fragment_device_searching_0", R.layout.fragment_device_searching);
      sKeys.put("layout/fragment_insert_collector_0", R.layout.fragment_insert_collector);
      sKeys.put("layout/fragment_plant_name_0", R.layout.fragment_plant_name);
      sKeys.put("layout/fragment_plant_successfully_0", R.layout.fragment_plant_successfully);
      sKeys.put("layout/fragment_scan_qr_code_0", R.layout.fragment_scan_qr_code);
      sKeys.put("layout/fragment_search_devices_0", R.layout.fragment_search_devices);
      sKeys.put("layout/fragment_select_plant_0", R.layout.fragment_select_plant);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_plant_currency_0", R.layout.item_plant_currency);
      sKeys.put("layout/item_search_device_item_0", R.layout.item_search_device_item);
      sKeys.put("layout/item_select_plant_0", R.layout.item_select_plant);
      sKeys.put("layout/item_wifi_list_0", R.layout.item_wifi_list);
      sKeys.put("layout/activity_add_device_0", R.layout.activity_add_device);
      sKeys.put("layout/activity_add_plant_0", R.layout.activity_add_plant);
      // Each value must be an R.layout id that INTERNAL_LAYOUT_ID_LOOKUP also holds, so
      // getLayoutId and getDataBinder cover the same twenty-three layouts.
      sKeys.put("layout/activity_change_wifi_0", R.layout.activity_change_wifi);
    }
  }
}
