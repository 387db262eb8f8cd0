/*
 * Drives the course player through the router's two entry points, with first grade chosen on the
 * stub server before each test. It checks catalog paging, micro-course tags, stored clarity and
 * speed, the login and VIP gates, rotation, moving to the next lesson, collecting and the
 * exercises button. open and openAt both go through started(), which tears down the player held in
 * current before taking the newly started one. started() then advances one second so the first
 * lesson can load. Tests that open the player more than once rely on this so that only one player
 * activity stays alive.
 */
package com.velrevex.module_player.ui.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pili.pldroid.player.PLOnInfoListener;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.adapter.BaseFragmentPagerAdapter;
import com.velrevex.lib_common.api.entity.Entity;
import com.velrevex.lib_common.bean.PlayRecordList;
import com.velrevex.lib_common.bean.Resource;
import com.velrevex.module_player.R;
import com.velrevex.module_player.ui.coursecatalog.MicroCourseCatalogFragment;
import com.velrevex.module_player.ui.coursecatalog.TongbuCourseCatalogFragment;
import com.velrevex.module_player.ui.coursedetail.CourseDetailFragment;
import com.velrevex.module_questions.ui.exercise.list.ExerciseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ApiFactory;
import app.network.ApiSubscriber;
import app.route.Router;
import app.util.PrefsUtils;
import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;
import static server.AppHost.row;

public class PlayerActivityTest extends AppTest {
    /**
     * The player opened last, kept so started() can tear it down before the next one is taken.
     */
    private PlayerActivity current;

    @Before
    public void chooseFirstGrade() {
        AppHost.chooseGrade(server, 1);
    }

    /** Opens the player the way the course lists do, and lets the first lesson get ready. */
    private PlayerActivity open(int courseId) {
        Router.getInstance().openCoursePlayer(courseId);
        return started();
    }

    /** Opens the player the way the collections and play records do. */
    private PlayerActivity openAt(int courseId, int resourceId) {
        Router.getInstance().openCoursePlayerResource(courseId, resourceId);
        return started();
    }

    /** The player that the route started, after the one before it was left. */
    private PlayerActivity started() {
        if (current != null) {
            // Pause, stop and destroy run in lifecycle order, so the older activity passes through
            // its teardown callbacks before the next is taken.
            AppHost.controller(current).pause().stop().destroy();
        }
        current = AppHost.started(PlayerActivity.class);
        AppHost.advance(Duration.ofSeconds(1));
        return current;
    }

    private void signIn(boolean vip) {
        if (vip) {
            // VIP is set on the server before sign-in, so the signed-in session carries it.
            AppHost.setVip(server, 1001, UserInfo.VIP_STATUS_EFFECTIVE, 1);
        }
        AppHost.signIn(server, 1001);
    }

    private static TongbuCourseCatalogFragment catalog(PlayerActivity activity) {
        return (TongbuCourseCatalogFragment) activity.catalogFragment;
    }

    private static String title(PlayerActivity activity) {
        // The title is read from the landscape controller, which tracks the lesson currently
        // loaded.
        return activity.playerHelper.landscapeHolder.tvTitle.getText().toString();
    }

    private static String dialogText() {
        return AppHost.dialogTexts().toString();
    }

    @Test
    public void openingACourseShowsItsDetailAndItsCatalogInPagesOf50() {
        PlayerActivity activity = open(163);

        // The course detail is the second fragment of the content pager.
        CourseDetailFragment detail = (CourseDetailFragment) ((BaseFragmentPagerAdapter<?>) activity.vpContent.getAdapter()).getFragments().get(1);
        List<String> texts = AppHost.texts(detail.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("人教版一年级上册 全册同步精讲", "收藏", "261人学过", "共53课时",
                "一年级上册数学全册53讲，例题、练习与单元复习。", "李明华")));

