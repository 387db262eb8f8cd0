package com.velrevex.module_home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;

import server.AppHost;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of issue #4's screens share: where a route leads and what opened last. */
public final class HomeTests {

    /**
     * The class that ARouter opens for path. A path of another issue's screen that is not in this
     * build yet leads to a plain Activity, so that a test still sees the route open.
     */
    public static String target(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().getName();
        } catch (NoRouteFoundException e) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, postcard.getGroup(), null, -1, Integer.MIN_VALUE)));
            return Activity.class.getName();
        }
    }

    /** The screens of other issues that the home screens open: where each route leads. */
    public static void routeOtherScreens() {
        for (String path : new String[]{"/module_player/main", "/module_mine/buyvip", "/module_mine/play_record",
                "/module_mine/collection", "/module_user/login", "/module_question/exercirse/list",
                "/module_question/wrong/list", "/module_dic/main", "/module_oral/main"}) {
            target(path);
        }
    }

    /** Lets the app's network calls, posted work and frames finish. */
    public static void settle() {
        AppHost.advance(Duration.ofMillis(100));
    }

    /** The screen that was started last (null if none), after the app's work has settled. */
    public static Intent next() {
        settle();
        return shadowOf(AppHost.application()).getNextStartedActivity();
    }

    /** The first shown view under root whose text is text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows text under root, as a finger on that text would. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * Robolectric keeps static state between tests but not the main looper's queue, while each test
     * makes a new Application: Glide refuses the view tag id that the Application sets again once
     * an image was requested, and ButterKnife's click listeners stay off when the post that turns
     * them on again was dropped. Run after each test.
     */
    public static void resetStatics() throws ReflectiveOperationException {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }
}
