/*
 * Sends a profile edit with name, sex and icon for the session's user and reports the result to
 * the caller's subscriber.
 */
package app.feedback.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;

public class FeedbackModel {

    public void editUserInfo(String name, String sex, String icon, ApiSubscriber<Entity> subscriber) {
        ApiFactory.getPlatformApi()
                .editUserInfo(Session.getUid(), name, sex, icon)
                .subscribe(subscriber);
    }
}
