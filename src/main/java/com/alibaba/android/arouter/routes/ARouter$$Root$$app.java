package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route groups of the app, keyed by the first path segment. Written in the form ARouter's compiler
 * generates; registered by com.calnetro.energy.ARouterRegister.
 * Groups still to add when their activities compile: "login" (/login/activity), "home" (/home/activity).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("splash", ARouter$$Group$$splash.class);
  }
}
