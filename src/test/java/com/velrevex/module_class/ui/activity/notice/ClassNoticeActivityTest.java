/*
 * Opens an unread notice from the class tab, then another from the full list, confirming the
 * dialog each time, and checks that each becomes read. It also pages the list from 50 to 52
 * notices.
 */
package com.velrevex.module_class.ui.activity.notice;

import android.view.View;

import com.velrevex.module_class.R;
import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;

import org.junit.Test;

import java.time.Duration;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static server.AppHost.click;

public class ClassNoticeActivityTest extends AppTest {
    @Test
    public void openingAnUnreadNoticeMarksItRead() {
        AppHost.signIn(server, 1602);
        ClassHomeFragment home = AppHost.tab(server, ClassHomeFragment.class);
        home.clMain.findViewById(R.id.layout_notice).performClick();
        confirm();
        assertEquals("已读", home.tvState.getText().toString());
        assertEquals(View.GONE, home.imgMarkNew.getVisibility());

        home.tvAllNotice.performClick();
        ClassNoticeActivity notices = AppHost.started(ClassNoticeActivity.class);
        // The first page holds 50 of the 52 notices, from week 52 downward.
        assertEquals(50, notices.adapter.getDataSize());
        assertEquals("第52周安全提醒", notices.adapter.getItem(0).getTitle());
        assertEquals("已读", notices.adapter.getItem(0).getMsg());
        assertEquals("未读", notices.adapter.getItem(3).getMsg());

        AppHost.row(notices.rlNotice, 3).performClick();
        confirm();
        assertEquals("已读", notices.adapter.getItem(3).getMsg());

        // Loading more appends the last two, ending with week 1.
        notices.refreshLayout.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals(52, notices.adapter.getDataSize());
        assertEquals("第1周学习安排", notices.adapter.getItem(51).getTitle());

        // A fresh tab still shows the first notice as read.
        assertEquals("已读", AppHost.tab(server, ClassHomeFragment.class).tvState.getText().toString());
    }

    /**
     * Every notice tap here opens a dialog that is confirmed through its tv_enter view.
     */
    private static void confirm() {
        click(AppHost.latestDialog().findViewById(R.id.tv_enter));
    }
}
