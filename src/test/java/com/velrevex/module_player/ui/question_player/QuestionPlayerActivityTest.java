package com.velrevex.module_player.ui.question_player;

import android.content.Intent;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.module_player.holder.LandscapeControllerHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.route.Router;
import app.session.Session;
import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionPlayerActivityTest {
    private StubServer server;
    private ActivityController<QuestionPlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        Session.getInstance();
        UserInfo.notifyUserInfoChange(null);
        AppHost.chooseGrade(server, 1);
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
    }

    /** Opens the player the way a question's video item does. */
    private QuestionPlayerActivity open(String vkname) {
        Router.getInstance().openVideoQuestion(vkname);
        Intent intent = shadowOf(AppHost.application()).getNextStartedActivity();
        controller = Robolectric.buildActivity(QuestionPlayerActivity.class, intent).setup();
        AppHost.settle();
        AppHost.advance(Duration.ofSeconds(2));
        return controller.get();
    }

    @Test
    public void playsTheVideoThatTheServerNamesForTheQuestion() {
        QuestionPlayerActivity activity = open("q20190821_002");

        LandscapeControllerHolder controls = (LandscapeControllerHolder) activity.playerController.getControllerHolder();
        assertEquals("认识钟表 解题思路", controls.tvTitle.getText().toString());
        assertEquals("标清", controls.tvClarity.getText().toString());
        assertEquals(2, activity.clarityAdapter.getItemCount());
        assertTrue(activity.player.isPlaying());
        assertEquals(240000, activity.player.getDuration());
    }

    @Test
    public void aVideoWithoutAnAddressShowsTheToastAndCloses() {
        QuestionPlayerActivity activity = open("q20190821_003");

        assertTrue(ShadowToast.showedToast("暂无该视频的播放地址"));
        assertTrue(activity.isFinishing());
    }
}
