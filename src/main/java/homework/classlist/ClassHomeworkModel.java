/*
 * Fetches one page of a class's homework from the platform API, filtered by subject and status,
 * and returns the Observable for the caller to subscribe to.
 */
package homework.classlist;

import app.network.ApiFactory;
import app.observable.Observable;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.ClassHomework;

public class ClassHomeworkModel {

    public Observable<Entity<EList<ClassHomework>>> fetchHomeworks(int classId, int page, int size, int subjectId, int status) {
        return ApiFactory.getPlatformApi().getClassHomeworks(classId, page, size, subjectId, status);
    }
}
