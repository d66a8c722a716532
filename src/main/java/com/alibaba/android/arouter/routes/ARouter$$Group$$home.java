/*
 * Adds two screens of the "home" group to ARouter's route table in one loadInto call, made when
 * either path is first opened. Because both share the group, opening one also registers the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.home.main.HomeMainActivity;
import com.calnetro.energy.home.setting.SettingActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "home" group: the home screen and the plant settings. The params map lists
 * SettingActivity's injected extras (TypeKind ordinals: 9 serializable, 10 parcelable), as ARouter's
 * compiler writes it; the values are filled in by SettingActivity$$ARouter$$Autowired.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The home screen takes no params map; here and on the next entry, priority -1 and extra
    // Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/home/activity", RouteMeta.build(RouteType.ACTIVITY, HomeMainActivity.class, "/home/activity", "home", null, -1, -2147483648));
    atlas.put("/home/setting/activity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/home/setting/activity", "home", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", 10); put("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME", 9); }}, -1, -2147483648));
  }
}
