/*
 * Sends phone-binding and auth-code requests through the platform API and subscribes the caller's
 * ApiSubscriber, so results arrive there, not as return values.
 */
package app.login.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.bean.UserInfo;

public class LoginModel {

    public LoginModel() {
    }

    public void bindPhone(String code, String codeId, String phone, ApiSubscriber<Entity> subscriber) {
        // The uid comes from Session at call time and is used without a null check, so Session
        // must already hold user info.
        UserInfo info = Session.getUserInfo();
        ApiFactory.getPlatformApi().bindPhone(info.getUid(),
                code,
                codeId,
                phone,
                "1").subscribe(subscriber);
    }

    /**
     * Passes null as the second argument, whereas SignupModel passes a string there.
     */
    public void sendAuthCode(String phone, ApiSubscriber<Entity<AuthCode>> subscriber) {
        ApiFactory.getPlatformApi()
                .getAuthCode(phone, null)
                .subscribe(subscriber);
    }
}
