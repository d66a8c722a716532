/*
 * Adds the feedback screen to ARouter's route table; loadInto runs when the "feedback" group is
 * first looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnetro.energy.home.feedback.FeedbackActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the "feedback" group. FeedbackActivity has no @Autowired fields, so no params map.
 */
public class ARouter$$Group$$feedback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No params map; priority -1 and extra Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/feedback/activity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/feedback/activity", "feedback", null, -1, -2147483648));
  }
}
