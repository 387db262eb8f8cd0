/*
 * Exercises the course tab for a first-grade pupil, starting with the synchronous page. Its grid
 * puts a group title row before each textbook edition's courses, and a side list of editions
 * follows the scroll. The tests also cover paging by 50 on pull-up and the topic page, which loads
 * per subject in a three-span grid. They check how the subject list, tab switches and grade
 * changes keep the two pages in step. Helpers read titles, names and subjects straight from the
 * adapters, and drag replays a finger gesture so the list's scroll listeners fire as they would
 * for a user.
 */
package com.velrevex.module_course.ui.main;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.module_course.bean.TongbuCourse;
import com.velrevex.module_player.ui.player.PlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import server.AppHost;
import server.AppTest;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;
import static server.AppHost.row;

public class CourseFragmentTest extends AppTest {
    /** The course tab as MainActivity holds it, for a first-grade pupil. */
    private CourseFragment openTab() {
        // Grade 1 is set before the tab is obtained, so every test starts from the same grade's
        // subjects and courses.
        AppHost.chooseGrade(server, 1);
        return AppHost.tab(server, CourseFragment.class);
    }

    private static List<String> titles(TongbuFragment page) {
        List<String> titles = new ArrayList<>();
        for (TongbuCourse item : page.courseAdapter.getItems()) {
            // Filtering on isEnabled leaves one entry per group, matching the side list's names in
            // the assertions. The course rows in the adapter are therefore the disabled ones.
            if (item.isEnabled()) {
                titles.add(item.getPname());
            }
        }
        return titles;
    }

    /** A finger drags the list up by dy px. */
    private static void drag(RecyclerView list, int dy) {
        // All events share the down time as their start. The pointer starts at mid-width, 10 px
        // above the list's bottom edge.
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart spread dy evenly. With dy 300 the finger reaches y-30, y-60 and so
        // on up to y-300, then lifts at 400 ms. Two seconds then pass so the scroll and any fling
        // finish before the caller checks positions.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y - dy * step / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y - dy, 0));
        AppHost.advance(Duration.ofSeconds(2));
    }

    @Test
    public void theSynchronousPageGroupsTheGradesCoursesWithASideListThatFollowsTheScroll() {
        CourseFragment tab = openTab();
        TongbuFragment page = (TongbuFragment) tab.fragments.get(0);

        assertEquals(Arrays.asList("语文", "数学", "英语", "书法"), subjects(tab));
        List<String> groups = Arrays.asList("部编版一年级上册", "部编版一年级下册", "人教版一年级上册", "人教版一年级下册",
                "北师大版一年级上册", "北师大版一年级下册");
        assertEquals(groups, titles(page));
        // 56 rows are the six group title rows plus the first page's 50 courses.
        assertEquals(56, page.courseAdapter.getItemCount());
        // Position 1 is the first course, right after the first group's title row.
        assertEquals("一年级上册 第1单元 入学教育", page.courseAdapter.getItem(1).getCourseDetail().getName());
        List<String> side = new ArrayList<>();
        for (int i = 0; i < page.mPublishAdapter.getItemCount(); i++) {
            side.add(page.mPublishAdapter.getItem(i).getName());
        }
        assertEquals(groups, side);

        // A group title in the side list scrolls the grid to that group.
        click(row(page.rvPublish, 2));
        AppHost.advance(Duration.ofSeconds(2));
        GridLayoutManager grid = (GridLayoutManager) page.getRecyclerView().getLayoutManager();
        // The expected 20 is the adapter position that the third side entry scrolls the grid to.
        assertEquals(20, grid.findFirstCompletelyVisibleItemPosition());
        assertEquals(2, page.mPublishAdapter.selectedPosition);

        // Dragging the grid on to the next group moves the side list with it.
        int next = page.mPublishAdapter.getItem(3).getCount();
        while (grid.findFirstCompletelyVisibleItemPosition() < next) {
            drag(page.getRecyclerView(), page.getRecyclerView().getChildAt(0).getHeight());
        }
        assertEquals(3, page.mPublishAdapter.selectedPosition);
    }

    @Test
    public void pullingUpLoadsTheNextPageOf50() {
        CourseFragment tab = openTab();
        TongbuFragment page = (TongbuFragment) tab.fragments.get(0);
        assertEquals(56, page.courseAdapter.getItemCount());

        // autoLoadMore starts the same load as a pull-up, and three seconds let the request and
        // the append finish.
        page.smartRefreshLayout.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(3));

