/*
 * Returns the platform API observable, not yet subscribed, that lists the wrong-answer subjects
 * for one class id.
 */
package app.wrong.subject;

import app.observable.Observable;
import app.network.ApiFactory;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.WrongSubject;

import java.util.List;

public class WrongSubjectModel {

    public WrongSubjectModel() {
    }

    public Observable<Entity<List<WrongSubject>>> fetchWrongSubjects(int classId) {
        return ApiFactory.getPlatformApi().getWrongSubjects(classId);
    }
}
