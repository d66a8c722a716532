/*
 * Adds the about-us screen to ARouter's route table; ARouter calls loadInto when the "about_us"
 * group is first needed, not at startup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.home.aboutus.AboutUsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "about_us" group. AboutUsActivity has no @Autowired fields, so no params map.
 */
public class ARouter$$Group$$about_us implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the defaults of the @Route annotation, so this
    // route sets neither.
    atlas.put("/about_us/activity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/about_us/activity", "about_us", null, -1, -2147483648));
  }
}
