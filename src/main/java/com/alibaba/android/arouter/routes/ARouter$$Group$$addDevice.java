/*
 * Adds the add-device screen to ARouter's route table, filled in lazily when a path of the
 * "addDevice" group is first opened. Its params map tells ARouter how to type each named value
 * when the route is opened from a URI.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.adddevice.main.AddDeviceActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "addDevice" group. The params map lists AddDeviceActivity's injected extras
 * (TypeKind ordinals: 0 boolean, 8 string, 9 serializable), as ARouter's compiler writes it.
 */
public class ARouter$$Group$$addDevice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the @Route defaults; the anonymous HashMap
    // subclass fills itself in its instance initializer.
    atlas.put("/addDevice/activity", RouteMeta.build(RouteType.ACTIVITY, AddDeviceActivity.class, "/addDevice/activity", "addDevice", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_IS_HAVE_PLANT", 0); put("com.calnetro.energy.common.IntentKey.ACTION_CURR_PLANT_NAME", 8); put("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME", 9); }}, -1, -2147483648));
  }
}
