/*
 * Registers one activity route, /module_dic/main to DictionaryMainActivity in group module_dic,
 * with no parameter types. ARouter$$Root$$dic maps that group name to this class so that ARouter
 * can load it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.module_dictionary.activity.main.DictionaryMainActivity;

import java.util.Map;

/** The routes of group module_dic, as arouter-compiler writes them. */
public class ARouter$$Group$$module_dic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_dic/main", RouteMeta.build(RouteType.ACTIVITY, DictionaryMainActivity.class, "/module_dic/main", "module_dic", null, -1, -2147483648));
  }
}
