package homework.status;

import app.network.ApiFactory;
import app.observable.Observable;

import com.velrevex.lib_common.api.entity.Entity;

public class HomeworkStatusModel {

    /**
     * Marks the notice read for the user. The entity is untyped.
     */
    public Observable<Entity> markNoticeRead(int uid, int noticeId) {
        return ApiFactory.getPlatformApi().markNoticeRead(uid, noticeId);
    }
}
