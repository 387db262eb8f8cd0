/*
 * Reads the signed-in user's phone from Session, and ResetModel carries both network calls.
 * tv_get_auth_code asks for an SMS code and stores the code and its id from the reply. bt_confirm
 * then sends the phone, the trimmed new password, the stored code and its id. showNetworkDialog
 * and hideNetworkDialog, required by ResetView, map to the base progress indicator.
 */
package com.velrevex.module_mine.change_password.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.reset.model.ResetModel;
import app.reset.view.ResetView;
import app.session.Session;
import app.util.UiUtils;
import app.util.ViewObserver;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AuthCode;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.module_mine.R;

/**
 * 修改密码: an SMS code goes to the user's phone, and the new password is set with it through the
 * same call as the forgotten-password screen (php/user/api/update_password). The code is checked
 * against the one the server returned, as that screen does.
 */
public class ChangePasswordActivity extends BaseActivity implements ResetView {

    public ResetModel model = new ResetModel();
    /**
     * verifyCode and verifyCodeId stay null until a code request succeeds, and each later
     * successful request replaces them.
     */
    public String phone, verifyCode, verifyCodeId;
    public EditText etAuthCode, etPassword;

    @Override
    public int setLayoutResource() {
        return R.layout.mine_activity_change_password;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public void showNetworkDialog() {
        showProgress();
    }

    @Override
    public void hideNetworkDialog() {
        hideProgress();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        phone = Session.getUserInfo().getPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        etAuthCode = findViewById(R.id.et_auth_code);
        etPassword = findViewById(R.id.et_password);
        Button btConfirm = findViewById(R.id.bt_confirm);
        UiUtils.bindInputWatchers(btConfirm, etAuthCode, etPassword);
        // The confirm button opens disabled, after the watchers have been attached to both fields.
        btConfirm.setEnabled(false);
        findViewById(R.id.tv_get_auth_code).setOnClickListener(v -> model.sendAuthCode(phone, new ViewObserver<Entity<AuthCode>>(this) {
            @Override
            public void onSuccess(Entity<AuthCode> entity) {
                verifyCode = entity.getData().getVerifycode();
                verifyCodeId = entity.getData().getVerifycode_id();
                showToast("验证码已发送");
            }
        }));
        btConfirm.setOnClickListener(v -> {
            if (verifyCode == null || !verifyCode.equals(etAuthCode.getText().toString().trim())) {
                showToast("验证码错误");
                return;
            }
            // The password is trimmed, so leading or trailing spaces never reach the request.
            model.resetPassword(phone, etPassword.getText().toString().trim(), verifyCode, verifyCodeId, new ViewObserver<Entity>(this) {
                @Override
                public void onSuccess(Entity entity) {
                    // Success shows a prompt for 2000 ms. finish runs in the prompt's callback
                    // rather than right away.
                    UiUtils.showPromptDialog(ChangePasswordActivity.this, "修改成功", dialog -> finish(), 2000L);
                }
            });
        });
    }
}
