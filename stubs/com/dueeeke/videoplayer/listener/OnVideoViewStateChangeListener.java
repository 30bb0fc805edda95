// Stand-in for com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener (dkplayer 3.x),
// which no Maven registry serves: told when a VideoView changes between normal and full screen
// (VideoView.PLAYER_*) and when its playback state changes (VideoView.STATE_*).
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
