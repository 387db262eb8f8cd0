/*
 * Video playback view that owns a player texture view, a controller for its layout, and a manager
 * that shows and hides tagged overlay layers inside this frame. Player callbacks all come back to
 * this one object, which turns them into layer changes and PlayerListener calls. A touch shows the
 * controller layer, and the shared countdown timer hides it again once the timer finishes. The
 * listener may be absent, and every call to it is null-checked.
 */
package ellanor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import aspectratio.AspectRatio;
import aspectratio.ControllerCallback;
import aspectratio.PlayerController;
import player.PlayerListener;
import player.PlayerState;
import videoview.CountdownTimer;
import videoview.VideoViewHolder;
import visibility.OnVisibilityChangeListener;
import visibility.VisibilityManager;

/**
 * 视频播放
 */
public class Video2View extends FrameLayout implements PLOnInfoListener, PLOnPreparedListener,
        PLOnCompletionListener, PLOnErrorListener, CountdownTimer.TickListener, OnVisibilityChangeListener ,PLOnSeekCompleteListener {
    public PlayerListener listener;
    public PLVideoTextureView textureView;
    public VisibilityManager layerManager;
    public PlayerController controller;

    public Video2View(Context context) {
        this(context, null);
    }

    public Video2View(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }


    /**
     * Time in milliseconds of the last progress update that passed the throttle; it starts at 0,
     * so the first rendered frame always passes.
     */
    public long lastRenderTime;
    /**
     * Set once the cover layer has been hidden and never reset, so the cover is hidden at most
     * once per view instance.
     */
    public boolean coverShown;//首次图片是否显示


    /**
     * 播放器监听
     */
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVisibilityChanged(String tag, View view, boolean isShow) {
        // A listener that returns false from onDisplay vetoes all handling of the tag, including
        // the auto-hide timer and the buffering events.
        if (listener != null && !listener.onDisplay(tag, view, isShow)) {
            return;
        }

        if (tag == null) {
            return;
        }

        switch (tag) {
            case TAG_MEDIA_CONTROLLER:
                if (isShow) {
                    // Each time the controller layer is shown, a 3000 ms countdown starts, and
                    // onFinish then hides the layer again.
                    timer.start(TIMER_TIME, this);//开始倒计时隐藏
                }

                break;

            case TAG_BUFFER:
                if (listener != null) {
                    listener.onStateChanged(isShow ? PlayerState.BUFFERING : PlayerState.BUFFERED);
                }

                break;
        }
    }


    /**
     * Field initializers run before the constructor body, so the timer exists before initViews
     * creates the layers.
     */
    public CountdownTimer timer = CountdownTimer.create();

    /**
     * 自动隐藏控制器
     */
    @Override
    public void onFinish() {
        String msg = "onFinish controller == null?" + (layerManager.findViewByTag(TAG_MEDIA_CONTROLLER) == null);
        // The controller flag is cleared as well as the layer, because showController checks only
        // that flag; without it, later touches would never show the layer again.
        controller.setVisible(false);
        layerManager.hideByTag(TAG_MEDIA_CONTROLLER);
    }

    @Override
    public void onTick(long time) {
    }

    @Override
    public boolean onError(int code, Object o) {
        // Player errors are not passed on to the listener.
        return false;
    }


    /**
     * Takes the texture view from the VideoViewHolder singleton, attached to this frame, and
     * registers this object for all five player callbacks it implements.
     */
    public final PLVideoTextureView createTextureView() {
        PLVideoTextureView textureView = VideoViewHolder.getInstance().attachTo(this);

        textureView.setOnInfoListener(this);
        textureView.setOnPreparedListener(this);
        textureView.setOnCompletionListener(this);
        textureView.setOnErrorListener(this);
        textureView.setOnSeekCompleteListener(this);

        return textureView;
    }

    public final void initViews() {
        textureView = createTextureView();
        controller = new PlayerController(textureView, new ControllerCallback() {
        });

        // The video is scaled to fit this view, using the controller's FIT_PARENT ratio.
        controller.setAspectRatio(AspectRatio.ASPECT_RATIO_FIT_PARENT);
        // Created last, so player callbacks that arrive earlier see a null layerManager, which the
        // callbacks guard against.
        layerManager = new VisibilityManager(this, this);
    }


    /* package */
    static final long TIMER_TIME = 3000;
    /**
     * Tags name the overlay layers that VisibilityManager shows and hides; the cover layer is
     * hidden by a literal tag in onInfo.
     */
    static final String TAG_MEDIA_CONTROLLER = "com.velrevex.tag.media_controller";
    static final String TAG_BUFFER = "com.velrevex.tag.buffer";

    public final void showController() {
        // Runs only when the controller flag says hidden, so touches while it is shown change
        // nothing here.
        if (!controller.isVisible()) {
            layerManager.showByTag(TAG_MEDIA_CONTROLLER);
            controller.setVisible(true);
        }
    }


    public PlayerController getController() {
        return controller;
    }

    public VisibilityManager getLayerManager() {
        return layerManager;
    }


    @Override
    public void onCompletion() {
        // The buffering layer is hidden on completion in case a buffering end never arrived.
        if (layerManager != null) {
            layerManager.hideByTag(TAG_BUFFER);
        }
        if (listener != null) {
            listener.onStateChanged(PlayerState.COMPLETION);
        }
    }

    @Override
    public void onInfo(int where, int extra, Object o) {
        String msg = "w:" + where + " e:" + extra;

        switch (where) {
            case 701:
                String bufferingLog = "MEDIA_INFO_BUFFERING_START:" + extra;

                // While the controller is locked no buffering layer is shown, but the hide at 702
                // still runs.
                if (layerManager != null && !controller.isLocked()) {
                    layerManager.showByTag(TAG_BUFFER);

                }

                break;

            case 702:
                if (layerManager != null) {
                    layerManager.hideByTag(TAG_BUFFER);
                }

                break;

            case 20002:
                String fpsLog = "MEDIA_INFO_VIDEO_FPS:" + extra;

                break;

            case 10004:
                String renderingLog = "MEDIA_INFO_VIDEO_FRAME_RENDERING:" + extra;

                long nowTime = System.currentTimeMillis();
                if (listener != null) {

                    //判断是否达到更新频率
                    boolean shouldUpdate = nowTime - lastRenderTime >= (1000.0F / controller.getFrameRate());

                    if (shouldUpdate) {
                        lastRenderTime = nowTime;
                    }


                    // onProgress runs on every rendered frame. Only the last argument says whether
                    // the throttle interval has passed.
                    listener.onProgress(
                            textureView.getCurrentPosition(),
                            textureView.getDuration(),
                            textureView.getBufferPercentage(),
                            shouldUpdate

                    );
                }

                break;

            case 3:
                if (layerManager != null) {
                    layerManager.hideByTag(TAG_BUFFER);
                }
                if (listener != null) {
                    listener.onStateChanged(PlayerState.CONNECT_SUCCESS);
                }

                break;

            case 340:
                String metadataLog = "MEDIA_INFO_METADATA:" + extra;

                break;

            case 200://隐藏封面
                if (!coverShown && layerManager != null) {
                    coverShown = true;
                    layerManager.hideByTag("com.velrevex.tag.cover");
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onPrepared(int videoDec) {
        // Playback starts as soon as the player reports it is prepared, with no call from outside.
        textureView.start();
    }

    @Override
    public void onSeekComplete() {
        if (listener != null) {
            listener.onStateChanged(PlayerState.SEEK_TO_COMPLETION);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called first so that click handling and the focus request happen on every touch event,
        // whatever the listener decides.
        this.performClick();

        boolean consume = false;
        if (listener != null) {
            consume = listener.onTouch(event);
        }

        // The controller is shown only when the listener declines the event.
        if (!consume) {
            showController();
        }

        // Returning false on a down event means, under Android's touch dispatch, that the rest of
        // that gesture is not delivered here.
        return consume;
    }

    @Override
    public boolean performClick() {
        // A focusable-in-touch-mode view that lacks focus uses the first click only to take focus,
        // and click listeners are not called for that click.
        if (!hasFocus() && isFocusableInTouchMode()) {
            requestFocus();
            return true;
        }

        return super.performClick();
    }


}
