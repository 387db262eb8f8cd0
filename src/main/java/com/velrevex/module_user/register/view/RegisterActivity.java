/*
 * Hosts the signup screen, reusing one text field and one button across three steps tracked in
 * step: phone number, verification code, then new password. confirm sends each press to the
 * presenter method for the current step. The presenter calls back getAuthCode or next to relabel
 * the screen and advance step. After signup succeeds, a popup shows the reward. Closing it leads
 * to a web authorization dialog or straight to grade selection, depending on the session's
 * certificate URL.
 */
package com.velrevex.module_user.register.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.TipsDialog;
import app.core.common.dialog.web.WebAuthDialog;
import app.popup.PopupConfig;
import app.popup.PopupConfigurer;
import app.popup.PopupHelper;
import app.popup.ViewFinder;
import app.route.Router;
import app.session.Session;
import app.util.PermissionUtils;
import app.util.UiUtils;
import app.signup.view.SignupView;

import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.ui.mvp.BaseMvpActivity;
import com.velrevex.lib_common.widget.TitleBar;
import com.velrevex.module_user.EduYunAuthWebActivity;
import com.velrevex.module_user.R;
import com.velrevex.module_user.R2;
import com.velrevex.module_user.login.view.LoginActivity;
import com.velrevex.module_user.register.presenter.RegisterPresenter;
import com.velrevex.module_user.select_grade.view.SelectGradeActivity;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements SignupView
{
    @BindView(R2.id.tv_86)
    public TextView tv86;
    @BindView(R2.id.iv_l)
    public ImageView ivL;
    @BindView(R2.id.et_input)
    public EditText etInput;
    @BindView(R2.id.bt_confirm)
    public Button btConfirm;
    @BindView(R2.id.title_bar)
    public TitleBar tb;
    @BindView(R2.id.cb_right)
    public CheckBox checkBox;
    
    /**
     * Current step: 1 phone, 2 code, 3 password. Only getAuthCode and next move it forward, and
     * nothing here moves it back.
     */
    public int step = 1;
    public TipsDialog agreementDialog;
    /**
     * Set on the first press with the box ticked. That press only runs the phone-state permission
     * check, and a later press sends the code.
     */
    public boolean agreementShown = false;
    
    @Override
    public boolean isImmersionStatusBar()
    {
        return true;
    }
    
    public final void showAgreementDialog()
    {
        // Built on first need and reused on later presses.
        if (agreementDialog == null) {
            TipsDialog.Builder builder = new TipsDialog.Builder();
            builder.setTitle("温馨提示");
            builder.setContent("请先阅读并接受《示例应用用户协议》与《隐私声明》");
            builder.setConfirmText("我知道了");
            builder.setClickListener(new TipsDialog.ConfirmAction()
            {
                @Override
                public void onConfirm(Dialog dialog, View view)
                {
                    dialog.dismiss();
                }
            });
            agreementDialog = builder.create(context);
        }
        
        agreementDialog.show();
    }
    
    @Override
    public void onInit(@Nullable Bundle bundle)
    {
        btConfirm.setText("获取验证码");
        UiUtils.bindInputWatchers(btConfirm, etInput);
        tb.setRightClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The title bar's right action switches to the login screen and closes this one.
                start(LoginActivity.class);
                finish();
            }
        });
    }
    
    @Override
    public int setLayoutResource()
    {
        return R.layout.user_activity_register;
    }
    
    @OnClick(R2.id.bt_confirm)
    public void confirm()
    {
        // The field is trimmed before use at every step; a step outside 1 to 3 does nothing.
        switch (step) {
            case 3:
                mPresenter.register(etInput.getText().toString().trim());
                break;
            case 2:
                mPresenter.verifyAuthCode(etInput.getText().toString().trim());
                break;
            case 1:
                // With the box unticked, only the agreement reminder appears and no code is
                // requested.
                if (checkBox.isChecked()) {
                    if (agreementShown) {
                        mPresenter.sendAuthCode(etInput.getText().toString().trim());
                    } else {
                        PermissionUtils.checkPhoneStatePermission(this);
                        agreementShown = true;
                        return;
                    }
                } else {
                    showAgreementDialog();
                }
                
                break;
        }
    }
    
    @Override
    public void getAuthCode()
    {
        etInput.setHint("请输入验证码");
        btConfirm.setText("下一步");
        // Clearing the field empties the phone number so the same field can take the code. tv86
        // and ivL are hidden for the remaining steps, and nothing shows them again.
        etInput.setText("");
        tv86.setVisibility(View.GONE);
        ivL.setVisibility(View.GONE);
        step = 2;
    }
    
    @Override
    public void next()
    {
        etInput.setHint("请输入6-12位字符的新密码");
        btConfirm.setText("完成");
        etInput.setText("");
        // From now on, confirm passes the field's text to register as the password.
        step = 3;
    }
    
    @Override
    public void showMessage(String vipTime)
    {
        PopupHelper popupHelper = PopupHelper.create();
        popupHelper.setup(context, new PopupConfigurer()
        {
            @Override
            public PopupConfig configure(PopupConfig config)
            {
                config.alpha = 0.2f;
                config.layoutRes = R.layout.user_dialog_success;
                return config;
            }
        });
        popupHelper.setInitializer(new PopupHelper.PopupInitializer()
        {
            @Override
            public void initialize(ViewFinder finder, PopupWindow window)
            {
                // vipTime is inserted as given; a value of "7天" yields "恭喜获得7天的".
                finder.findView(R.id.tv_vip).setText("恭喜获得" + vipTime + "的");
                finder.findView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (window != null && window.isShowing()) {
                            window.dismiss();
                        }
                    }
                });
            }
        });
        popupHelper.setDismissListener(new PopupHelper.DismissListener()
        {
            @Override
            public void onDismiss()
            {
                // TextUtils.isEmpty treats both null and an empty certificate URL as absent, so
                // either skips web authorization and goes straight to grade selection.
                String url = Session.getUserInfo().getCertUrl();
                if (TextUtils.isEmpty(url)) {
                    navigateToSelectGrade();
                } else {
                    showWebAuthDialog(url);
                }
            }
        });
        popupHelper.showAtCenter();
    }
    
    public final void showWebAuthDialog(final String url)
    {
        // Agreeing opens the auth web page with the URL under the "authUrl" extra and request code
        // 1111. Cancelling closes this activity without reaching grade selection.
        WebAuthDialog dialog = new WebAuthDialog(context);
        dialog.setClickListener(new WebAuthDialog.ClickListener()
        {
            @Override
            public void onAgree()
            {
                Intent intent = new Intent(RegisterActivity.this, EduYunAuthWebActivity.class);
                intent.putExtra("authUrl", url);
                startActivityForResult(intent, 1111);
            }
            
            @Override
            public void onCancel()
            {
                finish();
            }
        });
        dialog.show();
    }
    
    public final void navigateToSelectGrade()
    {
        // Finishing removes the signup screen, so back from grade selection does not return here.
        start(SelectGradeActivity.class);
        finish();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1111 with RESULT_OK continues to grade selection; any other result is
        // ignored here.
        if (1111 == requestCode && resultCode == RESULT_OK) {
            navigateToSelectGrade();
        }
    }
    
    @Override
    public BaseActivity bindBaseActivity()
    {
        return this;
    }
    
    @OnClick({ R2.id.tv_agreement, R2.id.tv_private })
    public void onClick(View view)
    {
        // Both link texts share this handler and are told apart by view id.
        if (view.getId() == R.id.tv_agreement) {
            Router.getInstance().openDocument();
        } else if (view.getId() == R.id.tv_private) {
            Router.getInstance().openPrivacyPolicy();
        }
    }
}
