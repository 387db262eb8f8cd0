/*
 * Screen for the bind-phone flow that passes trimmed phone and code entries to BindPhonePresenter
 * and reacts to its LoginView callbacks. The get-code countdown starts only after the presenter
 * reports a successful send. A successful bind shows a prompt dialog; when it is dismissed, the
 * screen closes the login screen, opens grade selection and finishes with RESULT_OK. ButterKnife
 * wires views and clicks through R2 ids.
 */
package com.velrevex.module_user.bind_phone.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog.CommonDialog;
import app.util.AppManager;
import app.util.UiUtils;
import app.login.view.LoginView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.module_user.R;
import com.velrevex.module_user.R2;
import com.velrevex.module_user.bind_phone.presenter.BindPhonePresenter;
import com.velrevex.module_user.login.view.LoginActivity;
import com.velrevex.module_user.select_grade.view.SelectGradeActivity;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements LoginView {

    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.et_auth_code)
    public EditText etAuthCode;
    @BindView(R2.id.tv_get_auth_code)
    public TextView tvGetAuthCode;
    @BindView(R2.id.bt_bind)
    public Button btBind;

    @Override
    public int setLayoutResource() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Prepares the get-code button and its countdown, and ties the bind button to both inputs,
        // before any click can reach the presenter.
        UiUtils.resetCodeButton(tvGetAuthCode);
        UiUtils.createCountDown(tvGetAuthCode);
        UiUtils.bindInputWatchers(btBind, etPhone, etAuthCode);
    }

    @OnClick(R2.id.tv_get_auth_code)
    public void getAuthCode() {
        mPresenter.requestAuthCode(etPhone.getText().toString().trim());
    }

    @OnClick(R2.id.bt_bind)
    @SuppressLint("InflateParams")
    public void bind() {
        mPresenter.bindPhone(etPhone.getText().toString().trim(), etAuthCode.getText().toString().trim());
    }

    @Override
    public void onAuthCodeSent() {
        UiUtils.startCountDown(tvGetAuthCode);
    }

    @Override
    public void onBindSuccess() {
        UiUtils.showPromptDialog(this, "绑定成功", new CommonDialog.DismissListener() {
            @Override
            public void onDismiss2(CommonDialog commonDialog) {
                // Asks AppManager to close LoginActivity before opening grade selection. RESULT_OK
                // is then set ahead of finish so the launcher of this screen receives it.
                AppManager.getInstance().finishActivity(LoginActivity.class);
                startActivity(new Intent(BindPhoneActivity.this, SelectGradeActivity.class));
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, 2000);
    }

    /**
     * Lets the presenter reach this activity, for example to look up the error string when the
     * code check fails.
     */
    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

}
