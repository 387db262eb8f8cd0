/*
 * Routes player events between a portrait and a landscape controller holder that share one video
 * view. onPlayerEvent first lets the base class handle an event. For the orientation codes 11 and
 * 12 it then flips the portrait flag, broadcasts event 13 through the event hub, hides the old
 * controller and shows the new one. After that every event goes on to dispatchEvent. The portrait
 * flag decides which holder getControllerHolder returns, so it must be set before events meant for
 * the active controller are dispatched.
 */
package app.course.player;

import android.view.View;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import app.player.BasePlayer;
import com.velrevex.module_player.holder.BaseControllerHolder;
import com.velrevex.module_player.holder.LandscapeControllerHolder;
import com.velrevex.module_player.ui.player.holder.PortraitControllerHolder;

/**
 * Desc 播放控制器切换器
 */

public class PlayerSwitcher  extends BasePlayer {
    public PortraitControllerHolder portraitHolder;
    public LandscapeControllerHolder landscapeHolder;
    /**
     * Starts true, so the portrait holder receives default-routed events until event 12 arrives.
     */
    public boolean portrait = true;

    public PlayerSwitcher(PLVideoTextureView videoView, View portrait, View landscape) {
        super(videoView);
        portraitHolder = new PortraitControllerHolder(portrait, videoView);
        landscapeHolder = new LandscapeControllerHolder(landscape, videoView);
    }

    @Override
    public void onPlayerEvent(int what, Object extra) {
        super.onPlayerEvent(what, extra);
        // The flag is set before the hide and show calls and before the trailing dispatchEvent, so
        // event 11 or 12 itself reaches the newly active holder; e.g. 12 sets portrait false, then
        // the default branch sends 12 to the landscape holder.
        switch (what) {
            case 11://横屏切竖屏事件
                setPortrait(true);
                getEventHub().dispatchEvent(13, null);
                landscapeHolder.hideController();
                portraitHolder.showControllerWithDefaultDelay();
                break;
            case 12://竖屏切横屏事件
                setPortrait(false);
                getEventHub().dispatchEvent(13, null);
                portraitHolder.hideController();
                landscapeHolder.showControllerWithDefaultDelay();
                break;
        }
        dispatchEvent(what, extra);
    }

    @Override
    public BaseControllerHolder getControllerHolder() {
        return portrait ? portraitHolder : landscapeHolder;
    }

    /**
     * Codes 7 and 8 go to both holders so the hidden one stays in step. Codes 17, 19 and 21 go
     * only to the landscape holder, even while portrait is active. Any other code goes to
     * whichever holder the portrait flag selects.
     */
    public final void dispatchEvent(int what, Object extra) {
        switch (what) {
            // 两个控制器都需要处理的事件
            case 7:
            case 8:
                portraitHolder.onPlayerEvent(what, extra);
                landscapeHolder.onPlayerEvent(what, extra);
                break;
            // 仅横屏控制器处理的事件
            case 17:
            case 19:
            case 21:
                landscapeHolder.onPlayerEvent(what, extra);
                break;
            default:
                getControllerHolder().onPlayerEvent(what, extra);
                break;
        }
    }

    public boolean isPortrait() {
        return portrait;
    }

    public final void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }
}
