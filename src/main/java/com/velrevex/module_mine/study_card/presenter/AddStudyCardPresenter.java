/*
 * Activates a study card through StudyCardActivateModel and then refreshes user info, reporting
 * each stage to the StudyView. A failed activation calls showProgress2 and a success calls
 * showEmptyState. The view then calls refreshUserInfo, whose success publishes the new info and
 * calls onSubmitSuccess.
 */
package com.velrevex.module_mine.study_card.presenter;

import app.util.ViewObserver;
import app.studycard.model.StudyCardActivateModel;
import app.studycard.view.StudyView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Info;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class AddStudyCardPresenter extends BasePresenter<StudyView> {
    public StudyCardActivateModel cardModel = new StudyCardActivateModel();

    public void addStudyCard(String cardNumber, String password) {
        cardModel.activateStudyCard(cardNumber, password, new ViewObserver<Entity>(mView) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.showProgress2();
            }

            @Override
            public void onSuccess(Entity entity) {
                mView.showEmptyState();
            }
        });
    }

    public void refreshUserInfo() {
        cardModel.getUserInfo(new ViewObserver<Entity<Info>>(mView) {
            @Override
            public void onSuccess(Entity<Info> entity) {
                // This assumes getData() is non-null. The new info is published through UserInfo
                // before the view is told to move on.
                UserInfo.notifyUserInfoChange(entity.getData().getInfo());
                mView.onSubmitSuccess();
            }
        });
    }
}
