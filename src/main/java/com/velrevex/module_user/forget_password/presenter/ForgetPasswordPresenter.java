/*
 * Holds the forgot-password state between steps. requestAuthCode asks the model to send a code
 * and, on success, stores the phone, the returned code and its id. checkVerifyCode compares user
 * input against that stored code and records the result. resetPassword sends the stored values
 * with the new password only when that result is true. Calls must come in that order, because
 * before a code arrives verifyCode is null and every check fails.
 */
package com.velrevex.module_user.forget_password.presenter;

import android.text.TextUtils;

import app.dialog.CommonDialog;
import app.util.UiUtils;
import app.util.ViewObserver;
import app.reset.model.ResetModel;
import app.reset.view.ResetView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.ui.mvp.BasePresenter;
import com.velrevex.module_user.R;

public class ForgetPasswordPresenter extends BasePresenter<ResetView> {

    public ResetModel model;
    public String phone, verifyCode, verifyCodeId;
    public boolean codeValid;

    public ForgetPasswordPresenter() {
        model = new ResetModel();
    }

    public boolean checkVerifyCode(String code) {
        // Both strings must be non-empty and equal. An empty input or a missing stored code sets
        // codeValid false, which also blocks a later reset.
        codeValid = !TextUtils.isEmpty(code) && !TextUtils.isEmpty(verifyCode) && code.equals(verifyCode);
        return codeValid;
    }

    public void requestAuthCode(final String phone) {
        model.sendAuthCode(phone, new ViewObserver<Entity<AuthCode>>(mView) {
            @Override
            public void onSuccess(Entity<AuthCode> t) {
                AuthCode authCode = t.getData();
                ForgetPasswordPresenter.this.phone = phone;
                ForgetPasswordPresenter.this.verifyCode = authCode.getVerifycode();
                ForgetPasswordPresenter.this.verifyCodeId = authCode.getVerifycode_id();
            }
        });
    }

    public void resetPassword(String password) {
        if (!codeValid) {
            mView.showToast(mView.bindBaseActivity().getString(R.string.user_auth_code_error));
            return;
        }
        model.resetPassword(phone, password, verifyCode, verifyCodeId, new ViewObserver<Entity>(mView) {
            @Override
            public void onSuccess(Entity t) {
                UiUtils.showPromptDialog(ForgetPasswordPresenter.this.mView.bindBaseActivity(), "修改成功", new CommonDialog.DismissListener() {
                    @Override
                    public void onDismiss2(CommonDialog dialog) {
                        ForgetPasswordPresenter.this.mView.bindBaseActivity().finish();
                    }
                }, 2000L);
            }
        });
    }
}
