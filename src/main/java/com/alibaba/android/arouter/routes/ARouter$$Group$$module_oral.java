/*
 * Maps the module_oral group's only route, "/module_oral/main", to OralMainActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.module_oral_assessment.activity.main.OralMainActivity;

import java.util.Map;

/**
 * The module_oral group's routes, as arouter-compiler writes them.
 */
public class ARouter$$Group$$module_oral implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument and the path's first segment match the "module_oral" key under which
    // ARouter$$Root$$oral registers this class.
    atlas.put("/module_oral/main", RouteMeta.build(RouteType.ACTIVITY, OralMainActivity.class, "/module_oral/main", "module_oral", null, -1, -2147483648));
  }
}
