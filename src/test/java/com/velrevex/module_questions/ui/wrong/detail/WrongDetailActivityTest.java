/*
 * Robolectric tests for the wrong-answer detail screen, which is always reached by tapping a
 * question in the wrong-question list for maths. setUp signs user 1001 in on the stub server,
 * opens the list by its route and selects 数学, so every test starts from that list. openFromList
 * taps a title and returns the detail screen that the tap started. deleteShown confirms a delete
 * from the title bar, and the tests then check both screens, because a delete made on the detail
 * screen also changes the list and its subject counts.
 */
package com.velrevex.module_questions.ui.wrong.detail;

import android.content.Intent;
import android.view.View;

import com.velrevex.module_questions.R;
import com.velrevex.module_questions.ui.video.QuestionVideoListActivity;
import com.velrevex.module_questions.ui.wrong.list.WrongListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.dialog.TipsDialog;
import app.route.Router;
import server.AppHost;
import server.AppTest;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.AppHost.column;
import static server.AppHost.started;
import static server.AppHost.tap;

/**
 * Runs every test in the class on an 800 by 1600 dp screen configuration.
 */
@Config(qualifiers = "w800dp-h1600dp")
public class WrongDetailActivityTest extends AppTest {
    /**
     * Titles of the three maths questions that the stub server holds. The list shows them in the
     * order AXIS, INTEGERS, NEGATIVE.
     */
    private static final String NEGATIVE = "下列各数中，是负数的是（　　）";
    private static final String INTEGERS = "下列各数中，属于整数的有（　　）";
    private static final String AXIS = "数轴的三要素是（　　）";
    /**
     * Kept after setUp so that tests can check the list once a delete has been made on the detail
     * screen.
     */
    private WrongListActivity list;

    @Before
    public void setUp() throws Exception {
        AppHost.signIn(server, 1001);
        Router.getInstance().open("/module_question/wrong/list");
        list = started(WrongListActivity.class);
        // Selecting maths fills the list with the three questions above, so a title tap can find
        // any of them.
        tap(list, "数学");
    }

    private WrongDetailActivity openFromList(String title) {
        tap(list, title);
        return started(WrongDetailActivity.class);
    }

    private static void deleteShown(WrongDetailActivity screen) {
        screen.findViewById(R.id.iv_title_delete).performClick();
        ((TipsDialog) AppHost.latestDialog()).confirmButton.performClick();
        // Runs a frame so that the deletion shows on both screens before the caller asserts.
        AppHost.frame();
    }

    @Test
    public void stepsThroughTheSubjectShowsAnswersDeletesWithTheListAndOpensTheVideos() {
        WrongDetailActivity screen = openFromList(INTEGERS);
        assertEquals("错题详情", screen.tvTitle.getText().toString());
        // INTEGERS is the second of the three questions, so the position counter reads 2.
        assertEquals("2", screen.tvSort.getText().toString());
        assertEquals(INTEGERS, screen.htvTitle.getText().toString());
        assertEquals(Arrays.asList("−2", "0.5", "0", "7"), column(screen.rvOption, R.id.tv_option));
        // The answer stays hidden until 查看答案 is tapped.
        assertEquals(View.GONE, screen.htvAnswer.getVisibility());

        tap(screen, "查看答案");
        assertEquals(View.VISIBLE, screen.htvAnswer.getVisibility());
        assertEquals("【答案】ACD", screen.htvAnswer.getText().toString());
        assertEquals("【解析】正整数、0 和负整数统称整数，0.5 是分数。", screen.htvAnalysisText.getText().toString());

        // the third is fetched, the second was loaded
        tap(screen, "下一题");
        assertEquals("3", screen.tvSort.getText().toString());
        assertEquals(NEGATIVE, screen.htvTitle.getText().toString());
        // Question 3 of 3 is the last one, so 下一题 is disabled.
        assertFalse(screen.tvNext.isEnabled());
        tap(screen, "上一题");
        assertEquals(INTEGERS, screen.htvTitle.getText().toString());

        tap(screen, "相关微课");
        Intent videos = AppHost.next(QuestionVideoListActivity.class);
        // The video list receives the question's topic id, 9003, as its topicsId extra.
        assertEquals(9003, videos.getIntExtra("topicsId", 0));

        deleteShown(screen);
        // After INTEGERS (position 2) is deleted, the screen shows AXIS at position 1, the
        // question before it.
        assertEquals("1", screen.tvSort.getText().toString());
        assertEquals(AXIS, screen.htvTitle.getText().toString());
        assertEquals(Arrays.asList(AXIS, NEGATIVE), column(list.findViewById(R.id.rv_wrong), R.id.htv_title));
        // The list drops the deleted row, and the maths count falls from 3 to 2.
        assertEquals(Arrays.asList("语文", "1道错题", "数学", "2道错题"), AppHost.texts(list.findViewById(R.id.rv_subject)));
    }

    @Test
    public void afterADeleteTheLaterQuestionsMoveUp() {
        WrongDetailActivity screen = openFromList(AXIS);
        // Walking to the third question and back loads every question before the delete.
        tap(screen, "下一题");
        tap(screen, "下一题");
        tap(screen, "上一题");
        tap(screen, "上一题");

        deleteShown(screen);
        // Deleting AXIS at position 1 moves INTEGERS up to 1 and NEGATIVE up to 2, which is now
        // the last question.
        assertEquals("1", screen.tvSort.getText().toString());
        assertEquals(INTEGERS, screen.htvTitle.getText().toString());
        tap(screen, "下一题");
        assertEquals(NEGATIVE, screen.htvTitle.getText().toString());
        assertFalse(screen.tvNext.isEnabled());
        assertEquals(Arrays.asList(INTEGERS, NEGATIVE), column(list.findViewById(R.id.rv_wrong), R.id.htv_title));
    }

    @Test
    public void aQuestionThatFailedToLoadLeavesItsButtonsIdle() {
        WrongDetailActivity screen = openFromList(INTEGERS);
        // From here on, the wrong_list call fails with a 500 error, so the reload that follows the
        // delete leaves no question loaded.
        server.handle("php/other/api/wrong_list", request -> {
            throw new StubServer.ApiError(500, "服务器繁忙");
        });
        deleteShown(screen);

        tap(screen, "查看答案");
        tap(screen, "相关微课");
        screen.findViewById(R.id.iv_title_delete).performClick();
        assertEquals(View.GONE, screen.htvAnswer.getVisibility());
        // With no question loaded, the answer, video and delete buttons do nothing: no answer is
        // shown and no dialog opens.
        assertEquals(Arrays.asList(), AppHost.dialogTexts());
    }
}
