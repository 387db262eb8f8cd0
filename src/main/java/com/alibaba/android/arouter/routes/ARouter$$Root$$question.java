/*
 * Maps two group names to their route classes, module_question and lib_common. Both groups,
 * including the one holding /lib_common/photo, therefore load through this one root.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the question bank, as arouter-compiler writes them.
 */
public class ARouter$$Root$$question implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_question", ARouter$$Group$$module_question.class);
    routes.put("lib_common", ARouter$$Group$$lib_common.class);
  }
}
