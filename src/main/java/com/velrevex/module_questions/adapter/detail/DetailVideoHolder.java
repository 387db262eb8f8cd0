/*
 * Plays a question video in a PLVideoTextureView with a controller that hides itself, a seek bar
 * kept in step with playback, and full screen done by moving the video container into the
 * activity's content view. A CountdownTimer drives a separate watch-progress bar. When that bar
 * reaches its max, the holder posts a DoneStateBean to EventBus carrying the row position read
 * from itemView's tag. onPrepared must run before any progress maths, since it reads duration and
 * creates the timer. pausePlayback, startPlayback and releasePlayer pause, resume or cancel that
 * timer together with the video.
 */
package com.velrevex.module_questions.adapter.detail;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.FormatUtils;
import app.homework.question.CountdownTimer;

import com.gcssloop.widget.RCRelativeLayout;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.velrevex.module_questions.R;
import com.velrevex.module_questions.bean.DoneStateBean;

public class DetailVideoHolder extends BaseDetailHolder implements PLOnInfoListener, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, PLOnPreparedListener, PLOnCompletionListener {
    public ConstraintLayout contentLayout;
    public RCRelativeLayout videoContainer;
    public TextView typeText;
    public TextView titleText;
    public PLVideoTextureView videoView;
    public ImageView playButton;
    public SeekBar seekBar;
    public TextView progressText;
    public LinearLayout controllerLayout;
    public CountdownTimer countDownTimer;
    public ProgressBar timeProgressBar;
    public TextView progressLabel;
    /**
     * When set before preparation, the progress bar is shown full and no timer is created.
     */
    public boolean watchedComplete;
    /**
     * Time of the last accepted info update, used to throttle updates to one per second.
     */
    public long lastUpdateTime;
    /**
     * Seek target taken from the bar, read as a percentage when seeking.
     */
    public int seekProgress;
    /**
     * True while dragging: playback updates stop moving the thumb and hideController does nothing.
     */
    public boolean userSeeking;
    /**
     * Playing state captured before a play-button toggle; startPlayback starts the video only when
     * it is false.
     */
    public boolean wasPlaying = true;
    public ImageView screenButton;
    public float cornerRadius;
    public ViewGroup.LayoutParams originalLayoutParams;
    public OnFullScreenListener fullScreenListener;
    public long duration;
    /**
     * Each message first clears the queued ones so only one countdown chain runs. arg1 holds the
     * seconds left: a positive value keeps the controller shown and schedules the next step, and
     * zero hides it. From showController(5), messages 4, 3, 2, 1 and 0 arrive one second apart, so
     * the controller hides after about five seconds.
     */
    public Handler controlHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            removeCallbacksAndMessages(null);
            if (msg.what == 1001) {
                int time = msg.arg1;
                if (time > 0) {
                    showController(time);
                } else {
                    hideController();
                }
            }
        }
    };

    public DetailVideoHolder(@NonNull View itemView) {
        super(itemView);
        itemView.getContext();
        typeText = itemView.findViewById(R.id.tv_type);
        titleText = itemView.findViewById(R.id.tv_name);
        videoView = itemView.findViewById(R.id.view_video);
        playButton = itemView.findViewById(R.id.iv_play);
        progressText = itemView.findViewById(R.id.tv_controller_progress);
        seekBar = itemView.findViewById(R.id.seek_bar);
        controllerLayout = itemView.findViewById(R.id.layout_controller);
        videoContainer = itemView.findViewById(R.id.rl_video);
        screenButton = itemView.findViewById(R.id.iv_screen);
        contentLayout = itemView.findViewById(R.id.layout_content);
        timeProgressBar = itemView.findViewById(R.id.pb_time);
        progressLabel = itemView.findViewById(R.id.tv_progress);

        videoContainer.setOnClickListener(this);
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoView.setDisplayAspectRatio(2);
        videoView.setOnPreparedListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnCompletionListener(this);
    }

    /**
     * The screen button's selected state is the full-screen flag. The listener gets its negation,
     * so it receives false on entering and true on leaving.
     */
    public void toggleFullScreen() {
        screenButton.setSelected(!screenButton.isSelected());
        boolean isFullscreen = screenButton.isSelected();
        if (isFullscreen) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreenToggle(!isFullscreen);
        }
    }

    /**
     * Reverses enterFullScreen by detaching the container, appending it to contentLayout and
     * restoring the layout params and corner radius saved there.
     */
    public final void exitFullScreen() {
        ((ViewGroup) videoContainer.getParent()).removeView(videoContainer);
        contentLayout.addView(videoContainer);
        videoContainer.setLayoutParams(originalLayoutParams);
        videoContainer.setRadius((int) cornerRadius);
    }

    /**
     * Saves the current params and top-left radius, then reparents the container under
     * android.R.id.content and makes it fill that view with square corners.
     */
    public final void enterFullScreen() {
        originalLayoutParams = videoContainer.getLayoutParams();
        cornerRadius = videoContainer.getTopLeftRadius();
        ViewGroup contentGroup = findContentGroup(videoContainer);
        contentLayout.removeView(videoContainer);
        contentGroup.addView(videoContainer);
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoContainer.setRadius(0);
    }

    /**
     * Walks up the parents until it finds the content view; it returns null when given null.
     */
    public final ViewGroup findContentGroup(View view) {
        if (view == null) {
            return null;
        }
        if (view.getId() == android.R.id.content) {
            return (ViewGroup) view;
        }
        return findContentGroup((View) view.getParent());
    }

    /**
     * The play button toggles playback and restarts the five-second controller timer; any other
     * registered click, here the video container, toggles the controller.
     */
    @Override
    public void onClick(View v) {
        v.getClass().getSimpleName();
        if (v.getId() == R.id.iv_play) {
            // Captured before the toggle so startPlayback knows the video was stopped.
            wasPlaying = videoView.isPlaying();
            if (wasPlaying) {
                pausePlayback();
            } else {
                startPlayback();
            }
            resetControllerTimer();
        } else {
            if (isControllerVisible()) {
                hideController();
            } else {
                resetControllerTimer();
            }
        }
    }

    @Override
    public void onCompletion() {
        // Finishing shows the play button in its unselected, not-playing state.
        playButton.setSelected(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onInfo(int what, int position, Object o) {
        // Handles only this info code, and at most once per second. position is in the same unit
        // as duration.
        if (what == 10004) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastUpdateTime >= 1000) {
                lastUpdateTime = currentTime;
                if (!userSeeking) {
                    // A position of 30000 in a duration of 120000 gives 25.0, so the thumb is set
                    // to 26.
                    float progressPercent = position * 100.0f / duration;
                    seekBar.setProgress((int) progressPercent + 1);
                }
                // The secondary bar shows buffer plus one and is left unchanged once buffering
                // reports 100.
                int bufferPercent = videoView.getBufferPercentage();
                if (bufferPercent != 100) {
                    seekBar.setSecondaryProgress(bufferPercent + 1);
                }
                progressText.setText(String.format(itemView.getContext().getString(R.string.que_string_progress_time),
                        FormatUtils.formatDuration(position), FormatUtils.formatDuration(duration)));
            }
        }
    }

    @Override
    public void onPrepared(int i) {
        // Every later percentage depends on this duration.
        duration = videoView.getDuration();
        if (watchedComplete) {
            timeProgressBar.setProgress(100);
            progressLabel.setText("已观看至100%");
            return;
        }
        // The timer runs for the whole duration with a 1000 ms step. On each tick, an interval of
        // 50000 in a total of 200000 gives 25.0 and a bar value of 26.
        countDownTimer = new CountdownTimer(duration, 1000, new CountdownTimer.TimerListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long total, long interval, long millisUntilFinished) {
                float progressPercent = interval * 100.0f / total;
                int max = timeProgressBar.getMax();
                int progress = (int) progressPercent + 1;
                // Once the bar max is reached, the timer is cancelled, a done event is posted with
                // the Integer position stored on itemView's tag, and progress is clamped to max.
                if (progress >= max) {
                    countDownTimer.cancel();
                    int position = (int) itemView.getTag();
                    DoneStateBean event = new DoneStateBean();
                    event.setPostion(position);
                    event.setDone(true);
                    EventBus.getDefault().post(event);
                    progress = max;
                }
                timeProgressBar.setProgress(progress);
                progressLabel.setText("已观看至" + progress + "%");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are recorded, so playback updates don't overwrite a pending seek target.
        if (fromUser) {
            seekProgress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userSeeking = true;
        // Starts from the thumb's current value, so a tap without dragging seeks to where the
        // thumb already is.
        seekProgress = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        userSeeking = false;
        // A seekProgress of 40 in a 90000 duration seeks to 36000.
        float progressPercent = seekProgress / 100f;
        long videoDuration = videoView.getDuration();
        videoView.seekTo((long) (videoDuration * progressPercent));
        resetControllerTimer();
    }

    /**
     * Hiding also clears pending countdown messages so the controller does not reappear on its
     * own.
     */
    public final void hideController() {
        if (!userSeeking) {
            controlHandler.removeCallbacksAndMessages(null);
            controllerLayout.setVisibility(View.GONE);
        }
    }

    public boolean isFullScreen() {
        return screenButton.isSelected();
    }

    public boolean isControllerVisible() {
        return controllerLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Cancels the timer so watch progress stops advancing while paused.
     */
    public void pausePlayback() {
        controlHandler.removeCallbacksAndMessages(null);
        playButton.setSelected(false);
        videoView.pause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setFullScreenListener(OnFullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /**
     * Takes effect only if called before onPrepared.
     */
    public void setWatchedComplete(boolean watchedComplete) {
        this.watchedComplete = watchedComplete;
    }

    public final void resetControllerTimer() {
        showController(5);
    }

    public final void showController(int time) {
        Message msg = Message.obtain();
        msg.what = 1001;
        // arg1 is one less than time, so each message counts the remaining seconds down.
        msg.arg1 = time - 1;
        controlHandler.sendMessageDelayed(msg, 1000);
        controllerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Because wasPlaying defaults to true, a call before any play-button tap only marks the button
     * selected.
     */
    public void startPlayback() {
        playButton.setSelected(true);
        if (!wasPlaying) {
            videoView.start();
            if (countDownTimer != null) {
                countDownTimer.scheduleTick();
            }
        }
    }

    /**
     * Hides the controller, stops the player and cancels the watch timer together.
     */
    public void releasePlayer() {
        hideController();
        videoView.stopPlayback();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Receives the negation of the new full-screen state from toggleFullScreen.
     */
    public interface OnFullScreenListener {
        void onFullScreenToggle(boolean fullScreen);
    }
}
