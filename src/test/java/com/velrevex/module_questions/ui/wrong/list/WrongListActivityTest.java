/*
 * Tests the wrong-question book list for user 1001: subject tabs with their counts, each subject's
 * questions newest first, deleting a question after a confirmation, opening the detail screen with
 * its extras, and paging 50 questions at a time. open() goes through the route every time, so a
 * screen opened again reads afresh from the stub server. The paging test first adds wrong answers
 * through the practice model, then reads them back through the list.
 */
package com.velrevex.module_questions.ui.wrong.list;

import android.content.Intent;

import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.QuestionDetail;
import com.velrevex.lib_common.bean.WrongSubject;
import com.velrevex.lib_common.bean.WrongsBean;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.ui.wrong.detail.WrongDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.call.CallEmitter;
import app.dialog.TipsDialog;
import app.homework.question.HomeworkQuestionModel;
import app.json.JsonUtils;
import app.observable.Observer;
import app.route.Router;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static server.AppHost.column;
import static server.AppHost.started;
import static server.AppHost.tap;

@Config(qualifiers = "w800dp-h1600dp")
public class WrongListActivityTest extends AppTest {
    private static final String NEGATIVE = "下列各数中，是负数的是（　　）";
    private static final String INTEGERS = "下列各数中，属于整数的有（　　）";
    private static final String AXIS = "数轴的三要素是（　　）";

    @Before
    public void setUp() throws Exception {
        AppHost.signIn(server, 1001);
    }

    private WrongListActivity open() {
        Router.getInstance().open("/module_question/wrong/list");
        return started(WrongListActivity.class);
    }

    @Test
    public void subjectsWithCountsTheirQuestionsNewestFirstDeleteAfterConfirmingAndATapOpensTheDetail() {
        WrongListActivity screen = open();
        assertEquals("错题本", screen.tvTitle.getText().toString());
        // Each subject shows its name followed by its count. Chinese is selected at first, so its
        // single question fills the list.
        assertEquals(Arrays.asList("语文", "1道错题", "数学", "3道错题"), AppHost.texts(screen.rvSubject));
        assertEquals(Arrays.asList("下列加点字注音完全正确的一项是（　　）"), column(screen.rvWrong, R.id.htv_title));

        tap(screen.rvSubject, "数学");
        // In maths the newest question comes first. The sort column numbers the rows from 1.
        assertEquals(Arrays.asList(AXIS, INTEGERS, NEGATIVE), column(screen.rvWrong, R.id.htv_title));
        assertEquals(Arrays.asList("1", "2", "3"), column(screen.rvWrong, R.id.tv_sort));

        // Child 1 is INTEGERS. Cancelling the dialog must leave all three rows in place.
        screen.rvWrong.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        TipsDialog confirm = (TipsDialog) AppHost.latestDialog();
        assertEquals("确定要从错题本中删除这道题吗？", confirm.contentView.getText().toString());
        confirm.cancelButton.performClick();
        AppHost.frame();
        assertEquals(Arrays.asList(AXIS, INTEGERS, NEGATIVE), column(screen.rvWrong, R.id.htv_title));

        screen.rvWrong.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        ((TipsDialog) AppHost.latestDialog()).confirmButton.performClick();
        AppHost.frame();
        // Confirming removes INTEGERS from the list, and the maths count drops from 3 to 2.
        assertEquals(Arrays.asList(AXIS, NEGATIVE), column(screen.rvWrong, R.id.htv_title));
        assertEquals(Arrays.asList("语文", "1道错题", "数学", "2道错题"), AppHost.texts(screen.rvSubject));

        tap(screen.rvWrong, NEGATIVE);
        Intent detail = AppHost.next(WrongDetailActivity.class);
        // NEGATIVE is now the second row, so curr is its 1-based position, 2.
        assertEquals(2, detail.getIntExtra("curr", 0));
        // The subject's tkId is 2, the same value as xueke_id 2 that the paging test uses to file
        // questions under maths.
        assertEquals(2, ((WrongSubject) detail.getParcelableExtra("wrongSubject")).getTkId());
        assertEquals(NEGATIVE, ((WrongsBean) detail.getParcelableExtra("wrongsBean")).getQuestionDetail().getTitle());

        // a reopened book shows what the server kept
        screen.finish();
        // Opening the screen again checks that the delete was stored on the server and not only
        // removed from the adapter.
        screen = open();
        tap(screen.rvSubject, "数学");
        assertEquals(Arrays.asList(AXIS, NEGATIVE), column(screen.rvWrong, R.id.htv_title));
    }

    @Test
    public void aSubjectComesInPagesOf50() {
        // 55 more wrong answers in maths, sent the way the practice screen sends them
        for (int i = 1; i <= 55; i++) {
            // Builds question ids 8001 to 8055 with titles 口算练习第1题 to 口算练习第55题. Setting xueke_id
            // to 2 places them under maths.
            QuestionDetail question = JsonUtils.fromJson("{\"id\":" + (8000 + i) + ",\"type_id\":1,\"xueke_id\":2,"
                    + "\"stem\":{\"title\":\"口算练习第" + i + "题\",\"content\":\"\"},\"options\":[]}", QuestionDetail.class);
            new HomeworkQuestionModel().addWrongQuestion(1001, question, 0).subscribe(new Observer<Entity>() {
                public void onSubscribe(CallEmitter emitter) { }
                public void onComplete() { }
                // An error from the add call fails the test straight away.
                public void onError(Throwable throwable) { throw new AssertionError(throwable); }
                public void onNext(Entity entity) { }
            });
            // Lets each add call finish before the next one starts.
            AppHost.settle();
        }
        WrongListActivity screen = open();
        tap(screen.rvSubject, "数学");
        // The 3 seeded maths questions plus the 55 added ones make 58.
        assertEquals(Arrays.asList("语文", "1道错题", "数学", "58道错题"), AppHost.texts(screen.rvSubject));
        // The first page holds 50 of the 58 questions.
        assertEquals(50, screen.rvWrong.getAdapter().getItemCount());

        screen.layoutRefresh.autoLoadMore();
        // Advances the test clock two seconds so that the load-more can finish.
        AppHost.advance(Duration.ofSeconds(2));
        // The second page brings the remaining 8 questions, and no toast appears.
        assertEquals(58, screen.rvWrong.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        screen.layoutRefresh.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals(58, screen.rvWrong.getAdapter().getItemCount());
        // A further load-more finds nothing new: the count stays at 58 and the screen shows the
        // "no more" toast.
        assertEquals("暂无更多错题", ShadowToast.getTextOfLatestToast());
    }
}
