/*
 * Runs the dictionary module from its route. The main screen stores a token and passes the chosen
 * dictionary to the search screen. The search screen keeps a newest-first history and shows a
 * result fragment with one tab per dictionary. It also plays a word's audio, and after recreation
 * it restores only the history page. The helpers build on each other: openMain routes and takes
 * the started activity, openSearch picks a dictionary and searches, and historyRows clicks the
 * search box so the history list shows before its rows are read.
 */
package com.velrevex.module_dictionary;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.route.Router;
import app.util.PrefsUtils;

import com.velrevex.module_dictionary.activity.main.DictionaryMainActivity;
import com.velrevex.module_dictionary.activity.search.SearchActivity;
import com.velrevex.module_dictionary.fragment.result.ResultFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

/** The dictionary as the home screen opens it: /module_dic/main, then its search screen. */
public class DictionaryTest extends AppTest {
    private static DictionaryMainActivity openMain() {
        Router.getInstance().open("/module_dic/main");
        return AppHost.started(DictionaryMainActivity.class);
    }

    /** Chooses a dictionary on the main screen, opens the search screen from its search icon and searches word. */
    private static SearchActivity openSearch(int dictionary, String word) {
        DictionaryMainActivity main = openMain();
        click(main.findViewById(dictionary));
        main.imgSearch.performClick();
        SearchActivity search = AppHost.started(SearchActivity.class);
        search(search, word);
        return search;
    }

    private static void search(SearchActivity activity, String word) {
        // Setting the text and clicking the search button goes through the button's handler,
        // unlike searchFromKeyboard, which goes through the editor action.
        activity.etSearch.setText(word);
        click(activity.findViewById(R.id.tv_search));
    }

    /** Types word over the box's text and presses the keyboard's search key. */
    private static void searchFromKeyboard(SearchActivity activity, String word) {
        activity.etSearch.setText(word);
        // onEditorAction with IME_ACTION_SEARCH mimics the keyboard's search key, and settle lets
        // the work it starts finish.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle();
    }

    /** The history rows from top to bottom: the words, or "" for the clear row. */
    private static List<View> historyRows(SearchActivity activity) {
        // Clicking the box brings the history list back before its children are read.
        click(activity.etSearch);
        RecyclerView list = activity.historyFragment.rlHistory;
        List<View> rows = new ArrayList<>();
        // Only attached children are collected, so any rows outside the laid-out area are not
        // included.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Sorting by top puts the rows in screen order instead of the order the layout attached
        // them.
        rows.sort((a, b) -> a.getTop() - b.getTop());
        return rows;
    }

    private static String word(View row) {
        View value = row.findViewById(R.id.tv_value);
        // The clear row has no tv_value view, so it maps to an empty string.
        return value == null ? "" : ((android.widget.TextView) value).getText().toString();
    }

    @Test
    public void mainStoresTheTokenAndSearchesInTheChosenDictionary() {
        DictionaryMainActivity main = openMain();
        // Opening the main screen alone stores a token under dic_token, and only its prefix is
        // checked.
        assertTrue(((String) PrefsUtils.get("dic_token", "")).startsWith("pm-2-"));

        click(main.findViewById(R.id.rb_chengyu));
        main.imgSearch.performClick();
        // The checked radio button decides the dictType extra on the search screen's intent.
        assertEquals("中华成语", AppHost.next(SearchActivity.class).getStringExtra("dictType"));
    }

