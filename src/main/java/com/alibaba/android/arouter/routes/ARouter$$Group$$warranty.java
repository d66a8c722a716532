/*
 * Adds the warranty-information screen to ARouter's route table; loadInto runs on the first lookup
 * of the "warranty" group, whose name also starts the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.home.warranty.WarrantyInformationActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "warranty" group. The params map lists WarrantyInformationActivity's injected
 * extra (TypeKind ordinal 9 serializable); it is filled in by WarrantyInformationActivity$$ARouter$$Autowired.
 */
public class ARouter$$Group$$warranty implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One serializable entry; priority -1 and extra Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/warranty/info/activity", RouteMeta.build(RouteType.ACTIVITY, WarrantyInformationActivity.class, "/warranty/info/activity", "warranty", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_ALL_DEVICE_SN", 9); }}, -1, -2147483648));
  }
}
