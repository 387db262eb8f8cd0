/*
 * Registers six activity routes of group module_question with ARouter, each keyed by its own path
 * and sharing the same priority and extra values, with no parameter types. Exercise detail has two
 * screens, a web one and a native one, on separate paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.module_questions.ui.exercise.detail.web.WebExerciseDetailActivity;
import com.velrevex.module_questions.ui.exercise.list.ExerciseListActivity;
import com.velrevex.module_questions.ui.video.QuestionVideoListActivity;
import com.velrevex.module_questions.ui.wrong.list.WrongListActivity;
import com.velrevex.module_questions.ui.exercise.detail.ExericiseDetailActivity;
import com.velrevex.module_questions.ui.exercise.detail.web.WebHomeWorkDetailActivity;

import java.util.Map;

/**
 * Route table of group module_question, as arouter-compiler writes it.
 */
public class ARouter$$Group$$module_question implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are matched as exact strings, so callers must spell exercirse as it is written here.
    atlas.put("/module_question/exercirse/list", RouteMeta.build(RouteType.ACTIVITY, ExerciseListActivity.class, "/module_question/exercirse/list", "module_question", null, -1, -2147483648));
    // This web detail and the native detail at /module_question/exercirse/detail are separate
    // routes. Which one opens depends only on the path a caller uses.
    atlas.put("/module_question/web/exercirse/detail", RouteMeta.build(RouteType.ACTIVITY, WebExerciseDetailActivity.class, "/module_question/web/exercirse/detail", "module_question", null, -1, -2147483648));
    atlas.put("/module_question/wrong/list", RouteMeta.build(RouteType.ACTIVITY, WrongListActivity.class, "/module_question/wrong/list", "module_question", null, -1, -2147483648));
    atlas.put("/module_question/video/list", RouteMeta.build(RouteType.ACTIVITY, QuestionVideoListActivity.class, "/module_question/video/list", "module_question", null, -1, -2147483648));
    atlas.put("/module_question/exercirse/detail", RouteMeta.build(RouteType.ACTIVITY, ExericiseDetailActivity.class, "/module_question/exercirse/detail", "module_question", null, -1, -2147483648));
    // Homework has only a web detail route in this group.
    atlas.put("/module_question/web/homework/detail", RouteMeta.build(RouteType.ACTIVITY, WebHomeWorkDetailActivity.class, "/module_question/web/homework/detail", "module_question", null, -1, -2147483648));
  }
}
