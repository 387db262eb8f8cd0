package com.velrevex.module_questions.ui.wrong.detail;

import android.content.Intent;
import android.view.View;

import com.velrevex.module_questions.R;
import com.velrevex.module_questions.Screens;
import com.velrevex.module_questions.ui.video.QuestionVideoListActivity;
import com.velrevex.module_questions.ui.wrong.list.WrongListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.dialog.TipsDialog;
import app.route.Router;
import server.AppHost;
import server.StubServer;

import static com.velrevex.module_questions.Screens.column;
import static com.velrevex.module_questions.Screens.started;
import static com.velrevex.module_questions.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1600dp")
public class WrongDetailActivityTest {
    private static final String NEGATIVE = "下列各数中，是负数的是（　　）";
    private static final String INTEGERS = "下列各数中，属于整数的有（　　）";
    private static final String AXIS = "数轴的三要素是（　　）";
    private StubServer server;
    private WrongListActivity list;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        AppHost.signIn(server, 1001);
        Router.getInstance().open("/module_question/wrong/list");
        list = started(WrongListActivity.class);
        tap(list.getWindow().getDecorView(), "数学");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WrongDetailActivity openFromList(String title) {
        tap(list.getWindow().getDecorView(), title);
        return started(WrongDetailActivity.class);
    }

    private static void deleteShown(WrongDetailActivity screen) {
        screen.findViewById(R.id.iv_title_delete).performClick();
        ((TipsDialog) AppHost.latestDialog()).confirmButton.performClick();
        Screens.frame();
    }

    @Test
    public void stepsThroughTheSubjectShowsAnswersDeletesWithTheListAndOpensTheVideos() {
        WrongDetailActivity screen = openFromList(INTEGERS);
        assertEquals("错题详情", screen.tvTitle.getText().toString());
        assertEquals("2", screen.tvSort.getText().toString());
        assertEquals(INTEGERS, screen.htvTitle.getText().toString());
        assertEquals(Arrays.asList("−2", "0.5", "0", "7"), column(screen.rvOption, R.id.tv_option));
        assertEquals(View.GONE, screen.htvAnswer.getVisibility());

        tap(screen.getWindow().getDecorView(), "查看答案");
        assertEquals(View.VISIBLE, screen.htvAnswer.getVisibility());
        assertEquals("【答案】ACD", screen.htvAnswer.getText().toString());
        assertEquals("【解析】正整数、0 和负整数统称整数，0.5 是分数。", screen.htvAnalysisText.getText().toString());

        // the third is fetched, the second was loaded
        tap(screen.getWindow().getDecorView(), "下一题");
        assertEquals("3", screen.tvSort.getText().toString());
        assertEquals(NEGATIVE, screen.htvTitle.getText().toString());
        assertFalse(screen.tvNext.isEnabled());
        tap(screen.getWindow().getDecorView(), "上一题");
        assertEquals(INTEGERS, screen.htvTitle.getText().toString());

        tap(screen.getWindow().getDecorView(), "相关微课");
        Intent videos = shadowOf(AppHost.application()).getNextStartedActivity();
        assertEquals(QuestionVideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(9003, videos.getIntExtra("topicsId", 0));

        deleteShown(screen);
        assertEquals("1", screen.tvSort.getText().toString());
        assertEquals(AXIS, screen.htvTitle.getText().toString());
        assertEquals(Arrays.asList(AXIS, NEGATIVE), column(list.findViewById(R.id.rv_wrong), R.id.htv_title));
        assertEquals(Arrays.asList("语文", "1道错题", "数学", "2道错题"), AppHost.texts(list.findViewById(R.id.rv_subject)));
    }

    @Test
    public void afterADeleteTheLaterQuestionsMoveUp() {
        WrongDetailActivity screen = openFromList(AXIS);
        tap(screen.getWindow().getDecorView(), "下一题");
        tap(screen.getWindow().getDecorView(), "下一题");
        tap(screen.getWindow().getDecorView(), "上一题");
        tap(screen.getWindow().getDecorView(), "上一题");

        deleteShown(screen);
        assertEquals("1", screen.tvSort.getText().toString());
        assertEquals(INTEGERS, screen.htvTitle.getText().toString());
        tap(screen.getWindow().getDecorView(), "下一题");
        assertEquals(NEGATIVE, screen.htvTitle.getText().toString());
        assertFalse(screen.tvNext.isEnabled());
        assertEquals(Arrays.asList(INTEGERS, NEGATIVE), column(list.findViewById(R.id.rv_wrong), R.id.htv_title));
    }
}
