/*
 * Exercises the oral assessment module against the stub server, each test opening the main screen
 * through its route. setUp signs user 1001 in, makes every MediaPlayer source report 1000 ms with
 * no preparation delay, and grants the recording and storage permissions. The tests walk the
 * textbook tab's paging and filters, the special-pack tab, the unit course lists with their lock
 * icons, a full evaluation run that records and scores each word, and the score screen's
 * statistics. The private helpers at the end find views by adapter position, read drawable
 * resource ids through Robolectric shadows, wait for the shared engine and turn number pickers.
 * State carries across screens through PrefsUtils and EngineState.INSTANCE, so a second main
 * screen shows what earlier clicks stored.
 */
package com.velrevex.module_oral_assessment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.add.AddRepository;
import app.evaluating.engine.EngineState;
import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.route.Router;
import app.util.PrefsUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.AddTmBean;
import com.velrevex.lib_common.bean.WatchCourseBean;
import com.velrevex.lib_common.ui.base.BaseActivity;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_oral_assessment.activity.evaluation.OralEvaluationActivity;
import com.velrevex.module_oral_assessment.activity.main.OralMainActivity;
import com.velrevex.module_oral_assessment.activity.score.EvaluationScoreActivity;
import com.velrevex.module_oral_assessment.fragment.fragmentcontrol.OralTongbuControcalFragment;
import com.velrevex.module_oral_assessment.fragment.tongbu.OralTongbuFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.AppHost;
import server.AppTest;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;
import static server.AppHost.row;

