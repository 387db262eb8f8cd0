/*
 * Wraps the two platform API calls for binding a phone: request a verification code for the
 * number, then bind with that code plus the open id and type. Each call subscribes the caller's
 * subscriber, so results and errors arrive there.
 */
package app.bind.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;

public class BindPhoneModel {

    /**
     * Sends only the phone number, because getAuthCode's second argument is passed as null.
     */
    public void requestAuthCode(String phone, ApiSubscriber<Entity<AuthCode>> subscriber) {
        ApiFactory.getPlatformApi()
                .getAuthCode(phone, null)
                .subscribe(subscriber);
    }

    /**
     * Goes through the resetPassword endpoint and adds the current session uid and a fixed "1" as
     * the last argument. The session must already hold a uid.
     */
    public void bindPhone(String phone, String authCode, String openId, String type, ApiSubscriber<Entity> subscriber) {
        ApiFactory.getPlatformApi()
                .resetPassword(phone, authCode, openId, type, Session.getUid(), "1")
                .subscribe(subscriber);
    }
}
