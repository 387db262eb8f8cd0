/*
 * Runs the network calls behind the wrong-answer screen: subject list, one page of wrong items,
 * and deleting one item. Each call subscribes with an ApiSubscriber tied to the view's activity.
 * It shows the network dialog on subscribe, hides it on completion, and reports errors to the view
 * through onFail. Results are passed straight to the matching view callback.
 */
package com.velrevex.module_questions.ui.wrong.list;

import app.network.ApiSubscriber;
import app.call.CallEmitter;
import app.wrong.list.WrongsModel;
import app.wrong.subject.WrongSubjectModel;
import app.wrong.subject.WrongSubjectView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.WrongSubject;
import com.velrevex.lib_common.bean.WrongsBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.List;

public class WrongListPresenter extends BasePresenter<WrongSubjectView> {

    private WrongSubjectModel subjectModel;
    private WrongsModel wrongModel;

    public WrongListPresenter() {
        subjectModel = new WrongSubjectModel();
        wrongModel = new WrongsModel();
    }

    public void requestSubjects(int uid2) {
        // mView must be attached when this is called, because bindBaseActivity is invoked on it
        // immediately.
        subjectModel.fetchWrongSubjects(uid2).subscribe(new ApiSubscriber<Entity<List<WrongSubject>>>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(Entity<List<WrongSubject>> entity) {
                mView.showWrongSubjects(entity.getData());
            }

            @Override
            public void onSubscribe(CallEmitter emitter) {
                super.onSubscribe(emitter);
                mView.showNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
                // A failed subject request also empties the wrong list, which the other two
                // requests do not do.
                mView.showWrongsEmpty();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }
        });
    }

    /**
     * The page and page size go straight to the model. The activity always sends 50 items per
     * page.
     */
    public void requestWrongList(int uid2, int tkId, int currPage, int pageSize) {
        wrongModel.fetchWrongs(uid2, tkId, currPage, pageSize).subscribe(new ApiSubscriber<Entity<EList<WrongsBean>>>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(Entity<EList<WrongsBean>> entity) {
                mView.showWrongs(entity.getData());
            }

            @Override
            public void onSubscribe(CallEmitter emitter) {
                super.onSubscribe(emitter);
                mView.showNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
            }
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }
        });
    }

    public void deleteWrong(int id, int position) {
        wrongModel.removeWrong(id).subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(Entity entity) {
                // The position is carried through unchanged so the view can remove the matching
                // row.
                mView.showWrongCount(position);
            }

            @Override
            public void onSubscribe(CallEmitter emitter) {
                super.onSubscribe(emitter);
                mView.showNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
            }
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }
        });
    }
}