/** The oral assessment's jobs, through its screens from the route /module_oral/main. */
public class OralAssessmentTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        AppHost.signIn(server, 1001);
        // MediaInfo(1000, 0) gives every data source a 1000 ms duration and a zero preparation
        // delay, so audio prepares at once and plays for one second of scheduler time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void mainHasTwoTabsInitialisesTheEngineAndBackLeaves() throws Exception {
        OralMainActivity main = openMain();

        List<String> texts = AppHost.texts(main.findViewById(R.id.layout_nav));
        assertEquals(Arrays.asList("课程学习", "专题培优"), texts);
        // The engine starts up in the background once the main screen opens, so its state is only
        // read after awaitEngine has seen it ready.
        awaitEngine();
        assertFalse(EngineState.INSTANCE.isInitFailed());
        main.imgBack.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void textbooksPageByTwelveFilterAndOpenTheChosenBook() {
        OralMainActivity main = openMain();
        RecyclerView grid = main.findViewById(R.id.rl_tongbu);
        // The first page holds 12 books; after a load-more and two seconds for it to finish there
        // are 13, so the second page holds a single book.
        assertEquals(12, grid.getAdapter().getItemCount());
        ((SmartRefreshLayout) main.findViewById(R.id.sm_tongbu)).autoLoadMore();
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals(13, grid.getAdapter().getItemCount());
        // A book opened and switched back from: the grid starts again at its first page, no book twice.
        click(row(grid, 0));
        click(main.fragments[0].getView().findViewById(R.id.tv_switch));
        // After a book is opened and left, the grid holds 12 again: only the first page is
        // reloaded, not 13 or 25 items.
        assertEquals(12, grid.getAdapter().getItemCount());

        // The presenter of the inner textbook fragment owns the grade and press popups that pick()
        // turns.
        OralTongbuFragment books = (OralTongbuFragment) ((OralTongbuControcalFragment) main.fragments[0]).tongbuFragment;
        click(main.findViewById(R.id.tv_book_nianji));
        pick(books.mPresenter.gradePopupView, R.id.np_class, "四年级");
        assertEquals(Arrays.asList("人教PEP版英语四年级上册", "人教PEP版英语四年级下册", "外研版英语四年级上册", "外研版英语四年级下册"),
                AppHost.texts(grid));
        click(main.findViewById(R.id.tv_book_press));
        pick(books.mPresenter.pressPopupView, R.id.np_press, "外研版");
        // The press filter narrows the grade's four books to two, so both filters apply together.
        assertEquals(Arrays.asList("外研版英语四年级上册", "外研版英语四年级下册"), AppHost.texts(grid));

        click(row(grid, 0));
        // Opening a book stores its id under "tongbu_id", which a later main screen reads to open
        // that book at once.
        assertEquals("111", PrefsUtils.get("tongbu_id", ""));
        assertEquals("外研版英语四年级上册", textOf(main.fragments[0].getView(), R.id.tv_book_name));

        // The stored choice opens its lessons at once, with the picker hidden; switch goes back.
        main.finish();
        View tab = openMain().fragments[0].getView();
        assertEquals("外研版英语四年级上册", textOf(tab, R.id.tv_book_name));
        assertFalse(tab.findViewById(R.id.tv_book_nianji).isShown());
        click(tab.findViewById(R.id.tv_switch));
        assertTrue(tab.findViewById(R.id.tv_book_nianji).isShown());
        // Switching clears the stored id to an empty string, so the next main screen shows the
        // picker again.
        assertEquals("", PrefsUtils.get("tongbu_id", ""));
    }

    @Test
    public void aTurnedScreenShowsTheOpenedBookOnce() {
        OralMainActivity main = openMain();
        click(row(main.findViewById(R.id.rl_tongbu), 0));
        ActivityController<OralMainActivity> controller = AppHost.controller(main);
        // Toasts are counted before recreate(), which rebuilds the activity as a configuration
        // change does; an unchanged count means no error toast was shown.
        int toasts = ShadowToast.shownToastCount();
        controller.recreate();
        AppHost.settle();
        assertEquals("no error toast", toasts, ShadowToast.shownToastCount());
        main = controller.get();
        List<String> shown = new ArrayList<>();
        // Collects every visible child fragment across all tabs. Exactly one visible page, the
        // label fragment for the first book, shows the opened book was restored once and not added
        // twice.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page.isVisible()) {
                    shown.add(page.getClass().getSimpleName() + " " + textOf(page.getView(), R.id.tv_book_name));
                }
            }
        }
        assertEquals(Arrays.asList("OralLabelFragment 人教PEP版英语三年级上册"), shown);
    }

    @Test
    public void specialPacksOpenTheirLessonsAndSwitchBack() {
        OralMainActivity main = openMain();
        ((ViewPager) main.findViewById(R.id.oral_main_vp)).setCurrentItem(1);
        AppHost.settle();
        View tab = main.fragments[1].getView();
        List<String> packs = Arrays.asList("自然拼读入门", "日常交际用语", "小升初口语冲刺", "英语音标专项");
        assertEquals(packs, AppHost.texts(tab.findViewById(R.id.rl_peiyou)));

        click(row(tab.findViewById(R.id.rl_peiyou), 1));
        // Opening the second pack stores both its pack id and its class id, and switching back
        // clears the pack id.
        assertEquals("202", PrefsUtils.get("peiyou_id", ""));
        assertEquals("22", PrefsUtils.get("peiyou_class_id", ""));
        assertEquals("日常交际用语", textOf(tab, R.id.tv_book_name));

        click(tab.findViewById(R.id.tv_switch));
        assertEquals(packs, AppHost.texts(tab.findViewById(R.id.rl_peiyou)));
        assertEquals("", PrefsUtils.get("peiyou_id", ""));

        // With 32 packs: shown again after two pages, the list starts over and loads page 2 next.
        Map<String, StubServer.Handler> handlers = ReflectionHelpers.getField(server, "handlers");
        StubServer.Handler catalog = handlers.get("php/learning/api/get_catalog");
        server.handle("php/learning/api/get_catalog", request -> {
            // put returns the value it replaces, so page keeps the requested page while the
            // original handler is asked for page 1 each time. Eight copies of its four packs make
            // 32, and the caller's page is restored before eList pages the full list.
            String page = request.params.put("curr", "1");
            JsonArray all = new JsonArray();
            for (int i = 0; i < 8; i++) {
                all.addAll(((JsonObject) catalog.handle(request)).getAsJsonArray("list"));
            }
            request.params.put("curr", page);
            return StubServer.eList(all, request);
        });
        RecyclerView list = tab.findViewById(R.id.rl_peiyou);
        SmartRefreshLayout more = tab.findViewById(R.id.sm_peiyou);
        // Each pass opens a pack, switches back and loads more. 24 items is two pages of 12: the
        // list restarted at page 1 and loaded page 2, not page 3. The second pass checks this
        // holds after a repeat.
        for (int shown = 0; shown < 2; shown++) {
            click(row(list, 0));
            click(tab.findViewById(R.id.tv_switch));
            more.autoLoadMore();
            AppHost.advance(Duration.ofSeconds(2));
            assertEquals(24, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void lessonsShowTheirCoursesAndOpenOnlyUnlockedOnes() {
        OralMainActivity main = openMain();
        click(row(main.findViewById(R.id.rl_tongbu), 0));
        View tab = main.fragments[0].getView();
        assertEquals("人教PEP版英语三年级上册", textOf(tab, R.id.tv_book_name));
        View unit = unit(main, 0);
        assertEquals("Unit 1 Hello!", textOf(unit, R.id.tv_title));
        RecyclerView courses = unit.findViewById(R.id.rl_item_label);
        assertEquals(Arrays.asList("单词跟读", "单词", "句子跟读", "句子"), AppHost.texts(courses));
        // The headset icon marks the first course as open and the small lock marks the second as
        // locked.
        assertEquals(R.mipmap.oral_ico_erji, icon(courses, 0, R.id.headset));
        assertEquals(R.mipmap.oral_ico_lock_small, icon(courses, 1, R.id.headset));

        click(row(courses, 1));
        assertEquals("跳转购买会员", ShadowToast.getTextOfLatestToast());
        // A locked course only shows the toast and starts no activity.
        assertEquals(null, shadowOf(AppHost.application()).peekNextStartedActivity());

        click(row(courses, 0));
        // The evaluation screen gets the book and lesson ids and the course's three words as a
        // parcelable list.
        Intent intent = AppHost.next(OralEvaluationActivity.class);
        assertEquals("101", intent.getStringExtra("bookid"));
        assertEquals("3101", intent.getStringExtra("lessonid"));
        List<WatchCourseBean.ContentBean> words = intent.getParcelableArrayListExtra("watchcourse");
        assertEquals("pencil", words.get(0).getEnglishtext());
        assertEquals(3, words.size());
    }

    @Test
    public void aVipUserOpensPaidCoursesButNotOnesAheadOfHisProgress() {
        // VIP is set on the server before sign-in, so the signed-in session carries it.
        AppHost.setVip(server, 1002, UserInfo.VIP_STATUS_EFFECTIVE);
        AppHost.signIn(server, 1002);

        OralMainActivity main = openMain();
        click(row(main.findViewById(R.id.rl_tongbu), 0));
        RecyclerView courses = unit(main, 1).findViewById(R.id.rl_item_label);
        assertEquals(R.mipmap.oral_ico_erji, icon(courses, 0, R.id.headset));
        click(row(courses, 1));
        // This toast differs from the non-VIP one: VIP lifts the paywall but not the lock on a
        // course ahead of the user's progress.
        assertEquals("请解锁章节", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluateEveryWordOfACourseAndSubmitTheScores() throws Exception {
        OralMainActivity main = openMain();
        click(row(main.findViewById(R.id.rl_tongbu), 0));
        click(row(unit(main, 0).findViewById(R.id.rl_item_label), 0));
        OralEvaluationActivity evaluation = AppHost.started(OralEvaluationActivity.class);
        awaitEngine();
        String audio = server.url("audio/oral/310111.mp3");
        // The first word's audio is loaded from the server's URL as soon as the screen opens.
        assertEquals(DataSource.toDataSource(audio), shadowOf(evaluation.player.player).getDataSource());

        // Read, stop: the score, its stars and the phonemes show, and the next word is added.
        evaluation.play.performClick();
        // After 100 ms the recording animation is showing; 200 ms more pass before the second
        // click stops the recording.
        AppHost.advance(Duration.ofMillis(100));
        View page = page(evaluation, 0);
        assertTrue(page.findViewById(R.id.img_evaluation_anim).isShown());
        AppHost.advance(Duration.ofMillis(200));
        click(evaluation.play);
        page = page(evaluation, 0);
        int score = Integer.parseInt(textOf(page, R.id.tv_fraction));
        // The score lies strictly between 0 and 100, and the lit stars must match stars() for that
        // score.
        assertTrue(score > 0 && score < 100);
        assertEquals(stars(score), litStars(page));
        assertTrue(textOf(page, R.id.tv_symbol).startsWith("/p/"));
        // Stopping a recording appends the next word, so the list goes from one page to two.
        assertEquals(2, evaluation.rlEvaluation.getAdapter().getItemCount());

        // Replay the recording, then again: reading to the end stops by itself with full marks.
        page.findViewById(R.id.img_play).performClick();
        // Replaying plays the engine's latest recording file rather than the word's audio.
        assertEquals(DataSource.toDataSource(evaluation.evaluationHandler.engine.getLatestRecordPath()),
                shadowOf(evaluation.player.player).getDataSource());
        evaluation.imgAgain.performClick();
        assertTrue(evaluation.play.isShown());
        evaluation.play.performClick();
        // One second passes with no second click: the recording ends by itself, and this run
        // scores full marks with all five stars.
        AppHost.advance(Duration.ofSeconds(1));
        page = page(evaluation, 0);
        assertEquals("100", textOf(page, R.id.tv_fraction));
        assertEquals(5, litStars(page));

        // Next: the other two words, then the last page opens the score screen.
        for (int i = 1; i < 3; i++) {
            evaluation.imgNext.performClick();
            AppHost.advance(Duration.ofSeconds(1));
            // Each next moves currentPosition by one, checked after a second for the page to
            // settle.
            assertEquals(i, evaluation.currentPosition);
            evaluation.play.performClick();
            AppHost.advance(Duration.ofMillis(200));
            evaluation.play.performClick();
            AppHost.settle();
        }
        evaluation.imgNext.performClick();
        assertTrue(evaluation.isFinishing());
        // Next on the last page finishes the evaluation and opens the score screen with content
        // type "2".
        assertEquals("2", AppHost.next(EvaluationScoreActivity.class).getStringExtra("cotenttype"));

        // Back on the lessons, the submitted course is complete and the next one open.
        AppHost.controller(main).pause().resume();
        AppHost.settle();
        RecyclerView courses = unit(main, 0).findViewById(R.id.rl_item_label);
        assertEquals(R.mipmap.oral_ico_erji_2, icon(courses, 0, R.id.headset));
        assertEquals(R.mipmap.oral_ico_erji, icon(courses, 1, R.id.headset));
    }

    @Test
    public void scoreScreenShowsTheServersStatistics() {
        List<WatchCourseBean> courses = new ArrayList<>();
        // The course list is fetched straight from the API with no activity attached, and the
        // subscriber fills the local list once settle() delivers it.
        ApiFactory.getLearningApi().getCourseList("101", "1", "0", "0", "3101", "0")
                .subscribe(new ApiSubscriber<Entity<List<WatchCourseBean>>>((BaseActivity) null) {
                    @Override
                    public void onSuccess(Entity<List<WatchCourseBean>> entity) {
                        courses.addAll(entity.getData());
                    }
                });
        AppHost.settle();
        WatchCourseBean words = courses.get(0);
        // One score per word, 95, 72 and 40, is submitted for the first course's three words.
        int[] scores = {95, 72, 40};
        for (int i = 0; i < scores.length; i++) {
            new AddRepository().addTm("101", "1", "2", "3101", String.valueOf(words.getId()), String.valueOf(scores[i]), "{}", "500",
                    String.valueOf(words.getContent().get(i).getId()), "0", new ApiSubscriber<AddTmBean>((BaseActivity) null) {
                        @Override
                        public void onSuccess(AddTmBean bean) {
                        }
                    });
        }
        AppHost.settle();

        Intent intent = EvaluationScoreActivity.createIntent(AppHost.application(), "101", "1", "3101",
                String.valueOf(words.getId()), "2", words);
        EvaluationScoreActivity screen = AppHost.open(EvaluationScoreActivity.class, intent);
        // The screen's rating and counts come from the server's statistics. The six bucket counts
        // add up to three, one per submitted score.
        assertEquals(3, screen.radian.rating);
        assertEquals("单词数: 3个", screen.tvMun.getText().toString());
        assertEquals(Arrays.asList("1个", "0个", "1个", "0个", "0个", "1个"), AppHost.texts(screen.rlScoreDetail));
    }

    private static OralMainActivity openMain() {
        Router.getInstance().open("/module_oral/main");
        return AppHost.started(OralMainActivity.class);
    }

    /**
     * Polls in real time for up to 5 seconds in 10 ms steps, because the engine starts up off the
     * main thread. The final assert makes a timeout fail the test.
     */
    private static void awaitEngine() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!EngineState.INSTANCE.isEngineInitialized() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(EngineState.INSTANCE.isEngineInitialized());
    }

    private static View unit(OralMainActivity main, int position) {
        // Scrolling first and advancing 200 ms lays out the row. findViewHolderForAdapterPosition
        // returns null for a position that has not been laid out.
        RecyclerView units = main.fragments[0].getView().findViewById(R.id.rl_label);
        units.scrollToPosition(position);
        AppHost.advance(Duration.ofMillis(200));
        return units.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View page(OralEvaluationActivity evaluation, int position) {
        // No scroll here, so the caller must make sure the page at that position is laid out.
        return evaluation.rlEvaluation.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int icon(RecyclerView list, int position, int id) {
        // Gives the resource id the drawable was created from, so it can be compared with R.mipmap
        // constants.
        ImageView view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int litStars(View page) {
        int lit = 0;
        for (int id : new int[]{R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5}) {
            // A star counts as lit when its background was created from the lit-star mipmap.
            lit += shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId() == R.mipmap.oral_ico_star_y3 ? 1 : 0;
        }
        return lit;
    }

    /** The stars a score earns: 91, 81, 71, 66 and 60 points. */
    private static int stars(int score) {
        // For example, 85 gets 4 stars, 65 gets 1 and 59 gets 0.
        return score >= 91 ? 5 : score >= 81 ? 4 : score >= 71 ? 3 : score >= 66 ? 2 : score >= 60 ? 1 : 0;
    }

    /** Drags a popup's picker to the value and confirms it. */
    private static void pick(View popup, int pickerId, String value) {
        NumberPickerView picker = popup.findViewById(pickerId);
        // Drags one step at a time, at most 20 times, until the picker shows the value. If the
        // value is never reached, whatever is showing is confirmed, and the caller's assertions
        // fail.
        for (int i = 0; i < 20 && !value.equals(picker.getContentByCurrValue()); i++) {
            AppHost.drag(picker, 1);
        }
        click(popup.findViewById(R.id.tv_enter));
    }
}
