/*
 * Loads class notices page by page and reports a notice as read, passing each result back to the
 * ClassNoticeView held in mView. Both requests subscribe with an ApiSubscriber built from
 * mView.bindBaseActivity(), so mView must be attached before either method is called.
 */
package com.velrevex.module_class.ui.activity.notice;

import app.network.ApiSubscriber;
import app.notice.mvp.ClassNoticeView;
import app.notice.mvp.NoticeModel;
import homework.status.HomeworkStatusModel;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassNoticeBean;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class ClassNoticePresenter extends BasePresenter<ClassNoticeView> {

    public NoticeModel noticeApi = new NoticeModel();
    public HomeworkStatusModel reviewApi = new HomeworkStatusModel();

    /**
     * Requests one page for user id, and success hands the payload to showNotice, even a null one,
     * which showNotice ignores.
     */
    public void loadNotices(int id, int page){
        noticeApi.fetchClassNotice(id, page, 50)
                .subscribe(new ApiSubscriber<Entity<ClassNoticeBean>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onSuccess(Entity<ClassNoticeBean> t) {
                        mView.showNotice(t.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then hideLoading ends the
                        // refresher's pending page and onFail shows the message.
                        super.onError(e);
                        mView.hideLoading();
                        mView.onFail(e.getMessage());
                    }
                });
    }

    /**
     * The list position i is carried through only to showHomeworkStatus on success. On error the
     * notice stays unread, so confirming it again sends the report again.
     */
    public void reviewNotice(int id, int noticeId, int i){
        reviewApi.markNoticeRead(id, noticeId)
                .subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onSuccess(Entity t) {
                        mView.showHomeworkStatus(i);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onFail(e.getMessage());
                    }
                });
    }
}
