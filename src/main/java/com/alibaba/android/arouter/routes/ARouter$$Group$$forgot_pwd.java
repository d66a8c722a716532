/*
 * Adds the forgot-password screen to ARouter's route table once the "forgot_pwd" group is first
 * requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.usercenter.forgotpwd.ForgotPwdActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "forgot_pwd" group. ForgotPwdActivity reads its extras (region, email) from the intent itself, so no params map.
 */
public class ARouter$$Group$$forgot_pwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With no params map, no value of this route gets typed conversion; priority -1 and extra
    // Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/forgot_pwd/activity", RouteMeta.build(RouteType.ACTIVITY, ForgotPwdActivity.class, "/forgot_pwd/activity", "forgot_pwd", null, -1, -2147483648));
  }
}
