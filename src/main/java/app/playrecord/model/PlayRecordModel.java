/*
 * Loads the session user's play records page by page and clears them, each through the platform
 * API with the caller's subscriber.
 */
package app.playrecord.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.PlayRecordList;

public class PlayRecordModel {

    /**
     * Page and size pass through unchanged, and the response carries a PlayRecordList.
     */
    public void getPlayRecords(int page, int size, ApiSubscriber<Entity<PlayRecordList>> subscriber) {
        ApiFactory.getPlatformApi()
                .getPlayRecords(Session.getUid(), page, size)
                .subscribe(subscriber);
    }

    /**
     * Clears every record for the current uid in one request; this model has no per-item removal.
     */
    public void clearPlayRecords(ApiSubscriber<Entity> subscriber) {
        ApiFactory.getPlatformApi()
                .clearPlayRecords(Session.getUid())
                .subscribe(subscriber);
    }
}
