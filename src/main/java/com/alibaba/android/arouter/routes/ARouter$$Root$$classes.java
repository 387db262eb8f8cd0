package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the route groups of the class tab's screens, as arouter-compiler writes it.
 */
public class ARouter$$Root$$classes implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_question", ARouter$$Group$$module_question.class);
  }
}
