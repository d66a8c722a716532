/*
 * Adds the alerts screen to ARouter's route table, loaded the first time a path of the "alerts"
 * group is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.compdevicesetting.alerts.AlertsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "alerts" group. The params map names the @Autowired extra (10 = parcelable).
 */
public class ARouter$$Group$$alerts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One params entry, so only that name gets typed conversion from a URI; priority -1 and extra
    // Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/alerts/activity", RouteMeta.build(RouteType.ACTIVITY, AlertsActivity.class, "/alerts/activity", "alerts", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL", 10); }}, -1, -2147483648));
  }
}
