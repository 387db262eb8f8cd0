/*
 * Wraps a video view: it wires the view's info, prepared, completion, error and seek callbacks to
 * itself and turns them into numbered events on the shared hub, while also listening to that hub
 * for pause, resume and seek-by-percent commands. pause and resume never touch the view directly;
 * they dispatch events that come back through onPlayerEvent on every registered listener, this
 * player included. When the view reports it is prepared, resume starts playback and the subclass's
 * controller is shown. play records the current position so the next resume can seek back to it.
 */
package app.player;

import app.event.PlayerEventHub;
import app.event.PlayerEventListener;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.velrevex.module_player.holder.BaseControllerHolder;

public abstract class BasePlayer implements PlayerEventListener, PLOnInfoListener, PLOnPreparedListener, PLOnCompletionListener, PLOnErrorListener, PLOnSeekCompleteListener {
    //保存视频上次播放的位置
    public long resumePosition;
    /**
     * Milliseconds of the last progress event sent; it starts at 0, so the first progress info
     * always passes the one-second gate.
     */
    public long lastInfoTime;
    public PLVideoTextureView videoView;
    public PlayerEventHub eventHub;

    public PlayerEventHub getEventHub(){
        return eventHub;
    }
    public PLVideoTextureView getVideoView(){
        return videoView;
    }

    public BasePlayer(PLVideoTextureView videoView){
        eventHub = PlayerEventHub.getInstance();
        this.videoView = videoView;
        // The hub keeps this reference until clearListeners is called; nothing here unregisters
        // it.
        eventHub.addListener(this);
        setupVideoView();

    }
    /**
     * Runs from the constructor, before any subclass constructor body, so a subclass's own fields
     * are not yet set when these listeners are attached.
     */
    public final void setupVideoView() {
        videoView.setDisplayAspectRatio(1);
        videoView.setOnInfoListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnSeekCompleteListener(this);

    }

    /**
     * Only ids 7, 8 and 10 act here; any other id, including those this class dispatches itself,
     * is ignored.
     */
    @Override
    public void onPlayerEvent(int event, Object data) {
        switch (event) {
            // 暂停
            case 8:
                videoView.pause();
                break;
            // 继续播放
            case 7:
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                videoView.start();
                // A saved position is applied once and then reset to 0, so later resumes continue
                // from wherever playback is instead of jumping back.
                if (resumePosition > 0) {
                    videoView.seekTo(resumePosition);
                    resumePosition = 0;
                }
                break;
            // 按百分比跳转
            case 10:
                // data must be an Integer percentage: another type throws ClassCastException and
                // null throws NullPointerException on unboxing. Example: 25 with a 200000 ms
                // duration gives 0.25 and seeks to 50000 ms.
                float seekProgress = (float) (Integer) data / 100;
                long duration = videoView.getDuration();
                long increaseTime = (long) (duration * seekProgress);
                videoView.seekTo(increaseTime);
                break;
        }
    }

    /**
     * Captures the position of the currently loaded video before switching paths; the next resume
     * event seeks the new video there if that position is above zero.
     */
    public void play(String videoUrl) {
        resumePosition = videoView.getCurrentPosition();
        videoView.setVideoPath(videoUrl);
    }
    //播放速度
    public void setSpeed(float speed){
        videoView.setPlaySpeed(speed);
    }

    /**
     * Goes through the hub, so every registered listener, not only this player, receives the
     * pause.
     */
    public void pause() {
        eventHub.dispatchEvent(8, null);
    }
    public void resume() {
        eventHub.dispatchEvent(7, null);
    }
    public abstract BaseControllerHolder getControllerHolder();

    @Override
    public void onCompletion() {
        eventHub.dispatchEvent(6, null);
    }

    /**
     * Prefixes the message with "playback error," and appends the reason: invalid video link for
     * -2, seek failed for -4, unknown error for any other code except -3. Code -3 dispatches
     * nothing and returns false; every other code dispatches event 1 with the message and returns
     * true.
     */
    @Override
    public boolean onError(int errorCode, Object o) {
        String error = "播放异常，";
        boolean isNeedDoNext = true;
        switch (errorCode) {
            case -2:
                error += "无效视频链接";
                break;
            case -4:
                error += "跳转失败";
                break;
            case -3:
                isNeedDoNext = false;
                break;
            default:
                error += "未知错误";
        }
        if (isNeedDoNext) {
            eventHub.dispatchEvent(1, error);
        }
        return isNeedDoNext;
    }

    /**
     * Info code 3 dispatches event 3, the same one buffering end sends, before event 4, so
     * listeners see buffering end followed by playback start.
     */
    @Override
    public void onInfo(int code, int i1, Object o) {
        switch (code) {
            case 701:
                //开始进行缓冲
                eventHub.dispatchEvent(2, null);
                break;
            case 702:
                //缓冲结束
                eventHub.dispatchEvent(3, null);
                break;
            case 3:
                //开始播放
                eventHub.dispatchEvent(3, null);
                eventHub.dispatchEvent(4, null);
                break;
            case 10004:
                // 进度事件每秒最多发送一次
                long currentTime = System.currentTimeMillis();
                // Example: last send at 5000 ms, info at 5600 ms gives 600 and is dropped; info at
                // 6000 ms gives 1000, so i1 is sent as the payload and 6000 is stored.
                boolean shouldSendProgressEvent = currentTime - lastInfoTime >= 1000;
                if (shouldSendProgressEvent) {
                    lastInfoTime = currentTime;
                    eventHub.dispatchEvent(5, i1);
                }
                break;
        }
    }


    @Override
    public void onPrepared(int i) {
        // resume dispatches event 7, so start and any saved-position seek happen in onPlayerEvent;
        // getControllerHolder must return a non-null holder by this point.
        resume();
        getControllerHolder().showControllerWithDefaultDelay();
    }

    @Override
    public void onSeekComplete() {
        // Sent after any seek finishes, whether from a percent jump or a restored resume position.
        eventHub.dispatchEvent(9, null);
    }
}
