/*
 * Loads a question video for the question video view. loadQuestion sends the session's user id and
 * grade id, together with the caller's parameter, to the QuestionVideoModel. It then passes the
 * returned detail to showVideoDetail, or the error message to onFail. mView must be attached
 * before the call, since it also supplies the activity that the subscriber is bound to.
 */
package com.velrevex.module_player.ui.question_player;

import app.network.ApiSubscriber;
import app.session.Session;
import app.question.video.QuestionVideoModel;
import app.question.video.QuestionVideoView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.QuestionVideoDetail;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class QuestionPlayerPresenter extends BasePresenter<QuestionVideoView> {

    public QuestionVideoModel model = new QuestionVideoModel();

    public void loadQuestion(String params){
        model.fetchQuestionVideo(Session.getUid(), Session.getGradeInfo().getId(), params).subscribe(new ApiSubscriber<Entity<QuestionVideoDetail>>(mView.bindBaseActivity(), true) {

            @Override
            public void onError(Throwable t) {
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<QuestionVideoDetail> question) {
                mView.showVideoDetail(question.getData());
            }
        });
    }
}
