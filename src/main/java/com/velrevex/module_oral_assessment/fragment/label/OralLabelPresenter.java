/*
 * Turns the label page's two load calls into BookRepository requests. Each request is wrapped in
 * an ApiSubscriber bound to the view's BaseActivity. Both methods show the network dialog before
 * starting and hide it in onComplete. Errors go to showError after the subscriber's own handling,
 * and response data goes to the matching BookView method.
 */
package com.velrevex.module_oral_assessment.fragment.label;

import app.network.ApiSubscriber;
import app.book.BookRepository;
import app.book.BookView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.BookInfoBean;
import com.velrevex.lib_common.bean.WatchLessonBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class OralLabelPresenter extends BasePresenter<BookView> {

    public BookRepository oralModel = new BookRepository();

    public void loadBookInfo(String bookId, String classId, String bookType, String isvip) {
        // The dialog is hidden only in onComplete; the onError override calls showError and does
        // not hide it itself.
        mView.showNetworkDialog();
        oralModel.fetchBookInfo(bookId, classId, bookType, isvip, new ApiSubscriber<Entity<BookInfoBean>>(mView.bindBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mView.showError(ex);
            }

            @Override
            public void onSuccess(Entity<BookInfoBean> response) {
                // Only the data field of the Entity reaches the view; the rest of the response is
                // dropped here.
                mView.showBookInfo(response.getData());
            }
        });
    }

    /**
     * Mirrors loadBookInfo. The label page passes its watchType as bookZb, and the result reaches
     * showWatchLesson.
     */
    public void loadWatchLesson(String bookId, String classId, String bookZb, String isvip) {
        mView.showNetworkDialog();
        oralModel.fetchWatchLesson(bookId, classId, bookZb, isvip, new ApiSubscriber<Entity<WatchLessonBean>>(mView.bindBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mView.showError(ex);
            }

            @Override
            public void onSuccess(Entity<WatchLessonBean> response) {
                mView.showWatchLesson(response.getData());
            }
        });
    }
}
