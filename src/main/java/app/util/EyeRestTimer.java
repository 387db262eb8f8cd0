/*
 * Runs a one-second ticker thread that counts elapsed time. When the count reaches the interval
 * chosen in preferences, it shows a non-cancelable rest dialog on the current activity. The
 * interval and the elapsed count are static and shared. They reset whenever applyInterval runs or
 * the dialog is dismissed. start reads the saved setting and launches the thread only for a
 * positive interval. stop sets a flag that the loop turns into an interrupt and an exit.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.velrevex.lib_common.R;

import app.dialog.CommonDialog;
import app.thread.ThreadUtils;

public class EyeRestTimer implements Runnable {

    public boolean paused = false;
    public boolean stopped = false;
    public Thread thread;

    public EyeRestTimer() {}

    /**
     * Both values are in milliseconds; the dialog fires only when they are exactly equal.
     */
    public static long intervalMillis;
    public static long elapsedMillis;
    /**
     * The stored default of 0 leaves the timer disabled.
     */
    public static int getSavedSetting() {
        return (int) PrefsUtils.get("eye_setting", 0);
    }

    /**
     * Resets the elapsed time and persists the setting; a running thread continues with the new
     * interval.
     */
    public static void saveSetting(int type) {
        applyInterval(type);
        PrefsUtils.put("eye_setting", type);
    }

    public static class InstanceHolder {
        public static EyeRestTimer instance = new EyeRestTimer();
        public static EyeRestTimer getInstance() {
            return instance;
        }
    }

    public static EyeRestTimer getTimerInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Codes 1, 2 and 3 map to 20, 40 and 60 minutes, and any other code disables the timer; for
     * example, 2 gives 40*60*1000 = 2,400,000 ms, so the dialog comes after 2400 ticks.
     */
    public static void applyInterval(int type) {
        elapsedMillis = 0;
        switch (type) {
            case 1:
                intervalMillis = 20 * 60 * 1000;
                break;
            case 2:
                intervalMillis = 40 * 60 * 1000;
                break;
            case 3:
                intervalMillis = 60 * 60 * 1000;
                break;
            default:
                intervalMillis = 0;
                break;
        }
    }

    public void start() {
        applyInterval(getSavedSetting());
        // A disabled setting starts no thread.
        if (intervalMillis <= 0) return;
        stopped = false;
        thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        stopped = true;
    }

    @SuppressLint("InflateParams")
    public final void showEyeDialog(Context context) {
        CommonDialog dialog = CommonDialog.newInstance().build(config -> {
            config.context = context;
            config.layoutId = R.layout.common_dialog_eye;
            config.width = (int) context.getResources().getDimension(R.dimen.qb_px_620);
            config.height = (int) context.getResources().getDimension(R.dimen.qb_px_740);
            config.cancelable = false;
            return config;
        });
        // Dismissal restarts the count, so the next reminder comes a full interval later.
        dialog.setOnDismiss(closedDialog -> {
            synchronized (EyeRestTimer.class) {
                elapsedMillis = 0;
            }
        });
        dialog.setOnClick(R.id.tv_confirm, CommonDialog::dismiss);
        dialog.show();
    }

    @Override
    public void run() {
        for (;;) {
            // wait() needs this instance's lock, and setting paused back to false also needs a
            // notify on this instance to wake the loop.
            synchronized (this) {
                if (null != thread) {
                    try {
                        // The self-interrupt makes the sleep below throw at once; the catch
                        // re-interrupts, and the check after it ends the loop.
                        if (stopped) thread.interrupt();
                        while (paused) wait();
                        // Each pass adds 1000 to the count, however long the sleep actually took.
                        Thread.sleep(995);
                        synchronized (EyeRestTimer.class) {
                            elapsedMillis += 1000;
                        }
                        // Uses exact equality, so after firing the count keeps growing past the
                        // interval until a reset.
                        if (intervalMillis == elapsedMillis) {
                            // The dialog is built through ThreadUtils rather than on this ticker
                            // thread.
                            ThreadUtils.execute(1, new Runnable() {
                                @Override
                                public void run() {
                                    showEyeDialog(AppManager.getInstance().currentActivity());
                                }
                            });
                        }
                    } catch (Exception e) {
                        if (stopped && null != thread) thread.interrupt();
                    }
                    // Clears thread and leaves the loop, so a later start creates a new thread.
                    if (null != thread && thread.isInterrupted()) {
                        thread = null;
                        break;
                    }
                }
            }
        }
    }
}
