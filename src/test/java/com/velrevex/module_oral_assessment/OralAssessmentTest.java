package com.velrevex.module_oral_assessment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evaluating.engine.EngineState;
import app.route.Router;
import app.util.PrefsUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.module_oral_assessment.activity.evaluation.OralEvaluationActivity;
import com.velrevex.module_oral_assessment.activity.main.OralMainActivity;
import com.velrevex.module_oral_assessment.activity.score.EvaluationScoreActivity;
import com.velrevex.module_oral_assessment.fragment.fragmentcontrol.OralTongbuControcalFragment;
import com.velrevex.module_oral_assessment.fragment.tongbu.OralTongbuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import server.AppHost;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OralAssessmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer().start(StubServer.configuredPort());
        AppHost.signIn(server, 1001);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The next test's Application sets Glide's view tag id again, which Glide refuses once a
        // request has been made (on a device the Application starts once).
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(AppHost.application()).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
            intent = shadowOf(AppHost.application()).getNextStartedActivity();
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.settle();
        return activity;
    }

    private OralMainActivity openMain() {
        Router.getInstance().open("/module_oral/main");
        return started(OralMainActivity.class);
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenHasTwoTabsAndInitialisesTheEngine() throws Exception {
        OralMainActivity main = openMain();
        System.out.println(AppHost.texts(main.getWindow().getDecorView()));
        long end = System.currentTimeMillis() + 5000;
        while (!EngineState.INSTANCE.isEngineInitialized() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(EngineState.INSTANCE.isEngineInitialized());
        main.imgBack.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void textbooks() throws Exception {
        OralMainActivity main = openMain();
        RecyclerView grid = main.findViewById(R.id.rl_tongbu);
        System.out.println("count " + grid.getAdapter().getItemCount());
        ((SmartRefreshLayout) main.findViewById(R.id.sm_tongbu)).autoLoadMore();
        AppHost.advance(Duration.ofSeconds(2));
        System.out.println("count " + grid.getAdapter().getItemCount());
        main.findViewById(R.id.tv_book_nianji).performClick();
        AppHost.settle();
        OralTongbuFragment books = (OralTongbuFragment) ((OralTongbuControcalFragment) main.fragments[0]).tongbuFragment;
        NumberPickerView picker = books.mPresenter.gradePopupView.findViewById(R.id.np_class);
        pick(picker, 4);
        books.mPresenter.gradePopupView.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        System.out.println("count " + grid.getAdapter().getItemCount() + " " + textOf(main.getWindow().getDecorView(), R.id.tv_book_nianji));
        main.findViewById(R.id.tv_book_press).performClick();
        AppHost.settle();
        picker = books.mPresenter.pressPopupView.findViewById(R.id.np_press);
        pick(picker, 2);
        books.mPresenter.pressPopupView.findViewById(R.id.tv_enter).performClick();
        AppHost.settle();
        System.out.println("count " + grid.getAdapter().getItemCount() + " " + AppHost.texts(grid));
        click(grid, 0);
        System.out.println(PrefsUtils.get("tongbu_id", "") + " " + AppHost.texts(main.getWindow().getDecorView()));
    }

    @Test
    public void packsAndSwitch() throws Exception {
        OralMainActivity main = openMain();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.oral_main_vp);
        pager.setCurrentItem(1);
        AppHost.settle();
        RecyclerView grid = main.findViewById(R.id.rl_peiyou);
        System.out.println("packs " + AppHost.texts(grid));
        click(grid, 1);
        System.out.println(PrefsUtils.get("peiyou_id", "") + "/" + PrefsUtils.get("peiyou_class_id", "") + " " + AppHost.texts(main.getWindow().getDecorView()));
        View page = main.fragments[1].getView();
        page.findViewById(R.id.tv_switch).performClick();
        AppHost.settle();
        System.out.println(PrefsUtils.get("peiyou_id", "") + " after switch " + AppHost.texts(page));
        RecyclerView tongbu = main.findViewById(R.id.rl_tongbu);
        click(tongbu, 0);
        main.finish();
        main = openMain();
        System.out.println("reopen " + AppHost.texts(main.fragments[0].getView()));
    }

    @Test
    public void evaluate() throws Exception {
        shadowOf(AppHost.application()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        OralMainActivity main = openMain();
        click((RecyclerView) main.findViewById(R.id.rl_tongbu), 0);
        RecyclerView units = main.findViewById(R.id.rl_label);
        RecyclerView courses = units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_label);
        click(courses, 1);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        click(courses, 0);
        OralEvaluationActivity evaluation = started(OralEvaluationActivity.class);
        long end = System.currentTimeMillis() + 5000;
        while (!EngineState.INSTANCE.isEngineInitialized() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        System.out.println("audio " + shadowOf(evaluation.player.player).getDataSource());
        System.out.println(AppHost.texts(evaluation.rlEvaluation));
        evaluation.play.performClick();
        AppHost.advance(Duration.ofMillis(300));
        evaluation.play.performClick();
        AppHost.advance(Duration.ofMillis(100));
        System.out.println("after " + AppHost.texts(evaluation.getWindow().getDecorView()) + " " + ShadowToast.getTextOfLatestToast());
    }

    private static void pick(NumberPickerView picker, int index) {
        float row = picker.getHeight() > 0 ? picker.getHeight() / 5f : 40 * picker.getResources().getDisplayMetrics().density;
        float y = 2000;
        float to = y - (index - picker.getValue()) * row;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, to, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, to, 0));
    }
}
