/*
 * Abstract callbacks a player sends out: view visibility per controller name, touch events,
 * playback progress with buffer level, and state changes.
 */
package player;

import android.view.MotionEvent;
import android.view.View;

public abstract class PlayerListener {

    public abstract boolean onDisplay(String controller,View view,boolean visible);

    public abstract boolean onTouch(MotionEvent ev);

    public abstract void onProgress(long position,long totalTime,int buffer,boolean isluxiang);
    public abstract void onStateChanged(PlayerState state);


}
