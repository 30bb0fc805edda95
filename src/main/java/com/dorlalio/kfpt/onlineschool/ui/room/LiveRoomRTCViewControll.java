/*
 * Forwards lifecycle steps to the low-latency WebRTC surface view. Each method acts only when
 * getisvideo equals "1" and Utils.isEmpty reports the view's string form as non-empty; otherwise
 * it does nothing. getisvideo must be non-null. LiveRoomVideoViewControll covers the "0" mode, so
 * only one controller acts for a given mode.
 */
package com.dorlalio.kfpt.onlineschool.ui.room;

import android.util.Log;

import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;
import com.dorlalio.kfpt.tools.Utils;

public class LiveRoomRTCViewControll {
    public void resumeVideoView(String getisvideo, LEBWebRTCSurfaceView videoView_rtc) {
        if (getisvideo.equals("1") && !Utils.isEmpty(videoView_rtc+"") ){
            videoView_rtc.startPlay();
            Log.i("zhibo","onResume低延迟");
        }
    }
    public void pauseRTCView(String getisvideo, LEBWebRTCSurfaceView videoView_rtc) {
        if (getisvideo.equals("1") && !Utils.isEmpty(videoView_rtc+"") ){
            videoView_rtc.pausePlay();
            Log.i("zhibo","onPause低延迟");
        }
    }
    public void stopRTCView(String getisvideo, LEBWebRTCSurfaceView videoView_rtc) {
        if (getisvideo.equals("1") && !Utils.isEmpty(videoView_rtc+"") ){
            videoView_rtc.stopPlay();
            Log.i("zhibo","onStop低延迟");
        }
    }

    public void releaseRTCView(String getisvideo, LEBWebRTCSurfaceView videoView_rtc) {
        if (getisvideo.equals("1") && !Utils.isEmpty(videoView_rtc+"") ){
            // Stops playback before releasing the view.
            videoView_rtc.stopPlay();

            videoView_rtc.release();
        }
    }
}
