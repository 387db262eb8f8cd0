/*
 * Registers five activity routes of group module_home with ARouter. One opens CourseListActivity,
 * and four open the classes of the ui.web package, each on a separate path (h5web, h5web2, web,
 * wish_web). ARouter$$Root$$home maps module_home to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.module_home.ui.CourseListActivity;
import com.velrevex.module_home.ui.web.H5Web2Activity;
import com.velrevex.module_home.ui.web.H5WebActivity;
import com.velrevex.module_home.ui.web.WebActivity;
import com.velrevex.module_home.ui.web.WishWebActivity;

import java.util.Map;

/** The routes of group module_home, as arouter-compiler writes them. */
public class ARouter$$Group$$module_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map key must equal the path inside its RouteMeta and begin with /module_home/, the
    // group this class is registered under. An entry under another first segment would not be
    // found through this group.
    atlas.put("/module_home/course_list", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/module_home/course_list", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/h5web", RouteMeta.build(RouteType.ACTIVITY, H5WebActivity.class, "/module_home/h5web", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/h5web2", RouteMeta.build(RouteType.ACTIVITY, H5Web2Activity.class, "/module_home/h5web2", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/module_home/web", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/wish_web", RouteMeta.build(RouteType.ACTIVITY, WishWebActivity.class, "/module_home/wish_web", "module_home", null, -1, -2147483648));
  }
}
