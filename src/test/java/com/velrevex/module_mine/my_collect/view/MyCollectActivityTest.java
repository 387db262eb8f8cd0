/*
 * Checks the collection screen opened through its route for a signed-in user. The first page shows
 * 50 items, and loading more adds the remaining 6, for 56. A row without progress shows a start
 * prompt, and a row with progress shows the last lesson and a percentage. Deleting a row removes
 * it both from the list and from the server. Clicking a row starts the player with the item's
 * course and resource ids.
 */
package com.velrevex.module_mine.my_collect.view;

import android.content.Intent;

import app.route.Router;

import com.velrevex.lib_common.bean.Collect;
import com.velrevex.module_mine.R;
import com.velrevex.module_player.ui.player.PlayerActivity;

import org.junit.Test;

import java.time.Duration;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.AppHost.click;
import static server.AppHost.row;

public class MyCollectActivityTest extends AppTest {
    @Test
    public void theCollectionsArePagedDeletedOnTheServerAndOpenThePlayerAtTheResource() {
        AppHost.signIn(server, 1001);
        Router.getInstance().open("/module_mine/collection");
        MyCollectActivity activity = AppHost.started(MyCollectActivity.class);
        assertEquals(50, activity.adapter.getDataSize());
        // Row 0 has no study progress and ends with the start prompt. Row 1 ends with the lesson
        // reached and a 50% figure.
        assertEquals("[删除, 语文：古诗积累 一年级必背古诗, 上次学习: 2024-11-20 20:15, 快来开始学习吧]",
                AppHost.texts(row(activity.rvContent, 0)).toString());
        assertEquals("[删除, 数学：人教版一年级上册 认识钟表, 上次学习: 2024-11-18 19:40, 学习至：第1课时 认识钟表, 已学习 50%]",
                AppHost.texts(row(activity.rvContent, 1)).toString());

        activity.smRefresh.autoLoadMore();
        // Three seconds of clock time let the load-more request and its animation finish.
        AppHost.advance(Duration.ofSeconds(3));
        assertEquals(56, activity.adapter.getDataSize());

        Collect first = activity.adapter.getItem(0);
        click(row(activity.rvContent, 0).findViewById(R.id.tv_delete));
        // Deleting drops the count from 56 to 55 right away.
        assertEquals(55, activity.adapter.getDataSize());
        assertFalse(activity.adapter.getItems().contains(first));
        MyCollectActivity reopened = AppHost.open(MyCollectActivity.class);
        // A reopened screen loads fresh objects from the server, so the check compares course ids,
        // not object identity. The deleted course must be gone on the server too.
        assertFalse(reopened.adapter.getItems().stream().anyMatch(c -> c.getCourse_id() == first.getCourse_id()));

        // After the deletion, row 0 holds the item that used to be second, and that item is read
        // back as the one opened.
        click(row(activity.rvContent, 0).findViewById(R.id.cl_root));
        Intent player = AppHost.next(PlayerActivity.class);
        Collect opened = activity.adapter.getItem(0);
        assertEquals(opened.getCourse_id(), player.getIntExtra("courseId", 0));
        assertEquals(opened.getResourceId(), player.getIntExtra("resourceId", 0));
    }
}
