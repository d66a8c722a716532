/*
 * Adds the sign-up screen to ARouter's route table; ARouter calls loadInto the first time this
 * group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.usercenter.signup.SignUpActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "signUp" group. SignUpActivity has no @Autowired fields, so no params map.
 */
public class ARouter$$Group$$signUp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No params map; priority -1 and extra Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/signUp/activity", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/signup/activity", "signup", null, -1, -2147483648));
  }
}
