/*
 * Drives the search screen end to end through the AppHost test harness against the test server.
 * The search helper types a keyword into the search field and fires the keyboard's search action,
 * which the tests use for paging, rotation, history and empty-input checks. Results come from the
 * server in pages of twelve, so a keyword with 52 matches fills up over several load-more pulls.
 * History written by one screen instance has to survive destroying it and opening a new one.
 */
package com.velrevex.module_home.ui.search;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.velrevex.lib_common.bean.CourseDetail;
import com.velrevex.module_home.ui.search.result.SearchResultFragment;
import com.velrevex.module_player.ui.player.PlayerActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.AppHost.click;
import static server.AppHost.tap;

public class SearchActivityTest extends AppTest {
    /** Opens the search screen with the Intent that the home tab's search bar starts. */
    private static SearchActivity open() {
        return AppHost.open(SearchActivity.class, SearchActivity.createIntent(AppHost.application()));
    }

    /**
     * Setting the text alone starts nothing; the editor action is what runs the search. The frame
     * afterwards lets the result fragment attach and draw before any assertion reads it.
     */
    private static void search(SearchActivity search, String keyword) {
        search.searchEt.setText(keyword);
        search.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.frame();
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
        // Clicking the first row must start the player with that row's course id as the courseId
        // extra.
        result.rlResult.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = AppHost.next(PlayerActivity.class);
        assertEquals(result.adapter.getItem(0).getId(), player.getIntExtra("courseId", 0));
        result.smResult.autoLoadMore();
        // Advancing the clock two seconds gives the load-more request time to finish and the
        // refresh layout time to settle before the count is read.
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
    public void aTurnedScreenShowsTheResultPageAlone() {
        SearchActivity search = open();
        search(search, "诗词");
        ActivityController<SearchActivity> controller = AppHost.controller(search);
        controller.recreate();
        AppHost.frame();
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        assertEquals(Arrays.asList("SearchResultFragment"), shown);
    }

    @Test
    public void keywordsAreKeptAndATagSearchesAgain() {
        SearchActivity search = open();
        search(search, "诗词");
        search(search, "数学");
        assertEquals("为你找到32条结果", search.resultFragment.tvTotal.getText().toString());

        click(search.searchEt);
        assertTrue(search.historyFragment.isVisible());
        assertEquals(Arrays.asList("数学", "诗词"), AppHost.texts(search.historyFragment.idFlowlayout));
        tap(search.historyFragment.idFlowlayout, "诗词");
        assertEquals("为你找到52条结果", search.resultFragment.tvTotal.getText().toString());
        // Each course on the result page has to contain the tapped keyword, so the tag really ran
        // a new search.
        for (CourseDetail course : search.resultFragment.adapter.getItems()) {
            assertTrue(course.getName().contains("诗词"));
        }

        // Destroying the screen and opening a fresh one checks that the history comes back from
        // storage.
        AppHost.controller(search).destroy();
        search = open();
        assertEquals(Arrays.asList("诗词", "数学"), AppHost.texts(search.historyFragment.idFlowlayout));
        // The clear button empties the shown tags. The final reopen checks that the clear was
        // stored too.
        search.historyFragment.getView().findViewById(com.velrevex.module_home.R.id.img_clear).performClick();
        assertTrue(AppHost.texts(search.historyFragment.idFlowlayout).isEmpty());
        AppHost.controller(search).destroy();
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
