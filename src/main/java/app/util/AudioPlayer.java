/*
 * Plays one audio source at a time from a path or URL using MediaPlayer, and registers itself for
 * every player event. play replaces any existing player with a new one, sets the source and
 * prepares it asynchronously; onPrepared then starts playback. The callback hears completion, and
 * pause reports through its onStop. Load failures and the two handled error codes are logged and
 * shown as toasts.
 */
package app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class AudioPlayer implements MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener {

    public Context context;
    /**
     * Current player; null before the first play and after releasePlayer.
     */
    public MediaPlayer player;
    public PlayerCallback callback;

    public interface PlayerCallback {
        void onStop();
        void onCompletion();
    }

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * Releases the stored player first. Looping is off so onCompletion fires at the end. The new
     * player is returned, not stored; play assigns it to the field.
     */
    public final MediaPlayer createPlayer() {
        if (null != player) releasePlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        return mediaPlayer;
    }

    public boolean isPlaying() {
        // Returns false rather than failing when no player exists.
        return null != player && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            callback.onStop();
        }
    }

    public void release() {
        releasePlayer();
    }

    public final void releasePlayer() {
        // Nulling the field makes isPlaying, reset and later releases treat the player as gone.
        if (null == player) return;
        player.release();
        player = null;
    }

    public void reset() {
        if (null == player) return;
        // Returns the player to the idle state without discarding it; play still builds a new one.
        player.reset();
    }

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void play(@NonNull String path) {
        player = createPlayer();
        try {
            player.setDataSource(path);
            // Preparation is asynchronous, and playback begins in onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            // A failure in setDataSource or prepareAsync only toasts and logs; the unprepared
            // player stays in the field.
            Toast.makeText(context, "音频播放失败!", Toast.LENGTH_SHORT).show();
            Logger.logError("加载音频资源异常：", e.getMessage());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Logger.logError("音频资源", "onCompletion()");
        if (null != callback) callback.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.logError("音频异常 ", "onError()" + "  what：" + what + "  extra：" + extra);
        // Switches on extra, not what; only the unsupported and timed-out codes are handled.
        // Returning true marks an error as handled, while false lets MediaPlayer go on to call
        // onCompletion.
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                mediaPlayer.reset();
                Toast.makeText(context, "当前播放资源暂不支持，正在播放下一个资源", Toast.LENGTH_SHORT).show();
                return true;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                mediaPlayer.pause();
                Toast.makeText(context, "网络连接超时，请检查网络状态", Toast.LENGTH_SHORT).show();
                return true;
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Logger.logError("音频信息 ", "onInfo()" + "  what：" + what + "  extra：" + extra);
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {}

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starting here means play needs no further call once preparation ends.
        mediaPlayer.start();
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        Logger.logError("音频资源", "onSeekComplete()");
    }
}
