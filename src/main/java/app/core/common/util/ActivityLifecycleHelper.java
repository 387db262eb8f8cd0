/*
 * Counts activities that have started and not yet stopped, across the whole application. The count
 * going from 0 to 1 fires appTurnIntoForeground, and going from 1 to 0 fires
 * appTurnIntoBackGround. register is the only way to create one, and it installs it on the
 * Application. All other lifecycle callbacks are ignored.
 */
package app.core.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the listener when the app's first activity starts (foreground) and its last one stops
 * (background).
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    private final Listener listener;
    /**
     * Changed only from lifecycle callbacks, which Android delivers on the main thread.
     */
    private int started;

    private ActivityLifecycleHelper(Listener listener) {
        this.listener = listener;
    }

    public static void register(Application application, Listener listener) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleHelper(listener));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value, so only the start that lifts the count from 0 to 1
        // reports foreground.
        if (started++ == 0) {
            listener.appTurnIntoForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement tests the new value. Going from activity A to activity B, B starts before
        // A stops, so the count goes 1, 2, 1 and no background is reported.
        if (--started == 0) {
            listener.appTurnIntoBackGround();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
