/*
 * Tests log-in by password, by SMS code and by an education-platform ticket. It also covers the
 * detour to phone binding for an account without a phone, and the EduCloud authorisation that the
 * server can ask for before it accepts a log-in. openLogin, logIn and wrong are public and static
 * so that the binding, reset and register tests can reuse them. authoriseEduCloud opens the
 * authorisation page from the started intent, fetches its real pages from the stub server and
 * feeds the final about:blank navigation back to the web view client.
 */
package com.velrevex.module_user.login.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_user.EduYunAuthWebActivity;
import com.velrevex.module_user.R;
import com.velrevex.module_user.bind_phone.view.BindPhoneActivity;
import com.velrevex.module_user.select_grade.view.SelectGradeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.route.Router;
import app.session.Session;
import server.AccountApi;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class LoginActivityTest extends AppTest {
    /** The log-in screen as the app opens it: by its route. */
    public static LoginActivity openLogin() {
        Router.getInstance().open("/module_user/login");
        return AppHost.started(LoginActivity.class);
    }

    /** Logs in with the account and password (or SMS code); the screen's first tap only asks for a permission. */
    public static void logIn(LoginActivity login, String account, String secret) {
        login.etPhone.setText(account);
        login.etPassword.setText(secret);
        // The extra click happens only while agreementChecked is false, so a screen that is
        // already past that first tap logs in with one click.
        if (!login.agreementChecked) {
            click(login.btLogin);
        }
        click(login.btLogin);
    }

    /** A code that is not code. */
    public static String wrong(String code) {
        // Always returns a code different from the given one. For example, "000000" gives
        // "111111", and "482913" gives "000000".
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void passwordLogInStoresTheUserAndItsToken() {
        AppHost.setPassword(server, 1001, "123456");
        LoginActivity login = openLogin();
        // 654321 is not the password that was set, so the log-in is refused.
        logIn(login, "13800000001", "654321");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.getUserInfo().isLogin());

        logIn(login, "13800000001", "123456");
        assertEquals(1001, Session.getUid());
        assertTrue(Session.getAccessToken().startsWith("user-1001-"));
        // The session keeps exactly the token that the server stored for user 1001.
        assertEquals(server.users.get(1001).get("access_token").getAsString(), Session.getAccessToken());
        // No grade yet: the grade screen comes next, and the log-in screen returns OK.
        AppHost.next(SelectGradeActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLogInChecksTheCodeThatTheServerSent() {
        LoginActivity login = openLogin();
        // Switching to SMS log-in reveals the get-code button.
        click(login.tvAuthCodeLogin);
        assertEquals(View.VISIBLE, login.tvGetAuthCode.getVisibility());
        login.etPhone.setText("13800000001");
        click(login.tvGetAuthCode);
        String code = AccountApi.lastCode(server, "13800000001");
        assertFalse(login.tvGetAuthCode.isEnabled()); // counting down

        logIn(login, "13800000001", wrong(code));
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.getUserInfo().isLogin());

        logIn(login, "13800000001", code);
        assertEquals(1001, Session.getUid());
        assertTrue(login.isFinishing());
    }

    @Test
    public void userWithoutPhoneBindsOneFirst() {
        AppHost.setPassword(server, 1002, "xk654321");
        LoginActivity login = openLogin();
        logIn(login, "xk20240002", "xk654321");
        assertEquals(1002, Session.getUid());
        // Binding is started for a result with request code 1001. The log-in screen stays open to
        // receive that result.
        assertEquals(1001, shadowOf(login).getNextStartedActivityForResult().requestCode);
        assertFalse(login.isFinishing());

        // Backing out of binding logs out again.
        shadowOf(login).receiveResult(new Intent(login, BindPhoneActivity.class), Activity.RESULT_CANCELED, null);
        assertFalse(Session.getUserInfo().isLogin());
    }

    @Test
    public void aTicketFromTheEducationPlatformLogsItsPupilIn() {
        // handBack carries sysCode edu. Each open copies it and adds its own ticket.
        Intent handBack = new Intent(AppHost.application(), LoginActivity.class).putExtra("sysCode", "edu");
        // An unknown ticket is rejected, and the log-in screen stays open.
        LoginActivity login = AppHost.open(LoginActivity.class, new Intent(handBack).putExtra("ticket", "ST-unknown"));
        assertEquals("登录凭证无效或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(Session.getUserInfo().isLogin());
        assertFalse(login.isFinishing());

        // This ticket belongs to user 1005, who is logged in, and the screen finishes.
        login = AppHost.open(LoginActivity.class, new Intent(handBack).putExtra("ticket", "ST-1005-5a7c3e"));
        assertEquals(1005, Session.getUid());
        assertTrue(login.isFinishing());
    }

    @Test
    public void eduCloudAuthorisationComesFirstWhenTheServerAsks() throws Exception {
        AppHost.setPassword(server, 1003, "edu13579");
        LoginActivity login = openLogin();
        logIn(login, "13800000003", "edu13579");
        // User 1003's password log-in stops at the authorisation prompt, and authoriseEduCloud
        // completes it.
        authoriseEduCloud(login);

        // The SMS-code log-in of a user not yet authorised goes the same way, with the same code.
        UserInfo.notifyUserInfoChange(null);
        // Marks user 1003 on the stub as needing authorisation again before the SMS log-in.
        server.users.get(1003).addProperty("cert_required", true);
        login = openLogin();
        click(login.tvAuthCodeLogin);
        login.etPhone.setText("13800000003");
        click(login.tvGetAuthCode);
        logIn(login, "13800000003", AccountApi.lastCode(server, "13800000003"));
        authoriseEduCloud(login);
    }

    /** Agrees on the authorisation page that user 1003's log-in asked for; the log-in then runs again and succeeds. */
    private void authoriseEduCloud(LoginActivity login) throws Exception {
        // The log-in has not yet completed; the server's request shows as a dialog with 去授权.
        assertFalse(Session.getUserInfo().isLogin());
        assertTrue(AppHost.dialogTexts().contains("去授权"));

        click(AppHost.latestDialog().findViewById(R.id.tv_enter));
        // peek reads the intent without consuming it, so the next line can still take it and check
        // its request code, 1111.
        Intent authIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        assertEquals(1111, shadowOf(login).getNextStartedActivityForResult().requestCode);
        EduYunAuthWebActivity auth = AppHost.open(EduYunAuthWebActivity.class, authIntent);
        String authUrl = shadowOf(auth.webView).getLastLoadedUrl();
        // The page is served by the stub server for user 1003.
        assertEquals(server.url("edu/auth?uid=1003"), authUrl);

        // The user agrees on the page (what the web view would fetch), which ends on about:blank.
        Matcher agree = Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(authUrl));
        assertTrue(agree.find());
        assertTrue(fetch(agree.group(1)).contains("about:blank"));
        // Stands in for the web view reaching about:blank. The screen then finishes with
        // RESULT_OK.
        shadowOf(auth.webView).getWebViewClient().shouldOverrideUrlLoading(auth.webView, "about:blank");
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        // Back on the log-in screen the log-in runs again and now succeeds.
        shadowOf(login).receiveResult(authIntent, Activity.RESULT_OK, null);
        // Lets the repeated log-in call finish before the user id is checked.
        AppHost.settle();
        assertEquals(1003, Session.getUid());
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream a single token. An empty body would make
            // next() throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
