/*
 * Drives a three-step phone signup: request a code for a phone number, check the user's entry
 * against the code the server returned, then submit a password with the stored phone, code and
 * code id. Results reach the view through ViewObserver callbacks. The fields set in sendAuthCode
 * are read by the later two steps, so sendAuthCode must succeed before either is useful.
 */
package com.velrevex.module_user.register.presenter;

import app.util.ViewObserver;
import app.signup.model.SignupModel;
import app.signup.view.SignupView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_user.R;

public class RegisterPresenter extends BasePresenter<SignupView>
{
    public SignupModel model;
    /**
     * Set only when a code request succeeds; while it is null, equals fails for any entry, so
     * verifyAuthCode always shows the error toast.
     */
    public String verifyCode;
    public String verifyCodeId;
    public String phone;
    
    public RegisterPresenter()
    {
        model = new SignupModel();
    }
    
    /**
     * 发送注册的验证码
     *
     * @param phone 手机号
     */
    public void sendAuthCode(String phone)
    {
        model.sendRegisterCode(phone, new ViewObserver<Entity<AuthCode>>(mView)
        {
            @Override
            public void onSuccess(Entity<AuthCode> entity)
            {
                AuthCode data = entity.getData();
                verifyCode = data.getVerifycode();
                verifyCodeId = data.getVerifycode_id();
                // The phone is stored only after the server accepts the request, so register sends
                // the number that actually received the code.
                RegisterPresenter.this.phone = phone;
                RegisterPresenter.this.mView.getAuthCode();
            }
        });
    }
    
    /**
     * 验证验证码
     *
     * @param authCode 验证码
     */
    public void verifyAuthCode(String authCode)
    {
        if (!authCode.equals(verifyCode)) {
            mView.showToast(mView.bindBaseActivity().getString(R.string.user_auth_code_error));
            return;
        }
        mView.next();
    }
    
    /**
     * 注册
     *
     * @param password 密码
     */
    public void register(String password)
    {
        model.signUp(phone, password, verifyCode, verifyCodeId, new ViewObserver<Entity<UserInfo>>(mView)
        {
            @Override
            public void onSuccess(Entity<UserInfo> entity)
            {
                UserInfo.notifyUserInfoChange(entity.getData());
                // The returned user's vip time goes to the view for the success popup, after the
                // shared user info has been updated.
                RegisterPresenter.this.mView.showMessage(entity.getData().getVip_time());
            }
        });
    }
}
