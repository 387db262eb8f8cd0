package com.velrevex.module_mine.play_record.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.route.Router;

import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.module_mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayRecordActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        AppHost.signIn(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
        AppHost.resetGlide();
    }

    private static PlayRecordActivity open() {
        Router.getInstance().open("/module_mine/play_record");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayRecordActivity activity = Robolectric.buildActivity(PlayRecordActivity.class, intent).setup().get();
        AppHost.settle();
        return activity;
    }

    /** The day headers of the list, by position. */
    private static List<String> headers(PlayRecordActivity activity) {
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getDataSize(); i++) {
            PlayRecordList.Show show = activity.adapter.getItem(i);
            if (show.isShowDay()) {
                headers.add(i + " " + show.getDayText());
            }
        }
        return headers;
    }

    private static void loadMore(PlayRecordActivity activity) {
        activity.smRefresh.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(3));
    }

    @Test
    public void theRecordsComeByDayAndPageAreClearedAfterConfirmingAndOpenThePlayer() {
        PlayRecordActivity activity = open();
        assertEquals(50, activity.adapter.getDataSize());
        assertEquals("[0 今天, 3 昨天, 5 更多]", headers(activity).toString());
        RecyclerView list = activity.rvContent;
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("[今天, 语文：部编版一年级上册 第2单元 识字（一）, 第1课时 识字（一） 导入]", AppHost.texts(first).toString());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_day).getVisibility());

        loadMore(activity);
        assertEquals(60, activity.adapter.getDataSize());
        assertEquals("[0 今天, 3 昨天, 5 更多]", headers(activity).toString());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        first.performClick();
        AppHost.settle();
        Intent player = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.velrevex.module_player.ui.player.PlayerActivity", player.getComponent().getClassName());
        assertEquals(102, player.getIntExtra("courseId", 0));
        assertEquals(1004, player.getIntExtra("resourceId", 0));

        activity.titleBar.rightView.performClick();
        AppHost.settle();
        assertTrue(AppHost.texts(AppHost.latestDialog().getWindow().getDecorView()).contains("是否清空播放记录？"));
        AppHost.latestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.settle();
        assertEquals(0, activity.adapter.getDataSize());
        assertEquals(0, open().adapter.getDataSize());
    }
}
