package app.feedback.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;

public class FeedbackModel {

    /**
     * The session's uid2 is prepended; the other arguments pass through in the same order.
     */
    public void submitFeedback(String uploadRequest, String problemText, String phone, ApiSubscriber<Entity> subscriber) {
        ApiFactory.getPlatformApi()
                .submitFeedback(Session.getUid(), uploadRequest, problemText, phone)
                .subscribe(subscriber);
    }
}
