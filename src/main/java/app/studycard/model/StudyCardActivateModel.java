/*
 * Activates a study card for the session user and reloads that user's info. Both are platform API
 * calls that report to the caller's subscriber.
 */
package app.studycard.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.Info;

public class StudyCardActivateModel {

    /**
     * The endpoint takes the arguments in a different order: source id first, then the session
     * uid, then the identifier.
     */
    public void activateStudyCard(String sourceId, String identifier, ApiSubscriber<Entity> subscriber) {
        ApiFactory.getPlatformApi()
                .activateStudyCard(sourceId, Session.getUid(), identifier)
                .subscribe(subscriber);
    }

    public void getUserInfo(ApiSubscriber<Entity<Info>> subscriber) {
        ApiFactory.getPlatformApi()
                .getUserInfo(Session.getUid())
                .subscribe(subscriber);
    }
}
