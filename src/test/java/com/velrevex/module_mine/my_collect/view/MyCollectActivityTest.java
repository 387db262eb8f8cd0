package com.velrevex.module_mine.my_collect.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.route.Router;

import com.velrevex.lib_common.bean.Collect;
import com.velrevex.module_mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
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

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCollectionsArePagedDeletedOnTheServerAndOpenThePlayerAtTheResource() {
        Router.getInstance().open("/module_mine/collection");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class, intent).setup().get();
        AppHost.settle();
        assertEquals(50, activity.adapter.getDataSize());
        assertEquals("[删除, 语文：古诗积累 一年级必背古诗, 上次学习: 2024-11-20 20:15, 快来开始学习吧]",
                AppHost.texts(row(activity.rvContent, 0)).toString());
        assertEquals("[删除, 数学：人教版一年级上册 认识钟表, 上次学习: 2024-11-18 19:40, 学习至：第1课时 认识钟表, 已学习 50%]",
                AppHost.texts(row(activity.rvContent, 1)).toString());

        activity.smRefresh.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(3));
        assertEquals(56, activity.adapter.getDataSize());

        Collect first = activity.adapter.getItem(0);
        row(activity.rvContent, 0).findViewById(R.id.tv_delete).performClick();
        AppHost.settle();
        assertEquals(55, activity.adapter.getDataSize());
        assertFalse(activity.adapter.getItems().contains(first));
        MyCollectActivity reopened = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        AppHost.settle();
        assertFalse(reopened.adapter.getItems().stream().anyMatch(c -> c.getCourse_id() == first.getCourse_id()));

        row(activity.rvContent, 0).findViewById(R.id.cl_root).performClick();
        AppHost.settle();
        Intent player = shadowOf(activity.getApplication()).getNextStartedActivity();
        Collect opened = activity.adapter.getItem(0);
        assertEquals("com.velrevex.module_player.ui.player.PlayerActivity", player.getComponent().getClassName());
        assertEquals(opened.getCourse_id(), player.getIntExtra("courseId", 0));
        assertEquals(opened.getResourceId(), player.getIntExtra("resourceId", 0));
    }
}
