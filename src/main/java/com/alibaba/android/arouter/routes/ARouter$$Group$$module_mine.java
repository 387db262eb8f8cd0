/*
 * Registers the three activity routes of group module_mine (buyvip, collection and play_record) in
 * ARouter's atlas. Each is keyed by the same path it also stores in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.module_mine.my_collect.view.MyCollectActivity;
import com.velrevex.module_mine.play_record.view.PlayRecordActivity;
import com.velrevex.module_mine.vip.view.BuyVipActivity;

import java.util.Map;

/** The routes of the Mine tab's screens (as arouter-compiler writes them). */
public class ARouter$$Group$$module_mine implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // A new screen of this group goes here with a path under /module_mine/.
        // ARouter$$Root$$mine maps only that group name to this class.
        atlas.put("/module_mine/buyvip", RouteMeta.build(RouteType.ACTIVITY, BuyVipActivity.class, "/module_mine/buyvip", "module_mine", null, -1, -2147483648));
        atlas.put("/module_mine/collection", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/module_mine/collection", "module_mine", null, -1, -2147483648));
        atlas.put("/module_mine/play_record", RouteMeta.build(RouteType.ACTIVITY, PlayRecordActivity.class, "/module_mine/play_record", "module_mine", null, -1, -2147483648));
    }
}