    @Test
    public void searchKeepsTheHistoryNewestFirst() {
        // A blank query only shows a toast and never adds the result fragment.
        SearchActivity activity = openSearch(R.id.rb_xiandai, " ");
        assertEquals("请输入要查询的字词", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.resultFragment.isAdded());

        search(activity, "学");
        assertTrue(activity.resultFragment.isVisible());
        // historyRows is called here for its click on the box, which shows the history page again
        // before the next search.
        historyRows(activity);
        search(activity, "学习");
        List<View> rows = historyRows(activity);
        // Newest first, with the clear row last as an empty string.
        assertEquals(Arrays.asList("学习", "学", ""), Arrays.asList(word(rows.get(0)), word(rows.get(1)), word(rows.get(2))));

        // Tapping an older entry refills the box and shows its result. It also moves that entry to
        // the top, as the later check on rows.get(0) shows.
        click(rows.get(1));
        assertEquals("学", activity.etSearch.getText().toString());
        assertTrue(activity.resultFragment.isVisible());
        // A single character shows its stroke count, which a two-character word hides (see the
        // next test).
        assertEquals(View.VISIBLE, activity.resultFragment.biHuaTv.getVisibility());

        rows = historyRows(activity);
        assertEquals("学", word(rows.get(0)));
        // The last row is the clear row. Tapping it empties both the list and the stored
        // dic_history preference.
        click(rows.get(rows.size() - 1));
        assertEquals(0, activity.historyFragment.rlHistory.getAdapter().getItemCount());
        assertEquals("", PrefsUtils.get("dic_history", ""));
    }

    @Test
    public void resultShowsTheWordAndEachDictionarysEntryOrItsEmptyState() {
        SearchActivity activity = openSearch(R.id.rb_xiandai, "学习");
        ResultFragment result = activity.resultFragment;
        // A word searched from rb_xiandai lands on pager index 1, and the word is split into
        // single characters for wordAdapter.
        assertEquals(1, result.vpMain.getCurrentItem());
        assertEquals(Arrays.asList("学", "习"), result.wordAdapter.getItems());
        assertEquals("xué xí", result.firstVoiceTv.getText().toString());
        // For a multi-character word the stroke count is INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        assertEquals(View.INVISIBLE, result.biHuaTv.getVisibility());
        assertTrue(result.xiandaiItemFragment.tvZhiyi.getText().toString().contains("\n②效法"));
        assertEquals("进修 修业", result.xiandaiItemFragment.tvSynonymous.getText().toString());
        assertEquals("study; learn", result.hangYingItemFragment.tvAcceptation.getText().toString());
        // Dictionaries with no entry for the word show their empty-state view.
        assertEquals(View.VISIBLE, result.xiaoxueItemFragment.imgDataNull.getVisibility());
        assertEquals(View.VISIBLE, result.chengyuItemFragment.tvNoData.getVisibility());
        assertEquals(View.VISIBLE, result.yinghangItemFragment.imgDataNull.getVisibility());

        activity.etSearch.performClick();
        search(activity, "学");
        assertEquals(Arrays.asList("学"), result.wordAdapter.getItems());
        // For one character the stroke count, formation type and radical are filled in, and the
        // elementary dictionary now shows its entry instead of the empty image.
        assertEquals(Arrays.asList("8", "形声", "子"), Arrays.asList(result.biHuaTv.getText().toString(),
                result.zaoZiFaTv.getText().toString(), result.buShouTv.getText().toString()));
        assertEquals(View.GONE, result.xiaoxueItemFragment.imgDataNull.getVisibility());
        assertEquals("学生 学校 学习 同学 放学", result.xiaoxueItemFragment.tvChizhu.getText().toString());
    }

