/*
 * Fetches the study cards for the session uid and passes the entity to the caller's subscriber; no
 * paging parameters are sent.
 */
package app.studycard.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.StudyCard;

import java.util.List;

public class StudyCardModel {

    public void getStudyCards(ApiSubscriber<Entity<List<StudyCard>>> subscriber) {
        ApiFactory.getPlatformApi()
                .getStudyCards(Session.getUid())
                .subscribe(subscriber);
    }
}
