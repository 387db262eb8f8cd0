/*
 * Countdown driven by a Handler on the Looper of the thread that creates it. start reports the
 * full time, then each second reports the time left until it reaches zero or below, and then calls
 * onFinish. Each tick clears pending callbacks first, so a new start cancels the previous
 * countdown.
 */
package videoview;

import android.os.Handler;

public final class CountdownTimer {
    public Handler handler=new Handler();

    public static CountdownTimer create(){
        return new CountdownTimer();
    }

    public long remaining;

    public void start(long remaining,final TickListener listener){
        tick(remaining,1000,listener);
    }
    public void tick(final long remaining, final long interval, final TickListener listener){
        handler.removeCallbacksAndMessages( null );
        listener.onTick( remaining );
        if(remaining<=0)
            listener.onFinish();
        else {
            this.remaining=remaining;
            // Example: start(2000) reports onTick(2000) and stores 1000. A second later it reports
            // onTick(1000) and stores 0. The next run sees 0 and calls onFinish without an
            // onTick(0).
            this.remaining=remaining-interval;
            handler.postDelayed( new Runnable() {
                @Override public void run() {
                    if( CountdownTimer.this.remaining>0) tick(CountdownTimer.this.remaining,interval,listener);
                    else{
                        listener.onFinish();
                    }
                }
            } ,interval );
        }
    }


    public interface TickListener{
        void onTick(long remaining);
        void onFinish();
    }

}
