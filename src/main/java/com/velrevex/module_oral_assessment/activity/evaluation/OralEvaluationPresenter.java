/*
 * Sends oral assessment results to the server through the repository, and shows the view's
 * progress dialog around each request. Both submit methods show the dialog first and hide it in
 * the subscriber's completion callback. Only the answer submission passes the returned star value
 * or the error back to the view. mView is used before each request starts and again in its
 * callbacks, so a view must be attached for the whole request.
 */
package com.velrevex.module_oral_assessment.activity.evaluation;

import app.add.AddContract;
import app.add.AddRepository;
import app.add.AddView;

import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AddTmBean;
import com.velrevex.lib_common.bean.OralAddBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class OralEvaluationPresenter extends BasePresenter<AddView> {

    /**
     * Repository reached through its contract interface; each presenter creates its own.
     */
    public AddContract model = new AddRepository();

    public void submitEvaluation(String id, String all_scores, String is_vaild, String mp3_urls, String shareId, String task_id) {
        mView.showNetworkDialog();
        // The subscriber is tied to the view's activity through bindBaseActivity.
        model.addOral(id, all_scores, is_vaild, mp3_urls, shareId, task_id, new ApiSubscriber<Entity<OralAddBean>>(mView.bindBaseActivity()) {

            @Override
            public void onSuccess(Entity<OralAddBean> oralAddBeanEntity) {

            }

            @Override
            public void onComplete() {
                // The base subscriber's completion handling runs before the dialog is hidden.
                super.onComplete();
                mView.hideNetworkDialog();

            }
        });
    }

    public void submitAnswer(String is_vaild, String mp3_urls, String score, String score_composite, String share_id, String shareIndexId, String shareSectionId, String shareTaskId, String task_id, String watch_id) {
        mView.showNetworkDialog();
        model.addTm(is_vaild, mp3_urls, score, score_composite, share_id, shareIndexId, shareSectionId, shareTaskId, task_id, watch_id, new ApiSubscriber<AddTmBean>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(AddTmBean addTmBean) {
                // Only the star value of the response is passed on to the view.
                mView.showAddResult(addTmBean.getStar());

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The error reaches the view after the base subscriber has handled it.
                mView.showAddError(throwable);
            }
        });
    }
}
