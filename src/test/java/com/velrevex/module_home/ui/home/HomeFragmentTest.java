/*
 * Tests the home tab: banners and icons open their targets by type, guests are asked to log in,
 * and non-VIP users are asked to buy. It also covers course strips loaded for the chosen grade and
 * the grade popup. Switches subscribes to the Switcher events that the tab posts on the default
 * EventBus. It is registered before each test and unregistered after, so seen holds only the
 * current test's events. row scrolls the home list to the first item of a section type and runs a
 * frame so its view holder exists, and courses reads the items of one of that row's strips.
 */
package com.velrevex.module_home.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.adapter.quickadapter.QuickAdapter;
import com.velrevex.lib_common.bean.BannerBean;
import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.module_home.R;
import com.velrevex.module_home.adapter.holder.HeaderHolder2;
import com.velrevex.module_home.ui.CourseListActivity;
import com.velrevex.module_home.ui.web.WebActivity;
import com.velrevex.module_home.ui.web.WishWebActivity;
import com.velrevex.module_mine.vip.view.BuyVipActivity;
import com.velrevex.module_player.ui.coursecatalog.TongbuCourseCatalogFragment;
import com.velrevex.module_player.ui.player.PlayerActivity;
import com.velrevex.module_questions.ui.wrong.list.WrongListActivity;
import com.velrevex.module_user.login.view.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.Session;
import app.state.Switcher;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;
import static server.AppHost.next;
import static server.AppHost.tap;
import static server.AppHost.withText;

public class HomeFragmentTest extends AppTest {
    /** What the main screen hears from the home tab. */
    public static class Switches {
        /**
         * Events are kept in posting order, and the tests read index 0 as the first switch the tab
         * asked for.
         */
        public final List<Switcher> seen = new ArrayList<>();

        @Subscribe
        public void on(Switcher switcher) {
            seen.add(switcher);
        }
    }

    private final Switches switches = new Switches();

    @Before
    public void listen() {
        EventBus.getDefault().register(switches);
    }

    @After
    public void stopListening() {
        // Unregistering stops the default bus from holding this test's instance and delivering
        // events to it later.
        EventBus.getDefault().unregister(switches);
    }

    private HomeFragment open(int gradeId) {
        AppHost.chooseGrade(server, gradeId);
        return AppHost.tab(server, HomeFragment.class);
    }

