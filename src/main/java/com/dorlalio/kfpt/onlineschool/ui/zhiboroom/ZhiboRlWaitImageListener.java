/*
 * When the live room's waiting image finishes loading, this listener makes the rl_waite layout
 * visible and then calls the room's diyanshi_zhiboinit. On failure or cancellation,
 * SimpleImageLoadingListener's empty defaults run instead, so neither step happens.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ZhiboRlWaitImageListener extends SimpleImageLoadingListener {

    private final Activity_LiveRoom liveRoom;

    ZhiboRlWaitImageListener(Activity_LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        liveRoom.rl_waite.setVisibility(View.VISIBLE);
        liveRoom.diyanshi_zhiboinit();
    }
}
