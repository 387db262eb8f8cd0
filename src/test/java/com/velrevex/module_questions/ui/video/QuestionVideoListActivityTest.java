/*
 * Tests QuestionVideoListActivity opened by Router.openVideoList for a topic id, with user 1001
 * signed in. A topic lists the videos of its exam points, or one placeholder row when it has none.
 * Tapping a video starts QuestionPlayerActivity with the video's vkname. The test then opens the
 * player from that same intent to check that it plays.
 */
package com.velrevex.module_questions.ui.video;

import android.content.Intent;

import com.velrevex.module_player.holder.LandscapeControllerHolder;
import com.velrevex.module_player.ui.question_player.QuestionPlayerActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import app.route.Router;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.AppHost.started;
import static server.AppHost.tap;

public class QuestionVideoListActivityTest extends AppTest {
    private QuestionVideoListActivity open(int topicsId) {
        AppHost.signIn(server, 1001);
        Router.getInstance().openVideoList(topicsId);
        return started(QuestionVideoListActivity.class);
    }

    @Test
    public void theVideosOfAQuestionsExamPointsOrNone() {
        QuestionVideoListActivity screen = open(9001);
        assertEquals(Arrays.asList("正数和负数的意义", "用正负数表示具有相反意义的量", "负数的读法与写法", "负号、相反意义的量与 0 的意义"),
                AppHost.texts(screen.rvVideo));

        screen = open(5021);
        // A topic with no videos shows the placeholder text as its only row.
        assertEquals(Arrays.asList("暂无相关微课"), AppHost.texts(screen.rvVideo));
    }

    @Test
    public void aTapOpensTheQuestionVideoPlayer() {
        tap(open(9001).rvVideo, "负数的读法与写法");
        // The intent for the next QuestionPlayerActivity that was started by the tap.
        Intent player = AppHost.next(QuestionPlayerActivity.class);
        assertEquals("vk_shuxue_7_0102", player.getStringExtra("vkname"));

        // the question player plays the video that the server keeps under that name
        QuestionPlayerActivity playing = AppHost.open(QuestionPlayerActivity.class, player);
        // Two seconds of clock let the player load and start, as in the player's own tests.
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals("负数的读法与写法", ((LandscapeControllerHolder) playing.playerController.getControllerHolder()).tvTitle.getText().toString());
        assertTrue(playing.player.isPlaying());
    }
}
