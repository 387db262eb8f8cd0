/*
 * Fetches study cards through StudyCardModel and passes the returned list to
 * StudyCardView.showStudyCards without a null or empty check. onError is not overridden, so
 * failures go to ViewObserver alone.
 */
package com.velrevex.module_mine.study_card.presenter;

import app.util.ViewObserver;
import app.studycard.model.StudyCardModel;
import app.studycard.view.StudyCardView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.StudyCard;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.List;

public class StudyCardPresenter extends BasePresenter<StudyCardView> {
    public StudyCardModel cardModel = new StudyCardModel();

    public void loadStudyCards() {
        cardModel.getStudyCards(new ViewObserver<Entity<List<StudyCard>>>(mView) {
            @Override
            public void onSuccess(Entity<List<StudyCard>> entity) {
                mView.showStudyCards(entity.getData());
            }
        });
    }
}