    /** The home row of the given section type, scrolled into view and loaded. */
    private View row(HomeFragment home, int type) {
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            if (home.adapter.getItem(i).getType() == type) {
                // The scroll and the frame are needed because findViewHolderForAdapterPosition
                // returns null for a row that has not been laid out.
                home.rvHome.scrollToPosition(i);
                AppHost.frame();
                return home.rvHome.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // A missing section fails the test with its type instead of a null pointer.
        throw new AssertionError("no row of type " + type);
    }

    /** The course names that a strip of the row holds. */
    private static List<String> courses(View row, int strip) {
        List<String> names = new ArrayList<>();
        // The strip's adapter items are cast to CourseDetail, and their getNoColonName values are
        // compared.
        for (Object course : ((QuickAdapter<?>) ((RecyclerView) row.findViewById(strip)).getAdapter()).getItems()) {
            names.add(((CourseDetail) course).getNoColonName());
        }
        return names;
    }

    @Test
    public void bannersComeFromTheServerAndOpenByType() {
        HeaderHolder2 header = open(1).headerHolder;
        List<String> names = new ArrayList<>();
        for (BannerBean banner : header.bannerList) {
            names.add(banner.getName());
        }
        assertEquals(Arrays.asList("小学语文必考点精讲", "诗词精选", "开通会员", "暑期学习计划", "知识点学习"), names);

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so clicking the current
        // page's view holder acts like tapping the shown banner.
        RecyclerView pages = (RecyclerView) header.banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(header.banner.getViewPager2().getCurrentItem()).itemView.performClick();
        Intent player = next(PlayerActivity.class);
        assertEquals(3044, player.getIntExtra("courseId", 0));

        // The other banners are fired directly through OnBannerClick with their list index. Index
        // 1 opens a course list, 3 opens a web page at a server path, and 4 posts an enabled
        // Switcher.
        header.OnBannerClick(header.bannerList.get(1), 1);
        Intent list = next(CourseListActivity.class);
        assertEquals("诗词精选", list.getStringExtra("title"));
        assertEquals(112, list.getIntExtra("subjectId", 0));

        header.OnBannerClick(header.bannerList.get(3), 3);
        Intent web = next(WebActivity.class);
        assertEquals("暑期学习计划", web.getStringExtra("title"));
        assertEquals(server.url("h5/summer/index.html"), web.getStringExtra("url"));

        header.OnBannerClick(header.bannerList.get(4), 4);
        AppHost.frame();
        // frame lets the posted event reach the subscriber before seen is read.
        assertTrue(switches.seen.get(0).isEnabled());
    }

    @Test
    public void theVipBannerAsksAGuestToLogInFirst() {
        HeaderHolder2 header = open(1).headerHolder;
        // For a guest, banner 2 starts nothing and shows the login prompt. After sign-in, the same
        // banner opens the VIP purchase screen.
        header.OnBannerClick(header.bannerList.get(2), 2);
        assertNull(next());
        assertTrue(AppHost.dialogTexts().contains("您需要先登录噢~"));

        AppHost.signIn(server, 1001);
        header.OnBannerClick(header.bannerList.get(2), 2);
        next(BuyVipActivity.class);
    }

    @Test
    public void iconsFollowTheStageAndCheckAccess() {
        HomeFragment home = open(1);
        RecyclerView icons = home.headerHolder.itemView.findViewById(R.id.rv_icons);
        // Grade 1 shows ten icons in this order.
        assertEquals(Arrays.asList("词典", "口语评测", "在线做题", "汉字宝", "作文库", "错题本", "播放记录", "艺术培养", "安全知识", "我的收藏"),
                AppHost.texts(icons));

        tap(icons, "安全知识");
        Intent list = next(CourseListActivity.class);
        assertEquals("安全知识", list.getStringExtra("title"));
        assertEquals(110, list.getIntExtra("subjectId", 0));

        // For a guest the dictionary icon asks for login, and the dialog's login button opens the
        // login screen.
        tap(icons, "词典");
        assertNull(next());
        assertTrue(AppHost.dialogTexts().contains("您需要先登录噢~"));
        tap(AppHost.latestDialog().getWindow().getDecorView(), "登录");
        next(LoginActivity.class);

        AppHost.signIn(server, 1001);
        icons = home.headerHolder.itemView.findViewById(R.id.rv_icons);
        tap(icons, "错题本");
        next(WrongListActivity.class);
        // User 1001 can open the wrong-question book, but the dictionary asks for a VIP of the
        // current stage.
        tap(icons, "词典");
        assertNull(next());
        assertTrue(AppHost.dialogTexts().contains("还未开通当前学段的会员噢\n请开通后使用"));
    }

    @Test
    public void theWishIconNeedsAVolunteerVipAndOpensTheUsersWishPage() {
        // User 1002 becomes a volunteer and a VIP for grades 10 to 12 with the extra function,
        // while 1001 gets neither.
        server.users.get(1002).addProperty("is_volunteer", 1);
        AppHost.setVip(server, 1002, UserInfo.VIP_STATUS_EFFECTIVE, 10, 11, 12).getAsJsonArray("function_list").add("高考志愿");

        HomeFragment home = open(10);
        AppHost.signIn(server, 1001);
        // 1001 gets the purchase dialog, and its button opens the VIP screen and closes the
        // dialog.
        tap(home.headerHolder.itemView, "填志愿");
        Dialog dialog = AppHost.latestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getWindow().getDecorView(), "立即开通");
        next(BuyVipActivity.class);
        assertFalse(dialog.isShowing());

        AppHost.signIn(server, 1002);
        tap(home.headerHolder.itemView, "填志愿");
        Intent wish = next(WishWebActivity.class);
        assertEquals("填志愿", wish.getStringExtra("title"));
        // For 1002 the wish page opens with a server URL that carries the uid and type=2.
        assertEquals(server.url("h5/volunteer/index.html?uid=1002&type=2"), wish.getStringExtra("url"));
    }

