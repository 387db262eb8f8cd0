package com.velrevex.module_user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_user.login.view.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.route.Router;
import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The account tests' stub server, first-start session and steps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        // No stored user and no grade, as on a first start (the session outlives each test's app).
        UserInfo.notifyUserInfoChange(null);
        EventBus.getDefault().post(new GradeInfo());
        shadowOf(AppHost.application()).clearNextStartedActivities();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A tap, and what it starts (ButterKnife takes one tap per main-looper turn). */
    public static void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** The Intent that the app started last; it must open cls. */
    public static Intent startedIntent(Class<? extends Activity> cls) {
        Intent intent = shadowOf(AppHost.application()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Shows the screen that the app started last, from its Intent, once its first calls are answered. */
    public static <T extends Activity> T started(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, startedIntent(cls)).setup().get();
        AppHost.settle();
        return activity;
    }

    /** A screen that the splash opens (grades, register, log in): by its class. */
    public static <T extends Activity> T openFromSplash(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(AppHost.application(), cls)).setup().get();
        AppHost.settle();
        return activity;
    }

    /** The log-in screen as the app opens it: by its route. */
    public static LoginActivity openLogin() {
        Router.getInstance().open("/module_user/login");
        return started(LoginActivity.class);
    }

    /** Logs in with the account and password (or SMS code); the screen's first tap only asks for a permission. */
    public static void logIn(LoginActivity login, String account, String secret) {
        login.etPhone.setText(account);
        login.etPassword.setText(secret);
        if (!login.agreementChecked) {
            click(login.btLogin);
        }
        click(login.btLogin);
    }

    /** A code that is not code. */
    public static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }
}
