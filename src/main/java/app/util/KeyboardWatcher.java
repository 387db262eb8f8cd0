/*
 * Reports soft keyboard visibility for an activity. It listens to global layouts of the first
 * child of the content view and compares the window's visible height with the full root height.
 * Each layout whose visible height differs from the last one triggers a callback with the current
 * state.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardWatcher {
    public int lastHeight;
    public View rootView;
    public KeyboardListener listener;
    public int keyboardHeight;
    public boolean waitingForLayout=true;
    public KeyboardWatcher(Activity act, KeyboardListener listener){
        FrameLayout content = act.findViewById(android.R.id.content);
         rootView = content.getChildAt(0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(waitingForLayout){
                    keyboardHeight=rootView.getHeight();
                    waitingForLayout=false;
                }
                checkKeyboardState();
            }
        });
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                rootView.getLayoutParams();
        this.listener =listener;
    }
    public final int getVisibleHeight(){
        Rect visibleBounds=new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleBounds);
        int height = visibleBounds.bottom-visibleBounds.top;
        return height;
    }
    public final void checkKeyboardState() {
        int defaultVerticalMeasure=getVisibleHeight();
        // lastHeight starts at 0, so the first layout always reports. Example: a root height of
        // 2000 and a visible height of 1200 give a difference of 800, which is above 500, so the
        // keyboard is reported visible.
        if(defaultVerticalMeasure!=lastHeight){
            int rootViewHeight = rootView.getRootView().getHeight();
            int heightDiff = rootViewHeight - defaultVerticalMeasure;
            // the keyboard counts as shown when it hides more than a quarter of the screen
            if(heightDiff>(rootViewHeight/4)){
                if(listener!=null){
                    listener.onKeyboardChanged(true);
                }
            }else{
                if(listener!=null){
                    listener.onKeyboardChanged(false);
                }
            }
        }
        lastHeight=defaultVerticalMeasure;
    }
    public interface KeyboardListener{
        void onKeyboardChanged(boolean visible);
    }
    /**
     * The watcher is not returned; it stays reachable through the layout listener it registered
     * for as long as the view tree holds that listener.
     */
    public static void install(Activity act,KeyboardListener listener){
        new KeyboardWatcher(act,listener);
    }
}
