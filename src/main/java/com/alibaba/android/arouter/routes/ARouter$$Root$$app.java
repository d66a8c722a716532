/*
 * Index of the app's route groups. ARouter calls loadInto once during setup to learn, for each
 * group name, which class holds that group's routes. It then loads a group's class only when one
 * of its paths is first opened. The keys are exact, case-sensitive group names, so "device" and
 * "devices" are two separate groups.
 */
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
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces the value on a repeated key, so two entries with one name would leave only
    // the later class; the order of the puts has no other effect.
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("signUp", ARouter$$Group$$signUp.class);
    routes.put("forgot_pwd", ARouter$$Group$$forgot_pwd.class);
    routes.put("person", ARouter$$Group$$person.class);
    routes.put("user_setting", ARouter$$Group$$user_setting.class);
    routes.put("addPlant", ARouter$$Group$$addPlant.class);
    routes.put("addDevice", ARouter$$Group$$addDevice.class);
    routes.put("changewifi", ARouter$$Group$$changewifi.class);
    routes.put("statistic", ARouter$$Group$$statistic.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("msg", ARouter$$Group$$msg.class);
    routes.put("feedback", ARouter$$Group$$feedback.class);
    routes.put("about_us", ARouter$$Group$$about_us.class);
    routes.put("warranty", ARouter$$Group$$warranty.class);
    routes.put("devices", ARouter$$Group$$devices.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("alerts", ARouter$$Group$$alerts.class);
    routes.put("setting", ARouter$$Group$$setting.class);
  }
}
