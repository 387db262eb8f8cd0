/*
 * Tests that open QuestionPlayerActivity through Router.openVideoQuestion after grade 1 is chosen,
 * as a question's video item does. Each test lets two seconds of clock pass before it reads the
 * screen. The first test checks the landscape controller's title and clarity label, the clarity
 * list, playback and the duration. The second checks that a name without a play address shows a
 * toast and finishes the activity.
 */
package com.velrevex.module_player.ui.question_player;

import com.velrevex.module_player.holder.LandscapeControllerHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.route.Router;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class QuestionPlayerActivityTest extends AppTest {
    /** Opens the player the way a question's video item does. */
    private QuestionPlayerActivity open(String vkname) {
        // The grade is set on the server before the route opens, and every test here goes through
        // this helper.
        AppHost.chooseGrade(server, 1);
        Router.getInstance().openVideoQuestion(vkname);
        QuestionPlayerActivity activity = AppHost.started(QuestionPlayerActivity.class);
        // Two seconds of clock let the queued loading and the player start run before any
        // assertion reads state.
        AppHost.advance(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void playsTheVideoThatTheServerNamesForTheQuestion() {
        QuestionPlayerActivity activity = open("q20190821_002");

        LandscapeControllerHolder controls = (LandscapeControllerHolder) activity.playerController.getControllerHolder();
        assertEquals("认识钟表 解题思路", controls.tvTitle.getText().toString());
        assertEquals("标清", controls.tvClarity.getText().toString());
        // The clarity adapter holds two entries, and the one shown on the controller is "标清".
        assertEquals(2, activity.clarityAdapter.getItemCount());
        assertTrue(activity.player.isPlaying());
        // 240000 ms is four minutes, the duration reported for the video the server names for this
        // question.
        assertEquals(240000, activity.player.getDuration());
    }

    @Test
    public void aVideoWithoutAnAddressShowsTheToastAndCloses() {
        QuestionPlayerActivity activity = open("q20190821_003");

        assertTrue(ShadowToast.showedToast("暂无该视频的播放地址"));
        // A name with no address both shows the toast and starts finishing the activity, so the
        // player never stays open.
        assertTrue(activity.isFinishing());
    }
}
