/*
 * Tests ExericiseDetailActivity as a homework answered and then reviewed, as a homework whose
 * first question is a video, and as a practice set of random questions. The open helpers set VIP
 * for user 1601 and route to homework detail, while practise opens the practice route by path with
 * its parameters. page taps the number strip, holder looks up a question's view holder and
 * tapOption taps one option. page and tapOption each advance the clock so that clicks and list
 * updates run before the caller reads state. Submitting a homework removes it from the class tab's
 * to-do list, and submitting a practice set files its wrong choices in the wrong book.
 */
package com.velrevex.module_questions.ui.exercise.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.route.Router;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.lib_common.bean.Homework;
import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.adapter.detail.BaseDetailHolder;
import com.velrevex.module_questions.adapter.detail.DetailExecriseHolder;
import com.velrevex.module_questions.adapter.detail.DetailVideoHolder;
import com.velrevex.module_questions.ui.wrong.list.WrongListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExericiseDetailActivityTest extends AppTest {
    /**
     * Titles of the practice questions, compared as sets so the tests do not depend on the order
     * in which practice mode serves them.
     */
    private static final String INTEGERS = "下列各数中，属于整数的有（　　）";
    private static final String CLASSIFY = "关于有理数的分类，下列说法正确的是（　　）";
    private static final String NEGATIVE = "下列各数中，是负数的是（　　）";
    private static final String EAST_WEST = "如果向东走 5 米记作 +5 米，那么向西走 3 米记作（　　）";

    @Test
    public void aHomeworkIsAnsweredSubmittedAndThenShownWithItsAnswers() throws Exception {
        AppHost.signIn(server, 1601);
        ExericiseDetailActivity detail = open(false);
        // Homework 7001 has three questions: two answered by tapping options, and a third answered
        // with text and photos.
        assertEquals(3, detail.numberAdapter.getItemCount());
        assertEquals(View.VISIBLE, detail.tvCommint.getVisibility());
        // Submit is shown but stays disabled until every question has an answer.
        assertFalse(detail.tvCommint.isEnabled());

        tapOption(detail, 0, 0);
        tapOption(detail, 0, 1);
        // The second tap on the single choice moves the pick, so option 0 is no longer flagged;
        // the review screen later shows option 1 as the saved pick.
        assertFalse("a single choice keeps one pick", detail.questionDetailAdapter.getInfo(0).getQuestion().getOptions().get(0).isFlag());
        page(detail, 1);
        tapOption(detail, 1, 0);
        tapOption(detail, 1, 1);
        tapOption(detail, 1, 3);
        // Both choice questions are answered but the third is not, so submit is still disabled.
        assertFalse(detail.tvCommint.isEnabled());

        page(detail, 2);
        BaseDetailHolder custom = holder(detail, 2);
        // The add tile at position 0 opens the photo dialog, and its album entry hands the pick to
        // AppHost.pickFromAlbum.
        custom.photoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        detail.mPresenter.photoDialog.getPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        AppHost.pickFromAlbum(detail, AppHost.photo("shushi0.jpg"));
        custom.photoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // With no text, a photo alone was the answer, so deleting it makes the question unanswered
        // again.
        assertFalse("the answer's only photo deleted", detail.tvCommint.isEnabled());
        custom.answerEdit.setText("48 + 36 = 84：个位 8 + 6 = 14，写 4 进 1");
        assertTrue(detail.tvCommint.isEnabled());
        custom.photoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        detail.mPresenter.photoDialog.getPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        AppHost.pickFromAlbum(detail, AppHost.photo("shushi0.jpg"));
        custom.photoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // The text alone still counts as an answer, so removing the photo keeps submit enabled.
        assertTrue("the only photo of an answer with text deleted", detail.tvCommint.isEnabled());
        custom.photoRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        detail.mPresenter.photoDialog.getPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        // Two photos are picked in one go, then the one at position 1 is deleted.
        AppHost.pickFromAlbum(detail, AppHost.photo("shushi1.jpg"), AppHost.photo("shushi2.jpg"));
        assertEquals(2, custom.getPhotoAdapter().getDataSize());
        custom.photoRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        AppHost.advance(Duration.ofMillis(100));
        // The 100 ms advance lets posted work run before the question's info is read, and it now
        // keeps one photo.
        assertEquals(1, detail.questionDetailAdapter.getInfo(2).getPhotos().size());

        AppHost.advance(Duration.ofSeconds(65));
        // The time is computed from the elapsed milliseconds just before submitting: 65500 ms
        // gives 65500 / 60000 = 1 minute and 65500 / 1000 % 60 = 5 seconds, so "01:05".
        String usedTime = String.format("%02d:%02d", detail.countDownTimer.getElapsed() / 60000, detail.countDownTimer.getElapsed() / 1000 % 60);
        detail.tvCommint.performClick();
        AppHost.frame();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit the button is hidden.
        assertEquals(View.GONE, detail.tvCommint.getVisibility());

        ClassHomeFragment tab = AppHost.tab(server, ClassHomeFragment.class);
        // A submitted homework must no longer appear among the class tab's to-do items.
        for (ClassHomework homework : tab.todoFragment.adapter.getItems()) {
            assertFalse(homework.getHomeworkId() == 7001);
        }

        // Reopening with done set to true shows the review screen with the saved answers.
        ExericiseDetailActivity done = open(true);
        // The review screen shows the same used time that was computed before submitting.
        assertEquals(usedTime, done.tvTime.getText().toString());
        assertEquals(View.GONE, done.tvCommint.getVisibility());
        assertTrue(done.questionDetailAdapter.getInfo(0).getQuestion().getOptions().get(1).isFlag());
        DetailExecriseHolder first = (DetailExecriseHolder) holder(done, 0);
        assertEquals(View.VISIBLE, first.analysisLabel.getVisibility());
        // Tapping the analysis label reveals the analysis text.
        first.analysisLabel.performClick();
        AppHost.advance(Duration.ofMillis(100));
        // The holder is looked up again after the advance, so the assertion reads whatever holder
        // now sits at position 0.
        assertEquals(View.VISIBLE, ((DetailExecriseHolder) holder(done, 0)).analysisText.getVisibility());
        page(done, 2);
        BaseDetailHolder answered = holder(done, 2);
        assertEquals("48 + 36 = 84：个位 8 + 6 = 14，写 4 进 1", answered.answerText.getText().toString());
        // Only the single photo left after the deletion was saved with the text.
        assertEquals(1, answered.getPhotoAdapter().getDataSize());
    }

    @Test
    public void aVideoQuestionIsDoneOnceWatchedToTheEnd() throws InterruptedException {
        AppHost.signIn(server, 1601);
        // In homework 7005 the first question is a video and the second is a choice question.
        ExericiseDetailActivity detail = open(7005, false);
        DetailVideoHolder video = (DetailVideoHolder) holder(detail, 0);
        assertEquals("种子发芽的过程", video.titleText.getText().toString());
        AppHost.advance(Duration.ofSeconds(1));
        video.playButton.performClick();
        AppHost.advance(Duration.ofSeconds(90));
        assertTrue(video.videoView.isPlaying());
        // Ninety seconds of playback do not yet complete the video question.
        assertFalse(detail.questionDetailAdapter.getInfo(0).isDone());
        // A touch on the bar that moves nothing leaves the video where it is. The bar follows
        // the video at most once a second of the wall clock.
        Thread.sleep(1000);
        AppHost.advance(Duration.ofSeconds(1));
        long playing = video.videoView.getCurrentPosition();
        video.onStartTrackingTouch(video.seekBar);
        video.onStopTrackingTouch(video.seekBar);
        // A touch that moves nothing must leave the position above nine tenths of where it was:
        // from 91000 ms it must stay above 81900 ms.
        assertTrue(video.videoView.getCurrentPosition() > playing * 9 / 10);
        AppHost.advance(Duration.ofSeconds(100));
        assertEquals("已观看至100%", video.progressLabel.getText().toString());
        // Playing on to the end sets the label to 100% and marks the question done.
        assertTrue(detail.questionDetailAdapter.getInfo(0).isDone());
        page(detail, 1);
        tapOption(detail, 1, 0);
        // With the watched video counted as done, answering the choice question enables submit.
        assertTrue(detail.tvCommint.isEnabled());
    }

    @Test
    public void practiseRandomQuestionsOfACatalogOrAKnowledgePointAndAWrongChoiceGoesToTheWrongBook() {
        AppHost.signIn(server, 1602);
        // User 1602 practises catalog 101121, with knowledge set to false.
        ExericiseDetailActivity detail = practise("有理数的分类", 101121, false);
        assertEquals("有理数的分类", detail.tvTitle.getText().toString());
        assertEquals(new HashSet<>(Arrays.asList(INTEGERS, CLASSIFY)), titles(detail));
        // the single choice answered wrongly, the multiple choice rightly
        for (int i = 0; i < 2; i++) {
            page(detail, i);
            // typeId 1 marks the single choice, which gets option 0 alone; the other question gets
            // options 0, 2 and 3.
            boolean single = detail.questionDetailAdapter.getInfo(i).getQuestion().getTypeId() == 1;
            for (int option : single ? new int[]{0} : new int[]{0, 2, 3}) {
                tapOption(detail, i, option);
            }
        }
        assertTrue(detail.tvCommint.isEnabled());
        detail.tvCommint.performClick();
        AppHost.frame();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        Router.getInstance().open("/module_question/wrong/list");
        WrongListActivity book = AppHost.started(WrongListActivity.class);
        assertEquals(Arrays.asList("数学", "1道错题"), AppHost.texts(book.findViewById(R.id.rv_subject)));
        // Only CLASSIFY lands in the wrong book, so it is the single choice that was answered with
        // option 0.
        assertEquals(Arrays.asList(CLASSIFY), AppHost.column(book.findViewById(R.id.rv_wrong), R.id.htv_title));

        // In knowledge mode, point 501111 serves a different pair of questions.
        assertEquals(new HashSet<>(Arrays.asList(NEGATIVE, EAST_WEST)), titles(practise("正数和负数", 501111, true)));
    }

    /**
     * Question mode by its route, with the parameters that Router.openQuestionDetail gives: nothing
     * in the app routes there (the exercise list's leaves open the web exercise screen).
     */
    private static ExericiseDetailActivity practise(String name, int id, boolean knowledge) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("questionName", name);
        params.put("questionId", id);
        // questionType and the other keys are the extras the detail screen reads from its route.
        params.put("questionType", 0);
        params.put("questionKnowledge", knowledge);
        Router.getInstance().open("/module_question/exercirse/detail", params);
        return AppHost.started(ExericiseDetailActivity.class);
    }

    private static Set<String> titles(ExericiseDetailActivity detail) {
        // Duplicate titles collapse, so the set can be compared with the expected pair.
        Set<String> titles = new HashSet<>();
        for (Homework.Info info : detail.questionDetailAdapter.getInfos()) {
            titles.add(info.getQuestion().getTitle());
        }
        return titles;
    }

    private ExericiseDetailActivity open(boolean done) {
        return open(7001, done);
    }

    private ExericiseDetailActivity open(int homeworkId, boolean done) {
        // VIP is set for user 1601 on every open, whichever user signed in. The final false keeps
        // the native screen, while true in the web homework test routes to the web screen.
        AppHost.setVip(server, 1601, UserInfo.VIP_STATUS_EFFECTIVE, 3);
        Router.getInstance().openHomeworkDetail("作业", homeworkId, 3, done, false);
        return AppHost.started(ExericiseDetailActivity.class);
    }

    /** Goes to the question by its number in the strip, as a tap there does. */
    private static void page(ExericiseDetailActivity detail, int index) {
        // The one-second advance lets the pager settle; without it
        // findViewHolderForAdapterPosition can return null for a row that is not laid out.
        detail.rvNumber.findViewHolderForAdapterPosition(index).itemView.performClick();
        AppHost.advance(Duration.ofSeconds(1));
    }

    private static BaseDetailHolder holder(ExericiseDetailActivity detail, int index) {
        // The result is null when the row is not laid out, so callers must page there first.
        return (BaseDetailHolder) detail.rvDetail.findViewHolderForAdapterPosition(index);
    }

    private static void tapOption(ExericiseDetailActivity detail, int question, int option) {
        // Only choice questions have an option list; a video or free-answer holder fails this
        // cast.
        RecyclerView options = ((DetailExecriseHolder) holder(detail, question)).optionList;
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        // The 50 ms advance lets the click update the answer and the submit button.
        AppHost.advance(Duration.ofMillis(50));
    }
}
