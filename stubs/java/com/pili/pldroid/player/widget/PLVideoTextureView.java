package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;

import java.util.Arrays;

/**
 * Stand-in for PLDroidPlayer's video view, which no registry serves. A renderer is not rebuilt:
 * nothing is fetched or decoded and nothing is drawn. The view takes a video address and plays it
 * on the main looper's clock (SystemClock.uptimeMillis), scaled by the play speed.
 * <p>
 * Addresses: an http, https, rtmp or file URI with a path is taken; any other fails with
 * onError(-2). The duration is the address's "duration" query parameter in seconds (the stub
 * server writes each video's length there), or 10 minutes when it has none.
 * <p>
 * What it reports: setVideoPath gives onInfo(701) (buffering) and 500 ms later onPrepared; the
 * first start after that gives onInfo(702) and onInfo(3) (first frame); while playing,
 * onInfo(10004, position in ms, null) every 500 ms; at the end onCompletion. seekTo gives
 * onInfo(701), and 200 ms later onInfo(702) and onSeekComplete; before the video is prepared it
 * fails with onError(-4).
 */
public class PLVideoTextureView extends FrameLayout {
    private static final long DEFAULT_DURATION = 10 * 60 * 1000;
    private static final long PREPARE_TIME = 500;
    private static final long TICK_TIME = 500;
    private static final long SEEK_TIME = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLOnInfoListener infoListener;
    private PLOnPreparedListener preparedListener;
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private PLOnSeekCompleteListener seekCompleteListener;

    private String path;
    private long duration = -1;
    private boolean prepared;
    private boolean startWanted;
    private boolean firstFrameShown;
    private float speed = 1f;
    /** The position when the clock last stopped or started. */
    private long position;
    /** The uptime when the clock last started, -1 while it stands. */
    private long startedAt = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long current = getCurrentPosition();
            if (current >= duration) {
                position = duration;
                startedAt = -1;
                startWanted = false;
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            } else {
                info(10004, (int) current);
                handler.postDelayed(this, TICK_TIME);
            }
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String videoPath) {
        stopPlayback();
        Uri uri = videoPath == null ? null : Uri.parse(videoPath);
        if (uri == null || !Arrays.asList("http", "https", "rtmp", "file").contains(uri.getScheme())
                || TextUtils.isEmpty(uri.getPath())) {
            error(-2);
            return;
        }
        path = videoPath;
        String seconds = uri.isHierarchical() ? uri.getQueryParameter("duration") : null;
        final long length = seconds != null && seconds.matches("\\d+") ? Long.parseLong(seconds) * 1000 : DEFAULT_DURATION;
        info(701, 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                duration = length;
                if (preparedListener != null) {
                    preparedListener.onPrepared((int) PREPARE_TIME);
                }
                if (startWanted && startedAt < 0) {
                    runClock();
                }
            }
        }, PREPARE_TIME);
    }

    /** Before the video is prepared, playback starts once it is; with no address, nothing happens. */
    public void start() {
        if (path == null) {
            return;
        }
        startWanted = true;
        if (prepared && startedAt < 0) {
            runClock();
        }
    }

    private void runClock() {
        if (position >= duration) {
            position = 0;
        }
        startedAt = SystemClock.uptimeMillis();
        if (!firstFrameShown) {
            firstFrameShown = true;
            info(702, 0);
            info(3, 0);
        }
        handler.postDelayed(tick, TICK_TIME);
    }

    public void pause() {
        startWanted = false;
        if (startedAt >= 0) {
            position = getCurrentPosition();
            startedAt = -1;
            handler.removeCallbacks(tick);
        }
    }

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        path = null;
        prepared = false;
        duration = -1;
        position = 0;
        startedAt = -1;
        startWanted = false;
        firstFrameShown = false;
    }

    public void seekTo(long msec) {
        if (!prepared) {
            error(-4);
            return;
        }
        position = Math.max(0, Math.min(duration, msec));
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
        info(701, 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                info(702, 0);
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        }, SEEK_TIME);
    }

    /** -1 until the video is prepared. */
    public long getDuration() {
        return prepared ? duration : -1;
    }

    public long getCurrentPosition() {
        if (startedAt < 0) {
            return position;
        }
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    /** Nothing is fetched, so a prepared video counts as fully buffered. */
    public int getBufferPercentage() {
        return prepared ? 100 : 0;
    }

    public void setPlaySpeed(float playSpeed) {
        if (startedAt >= 0) {
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        speed = playSpeed;
    }

    /** Nothing is drawn, so there is no picture to fit. */
    public void setDisplayAspectRatio(int ratio) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    private void info(final int what, final int extra) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (infoListener != null) {
                    infoListener.onInfo(what, extra, null);
                }
            }
        });
    }

    private void error(final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(code, null);
                }
            }
        });
    }
}
