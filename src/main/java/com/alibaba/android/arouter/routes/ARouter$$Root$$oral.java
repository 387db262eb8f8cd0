package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The oral assessment's route groups, as arouter-compiler writes them.
 */
public class ARouter$$Root$$oral implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_oral", ARouter$$Group$$module_oral.class);
  }
}
