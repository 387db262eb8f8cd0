package com.velrevex.module_home.ui.search;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.module_home.HomeTests;
import com.velrevex.module_home.ui.search.result.SearchResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import server.AppHost;
import server.StubServer;

import static com.velrevex.module_home.HomeTests.next;
import static com.velrevex.module_home.HomeTests.settle;
import static com.velrevex.module_home.HomeTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private StubServer server;
    private ActivityController<SearchActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        HomeTests.routeOtherScreens();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        screen.destroy();
        HomeTests.resetStatics();
    }

    /** Opens the search screen with the Intent that the home tab's search bar starts. */
    private SearchActivity open() {
        screen = Robolectric.buildActivity(SearchActivity.class, SearchActivity.createIntent(AppHost.application())).setup();
        settle();
        return screen.get();
    }

    private static void search(SearchActivity search, String keyword) {
        search.searchEt.setText(keyword);
        search.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void aKeywordListsTheMatchingCoursesTwelveToAPage() {
        SearchActivity search = open();
        search(search, "诗词");
        SearchResultFragment result = search.resultFragment;
        assertTrue(result.isVisible());
        assertEquals("为你找到52条结果", result.tvTotal.getText().toString());
        assertEquals(12, result.adapter.getItemCount());
        assertEquals("诗词精选：静夜思", result.adapter.getItem(0).getName());
        result.rlResult.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = next();
        assertEquals(HomeTests.target("/module_player/main"), player.getComponent().getClassName());
        assertEquals(result.adapter.getItem(0).getId(), player.getIntExtra("courseId", 0));
        result.smResult.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals(24, result.adapter.getItemCount());
        assertEquals("诗词精选：清明", result.adapter.getItem(23).getName());
        for (int pull = 0; pull < 5; pull++) {
            result.smResult.autoLoadMore();
            AppHost.advance(Duration.ofSeconds(2));
        }
        assertEquals(52, result.adapter.getItemCount());
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keywordsAreKeptAndATagSearchesAgain() {
        SearchActivity search = open();
        search(search, "诗词");
        search(search, "数学");
        assertEquals("为你找到32条结果", search.resultFragment.tvTotal.getText().toString());

        search.searchEt.performClick();
        settle();
        assertTrue(search.historyFragment.isVisible());
        assertEquals(Arrays.asList("数学", "诗词"), AppHost.texts(search.historyFragment.idFlowlayout));
        tap(search.historyFragment.idFlowlayout, "诗词");
        assertEquals("为你找到52条结果", search.resultFragment.tvTotal.getText().toString());
        for (CourseDetail course : search.resultFragment.adapter.getItems()) {
            assertTrue(course.getName().contains("诗词"));
        }

        screen.destroy();
        search = open();
        assertEquals(Arrays.asList("诗词", "数学"), AppHost.texts(search.historyFragment.idFlowlayout));
        search.historyFragment.getView().findViewById(com.velrevex.module_home.R.id.img_clear).performClick();
        assertTrue(AppHost.texts(search.historyFragment.idFlowlayout).isEmpty());
        screen.destroy();
        assertTrue(AppHost.texts(open().historyFragment.idFlowlayout).isEmpty());
    }

    @Test
    public void anEmptyKeywordOnlyShowsTheHint() {
        SearchActivity search = open();
        search(search, "");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(search.resultFragment.isAdded());
    }
}
