package app.reset.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;

public class ResetModel {

    public ResetModel() {
    }


    /**
     * 发送验证码
     *
     * @param phone
     * @param subscriber
     */
    public void sendAuthCode(String phone, ApiSubscriber<Entity<AuthCode>> subscriber) {
        ApiFactory.getPlatformApi()
                .getAuthCode(phone, null)
                .subscribe(subscriber);
    }

    /**
     * Sends the SMS code with both the old and new passwords. The uid comes from Session.getUid
     * at call time, not from a parameter.
     */
    public void resetPassword(String phone, String code, String password, String newPassword, ApiSubscriber<Entity> subscriber) {
        ApiFactory.getPlatformApi()
                .resetPassword(phone, code, password, newPassword, Session.getUid(), "1")
                .subscribe(subscriber);
    }
}
