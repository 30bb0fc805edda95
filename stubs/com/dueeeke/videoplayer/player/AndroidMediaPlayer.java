// Stand-in for com.dueeeke.videoplayer.player.AndroidMediaPlayer (dkplayer 3.x), which no Maven
// registry serves: an AbstractPlayer backed by android.media.MediaPlayer.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

public class AndroidMediaPlayer extends AbstractPlayer {
    private static final String TAG = "AndroidMediaPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private int bufferedPercent;
    private float speed = 1f;

    public AndroidMediaPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "error " + what + "/" + extra);
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
            return true;
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mPlayerEventListener != null) mPlayerEventListener.onCompletion();
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (mPlayerEventListener != null) mPlayerEventListener.onInfo(what, extra);
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mPlayerEventListener != null) mPlayerEventListener.onPrepared();
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (mPlayerEventListener != null && width > 0 && height > 0) {
                mPlayerEventListener.onVideoSizeChanged(width, height);
            }
        });
    }

    @Override
    public void setDataSource(String path) {
        try {
            Uri uri = Uri.parse(path);
            if ("content".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme())) {
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(path);
            }
        } catch (Exception e) {
            Log.w(TAG, "setDataSource " + path, e);
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
            applySpeed();
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        bufferedPercent = 0;
        mediaPlayer.reset();
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        try {
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer == null) return;
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        mp.setOnErrorListener(null);
        mp.setOnCompletionListener(null);
        mp.setOnInfoListener(null);
        mp.setOnBufferingUpdateListener(null);
        mp.setOnPreparedListener(null);
        mp.setOnVideoSizeChangedListener(null);
        mp.release();
    }

    @Override
    public long getCurrentPosition() {
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return Math.max(0, mediaPlayer.getDuration());
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercent;
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // Setting PlaybackParams on a paused player would start it, so this only runs while playing.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                if (params.getSpeed() != speed) {
                    mediaPlayer.setPlaybackParams(params.setSpeed(speed));
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "speed " + speed, e);
            }
        }
    }
}
