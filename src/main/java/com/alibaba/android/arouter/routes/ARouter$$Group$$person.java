/*
 * Adds the personal-info screen to ARouter's route table when a path in the "person" group is
 * first opened.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.usercenter.info.PersonalInfoActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "person" group. PersonalInfoActivity has no @Autowired fields, so no params map.
 */
public class ARouter$$Group$$person implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment, "person", matches the group; priority -1 and extra
    // Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/person/info/activity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/person/info/activity", "person", null, -1, -2147483648));
  }
}
