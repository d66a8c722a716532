/*
 * Adds the add-plant screen to ARouter's route table when the "addPlant" group is first needed.
 * Its params map, which ARouter reads for routes opened from a URI, holds five entries keyed by
 * value name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.adddevice.AddPlantActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "addPlant" group. The params map lists AddPlantActivity's injected extras
 * (TypeKind ordinals: 0 boolean, 9 serializable, 10 parcelable), as ARouter's compiler writes it.
 */
public class ARouter$$Group$$addPlant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three entries share ordinal 0, so all three are read as booleans; priority -1 and extra
    // Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/addPlant/activity", RouteMeta.build(RouteType.ACTIVITY, AddPlantActivity.class, "/addPlant/activity", "addPlant", new java.util.HashMap<String, Integer>(){{put("com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", 10); put("isModifyPlant", 0); put("isInputAddDev", 0); put("com.calnetro.energy.common.IntentKey.ACTION_ACCOUNT_NO_STATION_PROCESS_FLAG", 0); put("com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME", 9); }}, -1, -2147483648));
  }
}
