/*
 * Tests ExerciseListActivity for user 1001 in grade 7. It checks the subject tabs, the course
 * list, the edition picker that filters courses, and the catalog tree that opens one level per
 * tap. The second test switches to the knowledge-point tree. A tree's children, once loaded, are
 * kept: after the children route is made to fail, reopening the same branches raises no toast.
 * Tapping a leaf starts WebExerciseDetailActivity with the leaf's id and name and whether it is a
 * knowledge point.
 */
package com.velrevex.module_questions.ui.exercise.list;

import android.content.Intent;
import android.view.View;

import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.ui.exercise.detail.web.WebExerciseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.route.Router;
import server.AppHost;
import server.AppTest;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.drag;
import static server.AppHost.started;
import static server.AppHost.tap;

/**
 * A tall 800 by 1600 dp screen, so the expanded tree of eleven rows can be laid out for the text
 * checks.
 */
@Config(qualifiers = "w800dp-h1600dp")
public class ExerciseListActivityTest extends AppTest {
    /**
     * Created fresh in setUp for each test, already opened on the default subject.
     */
    private ExerciseListActivity screen;

    @Before
    public void setUp() throws Exception {
        AppHost.signIn(server, 1001);
        AppHost.chooseGrade(server, 7);
        Router.getInstance().open("/module_question/exercirse/list");
        screen = started(ExerciseListActivity.class);
    }

    @Test
    public void catalogsOfTheSubjectAndEditionExpandOnceAtEveryLevelAndALeafOpensItsQuestions() {
        assertEquals(Arrays.asList("语文", "数学", "英语", "政治", "历史", "地理", "生物"), AppHost.texts(screen.rvSubject));
        // Before any tap the first subject is selected and its one course is listed.
        assertEquals(Arrays.asList("七年级语文上册"), AppHost.texts(screen.rvCourse));

        tap(screen.rvSubject, "数学");
        assertEquals(Arrays.asList("七年级数学上册", "七年级数学下册", "七年级数学上册（北师大版）"), AppHost.texts(screen.rvCourse));

        // the edition picker: 全部版本, 人教版, 北师大版, ...; drag two rows down to 北师大版
        screen.tvPublish.performClick();
        AppHost.frame();
        NumberPickerView picker = screen.tagPopup.popup.popupWindow.getContentView().findViewById(R.id.view_picker);
        // The drag moves the picker two rows down, onto the third edition.
        drag(picker, 2);
        tap(screen.tagPopup.popup.popupWindow.getContentView(), "确定");
        assertEquals("北师大版", screen.tvPublish.getText().toString());
        // The chosen edition filters the course list to the one matching course.
        assertEquals(Arrays.asList("七年级数学上册（北师大版）"), AppHost.texts(screen.rvCourse));

        screen.tvPublish.performClick();
        AppHost.frame();
        drag(picker, -2);
        tap(screen.tagPopup.popup.popupWindow.getContentView(), "确定");
        // Dragging back two rows returns to the first entry, and the label goes back to its
        // default string.
        assertEquals(screen.getString(R.string.que_string_list_switch_publish), screen.tvPublish.getText().toString());

        tap(screen.rvCourse, "七年级数学上册");
        tap(screen.rvCourse, "第一章 有理数");
        tap(screen.rvCourse, "1.2 有理数");
        tap(screen.rvCourse, "数轴");
        // Each opened branch lists its children right under itself, so the rows read depth first.
        assertEquals(Arrays.asList("七年级数学上册", "第一章 有理数", "1.1 正数和负数", "1.2 有理数", "有理数的分类", "数轴",
                "数轴的三要素", "用数轴上的点表示有理数", "第二章 整式的加减", "七年级数学下册", "七年级数学上册（北师大版）"),
                AppHost.texts(screen.rvCourse));

        // children once loaded are kept: closing the book closes its branches, opening them asks the server no more
        server.handle("php/question/api/get_catalogson_list", request -> {
            throw new StubServer.ApiError(500, "asked again");
        });
        tap(screen.rvCourse, "七年级数学上册");
        // Closing the book hides every row under it.
        assertFalse(AppHost.texts(screen.rvCourse).contains("第一章 有理数"));
        tap(screen.rvCourse, "七年级数学上册");
        tap(screen.rvCourse, "第一章 有理数");
        tap(screen.rvCourse, "1.2 有理数");
        tap(screen.rvCourse, "数轴");
        // No toast means reopening the same branches was served from the kept children.
        assertNull(ShadowToast.getTextOfLatestToast());

        tap(screen.rvCourse, "数轴的三要素");
        // peekNextStartedActivity reads the started intent without removing it.
        Intent detail = shadowOf(AppHost.application()).peekNextStartedActivity();
        assertEquals(WebExerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1011221, detail.getIntExtra("questionId", 0));
        assertEquals("数轴的三要素", detail.getStringExtra("questionName"));
        // Catalog leaves pass false for questionKnowledge, and knowledge leaves pass true.
        assertFalse(detail.getBooleanExtra("questionKnowledge", true));
    }

    @Test
    public void knowledgeModeLoadsEachBranchUnderItsOwnRow() {
        tap(screen.rvSubject, "数学");
        // Switching to the knowledge tree changes the title and hides the edition picker.
        tap(screen, "知识点题库");
        assertEquals("知识点题库", screen.tvTitle.getText().toString());
        assertEquals(View.GONE, screen.tvPublish.getVisibility());
        assertEquals(Arrays.asList("数与式", "方程与不等式"), AppHost.texts(screen.rvCourse));

        // a branch comes with its children's children; a deeper branch is fetched when opened
        tap(screen.rvCourse, "数与式");
        tap(screen.rvCourse, "有理数");
        tap(screen.rvCourse, "有理数的运算");
        tap(screen.rvCourse, "有理数的概念");
        // Each opened node's children appear right under it, so the rows read depth first, with
        // the unopened branches "整式" and "方程与不等式" left closed.
        assertEquals(Arrays.asList("数与式", "有理数", "有理数的概念", "正数和负数", "有理数的分类", "数轴",
                "有理数的运算", "有理数的加法", "有理数的减法", "整式", "方程与不等式"), AppHost.texts(screen.rvCourse));

        tap(screen.rvCourse, "正数和负数");
        Intent detail = shadowOf(AppHost.application()).peekNextStartedActivity();
        assertEquals(501111, detail.getIntExtra("questionId", 0));
        // The knowledge leaf's id 501111 is the one the web exercise test opens with knowledge set
        // to true.
        assertTrue(detail.getBooleanExtra("questionKnowledge", false));
    }
}
