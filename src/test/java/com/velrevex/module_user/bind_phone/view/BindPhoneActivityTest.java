/*
 * Tests phone binding for account 1002, which logs in with a study-card account name and has no
 * phone. A correct SMS code stores the phone both in the session and in the server's user record.
 * A token replaced on the server makes the bind log the user out and open log-in. The log-in
 * helpers come from LoginActivityTest.
 */
package com.velrevex.module_user.bind_phone.view;

import android.app.Activity;

import com.velrevex.module_user.login.view.LoginActivity;
import com.velrevex.module_user.select_grade.view.SelectGradeActivity;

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
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class BindPhoneActivityTest extends AppTest {
    /** Logs in the study-card account that has no phone; the log-in screen then opens binding. */
    private BindPhoneActivity logInWithoutPhone() {
        AppHost.setPassword(server, 1002, "xk654321");
        LoginActivity login = openLogin();
        logIn(login, "xk20240002", "xk654321");
        // The log-in screen starts binding for a result. The test opens BindPhoneActivity itself
        // from the intent that was started.
        return AppHost.open(BindPhoneActivity.class, shadowOf(login).getNextStartedActivityForResult().intent);
    }

    private static void bind(BindPhoneActivity bind, String phone, String code) {
        bind.etPhone.setText(phone);
        bind.etAuthCode.setText(code);
        click(bind.btBind);
    }

    @Test
    public void bindsThePhoneToTheLoggedInUser() throws Exception {
        BindPhoneActivity bind = logInWithoutPhone();
        bind.etPhone.setText("13900000002");
        click(bind.tvGetAuthCode);
        // Reads the code that the stub server recorded as sent to this phone.
        String code = AccountApi.lastCode(server, "13900000002");
        bind(bind, "13900000002", wrong(code));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        bind(bind, "13900000002", code);
        assertEquals("13900000002", Session.getUserInfo().getPhone());
        // The phone is also written to user 1002's record on the stub server.
        assertEquals("13900000002", server.users.get(1002).get("phone").getAsString());
        assertTrue(AppHost.dialogTexts().contains("绑定成功"));

        Thread.sleep(2200); // the prompt goes on to the grade screen after 2 s
        AppHost.next(SelectGradeActivity.class);
        // Binding hands RESULT_OK back to the log-in screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void anExpiredLogInClearsTheUserAndOpensLogIn() {
        BindPhoneActivity bind = logInWithoutPhone();
        // The account logs in elsewhere: the server now holds another token.
        server.users.get(1002).addProperty("access_token", "user-1002-elsewhere");
        bind.etPhone.setText("13900000002");
        click(bind.tvGetAuthCode);
        // The code is valid, but the request carries the old token, so the server rejects the
        // session.
        bind(bind, "13900000002", AccountApi.lastCode(server, "13900000002"));

        assertFalse(Session.getUserInfo().isLogin());
        assertEquals("授权信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = AppHost.started(LoginActivity.class);
        // The log-in screen opens with its single flag set.
        assertTrue(login.single);
        // The rejected bind leaves the server's phone empty.
        assertEquals("", server.users.get(1002).get("phone").getAsString());
    }
}
