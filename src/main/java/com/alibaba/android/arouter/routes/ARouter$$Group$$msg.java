/*
 * Adds the message screen to ARouter's route table, loaded once on the first lookup of the "msg"
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.home.msg.MsgActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "msg" group. MsgActivity has no @Autowired fields, so no params map.
 */
public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null params map; priority -1 and extra Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/msg/activity", RouteMeta.build(RouteType.ACTIVITY, MsgActivity.class, "/msg/activity", "msg", null, -1, -2147483648));
  }
}
