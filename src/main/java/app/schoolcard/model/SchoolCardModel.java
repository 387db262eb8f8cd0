/*
 * Looks up the session user's school card for a given code and delivers the SchoolCard entity to
 * the caller's subscriber.
 */
package app.schoolcard.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.SchoolCard;

public class SchoolCardModel {

    public void getSchoolCard(String code, ApiSubscriber<Entity<SchoolCard>> subscriber) {
        ApiFactory.getPlatformApi()
                .getSchoolCard(Session.getUid(), code)
                .subscribe(subscriber);
    }
}
