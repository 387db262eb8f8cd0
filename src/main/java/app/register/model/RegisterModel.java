/*
 * Wraps three platform API calls: sending an auth code, registering an account and logging in by
 * phone. Each call subscribes the caller's ApiSubscriber at once.
 */
package app.register.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.util.CommonUtils;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.bean.UserInfo;

public class RegisterModel {

    public RegisterModel() {
    }

    public void sendAuthCode(String phone, ApiSubscriber<Entity<AuthCode>> subscriber) {
        ApiFactory.getPlatformApi().getAuthCode(phone, null).subscribe(subscriber);
    }

    public void registerAccount(String mobileNo, String password, String confirmPassword, String authCode,
                                String grade, ApiSubscriber<Entity<UserInfo>> subscriber) {
        // Adds a fixed "1" as the first argument, the client id from CommonUtils, and a trailing
        // 1, so callers pass only the fields the user entered.
        ApiFactory.getPlatformApi().register("1", mobileNo, password, confirmPassword, authCode, grade, CommonUtils.getClientId(), 1)
                .subscribe(subscriber);
    }

    /**
     * Passes its two strings to login in the order given, followed by the client id.
     */
    public void loginByPhone(String s, String s2, ApiSubscriber<Entity<UserInfo>> subscriber) {
        ApiFactory.getPlatformApi()
                .login(s, s2, CommonUtils.getClientId())
                .subscribe(subscriber);
    }
}
