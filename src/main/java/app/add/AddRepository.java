/*
 * Forwards two add requests to the learning API, each passing its arguments through unchanged and
 * in the same order, then subscribing the caller's subscriber to what the API call returns.
 * Nothing is returned or stored here; results and errors reach the caller only through that
 * subscriber.
 */
package app.add;

import app.network.ApiFactory;
import app.network.ApiSubscriber;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AddTmBean;
import com.velrevex.lib_common.bean.OralAddBean;

public class AddRepository implements AddContract{

    @Override
    public void addTm( String title1, String title2, String userId, String trackId, String wrongDate, String subjectId, String type, String img, String skipId, String version, ApiSubscriber<AddTmBean> subscriber) {
        ApiFactory.getLearningApi().addTm( title1,  title2,  userId,  trackId,  wrongDate,  subjectId,  type,  img,  skipId,  version)
                .subscribe(subscriber);
    }

    @Override
    public void addOral(String studentId, String question, String resolution, String title, String source, String userId, ApiSubscriber<Entity<OralAddBean>> subscriber) {
        ApiFactory.getLearningApi().addOral( studentId,  question,  resolution,  title,  source,  userId)
                .subscribe(subscriber);
    }
}
