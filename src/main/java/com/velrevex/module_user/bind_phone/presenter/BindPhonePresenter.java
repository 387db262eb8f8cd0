/*
 * Binds a phone number to the logged-in account in two steps. requestAuthCode asks LoginModel to
 * send a code and, on success, keeps the returned code, its id and the phone it went to. bindPhone
 * compares the user's entries with those values and submits the bind. On success, the session's
 * UserInfo phone is updated, change listeners are notified and the view is told.
 */
package com.velrevex.module_user.bind_phone.presenter;

import app.session.Session;
import app.util.ViewObserver;
import app.login.model.LoginModel;
import app.login.view.LoginView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_user.R;

public class BindPhonePresenter extends BasePresenter<LoginView> {

    public LoginModel bindModel;
    public String verifyCode;
    public String verifyCodeId;
    public String phone;

    public BindPhonePresenter() {
        bindModel = new LoginModel();
    }

    /**
     * phone must be non-null. If no code has been received yet, this.phone is null, so the check
     * fails and the auth-code error toast appears; entering a number other than the one the code
     * went to fails the same way.
     */
    public void bindPhone(String phone, String authCode) {
        if (phone.equals(this.phone) && authCode.equals(verifyCode)) {
            bindModel.bindPhone(verifyCode, verifyCodeId, this.phone, new ViewObserver<Entity>(mView) {
                @Override
                public void onSuccess(Entity entity) {
                    UserInfo userInfo = Session.getUserInfo();
                    // Uses the stored phone, which the check above has shown equals the argument.
                    userInfo.setPhone(BindPhonePresenter.this.phone);
                    UserInfo.notifyUserInfoChange(userInfo);
                    mView.onBindSuccess();
                }
            });
        } else {
            mView.showToast(mView.bindBaseActivity().getString(R.string.user_auth_code_error));
        }
    }

    public void requestAuthCode(String phone) {
        bindModel.sendAuthCode(phone, new ViewObserver<Entity<AuthCode>>(mView) {
            @Override
            public void onSuccess(Entity<AuthCode> data) {
                verifyCode = data.getData().getVerifycode();
                verifyCodeId = data.getData().getVerifycode_id();
                BindPhonePresenter.this.phone = phone;
                mView.onAuthCodeSent();
            }
        });
    }

}
