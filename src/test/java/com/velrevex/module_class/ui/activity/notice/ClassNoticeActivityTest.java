package com.velrevex.module_class.ui.activity.notice;

import android.app.Dialog;
import android.view.View;

import com.velrevex.module_class.ClassTab;
import com.velrevex.module_class.R;
import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassNoticeActivityTest {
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
    public void openingAnUnreadNoticeMarksItRead() {
        AppHost.signIn(server, 1602);
        ClassTab tab = ClassTab.open().get();
        ClassHomeFragment home = tab.fragment;
        home.clMain.findViewById(R.id.layout_notice).performClick();
        confirm(AppHost.latestDialog());
        assertEquals("已读", home.tvState.getText().toString());
        assertEquals(View.GONE, home.imgMarkNew.getVisibility());

        home.tvAllNotice.performClick();
        ClassNoticeActivity notices = Robolectric.buildActivity(ClassNoticeActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        AppHost.advance(Duration.ofMillis(100));
        assertEquals(50, notices.adapter.getDataSize());
        assertEquals("第52周安全提醒", notices.adapter.getItem(0).getTitle());
        assertEquals("已读", notices.adapter.getItem(0).getMsg());
        assertEquals("未读", notices.adapter.getItem(3).getMsg());

        notices.rlNotice.scrollToPosition(3);
        AppHost.advance(Duration.ofMillis(100));
        notices.rlNotice.findViewHolderForAdapterPosition(3).itemView.performClick();
        confirm(AppHost.latestDialog());
        assertEquals("已读", notices.adapter.getItem(3).getMsg());

        notices.refreshLayout.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals(52, notices.adapter.getDataSize());
        assertEquals("第1周学习安排", notices.adapter.getItem(51).getTitle());

        ClassTab again = ClassTab.open().get();
        assertEquals("已读", again.fragment.tvState.getText().toString());
    }

    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.tv_enter).performClick();
        ClassTab.settle();
    }
}
