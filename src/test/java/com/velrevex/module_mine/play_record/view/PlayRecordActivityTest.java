/*
 * Checks the play-record screen opened through its route for a signed-in user. Records are grouped
 * by day, and the first record of each group carries a day header. The first page holds 50 records
 * and the second adds 10, after which a no-more-data toast appears. A row starts the player, and
 * clearing happens only after a confirmation dialog, both in the list and on the server.
 */
package com.velrevex.module_mine.play_record.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.route.Router;

import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.module_mine.R;
import com.velrevex.module_player.ui.player.PlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class PlayRecordActivityTest extends AppTest {
    private static PlayRecordActivity open() {
        Router.getInstance().open("/module_mine/play_record");
        return AppHost.started(PlayRecordActivity.class);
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

    @Test
    public void theRecordsComeByDayAndPageAreClearedAfterConfirmingAndOpenThePlayer() {
        AppHost.signIn(server, 1001);
        PlayRecordActivity activity = open();
        assertEquals(50, activity.adapter.getDataSize());
        // Groups start at positions 0, 3 and 5, so the first group has three records and the
        // second has two. Everything from position 5 on falls under the last group.
        assertEquals("[0 今天, 3 昨天, 5 更多]", headers(activity).toString());
        RecyclerView list = activity.rvContent;
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("[今天, 语文：部编版一年级上册 第2单元 识字（一）, 第1课时 识字（一） 导入]", AppHost.texts(first).toString());
        // Records after the first in a group hide their day header view.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_day).getVisibility());

        activity.smRefresh.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(3));
        assertEquals(60, activity.adapter.getDataSize());
        // The ten added records join the last group, so no new header appears. The toast says that
        // the end was reached.
        assertEquals("[0 今天, 3 昨天, 5 更多]", headers(activity).toString());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // The first row's view was captured before loading more. Clicking it must open course 102
        // at resource 1004.
        click(first);
        Intent player = AppHost.next(PlayerActivity.class);
        assertEquals(102, player.getIntExtra("courseId", 0));
        assertEquals(1004, player.getIntExtra("resourceId", 0));

        click(activity.titleBar.rightView);
        assertTrue(AppHost.dialogTexts().contains("是否清空播放记录？"));
        click(AppHost.latestDialog().findViewById(R.id.tv_confirm));
        assertEquals(0, activity.adapter.getDataSize());
        // Opening a new screen checks that the clear also reached the server.
        assertEquals(0, open().adapter.getDataSize());
    }
}
