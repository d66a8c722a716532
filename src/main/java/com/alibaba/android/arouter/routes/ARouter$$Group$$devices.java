/*
 * Adds the devices main screen to ARouter's route table, loaded once when a path of the "devices"
 * group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.compdevicesetting.details.DevicesMainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "devices" group. The params map names the extra its syringe reads (10 = parcelable).
 */
public class ARouter$$Group$$devices implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path has three segments, but only the first, "devices", names the group; priority -1 and
    // extra Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/devices/main/activity", RouteMeta.build(RouteType.ACTIVITY, DevicesMainActivity.class, "/devices/main/activity", "devices", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL", 10); }}, -1, -2147483648));
  }
}
