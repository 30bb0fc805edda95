// Stand-in for com.dueeeke.videoplayer.player.ProgressManager (dkplayer 3.x), which no Maven
// registry serves: where a VideoView keeps the position of each url, so playback resumes there.
// VideoView saves on pause and release (0 when a video has played to the end) and reads the saved
// position when playback starts.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
