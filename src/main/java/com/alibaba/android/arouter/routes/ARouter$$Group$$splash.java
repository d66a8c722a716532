/*
 * Adds the guide and licence screens to ARouter's route table in one loadInto call, so the first
 * lookup of either screen registers both.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.splash.LicensePageActivity;
import com.calnetro.energy.splash.guidepage.GuidePageActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "splash" group. Neither activity has @Autowired fields, so no params map.
 */
public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries have null params maps, and both use the @Route defaults of priority -1 and
    // extra Integer.MIN_VALUE.
    atlas.put("/splash/guidePage/activity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/splash/guidepage/activity", "splash", null, -1, -2147483648));
    atlas.put("/splash/licensePage/activity", RouteMeta.build(RouteType.ACTIVITY, LicensePageActivity.class, "/splash/licensepage/activity", "splash", null, -1, -2147483648));
  }
}
