/*
 * Looks up a school card by its number through the model and passes the result to the view.
 */
package com.velrevex.module_mine.school_card.presenter;

import app.schoolcard.model.SchoolCardModel;
import app.schoolcard.view.SchoolCardView;
import app.util.ViewObserver;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.SchoolCard;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

/**
 * 功能： 系统学生卡信息查询Presenter
 */

public class SchoolCardPresenter extends BasePresenter<SchoolCardView> {

    public SchoolCardModel model = new SchoolCardModel();

    /**
     * 获取学生卡信息
     * @param cardNo 学生卡号
     */
    public void loadCard(final String cardNo) {
        model.getSchoolCard(cardNo, new ViewObserver<Entity<SchoolCard>>(mView) {
            @Override
            public void onSuccess(Entity<SchoolCard> entity) {
                SchoolCard card = entity.getData();
                // The queried number is written back onto the returned card, so the view shows the
                // number that was asked for, whatever the response holds.
                card.setCardNum(cardNo);
                mView.showSchoolCard(card);
            }
        });
    }
}
