/*
 * Registers one activity route, /module_composition/main to CompositionMainActivity in group
 * module_composition, with no parameter types. ARouter$$Root$$comp maps that group name to this
 * class so that ARouter can load it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.misano.module_composition.ui.main.CompositionMainActivity;

import java.util.Map;

/** The routes of group module_composition, as arouter-compiler writes them. */
public class ARouter$$Group$$module_composition implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_composition/main", RouteMeta.build(RouteType.ACTIVITY, CompositionMainActivity.class, "/module_composition/main", "module_composition", null, -1, -2147483648));
  }
}
