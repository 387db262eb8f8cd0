package homework.status;

import app.network.ApiFactory;
import app.observable.Observable;

import com.velrevex.lib_common.api.entity.Entity;

public class HomeworkStatusModel {

    /**
     * Takes the subject id first and the class id second, the reverse of the homework list call.
     * The entity is untyped.
     */
    public Observable<Entity> fetchHomeworkStatus(int subjectId, int classId) {
        return ApiFactory.getPlatformApi().getHomeworkStatus(subjectId, classId);
    }
}
