/*
 * Fetches the section list through SectionModel and hands it to the attached SectionView. On
 * failure, the view shows the error message as a toast.
 */
package com.velrevex.module_user.select_grade.presenter;

import app.network.ApiSubscriber;
import app.section.model.SectionModel;
import app.section.view.SectionView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Section;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.List;

public class SelectGradePresenter extends BasePresenter<SectionView> {

    public SectionModel model = new SectionModel();

    /**
     * A view must be attached first, because mView supplies both the activity for the subscriber
     * and the display callbacks.
     */
    public void loadGrades() {
        model.fetchSections(new ApiSubscriber<Entity<List<Section>>>(mView.bindBaseActivity()) {
            @Override
            public void onSuccess(Entity<List<Section>> entity) {
                mView.showSections(entity.getData());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.showToast(t.getMessage());
            }
        });
    }
}
