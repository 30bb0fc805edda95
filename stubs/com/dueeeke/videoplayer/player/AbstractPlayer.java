// Stand-in for com.dueeeke.videoplayer.player.AbstractPlayer (dkplayer 3.x), which no Maven registry
// serves: the decoder a VideoView drives, and the events it reports back.
package com.dueeeke.videoplayer.player;

import android.view.Surface;

public abstract class AbstractPlayer {

    public interface PlayerEventListener {
        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }

    protected PlayerEventListener mPlayerEventListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.mPlayerEventListener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(String path);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setSpeed(float speed);
}
