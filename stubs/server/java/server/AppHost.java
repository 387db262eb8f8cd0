package server;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import app.json.JsonUtils;
import app.session.Session;
import app.thread.ThreadUtils;
import app.util.PrefsUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.Section;
import com.velrevex.lib_common.bean.UserInfo;
import com.velrevex.lib_common.widget.NumberPickerView;
import com.velrevex.xuelejia.ui.MainActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric the way a user starts it: the manifest's Application, then the
 * manifest's launcher activity, then the screens that the app starts. settle() lets the app's
 * network calls (on ThreadUtils' pool) and the main looper's posted work finish; advance() moves
 * the clock for delayed work. The screens opened here are kept for AppTest to destroy.
 */
public class AppHost {
    /** The app's calls on ThreadUtils' pool from their hand-over until done (a thread pool shows a call handed over as idle until its thread starts it). */
    private static final AtomicInteger calls = new AtomicInteger();
    static final List<ActivityController<?>> opened = new ArrayList<>();

    static {
        ThreadUtils.CachedPool.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>()) {
            @Override
            public void execute(Runnable command) {
                calls.incrementAndGet();
                super.execute(command);
            }

            @Override
            protected void afterExecute(Runnable command, Throwable failure) {
                calls.decrementAndGet();
            }
        };
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    public static ActivityController<? extends Activity> launch() {
        Application app = application();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no launcher activity", e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        opened.add(controller);
        settle();
        return controller;
    }

    /** Creates and shows the screen of intent, as the system does for a started Intent, and lets its first work run. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        frame();
        return controller.get();
    }

    /** The screen type, opened by the Intent for its class that its callers start. */
    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(application(), type));
    }

    /** The controller of a screen opened here, e.g. to pause or resume it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                return (ActivityController<T>) controller;
            }
        }
        throw new IllegalArgumentException("not opened here: " + activity);
    }

    /** The Intent that the app started last (null if none), once the app's work has settled. */
    public static Intent next() {
        settle();
        return shadowOf(application()).getNextStartedActivity();
    }

    /** The Intent that the app started last; it must open type. */
    public static Intent next(Class<? extends Activity> type) {
        Intent intent = next();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that the app started last (through a route or an Intent), which must be a type, shown. */
    public static <T extends Activity> T started(Class<T> type) {
        return open(type, next(type));
    }

    /**
     * The main screen as a returning user reaches it: with the agreement given and a grade chosen
     * (grade 1, if none was), the splash leads there.
     */
    public static MainActivity main(StubServer server) {
        PrefsUtils.put("user_agree_protocol", true);
        if (!Session.getGradeInfo().isSelectGrade()) {
            chooseGrade(server, 1);
        }
        launch();
        advance(Duration.ofSeconds(2));
        return started(MainActivity.class);
    }

    /** The main tab of type, as the user opens it: its button in the main screen's rg_nav tapped. */
    public static <F extends Fragment> F tab(StubServer server, Class<F> type) {
        MainActivity main = main(server);
        List<Fragment> pages = main.pagerAdapter.getFragments();
        for (int i = 0; i < pages.size(); i++) {
            if (type.isInstance(pages.get(i))) {
                click(main.rgNav.getChildAt(i));
                frame();
                return type.cast(pages.get(i));
            }
        }
        throw new IllegalArgumentException("no main tab " + type);
    }

    /** Runs the main looper's due work until no network call is running and nothing is due. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Moves the clock by time in steps of at most 100 ms, settling after each, so that a reply to a
     * call made before or during the move is handled at about the time it would come, and what it
     * starts runs on in the rest of the move.
     */
    public static void advance(Duration time) {
        for (Duration left = time; !left.isNegative() && !left.isZero(); left = left.minusMillis(100)) {
            shadowOf(Looper.getMainLooper()).idleFor(left.compareTo(Duration.ofMillis(100)) < 0 ? left : Duration.ofMillis(100));
            settle();
        }
        settle();
    }

    /**
     * Lets what a step started run on for a few frames: the calls, also those that their replies
     * start, the posted and the slightly delayed work, and the layouts.
     */
    public static void frame() {
        for (int i = 0; i < 3; i++) {
            advance(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        settle();
    }

    /** A tap on view, and what it starts. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** The row at position of list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        advance(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row or button that shows text under root, as a finger on that text would, and lets a frame pass. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        frame();
    }

    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the view id in the shown rows of list, in order. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Drags the wheel by rows rows (positive: to later values), as a finger does. */
    public static void drag(NumberPickerView picker, int rows) {
        float row = picker.getHeight() > 0 ? picker.getHeight() / 5f : 40 * picker.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 300 - rows * row, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
    }

    /** The text of the toast that work on another thread (e.g. a payment SDK's answer) brings, waited for up to 10 s. */
    public static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A photo file (JPEG bytes) in the app's cache, as the album holds it. */
    public static Uri photo(String name) throws IOException {
        File file = new File(application().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }
        return Uri.fromFile(file);
    }

    /** Answers the album that screen opened with the photos, as picking them there does. */
    public static void pickFromAlbum(Activity screen, Uri... photos) {
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), album.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(photos))));
        frame();
    }

    /** Makes the session a logged-in user, as a log-in reply does: the user that server keeps under uid, with a fresh token. */
    public static UserInfo signIn(StubServer server, int uid) {
        server.users.get(uid).addProperty("access_token", "user-" + uid + "-" + Long.toHexString(System.nanoTime()));
        UserInfo user = JsonUtils.fromJson(server.users.get(uid).toString(), UserInfo.class);
        UserInfo.notifyUserInfoChange(user);
        settle();
        return user;
    }

    /** Gives the user that server keeps under uid a password to log in with (the server's data fixes none). */
    public static void setPassword(StubServer server, int uid, String password) {
        server.users.get(uid).addProperty("password", password);
    }

    /**
     * Sets the VIP state that server keeps for the user uid, as only a test may (the server grants
     * VIP to nobody): one card of vip_status status (UserInfo.VIP_STATUS_EFFECTIVE paid,
     * VIP_STATUS_ON_TRAIL trial) for grades, all twelve when none; returned for a test to add its
     * message or functions. The app reads it with the user: at signIn() or the next user-info reply.
     */
    public static JsonObject setVip(StubServer server, int uid, int status, int... grades) {
        JsonObject card = new JsonObject();
        card.addProperty("card", "中小学通用卡");
        card.addProperty("vip_status", status);
        card.addProperty("vip_msg", "");
        card.addProperty("buy_button_msg", "立即续费");
        card.add("function_list", new JsonArray());
        JsonArray nianji = new JsonArray();
        for (int grade : grades.length == 0 ? IntStream.rangeClosed(1, 12).toArray() : grades) {
            nianji.add(grade);
        }
        card.add("nianji", nianji);
        JsonArray info = new JsonArray();
        info.add(card);
        server.users.get(uid).add("vip_info", info);
        return card;
    }

    /** Chooses a grade, as the grade screen does: the grade gradeId of the server's sections. */
    public static GradeInfo chooseGrade(StubServer server, int gradeId) {
        for (JsonElement section : server.sections) {
            for (JsonElement grade : section.getAsJsonObject().getAsJsonArray("list")) {
                if (grade.getAsJsonObject().get("id").getAsInt() == gradeId) {
                    GradeInfo info = JsonUtils.fromJson(grade.toString(), GradeInfo.class);
                    info.setXueduan(JsonUtils.fromJson(section.toString(), Section.class));
                    Session.getInstance(); // the session that keeps the grade listens from its making on
                    EventBus.getDefault().post(info);
                    settle();
                    return info;
                }
            }
        }
        throw new IllegalArgumentException("no grade " + gradeId);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the dialog shown last, or none if it is not showing. */
    public static List<String> dialogTexts() {
        Dialog dialog = latestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : Collections.emptyList();
    }

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
