/*
 * Registers two activity routes of group module_player, /module_player/main and
 * /module_player/quesiton, each keyed by the path stored in its RouteMeta. ARouter$$Root$$player
 * maps the group to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.module_player.ui.player.PlayerActivity;
import com.velrevex.module_player.ui.question_player.QuestionPlayerActivity;

import java.util.Map;

/** The routes of the course and question-video players (as arouter-compiler writes them). */
public class ARouter$$Group$$module_player implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/module_player/main", RouteMeta.build(RouteType.ACTIVITY, PlayerActivity.class, "/module_player/main", "module_player", null, -1, -2147483648));
        // ARouter matches paths as exact strings, so navigation must use quesiton as spelled here.
        atlas.put("/module_player/quesiton", RouteMeta.build(RouteType.ACTIVITY, QuestionPlayerActivity.class, "/module_player/quesiton", "module_player", null, -1, -2147483648));
    }
}
