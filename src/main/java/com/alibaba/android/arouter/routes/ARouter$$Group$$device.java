/*
 * Adds the device-details screen to ARouter's route table when the "device" group is first used.
 * That group is separate from "devices", because groups are matched by their exact name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "device" group. The params map names the extras its syringe reads (10 = parcelable).
 */
public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both params entries are parcelable, ordinal 10; priority -1 and extra Integer.MIN_VALUE are
    // the @Route defaults.
    atlas.put("/device/detail/activity", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailsActivity.class, "/device/detail/activity", "device", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL", 10); put("com.calnetro.energy.common.IntentKey.ACTION_DEVICE_DETAIL_MODEL", 10); }}, -1, -2147483648));
  }
}
