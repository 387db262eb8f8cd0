/*
 * Process-wide singleton that keeps one video view and moves it between containers. attachTo
 * creates the view on first use, removes it from any current parent and adds it to the new
 * container stretched and centered. It then pushes every other child above it so that overlays
 * stay visible.
 */
package videoview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public final class VideoViewHolder {
    public static VideoViewHolder instance;
    public static VideoViewHolder getInstance(){
        if(instance==null)
            instance=new VideoViewHolder();
        return instance;
    }

    public PLVideoTextureView view;

    public PLVideoTextureView attachTo(ViewGroup container ){
        if(view==null){
            // Created once with the application context, then reused for every later
            // container.
            view=new PLVideoTextureView(container.getContext().getApplicationContext());
        }
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        // A view that still has a parent can't be added to another container, so it is detached
        // first.
        detachFromParent();
        container.addView(view);
        bringOthersToFront(container,view);
        // The cast expects the container to supply FrameLayout.LayoutParams, as a FrameLayout
        // does.
        FrameLayout.LayoutParams lp=(FrameLayout.LayoutParams)view.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity= Gravity.CENTER;
        view.setLayoutParams(lp);
        return view;
    }

    public final void bringOthersToFront(ViewGroup container,View v){
        // bringToFront moves a child to the end, so index i keeps pointing at the next unvisited
        // child and only advances past v, while k counts n steps. Example [A, V, B]: A moves,
        // giving [V, B, A]; V is skipped; B moves, giving [V, A, B]. V ends at the bottom and the
        // others keep their order.
        for( int i = 0, k = 0, n = container.getChildCount(); k < n; k++ ){
            View c = container.getChildAt( i );
            if(c!=v)
            c.bringToFront();
            else i++;
        }
    }

    public final void detachFromParent() {
        if( view != null ){
            if( view.getParent() != null ){
                ViewGroup parent = (ViewGroup)view.getParent();
                parent.removeView( view );
            }
        }
    }
}
