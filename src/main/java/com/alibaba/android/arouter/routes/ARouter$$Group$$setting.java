/*
 * Adds the firmware-update screen to ARouter's route table, loaded on the first lookup of the
 * "setting" group. Its path ends in "update", not "activity", so callers must use that exact
 * string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.compdevicesetting.firmwareupdate.FirmwareUpdateActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "setting" group. The params map names the @Autowired extras (10 = parcelable, 8 = string, 0 = boolean).
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Five typed entries, three of them parcelable; priority -1 and extra Integer.MIN_VALUE are
    // the @Route defaults.
    atlas.put("/setting/firmware/update", RouteMeta.build(RouteType.ACTIVITY, FirmwareUpdateActivity.class, "/setting/firmware/update", "setting", new java.util.HashMap<String, Integer>(){{put("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_MODEL", 10); put("com.calnetro.installer.basicframe.common.IntentKey.ACTION_LOGGER_MODEL", 10); put("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTER_MODEL", 10); put("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_ID", 8); put("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTERY_IS_LAST_VERSION", 0); }}, -1, -2147483648));
  }
}
