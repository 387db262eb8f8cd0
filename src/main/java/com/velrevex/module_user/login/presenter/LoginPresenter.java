/*
 * Drives the login screen's network calls through a RegisterModel and reports results to the bound
 * RegisterView. requestAuthCode must succeed before a code login can pass, because it caches the
 * phone, code and code id that login later compares against and sends. login and loginByTicket
 * both publish the returned UserInfo through UserInfo.notifyUserInfoChange before telling the view
 * the login succeeded.
 */
package com.velrevex.module_user.login.presenter;

import app.network.CertUrlException;
import app.util.ViewObserver;
import app.register.model.RegisterModel;
import app.register.view.RegisterView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_user.R;

public class LoginPresenter extends BasePresenter<RegisterView> {
    public RegisterModel model = new RegisterModel();

    public String verifyCodeId;
    public String phone;
    public String verifyCode;

    public void requestAuthCode(final String phone) {
        model.sendAuthCode(phone, new ViewObserver<Entity<AuthCode>>(mView) {
            @Override
            public void onSuccess(Entity<AuthCode> entity) {
                // These three are cached only on success, and a later request overwrites all of
                // them, so only the newest code for the newest phone is accepted.
                verifyCode = entity.getData().getVerifycode();
                verifyCodeId = entity.getData().getVerifycode_id();
                LoginPresenter.this.phone = phone;
                mView.onAuthCodeSent();
            }
        });
    }

    public void login(String phoneP, String codeP, boolean verification) {
        String phone = null;
        String code = null;
        String codeId = null;
        String account = null;
        String password = null;

        if (verification) {
            phone = phoneP;
            code = codeP;
            codeId = verifyCodeId;
            // Code login is first checked locally. If no code was requested yet, or the entered
            // phone or code differs from the cached ones, a toast is shown and no request is made.
            // For example, a code sent to one number fails here once the number is edited.
            if (this.phone == null || !this.phone.equals(phone) || !this.verifyCode.equals(code)) {
                mView.showToast(mView.bindBaseActivity().getString(R.string.user_auth_code_error));
                return;
            }
        } else {
            account = phoneP;
            password = codeP;
        }

        // In password mode phone, code and codeId stay null and only account and password are
        // sent. In code mode it is the other way round.
        model.registerAccount(phone, code, codeId, account, password, new ViewObserver<Entity<UserInfo>>(mView) {
            @Override
            public void onError(Throwable t) {
                // A CertUrlException carrying a non-empty URL makes the view offer authorization
                // instead of the default error handling. Any other error falls through to the base
                // observer.
                if (t instanceof CertUrlException) {
                    String authUrl = ((CertUrlException) t).getCertUrl();
                    if (authUrl != null && !authUrl.isEmpty()) {
                        mView.showAuthDialog(authUrl);
                        return;
                    }
                }
                super.onError(t);
            }

            @Override
            public void onSuccess(Entity<UserInfo> entity) {
                UserInfo.notifyUserInfoChange(entity.getData());
                mView.showRegisterSuccess();
            }
        });

    }


    public void loginByTicket(String ticket, String sysCode) {
        model.loginByPhone(ticket, sysCode, new ViewObserver<Entity<UserInfo>>(mView) {
            @Override
            public void onSuccess(Entity<UserInfo> entity) {
                UserInfo.notifyUserInfoChange(entity.getData());
                mView.showRegisterSuccess();
            }
        });
    }
}