        TongbuCourseCatalogFragment catalog = catalog(activity);
        // The catalog's first page holds 50 of the 53 lessons; a load-more brings the rest and the
        // all-loaded toast.
        assertEquals(50, catalog.resourceAdapter.getItemCount());
        assertEquals("第1讲 数一数", catalog.getCurrentResource().getName());
        assertTrue(activity.player.isPlaying());
        // The SDK's audio rendering start (10002) is no buffering: the spinner stays hidden.
        PLOnInfoListener info = ReflectionHelpers.getField(activity.player, "infoListener");
        info.onInfo(10002, 0, null);
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        catalog.smartRefreshLayout.autoLoadMore();
        AppHost.advance(Duration.ofSeconds(3));
        assertEquals(53, catalog.resourceAdapter.getItemCount());
        assertEquals("第53讲 期末总复习", catalog.resourceAdapter.getItem(52).getName());
        assertTrue(ShadowToast.showedToast("已获取全部课时"));
    }

    @Test
    public void aMicroCourseGroupsItsLessonsByNameUnderATagBar() {
        PlayerActivity activity = open(176);
        MicroCourseCatalogFragment catalog = (MicroCourseCatalogFragment) activity.catalogFragment;

        assertEquals(Arrays.asList("认识钟表", "认识人民币", "认识图形", "找规律", "分类与整理", "比长短", "比高矮", "100以内数的认识"),
                catalog.tagNames);
        List<String> clock = new ArrayList<>();
        // Group 0 holds its tag's name as the first entry, followed by that tag's two examples.
        for (Resource lesson : catalog.adapter.getItem(0).getResources()) {
            clock.add(lesson.getName());
        }
        assertEquals(Arrays.asList("认识钟表", "例一 认识整时", "例二 认识半时"), clock);
        assertEquals(4, catalog.adapter.getItem(3).getResources().size());
        assertEquals("认识钟表", catalog.getCurrentResource().getName());
        assertEquals(0, catalog.tagFlowLayout.getLastSelectPosition());

        // A tag turns the lesson pages to its group.
        click(catalog.tagFlowLayout.getChildAt(2));
        AppHost.advance(Duration.ofSeconds(2));
        // Clicking tag 2 scrolls the lesson pages so group 2 is the first visible one and marks
        // that tag as selected.
        assertEquals(2, ((LinearLayoutManager) catalog.rvRes.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, catalog.tagFlowLayout.getLastSelectPosition());
    }

    @Test
    public void aPickedLessonPlaysAtTheStoredClarityAndSpeedAndIsRecorded() {
        // The preferences are stored before the player opens, so it reads them on start.
        PrefsUtils.put("clarity", "超清");
        PrefsUtils.put("speed", 1.5f);
        signIn(false);
        PlayerActivity activity = open(101);

        click(row(catalog(activity).rvRes, 0));
        AppHost.advance(Duration.ofSeconds(3));
        assertEquals("第1课时 入学教育 导入", title(activity));
        assertEquals("超清", activity.playerHelper.landscapeHolder.tvClarity.getText().toString());
        assertEquals("1.5x", activity.playerHelper.landscapeHolder.tvSpeed.getText().toString());
        long position = activity.player.getCurrentPosition();
        AppHost.advance(Duration.ofSeconds(4));
        // Four seconds at 1.5x advance the media by about 6000 ms, within 500 ms.
        assertEquals(6000, activity.player.getCurrentPosition() - position, 500);

        // A one-element array holds the result, because the anonymous subscriber cannot assign a
        // local variable.
        final PlayRecordList[] records = new PlayRecordList[1];
        ApiFactory.getPlatformApi().getPlayRecords(1001, 1, 50).subscribe(new ApiSubscriber<Entity<PlayRecordList>>(activity) {
            @Override
            public void onSuccess(Entity<PlayRecordList> entity) {
                records[0] = entity.getData();
            }

        });
        AppHost.settle();
        // The player reported the lesson it played, so the server's play records now list it
        // first.
        assertEquals(1001, records[0].parseShow().get(0).getResourceId());
    }

    @Test
    public void aLessonWithoutAnAddressAsksAGuestToLogInAndAUserForVipAndReloadsAfterwards() {
        PlayerActivity activity = open(101);
        TongbuCourseCatalogFragment catalog = catalog(activity);

        // A guest picking a lesson with no address gets the login dialog. The playing lesson, its
        // title and its clarity list stay as they were.
        click(row(catalog.rvRes, 1));
        assertTrue(dialogText(), dialogText().contains("您需要先登录噢~"));
        assertEquals("第1课时 入学教育 导入", catalog.getCurrentResource().getName());
        assertEquals("第1课时 入学教育 导入", title(activity));
        assertFalse("the playing lesson's clarities stay", activity.clarityAdapter.getItems().isEmpty());
        AppHost.latestDialog().dismiss();

        signIn(false);
        click(row(catalog.rvRes, 1));
        assertTrue(dialogText(), dialogText().contains("还未开通当前学段的会员噢"));

        // Bought: the VIP screen comes back with RESULT_OK, and the current lesson plays again.
        AppHost.advance(Duration.ofSeconds(10));
        signIn(true);
        // The result is delivered by hand with request code 2 as the VIP screen would return it.
        // The dialog closes and the current lesson restarts, under one second in, then the second
        // lesson plays.
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        AppHost.advance(Duration.ofSeconds(1));
        assertFalse(AppHost.latestDialog().isShowing());
        assertTrue(activity.player.isPlaying());
        assertTrue(activity.player.getCurrentPosition() < 1000);
        click(row(catalog.rvRes, 1));
        AppHost.advance(Duration.ofSeconds(1));
        assertEquals("第2课时 入学教育 精讲", title(activity));
    }

    @Test
    public void playPauseSeekSpeedAndClarityAreStored() {
        PlayerActivity activity = open(101);
        assertTrue(activity.player.isPlaying());

        click(activity.layoutPlayer);
        assertFalse(activity.player.isPlaying());
        click(activity.layoutPlayer);
        assertTrue(activity.player.isPlaying());

        // Dragging the seek bar to the middle of the 8-minute lesson.
        SeekBar seekBar = activity.playerHelper.portraitHolder.seekBar;
        // The controller is shown first, as a user sees it before dragging. The listener is then
        // called in the same start, change and stop order a real drag produces.
        activity.playerHelper.portraitHolder.showControllerWithDefaultDelay();
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        drag.onProgressChanged(seekBar, 50, true);
        drag.onStopTrackingTouch(seekBar);
        AppHost.advance(Duration.ofSeconds(1));
        // Half the bar lands about 241000 ms in, within 500 ms.
        assertEquals(241000, activity.player.getCurrentPosition(), 500);

        click(activity.findViewById(R.id.iv_orientation));
        click(activity.playerHelper.landscapeHolder.tvSpeed);
        // Row 1 of the speed list is 1.5x, stored as a Float. Two seconds at that speed move the
        // position about 3000 ms.
        click(row(activity.rvSpeed, 1));
        assertEquals(1.5f, (Float) PrefsUtils.get("speed", 1f), 0);
        assertEquals("1.5x", activity.playerHelper.landscapeHolder.tvSpeed.getText().toString());
        long position = activity.player.getCurrentPosition();
        AppHost.advance(Duration.ofSeconds(2));
        assertEquals(3000, activity.player.getCurrentPosition() - position, 500);

        click(activity.playerHelper.landscapeHolder.tvClarity);
        position = activity.player.getCurrentPosition();
        // Picking clarity row 0 stores it and keeps playback going within two seconds of where it
        // was.
        click(row(activity.rvClarity, 0));
        AppHost.advance(Duration.ofSeconds(1));
        assertEquals("标清", PrefsUtils.get("clarity", ""));
        assertEquals("标清", activity.playerHelper.landscapeHolder.tvClarity.getText().toString());
        assertTrue(activity.player.isPlaying());
        assertEquals(position, activity.player.getCurrentPosition(), 2000);
    }

    @Test
    public void rotatingToLandscapeAndBack() {
        PlayerActivity activity = open(101);

        click(activity.findViewById(R.id.iv_orientation));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // In landscape the player's height becomes -1, MATCH_PARENT, and only the landscape layout
        // is visible.
        assertEquals(-1, activity.layoutPlayer.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.layoutLandscape.getVisibility());
        assertEquals(View.GONE, activity.layoutProtrait.getVisibility());

        // Back first closes an open panel, then turns back to portrait.
        click(activity.playerHelper.landscapeHolder.tvSpeed);
        // The first back only closes the speed panel. The second turns back to portrait, where the
        // player takes its fixed height and the activity is not finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.rvSpeed.getVisibility());
        assertFalse(activity.playerHelper.isPortrait());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.qb_px_440), activity.layoutPlayer.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.layoutProtrait.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nextPlaysTheFollowingLessonAndAfterTheLastShowsItsToast() {
        signIn(true);
        PlayerActivity activity = open(101);
        click(activity.findViewById(R.id.iv_orientation));

        click(activity.findViewById(R.id.iv_next));
        AppHost.advance(Duration.ofSeconds(1));
        assertEquals("第2课时 入学教育 精讲", title(activity));

        // The end of a lesson plays the next one.
        AppHost.advance(Duration.ofSeconds(721));
        AppHost.advance(Duration.ofSeconds(1));
        assertEquals("第3课时 入学教育 练习", title(activity));
        assertTrue(activity.player.isPlaying());

        click(activity.findViewById(R.id.iv_next));
        // Next on the last lesson only shows the last-video toast.
        assertTrue(ShadowToast.showedToast("已经是最后一个视频了"));
    }

    @Test
    public void collectingNeedsLogInAndItsStateShowsOnOpening() {
        PlayerActivity activity = open(101);
        TextView collect = activity.findViewById(R.id.tv_collect);
        click(collect);
        assertTrue(dialogText(), dialogText().contains("您需要先登录噢~"));
        AppHost.latestDialog().dismiss();

        signIn(false);
        click(collect);
        AppHost.settle();
        assertEquals("已收藏", collect.getText().toString());

        // A fresh player shows the collected state from the server. Uncollecting there also shows
        // in a further fresh player.
        activity = open(101);
        collect = activity.findViewById(R.id.tv_collect);
        assertEquals("已收藏", collect.getText().toString());
        click(collect);
        AppHost.settle();
        assertEquals("收藏", collect.getText().toString());
        assertEquals("收藏", ((TextView) open(101).findViewById(R.id.tv_collect)).getText().toString());
    }

    @Test
    public void openingAtALessonPlaysThatLesson() {
        signIn(true);
        PlayerActivity activity = openAt(163, 1230);

        TongbuCourseCatalogFragment catalog = catalog(activity);
        // Opened at a lesson, the catalog holds only 3 lessons around it rather than a first page
        // of 50, and that lesson plays.
        assertEquals(3, catalog.resourceAdapter.getItemCount());
        assertEquals(1230, catalog.getCurrentResource().getId());
        assertEquals("第52讲 整理和复习（练习）", title(activity));
        assertTrue(activity.player.isPlaying());
    }

    @Test
    public void theExercisesButtonChecksLogInThenVip() {
        PlayerActivity activity = open(101);
        View exercises = activity.findViewById(R.id.tv_execrise);
        assertEquals(View.VISIBLE, exercises.getVisibility());

        click(exercises);
        assertTrue(dialogText(), dialogText().contains("您需要先登录噢~"));
        AppHost.latestDialog().dismiss();
        signIn(false);
        click(exercises);
        assertTrue(dialogText(), dialogText().contains("还未开通当前学段的会员噢"));
        AppHost.latestDialog().dismiss();

        signIn(true);
        // Cleared so that next() can only find the activity started by this click.
        shadowOf(AppHost.application()).clearNextStartedActivities();
        click(exercises);
        // With VIP no dialog is shown, and the exercise list is started.
        assertFalse(AppHost.latestDialog().isShowing());
        AppHost.next(ExerciseListActivity.class);
    }
}
