// Stand-in for com.dueeeke.videoplayer.controller.MediaPlayerControl (dkplayer 3.x), which no
// Maven registry serves: what a controller may ask of the VideoView it drives.
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setSpeed(float speed);

    /** Prepares and plays the current url again from the start. */
    void replay();
}
