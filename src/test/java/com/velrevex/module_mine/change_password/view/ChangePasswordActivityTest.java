package com.velrevex.module_mine.change_password.view;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.velrevex.module_mine.R;
import com.velrevex.module_mine.mine.view.MineFragment;
import com.velrevex.module_mine.mine.view.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private StubServer server;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
        AppHost.resetGlide();
    }

    @Test
    public void theNewPasswordIsSetWithTheSmsCodeSentToTheUsersPhone() throws Exception {
        AppHost.signIn(server, 1001);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        MineFragment tab = MineFragmentTest.showTab(host);
        Intent opened = MineFragmentTest.tap(host, tab, R.id.tv_password);
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, opened).setup().get();
        assertEquals("13800000001", ((android.widget.TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        activity.findViewById(R.id.tv_get_auth_code).performClick();
        AppHost.settle();
        // The code as the SMS brings it: what the server sent with it.
        String code = activity.verifyCode;
        activity.etAuthCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.etPassword.setText("xl2025pw");
        activity.findViewById(R.id.bt_confirm).performClick();
        AppHost.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", server.users.get(1001).get("password").getAsString());

        activity.etAuthCode.setText(code);
        activity.findViewById(R.id.bt_confirm).performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("修改成功"));
        assertEquals("xl2025pw", server.users.get(1001).get("password").getAsString());
        assertFalse(activity.isFinishing());
        Thread.sleep(2200);
        AppHost.settle();
        assertTrue(activity.isFinishing());
    }
}