    @Test
    public void eachSearchShowsItsWordInTheTabOfItsDictionary() {
        // A search made in rb_xiandai and closed with the back button leaves 学 in the history
        // before the second search screen opens.
        click(openSearch(R.id.rb_xiandai, "学").findViewById(R.id.img_back));
        SearchActivity activity = openSearch(R.id.rb_chengyu, "book");
        ResultFragment result = activity.resultFragment;
        // An English word searched from rb_chengyu still lands on tab 3, so the tab follows the
        // kind of word, not the radio button.
        assertEquals(3, result.vpMain.getCurrentItem());

        searchFromKeyboard(activity, "画蛇添足");
        // An idiom lands on tab 2.
        assertEquals(2, result.vpMain.getCurrentItem());
        assertEquals(Arrays.asList("画", "蛇", "添", "足"), result.wordAdapter.getItems());
        searchFromKeyboard(activity, "学以致用");
        assertEquals(Arrays.asList("学", "以", "致", "用"), result.wordAdapter.getItems());
        assertEquals("为了实际应用而学习。", result.chengyuItemFragment.tvInterpret.getText().toString());

        // The history reads 学以致用, 画蛇添足, book, 学, then the clear row, so index 3 is the search made
        // from the other dictionary.
        View xiandaiRow = historyRows(activity).get(3);
        assertEquals("学", word(xiandaiRow));
        click(xiandaiRow);
        // Tapping that entry goes back to tab 1 with its single character and pinyin, so the entry
        // keeps the dictionary it was searched in.
        assertEquals(1, result.vpMain.getCurrentItem());
        assertEquals(Arrays.asList("学"), result.wordAdapter.getItems());
        assertEquals("xué", result.firstVoiceTv.getText().toString());
    }

    @Test
    public void anEnglishWordOpensTheEnglishTabAndAnUnknownWordShowsNoResult() {
        SearchActivity activity = openSearch(R.id.rb_xiaoxue, "apple");
        ResultFragment result = activity.resultFragment;
        // For an English word the name label shows the word itself, and the no-result image stays
        // hidden.
        assertEquals(3, result.vpMain.getCurrentItem());
        assertEquals(View.VISIBLE, result.tvName.getVisibility());
        assertEquals("apple", result.tvName.getText().toString());
        assertEquals("苹果；苹果树", result.yinghangItemFragment.tvAcceptation.getText().toString());
        assertEquals(View.GONE, result.imgNoDate.getVisibility());

        activity.etSearch.performClick();
        // A character with no entry anywhere shows the no-result image. The English tab that apple
        // filled must not keep its old entry.
        search(activity, "龘");
        assertEquals(View.VISIBLE, result.imgNoDate.getVisibility());
        assertEquals("apple's entry goes", View.VISIBLE, result.yinghangItemFragment.imgDataNull.getVisibility());
        assertEquals("and its 词性 label", View.INVISIBLE, result.yinghangItemFragment.tvPartPosition.getVisibility());
    }

    @Test
    public void aTurnedScreenShowsOneOfItsPages() {
        SearchActivity search = openSearch(R.id.rb_xiaoxue, "apple");
        // recreate rebuilds the activity as a configuration change would, and one frame lets its
        // fragments reattach.
        ActivityController<SearchActivity> controller = AppHost.controller(search);
        controller.recreate();
        AppHost.frame();
        List<String> shown = new ArrayList<>();
        // Only visible fragments in fl_content are counted, so any result fragment restored with
        // the activity but hidden does not appear, and the list must hold HistoryFragment alone.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content && fragment.isVisible()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        assertEquals(Arrays.asList("HistoryFragment"), shown);
    }

    @Test
    public void theAudioButtonPlaysTheAddressTheServerGives() {
        String url = server.url("pm/audio/xue2.mp3");
        // Robolectric's media player needs media info registered for a data source before it can
        // prepare it. Here the duration is 1000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        SearchActivity activity = openSearch(R.id.rb_xiaoxue, "学");
        ResultFragment result = activity.resultFragment;
        click(result.imgAudio);
        // The player's data source must be the very address the server gave for 学.
        assertEquals(DataSource.toDataSource(url), shadowOf(result.player.player).getDataSource());

        activity.etSearch.performClick();
        search(activity, "习");
        click(result.imgAudio);
        // A character with no audio address shows a toast. reset clears the recorded toast, so the
        // second check proves the toast repeats on every tap.
        assertEquals("暂无该字词的读音", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(result.imgAudio);
        assertEquals("暂无该字词的读音", ShadowToast.getTextOfLatestToast());
    }
}
