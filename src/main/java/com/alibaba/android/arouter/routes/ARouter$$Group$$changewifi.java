/*
 * Adds the Wi-Fi change screen to ARouter's route table; ARouter runs loadInto once, when a path
 * of the "changewifi" group is first opened.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.adddevice.changewifi.ChangeWifiActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "changewifi" group. ChangeWifiActivity has no @Autowired fields, so no params map.
 */
public class ARouter$$Group$$changewifi implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map gives no typed parameters; -1 and Integer.MIN_VALUE are the @Route default
    // priority and extra.
    atlas.put("/changewifi/activity", RouteMeta.build(RouteType.ACTIVITY, ChangeWifiActivity.class, "/changewifi/activity", "changewifi", null, -1, -2147483648));
  }
}
