/*
 * Drives a video controller overlay: it receives numbered player events from the shared
 * PlayerEventHub, mirrors progress, buffering and play state into the seek bar, time label and
 * play button, and sends user actions back through the same hub as numbered events. Visibility is
 * timer-based: showControllerFor makes the view visible and posts hideRunnable on a main-looper
 * handler, and hideController hides it unless a drag is in progress. The dragging and seekProgress
 * fields are shared by the seek bar callbacks and the progress branch, so progress updates do not
 * move the thumb while the user holds it.
 */
package com.velrevex.module_player.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.PlayerEventHub;
import app.event.PlayerEventListener;
import app.util.FormatUtils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.velrevex.module_player.R;
import com.velrevex.module_player.R2;

public abstract class BaseControllerHolder implements PlayerEventListener {

    @BindView(R2.id.seek_bar)
    public SeekBar seekBar;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.iv_play)
    public ImageView ivPlay;

    public View view;
    public Context context;
    public PlayerEventHub playerController;

    /**
     * True between a touch start and stop on the seek bar made while the controller was visible;
     * it blocks both progress updates and hiding.
     */
    public boolean dragging;
    /**
     * Last progress chosen by the user, sent with event 10 when the drag ends.
     */
    public int seekProgress;
    /**
     * Bound to the main looper so hideRunnable changes view visibility on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };
    public PLVideoTextureView videoView;

    public BaseControllerHolder(View view, PLVideoTextureView videoView) {
        context = view.getContext();
        // Views are bound before initSeekBar runs, because it uses seekBar.
        ButterKnife.bind(this, view);
        this.view = view;

        this.videoView = videoView;

        playerController = PlayerEventHub.getInstance();

        initSeekBar();
    }

    @Override
    public void onPlayerEvent(int eventCode, Object object) {
        switch (eventCode) {
            // Event 13 is answered by dispatching event 5 with a null payload; where that reaches
            // this class, the progress branch below falls back to the video view's own duration.
            case 13:
                playerController.dispatchEvent(5, null);
                break;
            // Shows the controller for 2 seconds rather than the 5-second default.
            case 9:
                showControllerFor(2000);
                break;
            case 5:
                // A Long payload overrides the view's duration. Example: position 30000 and
                // duration 120000 give progress 30000 * 100 / 120000 = 25.
                long duration = object instanceof Long ? (long) object : videoView.getDuration();
                long currentPosition = videoView.getCurrentPosition();
                // Skipped while dragging so the thumb stays where the user holds it.
                if (!dragging) {
                    seekBar.setProgress((int) (currentPosition * 100f / duration));
                }
                int percent = videoView.getBufferPercentage();
                // The buffer percent is shown one higher, e.g. 40 becomes 41; at 100 the secondary
                // progress is left as it was.
                if (percent != 100) {
                    seekBar.setSecondaryProgress(percent + 1);
                }
                tvTime.setText(
                        String.format(context.getString(R.string.player_string_progress_time),
                                FormatUtils.formatDuration(currentPosition),
                                FormatUtils.formatDuration(duration)));
                break;
            case 6:
                ivPlay.setSelected(false);
                break;
            case 8:
                ivPlay.setSelected(false);
                break;
            case 7:
                // The play button is marked selected only once the view reports a duration other
                // than -1.
                if (videoView.getDuration() != -1) {
                    ivPlay.setSelected(true);
                }
                break;
        }
    }

    public PlayerEventHub getPlayerController() {
        return playerController;
    }

    /**
     * Does nothing while dragging; since the hide is not reposted then, the controller stays
     * visible until the next show call.
     */
    public void hideController() {
        if (!dragging) {
            handler.removeCallbacks(hideRunnable);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Final, so no subclass override can run from the base constructor. Every callback is ignored
     * while the controller is hidden, so touches on a hidden bar neither start a drag nor seek.
     */
    public final void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves made while the controller is visible are recorded.
                if (isControllerShowing() && fromUser) {
                    seekProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (isControllerShowing()) {
                    dragging = true;
                    // Seeds seekProgress with the current value so a touch without movement seeks
                    // to where the thumb already is.
                    seekProgress = seekBar.getProgress();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isControllerShowing()) {
                    // dragging is cleared before the seek is sent so progress updates resume; the
                    // hide timer is not restarted here.
                    dragging = false;
                    playerController.dispatchEvent(10, seekProgress);
                }
            }
        });
    }

    public void showControllerWithDefaultDelay() {
        showControllerFor(5000);
    }

    /**
     * Removing the pending hide before reposting restarts the countdown instead of stacking
     * callbacks; e.g. calling with 2000 and then 5000 hides 5 seconds after the second call.
     */
    public void showControllerFor(long delay) {
        handler.removeCallbacks(hideRunnable);
        view.setVisibility(View.VISIBLE);
        handler.postDelayed(hideRunnable, delay);
    }

    public boolean isControllerShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    @OnClick(R2.id.iv_play)
    public void onClick(View view) {
        showControllerWithDefaultDelay();

        // Any click first restarts the 5-second hide timer; iv_play then sends 8 while playing and
        // 7 otherwise. This method does not change ivPlay itself; its selected state follows
        // events 6, 7 and 8.
        if (view.getId() == R.id.iv_play) {
            playerController.dispatchEvent(videoView.isPlaying() ? 8 : 7, null);
        }
    }
}
