/*
 * Fetches composition entries from CompositionRepository and reports them to a CompositionView.
 * loadCompositions passes a non-empty result to showTitles, and on the main screen that leads to
 * loadChildCompositions with the first entry's id. That second result goes to showChildren. Both
 * subscribers tie to the view's activity through bindBaseActivity and send errors to onFail.
 */
package com.misano.module_composition.ui.main;

import app.network.ApiSubscriber;
import app.util.ListUtils;
import composition.mvp.CompositionRepository;
import composition.mvp.CompositionView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Composition;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.List;

public class CompositionPresenter extends BasePresenter<CompositionView> {

    public CompositionRepository repository = new CompositionRepository();

    public void loadCompositions(int sectionId, int parentId, final int index) {
        // The last two arguments are fixed at 1 and 50 for every call.
        repository.fetchCompositions(sectionId, parentId, 1, 50)
                .subscribe(new ApiSubscriber<Entity<List<Composition>>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.onFail(t.getMessage());
                    }

                    @Override
                    public void onSuccess(Entity<List<Composition>> entity) {
                        if (ListUtils.isEmpty(entity.getData())) {
                            // An empty top level is reported as a failure with a fixed no-data
                            // message.
                            mView.onFail("暂无数据");
                        } else {
                            // index goes in as showTitles' third argument, and 0 as its second.
                            mView.showTitles(entity.getData(), 0, index);
                        }
                    }
                });
    }

    public void loadChildCompositions(int topId) {
        repository.fetchChildCompositions(topId)
                .subscribe(new ApiSubscriber<Entity<List<Composition>>>(mView.bindBaseActivity(), true) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.onFail(t.getMessage());
                    }

                    @Override
                    public void onSuccess(Entity<List<Composition>> entity) {
                        // An empty child list is dropped silently, so the view keeps whatever it
                        // showed before.
                        if (!ListUtils.isEmpty(entity.getData())) {
                            mView.showChildren(entity.getData());
                        }
                    }
                });
    }
}
