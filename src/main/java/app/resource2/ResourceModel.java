/*
 * Resource data access over the platform API. fetchResourcePage passes its three arguments through
 * as given. addPlayRecord pairs the resource id with the uid read from Session at the moment of
 * the call.
 */
package app.resource2;

import app.network.ApiFactory;
import app.observable.Observable;
import app.session.Session;
import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Resource;

public class ResourceModel {

    public Observable<Entity> addPlayRecord(int id) {
        return ApiFactory.getPlatformApi()
                .addPlayRecord(id, Session.getUid());
    }

    public Observable<Entity<EList<Resource>>> fetchResourcePage(int subjectId, int type, int page) {
        return ApiFactory.getPlatformApi()
                .fetchResourcePage(subjectId, type, page);
    }
}
