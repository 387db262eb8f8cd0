/*
 * Reads and removes the current user's collected items through the platform API, keyed by the
 * session uid.
 */
package app.collect.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.observable.Observable;
import app.session.Session;

import com.velrevex.lib_common.api.entity.EList;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Collect;

public class CollectModel
{
    /**
     * Returns the request unsubscribed, so the caller decides when to subscribe. Page and size
     * pass straight through.
     */
    public Observable<Entity<EList<Collect>>> getCollects(int page, int size)
    {
        return ApiFactory.getPlatformApi()
            .getCollects(Session.getUid(), page, size);
    }

    /**
     * Cancels one collected item by id for the session's user and reports to the given subscriber.
     */
    public void cancelCollect(int id, ApiSubscriber<Entity> subscriber)
    {
        ApiFactory.getPlatformApi()
            .cancelCollect(id, Session.getUid())
            .subscribe(subscriber);
    }
}
