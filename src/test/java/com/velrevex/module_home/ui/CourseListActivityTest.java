/*
 * Checks the course list screen, which the router opens with a title and a subject id. It loads
 * fifty courses per page, ends with a footer row once the last page has arrived, and opens a
 * course in the player. For subject id 0 it shows only a hint toast and no rows.
 */
package com.velrevex.module_home.ui;

import android.content.Intent;

import com.velrevex.module_home.R;
import com.velrevex.module_home.adapter.CourseAdapter;
import com.velrevex.module_player.ui.player.PlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.route.Router;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CourseListActivityTest extends AppTest {
    /** Opens the course list by its route, as the home tab does. */
    private static CourseListActivity open(String title, int subjectId) {
        Router.getInstance().openCourseList(title, subjectId);
        return AppHost.started(CourseListActivity.class);
    }

    @Test
    public void aCategoryListsItsCoursesFiftyToAPageWithAFooterAfterTheLast() {
        CourseListActivity list = open("诗词精选", 112);
        assertEquals("诗词精选", list.tvTitle.getText().toString());
        assertEquals(50, list.adapter.getItemCount());
        // Row 49, the 50th course, is still a course row because more pages follow, so there is no
        // footer yet.
        assertEquals(CourseAdapter.courseViewType(), list.adapter.getItemViewType(49));
        assertEquals(Arrays.asList("诗词精选：静夜思", "名家诵读，逐句赏析", "共1课时", "500人在学"),
                AppHost.texts(list.rvSubject.getChildAt(0)));

        // The first row's course id reaches the player as courseId.
        list.rvSubject.getChildAt(0).performClick();
        Intent player = AppHost.next(PlayerActivity.class);
        assertEquals(list.adapter.getItem(0).getId(), player.getIntExtra("courseId", 0));

        list.layoutRefresh.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(2));
        // The second page brings 2 courses, so 50 + 2 courses + 1 footer = 53. That makes index 51
        // the last course and index 52 the footer.
        assertEquals(53, list.adapter.getItemCount());
        assertEquals("诗词精选：竹石", list.adapter.getItem(51).getName());
        assertEquals(CourseAdapter.footerViewType(), list.adapter.getItemViewType(52));
    }

    @Test
    public void aShortListEndsAtOnceAndNoSubjectOnlyShowsTheHint() {
        CourseListActivity list = open("汉字学习", 105);
        // Three courses fit in one page, so the footer appears at once at index 3, and tapping it
        // starts nothing.
        assertEquals(4, list.adapter.getItemCount());
        assertEquals(CourseAdapter.footerViewType(), list.adapter.getItemViewType(3));
        AppHost.click(AppHost.row(list.rvSubject, 3));
        assertNull(AppHost.next());
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());

        // Subject id 0 gets a toast and an empty adapter.
        list = open("课程", 0);
        assertEquals("暂不支持课程列表", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.adapter.getItemCount());
    }
}
