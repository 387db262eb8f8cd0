/*
 * Requests the session user's trading records as one list without paging and subscribes the
 * caller's subscriber to the platform API response.
 */
package app.trading.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.TradingRecord;

import java.util.List;

public class TradingRecordModel {

    public void getTradingRecords(ApiSubscriber<Entity<List<TradingRecord>>> subscriber) {
        ApiFactory.getPlatformApi()
                .getTradingRecords(Session.getUid())
                .subscribe(subscriber);
    }
}
