/*
 * Registers one activity route, /lib_common/photo to PhotoActivity, with no parameter types. No
 * root of its own is needed: ARouter$$Root$$question maps the group name lib_common to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.lib_common.ui.PhotoActivity;

import java.util.Map;

/**
 * Route table of group lib_common, as arouter-compiler writes it.
 */
public class ARouter$$Group$$lib_common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib_common/photo", RouteMeta.build(RouteType.ACTIVITY, PhotoActivity.class, "/lib_common/photo", "lib_common", null, -1, -2147483648));
  }
}
