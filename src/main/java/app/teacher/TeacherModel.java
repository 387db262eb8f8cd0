/*
 * Teacher and collection data access over the platform API. The three collection calls read the
 * uid from Session on every call, so each uses whatever uid Session holds at that time.
 * fetchTeachers sends only the id it is given.
 */
package app.teacher;

import app.network.ApiFactory;
import app.observable.Observable;
import app.session.Session;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.CollectionStatus;
import com.velrevex.lib_common.bean.TeacherInfo;

import java.util.List;

public class TeacherModel {

    /**
     * Sends the id first and the uid second.
     */
    public Observable<Entity> addCourseCollection(int id) {
        return ApiFactory.getPlatformApi()
                .addCourseCollection(id, Session.getUid());
    }

    public Observable<Entity<CollectionStatus>> fetchCollectionStatus(int flag) {
        // Here the uid comes before flag, unlike deleteCourseCollection.
        return ApiFactory.getPlatformApi()
                .fetchCollectionStatus(Session.getUid(),flag);
    }

    public Observable<Entity> deleteCourseCollection(int flag) {
        return ApiFactory.getPlatformApi()
                .deleteCourseCollection(flag,Session.getUid());
    }

    public Observable<Entity<List<TeacherInfo>>> fetchTeachers(int id) {
        return ApiFactory.getPlatformApi()
                .fetchTeachers(id);
    }
}
