/*
 * Adds the statistic screen to ARouter's route table when the "statistic" group is first
 * requested; for a route opened by URI, its params map gives each named value its type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.home.statistic.StatisticActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "statistic" group. The params map lists StatisticActivity's injected extras
 * (TypeKind ordinals: 0 boolean, 10 parcelable), as ARouter's compiler writes it; the values are
 * filled in by StatisticActivity$$ARouter$$Autowired.
 */
public class ARouter$$Group$$statistic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One parcelable entry and one boolean; priority -1 and extra Integer.MIN_VALUE are the @Route
    // defaults.
    atlas.put("/statistic/activity", RouteMeta.build(RouteType.ACTIVITY, StatisticActivity.class, "/statistic/activity", "statistic", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", 10); put("com.calnetro.energy.common.IntentKey.ACTION_PLANT_DEVICE_TYPE", 0); }}, -1, -2147483648));
  }
}
