/*
 * Gets Universal Image Loader download progress updates for a live-room image and takes no action
 * on them, so no progress is shown.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class LiveRoomImageProgressListener implements ImageLoadingProgressListener {

    private final Activity_LiveRoom liveRoom;

    LiveRoomImageProgressListener(Activity_LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public void onProgressUpdate(String s, View view, int i, int i1) {

    }
}
