/*
 * Thin data layer for the course screen: each method forwards its arguments unchanged to the
 * platform API from ApiFactory and returns that Observable, with no state, caching or mapping
 * here.
 */
package app.course2;

import app.network.ApiFactory;
import app.observable.Observable;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.lib_common.bean.ResourceInfo;
import com.velrevex.lib_common.bean.ResourceOffset;

public class CourseModel {

    public Observable<Entity<CourseDetail>> fetchCourseDetail(int goodsId) {
        return ApiFactory.getPlatformApi()
                .fetchCourseDetail(goodsId);
    }

    /**
     * flag and id are passed in that order; their meaning is decided by the API.
     */
    public Observable<Entity<ResourceOffset>> fetchResourceOffset(int flag, int id) {
        return ApiFactory.getPlatformApi()
                .fetchResourceOffset(flag, id);
    }

    public Observable<Entity<ResourceInfo>> fetchResourceInfo(int flag, int resourceId) {
        return ApiFactory.getPlatformApi()
                .fetchResourceInfo(flag, resourceId);
    }
}