        // 54 courses in 6 groups: the last group goes on from page 1 without a second title.
        assertEquals(60, page.courseAdapter.getItemCount());
        assertEquals(6, titles(page).size());
        assertEquals(6, page.mPublishAdapter.getItemCount());
        assertEquals("一年级下册 第9单元 语文园地", page.courseAdapter.getItem(59).getCourseDetail().getName());
        assertTrue(ShadowToast.showedToast("已加载所有课程"));
    }

    @Test
    public void aSubjectTapReloadsBothPagesAndTheTopicPageIsAGrid() {
        CourseFragment tab = openTab();
        TongbuFragment tongbu = (TongbuFragment) tab.fragments.get(0);
        PeiyouFragment peiyou = (PeiyouFragment) tab.fragments.get(1);

        // Row 1 of the subject list is the second subject. Its synchronous courses form a single
        // group, and position 7 falls inside it.
        click(row(tab.rvSubject, 1));
        assertEquals(Arrays.asList("人教版一年级上册"), titles(tongbu));
        assertEquals("一年级上册 认识钟表", tongbu.courseAdapter.getItem(7).getCourseDetail().getName());

        // The topic page loads the tapped subject when it is swiped to.
        tab.vpCourse.setCurrentItem(1);
        // settle lets the page change and the topic load finish before the names are read.
        AppHost.settle();
        // These are the tapped subject's four topic courses, shown three to a row.
        assertEquals(Arrays.asList("计算专项 20以内加减法", "图形专项 认识平面图形", "应用题专项 解决问题", "趣味数学 找规律"),
                names(peiyou));
        assertEquals(3, ((GridLayoutManager) peiyou.getRecyclerView().getLayoutManager()).getSpanCount());

        // Its tab title lists the subjects without calligraphy and starts again at the first.
        click(tab.indicator.findViewWithTag(1));
        // Only three subjects are left, and the courses shown are the first subject's, even though
        // the second was highlighted before the switch.
        assertEquals(Arrays.asList("语文", "数学", "英语"), subjects(tab));
        assertEquals("拼音专项 声母", names(peiyou).get(0));

        // A course opens in the player.
        click(row(peiyou.getRecyclerView(), 0));
        Intent intent = AppHost.next(PlayerActivity.class);
        assertEquals(166, intent.getIntExtra("courseId", 0));

        // Back on the synchronous tab, the subject whose courses show stays highlighted.
        AppHost.chooseGrade(server, 3);
        click(row(tab.rvSubject, 3));
        click(tab.indicator.findViewWithTag(0));
        // The row is found by its text, so the check holds wherever that subject sits in grade 3's
        // list.
        assertTrue(AppHost.withText(tab.rvSubject, "科学").isSelected());

        // A new grade starts the topic tab again at its first subject.
        click(tab.indicator.findViewWithTag(1));
        AppHost.chooseGrade(server, 1);
        assertEquals("拼音专项 声母", names(peiyou).get(0));

        // On the synchronous tab a new grade shows its first subject, however far the list was scrolled.
        click(tab.indicator.findViewWithTag(0));
        // Fetching row 8 under grade 9 is what scrolls the subject list down before the switch to
        // grade 8 must bring it back to position 0.
        AppHost.chooseGrade(server, 9);
        row(tab.rvSubject, 8);
        AppHost.chooseGrade(server, 8);
        assertEquals(0, ((LinearLayoutManager) tab.rvSubject.getLayoutManager()).findFirstVisibleItemPosition());

        // A subject picked there: the topic tab asks for the one it highlights alone.
        click(row(tab.rvSubject, 1));
        // The registered handler is read reflectively from the stub server and wrapped. Responses
        // stay unchanged while the requests are observed.
        Map<String, StubServer.Handler> handlers = ReflectionHelpers.getField(server, "handlers");
        StubServer.Handler courses = handlers.get("php/course/api/course_list");
        List<String> asked = new CopyOnWriteArrayList<>();
        server.handle("php/course/api/course_list", request -> {
            // Only requests whose module_id is 655 are recorded, and each stores its xueke_id
            // parameter as the raw string.
            if (request.getInt("module_id") == 655) {
                asked.add(request.get("xueke_id"));
            }
            return courses.handle(request);
        });
        click(tab.indicator.findViewWithTag(1));
        // Exactly one such request must go out, for the first subject's id, even though row 1 was
        // the one highlighted on the synchronous tab.
        assertEquals(Arrays.asList(String.valueOf(tab.subjectAdapter.getItem(0).getId())), asked);
    }

    @Test
    public void swipingFromCalligraphyToTheTopicPageShowsItsFirstSubject() {
        CourseFragment tab = openTab();
        PeiyouFragment peiyou = (PeiyouFragment) tab.fragments.get(1);

        // Row 3 is the fourth subject, which the topic page's list leaves out. After the swipe the
        // list must shrink to three and show the first subject's courses.
        click(row(tab.rvSubject, 3));
        tab.vpCourse.setCurrentItem(1);
        AppHost.settle();
        assertEquals(Arrays.asList("语文", "数学", "英语"), subjects(tab));
        assertEquals("拼音专项 声母", names(peiyou).get(0));
    }

    private static List<String> names(PeiyouFragment page) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page.courseAdapter.getItemCount(); i++) {
            // The assertions compare getNoColonName, not the raw course name.
            names.add(page.courseAdapter.getItem(i).getNoColonName());
        }
        return names;
    }

    private static List<String> subjects(CourseFragment tab) {
        List<String> subjects = new ArrayList<>();
        for (int i = 0; i < tab.subjectAdapter.getItemCount(); i++) {
            subjects.add(tab.subjectAdapter.getItem(i).getTitle());
        }
        return subjects;
    }

    @Test
    public void aSubjectWithNoCoursesShowsTheToast() {
        CourseFragment tab = openTab();
        TongbuFragment page = (TongbuFragment) tab.fragments.get(0);

        // Row 2 is a subject with no courses. A toast appears, and both the grid and the side list
        // end up empty instead of keeping the previous subject's rows.
        click(row(tab.rvSubject, 2));

        assertTrue(ShadowToast.showedToast("没有查询到您要的信息"));
        assertEquals(0, page.courseAdapter.getItemCount());
        assertEquals(0, page.mPublishAdapter.getItemCount());
    }
}
