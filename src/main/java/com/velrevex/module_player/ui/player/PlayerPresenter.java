/*
 * Loads course data for the player screen. Each public method asks the CourseModel for one item
 * over the network and hands either the result or the error message to the attached CourseView.
 * The view also supplies the activity that the subscriber is bound to, so mView must be attached
 * before any load method is called.
 */
package com.velrevex.module_player.ui.player;

import app.network.ApiSubscriber;
import app.session.Session;
import app.course2.CourseModel;
import app.course2.CourseView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.lib_common.bean.ResourceInfo;
import com.velrevex.lib_common.bean.ResourceOffset;
import com.velrevex.lib_common.ui.mvp.BasePresenter;

public class PlayerPresenter extends BasePresenter<CourseView> {

    public CourseModel model = new CourseModel();

    public void loadCourseDetail(int id){
        model.fetchCourseDetail(id).subscribe(new ApiSubscriber<Entity<CourseDetail>>(mView.bindBaseActivity(), true) {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<CourseDetail> courseDetailEntity) {
                mView.showCourseDetail(courseDetailEntity.getData());
            }
        });
    }

    /**
     * Only the offset field of the response is passed on, as the position to show for the given
     * course and resource.
     */
    public void loadResourceOffset(int courseId, int resourceId){
        model.fetchResourceOffset(courseId, resourceId).subscribe(new ApiSubscriber<Entity<ResourceOffset>>(mView.bindBaseActivity(), true) {
            @Override
            public void onError(Throwable t) {
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<ResourceOffset> resourceOffsetEntity) {
                mView.showResourcePosition(resourceOffsetEntity.getData().getOffset());
            }
        });
    }

    /**
     * A null resource is ignored and no request is made. The resource is captured by the callback,
     * so the view receives it back together with the info fetched for it and the current session
     * user.
     */
    public void loadResourceInfo(final Resource resource){
        if(resource == null)
            return;

        model.fetchResourceInfo(resource.getId(), Session.getUid()).subscribe(new ApiSubscriber<Entity<ResourceInfo>>(mView.bindBaseActivity(), true) {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.onFail(t.getMessage());
            }

            @Override
            public void onSuccess(Entity<ResourceInfo> resourceInfoEntity) {
                mView.showResourceInfo(resource, resourceInfoEntity.getData());
            }
        });
    }

}
