/*
 * Returns platform API observables, not yet subscribed, for deleting one wrong-answer entry by id
 * and for paging the entries filtered by class and subject.
 */
package app.wrong.list;

import app.observable.Observable;
import app.network.ApiFactory;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.WrongsBean;

public class WrongsModel {

    public WrongsModel() {
    }

    public Observable<Entity> removeWrong(int id) {
        return ApiFactory.getPlatformApi().deleteWrong(id);
    }

    public Observable<Entity<EList<WrongsBean>>> fetchWrongs(int classId, int subjectId, int page, int size) {
        // page and size are forwarded as they are, with no range check.
        return ApiFactory.getPlatformApi().getWrongs(classId, subjectId, page, size);
    }
}
