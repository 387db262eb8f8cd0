/*
 * Fetches a page of class homework for the session's uid and, on success, pushes the list and
 * total to the bound view. Only onSuccess is overridden here.
 */
package com.velrevex.module_class.ui.fragment.homework;

import app.network.ApiSubscriber;
import app.session.Session;
import homework.classlist.ClassHomeworkModel;
import homework.classlist.ClassHomeworkView;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class HomeworkPresenter extends BasePresenter<ClassHomeworkView> {

    public ClassHomeworkModel repository = new ClassHomeworkModel();

    /**
     * endState picks the homework type, 1 or 2 from the fragments; only page, not offset, is
     * echoed back to showHomeworks.
     */
    public void loadHomeworks(int endState, int offset, int page, int size) {
        repository.fetchHomeworks(Session.getUid(), endState, offset, page, size)
                .subscribe(new ApiSubscriber<Entity<EList<ClassHomework>>>(mView.bindBaseActivity()) {
                    @Override
                    public void onSuccess(Entity<EList<ClassHomework>> entity) {
                        mView.showHomeworks(
                                entity.getData().getList(),
                                entity.getData().getTotal(),
                                page);
                    }
                });
    }

}
