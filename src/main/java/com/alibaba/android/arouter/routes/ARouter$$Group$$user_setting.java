/*
 * Adds the user-settings screen to ARouter's route table, loaded once on the first lookup of the
 * "user_setting" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.usercenter.setting.UserSettingActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "user_setting" group. UserSettingActivity has no @Autowired fields, so no params map.
 */
public class ARouter$$Group$$user_setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No params map; priority -1 and extra Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/user_setting/activity", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/user_setting/activity", "user_setting", null, -1, -2147483648));
  }
}
