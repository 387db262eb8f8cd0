/*
 * Runs the forgot-password screen as a three-step flow on a single input field and button, with
 * step selecting what each confirm click does. Step 1 sends the typed phone to the presenter for a
 * code, step 2 checks the typed code, and step 3 submits the typed new password. Before resetting,
 * if no access token is held, requestAccessToken fetches one and stores it as the guest token. It
 * then resets the password in its success callback.
 */
package com.velrevex.module_user.forget_password.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.session.Session;
import app.util.UiUtils;
import app.call.CallEmitter;
import app.reset.view.ResetView;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AccessToken;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.R;
import com.velrevex.module_user.forget_password.presenter.ForgetPasswordPresenter;

/**
 * 忘记密码Activity(1.发送验证码，2.验证码校验，3.重置密码)
 */

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ResetView {

    /**
     * Advances only forward: from 1 to 2 in getAuthCode, and from 2 to 3 after a matching code. No
     * path returns to an earlier step.
     */
    public int step = 1;// 1：获取验证码，2：验证验证码，3：重置密码

    @BindView(2977)
    public EditText etInput;
    @BindView(2925)
    public Button btConfirm;
    @BindView(3180)
    public TitleBar tb;

    public final void requestAccessToken() {
        ApiFactory.getPlatformApi().fetchAccessToken()
                .subscribe(new ApiSubscriber<Entity<AccessToken>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ForgetPasswordActivity.this.showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(CallEmitter emitter) {
                        super.onSubscribe(emitter);
                        // setGuestToken is called with null as the request starts, and only
                        // onSuccess sets it again.
                        Session.getInstance().setGuestToken(null);
                    }

                    @Override
                    public void onSuccess(Entity<AccessToken> t) {
                        Session.getInstance().setGuestToken(t.getData().getAccessToken());
                        mPresenter.resetPassword(etInput.getText().toString().trim());
                    }
                });
    }

    @OnClick(2925)
    public void confirm() {
        switch (step) {
            case 1://请求验证码
                getAuthCode();
                break;
            case 2://校验验证码
                if (mPresenter.checkVerifyCode(etInput.getText().toString().trim())) {
                    etInput.setHint("请输入6-12位字符的新密码");
                    btConfirm.setText("完成");
                    // Clearing the field after each step means the next click reads only what is
                    // typed for that step.
                    etInput.setText("");
                    step = 3;
                    tb.setTitle("设置新密码");
                } else {
                    showToast(getString(R.string.user_auth_code_error));
                }
                break;
            case 3://重置密码
                // A null or empty token takes the fetch path, which resets the password only after
                // a token arrives.
                if (Session.getAccessToken() != null && !Session.getAccessToken().isEmpty()) {
                    mPresenter.resetPassword(etInput.getText().toString().trim());
                } else {
                    requestAccessToken();
                }
                break;
        }
    }

    /**
     * Moves to step 2 right after issuing the request, without waiting for it to succeed. If the
     * request fails, the stored code stays null and step 2 rejects every input.
     */
    public final void getAuthCode() {
        mPresenter.requestAuthCode(etInput.getText().toString().trim());
        etInput.setHint("请输入验证码");
        btConfirm.setText("下一步");
        etInput.setText("");
        step = 2;
    }

    // ========== override methods ==========

    @Override
    public int setLayoutResource() {
        return R.layout.user_activity_forget_password;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        btConfirm.setText("获取验证码");
        UiUtils.bindInputWatchers(btConfirm, etInput);
    }

}
