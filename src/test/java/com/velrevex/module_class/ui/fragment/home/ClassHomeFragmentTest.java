package com.velrevex.module_class.ui.fragment.home;

import android.content.Intent;
import android.view.View;

import com.velrevex.module_class.ClassTab;
import com.velrevex.module_class.ui.activity.MyClassActivity;
import com.velrevex.module_class.ui.activity.joinclass.JoinClassActivity;
import com.velrevex.module_class.ui.activity.notice.ClassNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassHomeFragmentTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aMemberSeesTheClassWithItsLatestNotice() {
        AppHost.signIn(server, 1601);
        ClassTab host = ClassTab.open().get();
        ClassHomeFragment tab = host.fragment;

        assertEquals(View.GONE, tab.clNoClass.getVisibility());
        assertEquals("阳光实验小学三年级1班", tab.tvClassName.getText().toString());
        assertEquals("王小雨", tab.tvName.getText().toString());
        assertEquals("第52周安全提醒", tab.tvNoticeTitle.getText().toString());
        assertEquals("未读", tab.tvState.getText().toString());
        assertEquals(View.VISIBLE, tab.imgMarkNew.getVisibility());
        assertEquals(View.VISIBLE, tab.tvAllNotice.getVisibility());

        tab.tvAllNotice.performClick();
        assertEquals(ClassNoticeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tab.imgGoMyClass.performClick();
        Intent myClass = shadowOf(host).getNextStartedActivity();
        assertEquals(MyClassActivity.class.getName(), myClass.getComponent().getClassName());
        assertEquals(30101, ((com.velrevex.lib_common.bean.MyClassBean.InfoBean) myClass.getParcelableExtra("intent_bean")).getClass_id());
    }

    @Test
    public void aUserInNoClassIsOfferedToJoinAndAGuestToLogIn() {
        AppHost.signIn(server, 1001);
        ClassTab host = ClassTab.open().get();
        assertEquals(View.VISIBLE, host.fragment.clNoClass.getVisibility());
        host.fragment.tvAdd.performClick();
        assertEquals(JoinClassActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        com.velrevex.lib_common.bean.UserInfo.notifyUserInfoChange(null);
        ClassTab guest = ClassTab.open().get();
        assertEquals(View.VISIBLE, guest.fragment.clNoClass.getVisibility());
        guest.fragment.tvAdd.performClick();
        Intent next = shadowOf(guest).getNextStartedActivity();
        assertTrue(next == null || !JoinClassActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
