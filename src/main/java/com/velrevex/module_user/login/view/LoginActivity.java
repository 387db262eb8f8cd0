/*
 * Login screen that switches between account-password entry and phone-code entry, forwarding input
 * to LoginPresenter and reacting to its callbacks through RegisterView. A non-empty ticket extra,
 * from the launch intent or a later one, starts a ticket login at once. After any successful
 * login, showRegisterSuccess chooses between phone binding, grade selection and returnToCaller.
 * onActivityResult resumes the flow when the bind-phone or authorization screen returns. If single
 * is set, closing the screen opens the main route.
 */
package com.velrevex.module_user.login.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.route.Router;
import app.session.Session;
import app.util.Logger;
import app.util.PermissionUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.core.common.dialog.web.WebAuthDialog;
import app.register.view.RegisterView;

import com.velrevex.lib_common.application.ApplicationLike;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.EduYunAuthWebActivity;
import com.velrevex.module_user.R;
import com.velrevex.module_user.R2;
import com.velrevex.module_user.bind_phone.view.BindPhoneActivity;
import com.velrevex.module_user.forget_password.view.ForgetPasswordActivity;
import com.velrevex.module_user.login.presenter.LoginPresenter;
import com.velrevex.module_user.register.view.RegisterActivity;
import com.velrevex.module_user.select_grade.view.SelectGradeActivity;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements RegisterView {
    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.et_password)
    public EditText etPassword;
    @BindView(R2.id.bt_login)
    public Button btLogin;
    @BindView(R2.id.tv_auth_code_login)
    public TextView tvAuthCodeLogin;
    @BindView(R2.id.tv_forget_password)
    public TextView tvForgetPassword;
    @BindView(R2.id.tv_prompt)
    public TextView tvPrompt;
    @BindView(R2.id.tv_get_auth_code)
    public TextView tvGetAuthCode;
    @BindView(R2.id.tv_86)
    public TextView tv86;
    @BindView(R2.id.iv_l)
    public ImageView ivL;
    @BindView(R2.id.title_bar)
    public TitleBar tb;

    /**
     * Read from the launch extras; when true, destroying this screen opens the main route.
     */
    public boolean single;

    /**
     * When true the screen is in the code-login layout, and login passes this value as the
     * presenter's verification flag. It starts false, which is the account-password layout.
     */
    public boolean passwordMode = false;
    /**
     * Request code for the bind-phone screen, matched in onActivityResult.
     */
    public int bindPhoneRequestCode = 1001;
    public String ticket;
    public String sysCode;

    /**
     * Starts false, so the first login press only runs the phone-state permission check; see
     * login.
     */
    public boolean agreementChecked;

    @Override
    public int setLayoutResource() {
        return R.layout.user_activity_login;
    }

    @Override
    public boolean isImmersionStatusBar() {
        return true;
    }

    @Override
    public BaseActivity bindBaseActivity() {
        return this;
    }

    @OnClick(R2.id.tv_auth_code_login)
    public void authCodeLogin() {
        // Toggles between the two layouts. Each branch clears both fields, so text typed for one
        // mode is never submitted in the other. Only the code layout shows the get-code button and
        // uses numeric input.
        if (passwordMode) {
            passwordMode = false;
            tvPrompt.setText("账号密码登录");
            tv86.setVisibility(View.GONE);
            ivL.setVisibility(View.GONE);
            etPhone.setHint("请输入手机号或学习卡账号");
            etPhone.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.input_content)));
            etPhone.setText("");
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etPassword.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.input_content)));
            etPassword.setHint("请输入密码");
            etPassword.setText("");
            tvGetAuthCode.setVisibility(View.GONE);
            tvAuthCodeLogin.setText("验证码登录");
            tvForgetPassword.setVisibility(View.VISIBLE);
        } else {
            passwordMode = true;
            tvPrompt.setText("验证码登录");
            tv86.setVisibility(View.VISIBLE);
            ivL.setVisibility(View.VISIBLE);
            etPhone.setHint("请输入手机号");
            etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPhone.setText("");
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPassword.setHint("请输入验证码");
            etPassword.setText("");
            tvGetAuthCode.setVisibility(View.VISIBLE);
            tvAuthCodeLogin.setText("密码登录");
            tvForgetPassword.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAuthCodeSent() {
        // The resend countdown starts only after the server has confirmed the code was sent.
        UiUtils.startCountDown(tvGetAuthCode);
    }

    @Override
    public void showRegisterSuccess() {
        UserInfo userInfo = Session.getUserInfo();
        // A ticket login with a teacher account stops here with a toast. The screen stays open and
        // no study time is recorded.
        if (hasTicket() && userInfo.isTeacher()) {
            ToastUtils.showLong(this, "当前为教师身份，请切换为学生身份进行扫码登录");
            return;
        }

        ApplicationLike.addStudyTime(true);

        // Without a bound phone, the outcome waits on BindPhoneActivity, and onActivityResult
        // finishes this screen if binding succeeds.
        if (userInfo.isBindPhone()) {
            // 已经绑定了手机号，看年级是否选择
            if (!Session.getGradeInfo().isSelectGrade()) {
                // returnToCaller still runs right after this, so this screen finishes while grade
                // selection opens.
                start(SelectGradeActivity.class);
            }
            // 登录完成
            returnToCaller();
        } else {
            // 需要提示绑定手机号
            startForResult(BindPhoneActivity.class, bindPhoneRequestCode);
        }
    }

    /**
     * 登录完成之后 需要返回原调用者，如果是扫码登录，需要返回到主页，否则，按正常流程，直接返回上一个页面
     */
    public final void returnToCaller() {
        // Ticket logins open the main route, while other logins report RESULT_OK to the activity
        // that started this one. Both paths end with finish.
        if (hasTicket()) {
            Router.getInstance().open("/app/main");
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    public final boolean hasTicket() {
        // Both null and empty count as having no ticket.
        return ticket != null && !ticket.isEmpty();
    }

    @OnClick(R2.id.tv_forget_password)
    public void forgetPassword() {
        start(ForgetPasswordActivity.class);
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R2.id.tv_get_auth_code)
    public void getAuthCode() {
        // Only text that is empty after trimming is rejected here. The trimmed text is sent as the
        // phone, and the presenter keeps it for the later match in login.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim()))
            showToast(getString(R.string.user_string_please_input_phone));
        else
            mPresenter.requestAuthCode(etPhone.getText().toString().trim());

    }

    @OnClick(R2.id.bt_login)
    public void login() {
        // The first press only runs the phone-state permission check and sets the flag; every
        // later press submits. For example, pressing once sends nothing, and pressing again passes
        // the fields to the presenter.
        if (!agreementChecked) {
            PermissionUtils.checkPhoneStatePermission(this);
            agreementChecked = true;
            return;
        }
        mPresenter.login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim(), passwordMode);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        tvPrompt.setText("账号密码登录");
        UiUtils.resetCodeButton(tvGetAuthCode);
        // Prepares the get-code countdown that onAuthCodeSent starts and onDestroy cancels.
        UiUtils.createCountDown(tvGetAuthCode);
        UiUtils.bindInputWatchers(btLogin, etPhone, etPassword);
        tb.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar action replaces this screen with registration.
                start(RegisterActivity.class);
                LoginActivity.this.finish();
            }
        });

        // A present ticket is logged as a mask; only a null or empty one is printed as it is.
        Logger.logDebug("LoginActivity", "ticket=" + (hasTicket() ? "***" : ticket));
        Logger.logDebug("LoginActivity", "sysCode=" + sysCode);

        if (hasTicket()) {
            mPresenter.loginByTicket(ticket, sysCode);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        // Both fields are replaced even when the new intent lacks them, so a missing ticket clears
        // the previous one and no ticket login runs.
        ticket = intent.getStringExtra("ticket");
        sysCode = intent.getStringExtra("sysCode");

        Logger.logDebug("LoginActivity", "ticket=" + (hasTicket() ? "***" : ticket));
        Logger.logDebug("LoginActivity", "sysCode=" + sysCode);

        if (hasTicket()) {
            mPresenter.loginByTicket(ticket, sysCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("LoginActivity", " requestCode=" + requestCode + " resultCode=" + resultCode);
        if (bindPhoneRequestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Binding succeeded, so the screen reports RESULT_OK and closes without going
                // through returnToCaller. That means a ticket login does not open the main route
                // here.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                // 用戶取消了本地綁定手機號
                UserInfo.notifyUserInfoChange(null);
            }
        }

        // 1111 is the request code used by startAuthWeb. When the authorization page returns OK,
        // login is submitted again with the current field contents.
        if (1111 == requestCode && resultCode == RESULT_OK) {
            login();
        }
    }

    @Override
    public void onDestroy() {
        Logger.logDebug("LoginActivity", "single=" + single);
        // The main route opens before super.onDestroy, whatever way the screen was closed.
        if (single) {
            Router.getInstance().open("/app/main");
        }
        super.onDestroy();
        UiUtils.cancelCountDown();
    }

    @Override
    public void showAuthDialog(String authUrl) {
        // 无权查看，提示是否需要权限认证
        WebAuthDialog dialog = new WebAuthDialog(context);
        // Only agreeing opens the authorization page; cancelling does nothing here.
        dialog.setClickListener(new WebAuthDialog.ClickListener() {
            @Override
            public void onAgree() {
                startAuthWeb(authUrl);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public final void startAuthWeb(String authUrl) {
        Intent intent = new Intent(this, EduYunAuthWebActivity.class);
        intent.putExtra("authUrl", authUrl);
        // The result arrives in onActivityResult under 1111, which retries login.
        startActivityForResult(intent, 1111);
    }
}
