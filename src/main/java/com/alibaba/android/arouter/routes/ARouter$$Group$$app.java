/*
 * Registers one activity route with ARouter's atlas: /app/main opens MainActivity in group app,
 * with no parameter types. ARouter$$Root$$app maps the group name app to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.xuelejia.ui.MainActivity;

import java.util.Map;

/** The routes of group app, as arouter-compiler writes them. */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
  }
}
