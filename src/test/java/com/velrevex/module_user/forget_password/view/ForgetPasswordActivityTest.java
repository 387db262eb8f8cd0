/*
 * Resets user 1001's password through the forgot-password screen, whose one input and confirm
 * button take the phone, then the SMS code, then the new password. The log-in screen stays open
 * underneath, so it is then used to show that the old password fails and the new one logs in.
 */
package com.velrevex.module_user.forget_password.view;

import android.widget.TextView;

import com.velrevex.module_user.R;
import com.velrevex.module_user.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.session.Session;
import server.AccountApi;
import server.AppHost;
import server.AppTest;

import static com.velrevex.module_user.login.view.LoginActivityTest.logIn;
import static com.velrevex.module_user.login.view.LoginActivityTest.openLogin;
import static com.velrevex.module_user.login.view.LoginActivityTest.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class ForgetPasswordActivityTest extends AppTest {
    /**
     * Types into the screen's single input and confirms. The screen's current step decides what
     * the text means.
     */
    private static void enter(ForgetPasswordActivity reset, String text) {
        reset.etInput.setText(text);
        click(reset.btConfirm);
    }

    @Test
    public void setsANewPasswordThatLogsInInsteadOfTheOldOne() throws Exception {
        AppHost.setPassword(server, 1001, "123456");
        LoginActivity login = openLogin();
        click(login.tvForgetPassword);
        ForgetPasswordActivity reset = AppHost.started(ForgetPasswordActivity.class);

        // Entering the phone sends a code, which the stub server records.
        enter(reset, "13800000001");
        String code = AccountApi.lastCode(server, "13800000001");
        enter(reset, wrong(code));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        enter(reset, code);
        // Only a correct code moves the screen on to the new-password step and its title.
        assertEquals("设置新密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());
        enter(reset, "newpass88");
        assertTrue(AppHost.dialogTexts().contains("修改成功"));
        Thread.sleep(2200); // the prompt closes the screen after 2 s
        // Lets the finish posted by the prompt run before the check.
        AppHost.settle();
        assertTrue(reset.isFinishing());

        // The old password 123456 must now be refused.
        logIn(login, "13800000001", "123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.getUserInfo().isLogin());
        logIn(login, "13800000001", "newpass88");
        assertEquals(1001, Session.getUid());
    }
}
