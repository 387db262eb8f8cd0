/*
 * Presenter for the detail screen that fetches a composition's detail entries from its model and
 * hands the result to the view.
 */
package com.misano.module_composition.ui.detail;

import app.network.ApiSubscriber;
import app.util.ListUtils;
import app.module.composition.mvp.detail.CompositionDetailModel;
import app.module.composition.mvp.detail.CompositionDetailView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.List;

public class CompositionDetailPresenter extends BasePresenter<CompositionDetailView> {

    public CompositionDetailModel model = new CompositionDetailModel();

    /**
     * The third argument goes to fetchDetail unchanged; the activity passes the composition id
     * here.
     */
    public void loadDetail(int xueduan, int xueke, int type) {
        model.fetchDetail(xueduan, xueke, type).subscribe(new ApiSubscriber<Entity<List<Composition>>>(mView.bindBaseActivity(), true) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Errors reach the view as onFail with the throwable's message, after the base
                // subscriber has handled them.
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<List<Composition>> e) {
                // An empty data list is reported through onFail instead of showCompositions, so
                // the pager is only fed lists that have entries.
                if (ListUtils.isEmpty(e.getData())) {
                    mView.onFail("暂无数据");
                } else {
                    mView.showCompositions(e.getData());
                }
            }
        });
    }
}