    @Test
    public void courseStripGridsAndRecommendedStripsLoadForTheGrade() {
        HomeFragment home = open(1);
        // Section type 2 is the textbook strip, and its first ten course names come from grade 1's
        // first edition.
        View strip = row(home, 2);
        assertEquals("课本同步", AppHost.texts(strip).get(0));
        assertEquals(Arrays.asList("部编版一年级上册 第1单元 入学教育", "部编版一年级上册 第2单元 识字（一）",
                "部编版一年级上册 第3单元 汉语拼音（一）", "部编版一年级上册 第4单元 汉语拼音（二）", "部编版一年级上册 第5单元 阅读（一）",
                "部编版一年级上册 第6单元 识字（二）", "部编版一年级上册 第7单元 阅读（二）", "部编版一年级上册 第8单元 口语交际",
                "部编版一年级上册 第9单元 语文园地", "部编版一年级下册 第1单元 识字（一）"), courses(strip, R.id.rv_course));
        tap(strip, "部编版一年级上册 第2单元 识字（一）");
        Intent player = next(PlayerActivity.class);
        assertEquals(102, player.getIntExtra("courseId", 0));
        // 更多 on that strip posts a disabled Switcher instead of opening a list.
        tap(strip, "更多");
        assertFalse(switches.seen.get(0).isEnabled());

        View special = row(home, 3);
        RecyclerView tiles = special.findViewById(R.id.rv_datas);
        // The first tile of section type 3 opens a course list, and the second tile of type 4
        // opens a course by id.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = next();
        assertEquals("奥数课堂", list.getStringExtra("title"));
        assertEquals(136, list.getIntExtra("subjectId", 0));
        RecyclerView keyPoints = row(home, 4).findViewById(R.id.rv_datas);
        keyPoints.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3043, next().getIntExtra("courseId", 0));

        View recommended = row(home, 5);
        assertEquals("汉字学习", AppHost.texts(recommended).get(0));
        // Section type 5 is a recommended strip titled by its category, and its 更多 opens that
        // category's list with subject id 105.
        assertEquals(Arrays.asList("象形字的故事", "偏旁部首", "笔画笔顺"), courses(recommended, R.id.rv_subjects));
        tap(recommended, "更多");
        list = next(CourseListActivity.class);
        assertEquals("汉字学习", list.getStringExtra("title"));
        assertEquals(105, list.getIntExtra("subjectId", 0));
    }

    @Test
    public void aHighSchoolGradeGetsTheStagesTextbookCourses() {
        // Grade 11 lists textbook courses from all three high-school grades, not only its own.
        assertEquals(Arrays.asList("人教版高一数学必修一", "人教版高一物理必修一", "人教版高一化学必修一",
                "人教版高二数学必修一", "人教版高二物理必修一", "人教版高三语文必修一", "人教版高三化学必修一"),
                courses(row(open(11), 2), R.id.rv_course));
    }

    @Test
    public void aTextbookCourseOfAnotherGradeOpensWithItsLessonsAndPlaysTheFirst() {
        // Grade 8's strip opens a textbook course whose catalog holds 32 lessons. After a second,
        // the first lesson is current and playing.
        tap(row(open(8), 2), "人教版八年级语文上册");
        PlayerActivity player = AppHost.started(PlayerActivity.class);
        AppHost.advance(Duration.ofSeconds(1));
        TongbuCourseCatalogFragment catalog = (TongbuCourseCatalogFragment) player.catalogFragment;
        assertEquals(32, catalog.resourceAdapter.getItemCount());
        assertEquals("第1课时 人教版八年级语文上册", catalog.getCurrentResource().getName());
        assertTrue(player.player.isPlaying());
    }

    @Test
    public void theGradePopupChangesTheGradeAndRebuildsTheHomeList() {
        HomeFragment home = open(1);
        click(home.tvGrade);
        View popup = home.gradePopup.getContentView();
        RecyclerView grades = popup.findViewById(R.id.rv_section);
        // The popup lists twelve grades, with the current one selected.
        assertEquals(12, grades.getAdapter().getItemCount());
        assertTrue(withText(popup, "一年级").isSelected());

        tap(popup, "七年级");
        assertFalse(home.gradePopup.isShowing());
        assertEquals("七年级", home.tvGrade.getText().toString());
        assertEquals(7, Session.getGradeInfo().getId());
        // Choosing 七年级 closes the popup and updates the label and the session's grade and stage.
        // It also rebuilds the sections for that stage.
        assertEquals(3, Session.getGradeInfo().getXueduanId());
        assertEquals("中考·专项训练", AppHost.texts(row(home, 3)).get(0));
        assertEquals("人教版七年级语文上册", courses(row(home, 2), R.id.rv_course).get(0));

        // With the server stopped, the popup still opens with 七年级 selected.
        server.stop();
        click(home.tvGrade);
        assertTrue(home.gradePopup.isShowing());
        assertTrue(withText(home.gradePopup.getContentView(), "七年级").isSelected());

        // A grade chosen on the grade screen shows in the label too.
        AppHost.chooseGrade(server, 5);
        assertEquals("五年级", home.tvGrade.getText().toString());
    }
}
