/*
 * Handles sign-up requests: sending a code and creating the account. Each request is subscribed to
 * the caller's ApiSubscriber at once.
 */
package app.signup.model;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.util.CommonUtils;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.bean.UserInfo;

public class SignupModel {

    public SignupModel() {
    }

    public void sendRegisterCode(String phone, ApiSubscriber<Entity<AuthCode>> subscriber) {
        // Sends "register" as the second argument, whereas LoginModel and RegisterModel pass null.
        ApiFactory.getPlatformApi()
                .getAuthCode(phone, "register")
                .subscribe(subscriber);
    }

    public void signUp(String mobileNo, String password, String confirmPassword, String authCode,
                       ApiSubscriber<Entity<UserInfo>> subscriber) {
        // The client id and a trailing 1 are added here. password and confirmPassword are
        // forwarded unchanged, and nothing here checks that they match.
        ApiFactory.getPlatformApi()
                .signUp(mobileNo, password, confirmPassword, authCode, CommonUtils.getClientId(), 1)
                .subscribe(subscriber);
    }
}
