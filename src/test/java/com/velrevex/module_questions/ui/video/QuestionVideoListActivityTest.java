package com.velrevex.module_questions.ui.video;

import android.content.Intent;

import com.bumptech.glide.request.target.ViewTarget;
import com.velrevex.module_player.holder.LandscapeControllerHolder;
import com.velrevex.module_player.ui.question_player.QuestionPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import app.route.Router;
import server.AppHost;
import server.StubServer;

import static com.velrevex.module_questions.Screens.started;
import static com.velrevex.module_questions.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionVideoListActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        AppHost.signIn(server, 1001);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The covers went through Glide's view targets; the next test's Application sets Glide's tag id
        // again (once per process on a device), which Glide refuses after a request has been made.
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    @Test
    public void theVideosOfAQuestionsExamPointsOrNone() {
        Router.getInstance().openVideoList(9001);
        QuestionVideoListActivity screen = started(QuestionVideoListActivity.class);
        assertEquals(Arrays.asList("正数和负数的意义", "用正负数表示具有相反意义的量", "负数的读法与写法", "负号、相反意义的量与 0 的意义"),
                AppHost.texts(screen.rvVideo));

        Router.getInstance().openVideoList(5021);
        screen = started(QuestionVideoListActivity.class);
        assertEquals(Arrays.asList("暂无相关微课"), AppHost.texts(screen.rvVideo));
    }

    @Test
    public void aTapOpensTheQuestionVideoPlayer() {
        Router.getInstance().openVideoList(9001);
        QuestionVideoListActivity screen = started(QuestionVideoListActivity.class);
        tap(screen.rvVideo, "负数的读法与写法");
        Intent player = shadowOf(AppHost.application()).getNextStartedActivity();
        assertEquals("com.velrevex.module_player.ui.question_player.QuestionPlayerActivity", player.getComponent().getClassName());
        assertEquals("vk_shuxue_7_0102", player.getStringExtra("vkname"));

        // the question player plays the video that the server keeps under that name
        ActivityController<QuestionPlayerActivity> playing = Robolectric.buildActivity(QuestionPlayerActivity.class, player).setup();
        AppHost.settle();
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals("负数的读法与写法", ((LandscapeControllerHolder) playing.get().playerController.getControllerHolder()).tvTitle.getText().toString());
        assertTrue(playing.get().player.isPlaying());
        playing.destroy();
    }
}
