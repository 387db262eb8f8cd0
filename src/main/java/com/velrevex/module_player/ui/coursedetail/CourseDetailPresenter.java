/*
 * Runs the collect, uncollect, collection status and teacher requests for a course through a
 * TeacherModel and reports each outcome to the TeacherView. Every request subscribes an
 * ApiSubscriber tied to the view's activity, and every failure goes to onFail with the error
 * message. Only collect and cancel show a network dialog, opened on subscribe and closed on
 * complete; the two load requests run without one.
 */
package com.velrevex.module_player.ui.coursedetail;

import app.network.ApiSubscriber;
import app.call.CallEmitter;
import app.teacher.TeacherModel;
import app.teacher.TeacherView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CollectionStatus;
import com.velrevex.lib_common.bean.TeacherInfo;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

import java.util.List;

public class CourseDetailPresenter extends BasePresenter<TeacherView> {

    /**
     * One model instance serves all four requests.
     */
    public TeacherModel courseModel = new TeacherModel();

    public void collectCourse(int id) {
        // A network dialog is shown on subscribe and hidden on complete. On success onCollectSuccess
        // is called, which the fragment shows as collected.
        courseModel.addCourseCollection(id).subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
            }

            @Override
            public void onSubscribe(CallEmitter callEmitter) {
                super.onSubscribe(callEmitter);
                mView.showNetworkDialog();
            }

            @Override
            public void onSuccess(Entity entity) {
                mView.onCollectSuccess();
            }
        });
    }

    public void cancelCollect(int id) {
        // Mirrors collectCourse, but ends in onCancelSuccess so the fragment shows the course as
        // not collected.
        courseModel.deleteCourseCollection(id).subscribe(new ApiSubscriber<Entity>(mView.bindBaseActivity()) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideNetworkDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
            }

            @Override
            public void onSubscribe(CallEmitter callEmitter) {
                super.onSubscribe(callEmitter);
                mView.showNetworkDialog();
            }

            @Override
            public void onSuccess(Entity entity) {
                mView.onCancelSuccess();
            }
        });
    }

    public void loadCollectStatus(int id) {
        // Called from the fragment's init together with loadTeachers, and shows no dialog.
        courseModel.fetchCollectionStatus(id).subscribe(new ApiSubscriber<Entity<CollectionStatus>>(mView.bindBaseActivity()) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
            }

            @Override
            public void onSuccess(Entity<CollectionStatus> collectionStatusEntity) {
                // A null entity leaves the collect label unchanged; otherwise its data is passed
                // on as it is.
                if (collectionStatusEntity != null) {
                    mView.showCollectionStatus(collectionStatusEntity.getData());
                }
            }
        });
    }

    public void loadTeachers(int id) {
        courseModel.fetchTeachers(id).subscribe(new ApiSubscriber<Entity<List<TeacherInfo>>>(mView.bindBaseActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onFail(e.getMessage());
            }

            @Override
            public void onSuccess(Entity<List<TeacherInfo>> listEntity) {
                // The list can be null or empty; showTeachers then hides the teacher intro image.
                mView.showTeachers(listEntity.getData());
            }
        });
    }

}
