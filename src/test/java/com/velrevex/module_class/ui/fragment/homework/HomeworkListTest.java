/*
 * Drives the class tab's homework lists against the stub server for a signed-in grade-3 pupil.
 * Picking a subject in the popup narrows both the to-do page and the finished page to that
 * subject. Tapping a homework row opens the exercise screen only once the user holds an effective
 * VIP. The helpers read titles and rows from a list fragment's adapter, so each assertion checks
 * what the adapter holds and in what order.
 */
package com.velrevex.module_class.ui.fragment.homework;

import android.content.Intent;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.bean.ClassHomework;
import com.velrevex.module_class.R;
import com.velrevex.module_class.ui.fragment.home.ClassHomeFragment;
import com.velrevex.module_questions.ui.exercise.detail.ExericiseDetailActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;

public class HomeworkListTest extends AppTest {
    @Test
    public void homeworkIsListedBySubjectAndOpensOnlyForVip() {
        AppHost.signIn(server, 1601);
        AppHost.chooseGrade(server, 3);
        ClassHomeFragment home = AppHost.tab(server, ClassHomeFragment.class);
        // With no subject chosen, the to-do list holds four homework items from different
        // subjects, in exactly this order.
        assertEquals(Arrays.asList("观察植物的一生", "Unit 2 单词听写", "古诗《春晓》背诵与造句", "第二单元 两位数加减法练习"), titles(home.todoFragment));

        click(home.tvSubejectSelect);
        // After the picker is moved and confirmed, both the label and the to-do list follow the
        // chosen subject, and only the one maths item stays.
        AppHost.drag(home.mPresenter.popupView.findViewById(R.id.np_class), 2);
        click(home.mPresenter.popupView.findViewById(R.id.tv_enter));
        assertEquals("数学", home.tvSubejectSelect.getText().toString());
        assertEquals(Arrays.asList("第二单元 两位数加减法练习"), titles(home.todoFragment));
        // The finished page is swiped to and one frame is run before its adapter is read. It must
        // hold the single completed item of the same subject, with a rate of 100.
        home.vpClassMain.setCurrentItem(1);
        AppHost.frame();
        ClassHomework done = home.finishedFragment.adapter.getItem(0);
        assertEquals(1, home.finishedFragment.adapter.getDataSize());
        assertEquals("第一单元 万以内数的认识", done.getTitle());
        assertEquals(100, (int) done.getRate());
        home.vpClassMain.setCurrentItem(0);
        AppHost.advance(Duration.ofMillis(100));

        // Without VIP the tap only shows a dialog, and no activity is started.
        tapFirst(home.todoFragment);
        assertTrue(AppHost.latestDialog().isShowing());
        assertNull(AppHost.next());

        AppHost.latestDialog().dismiss();
        // Granting VIP on the server and signing in again refreshes the user, so the same row now
        // opens the exercise screen. The extras carry the question id, grade 3 and isDone false;
        // the default of true makes a missing extra fail the check.
        AppHost.setVip(server, 1601, UserInfo.VIP_STATUS_EFFECTIVE, 3);
        AppHost.signIn(server, 1601);
        tapFirst(home.todoFragment);
        Intent open = AppHost.next(ExericiseDetailActivity.class);
        assertEquals(7001, open.getIntExtra("questionId", 0));
        assertEquals(3, open.getIntExtra("nianjiId", 0));
        assertFalse(open.getBooleanExtra("isDone", true));
    }

    /**
     * Titles are collected in adapter order, so the assertions compare both the content and the
     * order of the list.
     */
    private static List<String> titles(BaseHomeworkFragment<?> list) {
        List<String> titles = new ArrayList<>();
        for (ClassHomework homework : list.adapter.getItems()) {
            titles.add(homework.getTitle());
        }
        return titles;
    }

    private static void tapFirst(BaseHomeworkFragment<?> list) {
        click(AppHost.row(list.recyclerView, 0));
    }
}
