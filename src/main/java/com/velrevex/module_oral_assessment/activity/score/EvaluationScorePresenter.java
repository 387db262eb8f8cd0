/*
 * Loads statistics for the score screen. loadStatistics hands its six parameters to a
 * StatisticsRepository and gets the reply through an ApiSubscriber tied to the view's activity. A
 * successful reply's data goes to showStatistics and a failure goes to showError, so mView must
 * already be attached before loading starts.
 */
package com.velrevex.module_oral_assessment.activity.score;

import app.statistics.StatisticsModel;
import app.statistics.StatisticsRepository;
import app.statistics.StatisticsView;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.StatisticsBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class EvaluationScorePresenter extends BasePresenter<StatisticsView> {
    public StatisticsModel model;

    public EvaluationScorePresenter() {
        this.model = new StatisticsRepository();
    }

    public void loadStatistics(String bookId, String classId, String lessonId,String vip,String resourseid,String cotenttype) {

        model.fetchStatistics(bookId, classId, lessonId, vip,resourseid,cotenttype, new ApiSubscriber<Entity<StatisticsBean>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError(e);
            }

            @Override
            public void onSuccess(Entity<StatisticsBean> result) {
                mView.showStatistics(result.getData());
            }
        });
    }
}
