/*
 * Drives a repeating tick through an Android Handler. scheduleTick posts message 1 after interval
 * milliseconds, and must be called once to start. Each tick reports duration, elapsed and interval
 * to the listener, adds interval to elapsed and reschedules itself, until elapsed reaches duration
 * and onFinish is called instead. cancel removes the pending message but leaves elapsed as it is.
 */
package app.homework.question;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

public class CountdownTimer {
    // -1 表示没有总时长，一直计时
    public long duration = -1;
    public long elapsed = 0;
    public long interval;
    public TimerListener listener;

    public CountdownTimer(long interval, TimerListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    public CountdownTimer(long duration, long interval, TimerListener listener) {
        this.duration = duration;
        this.interval = interval;
        this.listener = listener;
    }

    @SuppressLint("HandlerLeak")
    public Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Drops any other queued tick so only one chain of ticks runs.
                removeMessages(1);
                // Duration -1 skips the finish check, which would otherwise be true at once
                // because elapsed starts at 0. With duration 3000 and interval 1000, ticks report
                // elapsed 0, 1000 and 2000, then onFinish fires at 3000.
                if (duration != -1 && isFinished()) {
                    listener.onFinish();
                } else {
                    listener.onTick(duration, elapsed, interval);
                    elapsed += interval;
                    scheduleTick();
                }
            }
        }
    };

    public long getElapsed() {
        return elapsed;
    }

    public boolean isFinished() {
        return elapsed >= duration;
    }


    public void cancel() {
        tickHandler.removeMessages(1);
    }

    public void scheduleTick() {
        tickHandler.sendEmptyMessageDelayed(1, interval);
    }

    public interface TimerListener {
        void onTick(long duration, long elapsed, long interval);
        void onFinish();
    }
}
