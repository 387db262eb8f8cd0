package server;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.json.JsonUtils;
import app.session.Session;
import app.thread.ThreadUtils;

import com.google.gson.JsonElement;
import com.velrevex.lib_common.bean.GradeInfo;
import com.velrevex.lib_common.bean.Section;
import com.velrevex.lib_common.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric the way a user starts it: the manifest's Application, then the
 * manifest's launcher activity. settle() lets the app's network calls (on ThreadUtils' pool) and
 * the main looper's posted work finish; advance() moves the clock for delayed work.
 */
public class AppHost {
    /** The app's calls on ThreadUtils' pool from their hand-over until done (a thread pool shows a call handed over as idle until its thread starts it). */
    private static final AtomicInteger calls = new AtomicInteger();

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

    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = application();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        settle();
        return controller;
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

    /** Makes the session a logged-in user, as a log-in reply does: the user that server keeps under uid. */
    public static UserInfo signIn(StubServer server, int uid) {
        UserInfo user = JsonUtils.fromJson(server.users.get(uid).toString(), UserInfo.class);
        UserInfo.notifyUserInfoChange(user);
        settle();
        return user;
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

    /**
     * Call after each test that showed images: Glide keeps its static state across the tests of
     * one JVM, and ApplicationLike's ViewTarget.setTagId throws once any image request was made.
     */
    public static void resetGlide() {
        com.bumptech.glide.Glide.tearDown();
        try {
            java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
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
