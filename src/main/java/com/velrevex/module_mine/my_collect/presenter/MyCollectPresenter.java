/*
 * Fetches pages of the user's collected courses and cancels single collections through
 * CollectModel, handing each result to the attached CollectView. Both methods read mView, so a
 * view must be attached before either is called.
 */
package com.velrevex.module_mine.my_collect.presenter;

import app.network.ApiSubscriber;
import app.util.ViewObserver;
import app.collect.model.CollectModel;
import app.collect.view.CollectView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Collect;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class MyCollectPresenter extends BasePresenter<CollectView> {

    public CollectModel repository;

    public MyCollectPresenter() {
        repository = new CollectModel();
    }

    /**
     * Page and size go straight to the model. On success the whole EList goes to the view, which
     * reads the list, total and current page from it. On error the base subscriber's handling runs
     * first, then the message is shown.
     */
    public void loadCollects(int page, int pageSize) {
        repository.getCollects(page, pageSize)
                .subscribe(new ApiSubscriber<Entity<EList<Collect>>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Entity<EList<Collect>> entity) {
                        mView.showCollects(entity.getData());
                    }
                });
    }

    /**
     * Position is not part of the request. It is captured so the success callback can pass it to
     * showCollectCount, which names the row to drop.
     */
    public void deleteCollect(int courseId, final int position) {
        repository.cancelCollect(courseId, new ViewObserver<Entity>(mView) {
            @Override
            public void onSuccess(Entity entity) {
                mView.showCollectCount(position);
            }
        });
    }
}
