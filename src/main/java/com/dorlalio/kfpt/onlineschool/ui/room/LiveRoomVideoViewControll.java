/*
 * Forwards lifecycle steps to the regular DefinitionVideoView player. Each method acts only when
 * getisvideo equals "0" and Utils.isEmpty reports the view's string form as non-empty. This is the
 * opposite mode from LiveRoomRTCViewControll's "1", so callers can invoke both controllers and
 * only the matching one acts.
 */
package com.dorlalio.kfpt.onlineschool.ui.room;

import android.util.Log;

import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.Utils;

public class LiveRoomVideoViewControll {
    public void stopVideoView(String getisvideo, DefinitionVideoView videoView) {
        if (getisvideo.equals("0") && !Utils.isEmpty(videoView+"") ){
            videoView.pause();
        }
    }

    public void resumeVideoView(String getisvideo, DefinitionVideoView videoView) {
        if (getisvideo.equals("0") && !Utils.isEmpty(videoView+"") ){
            videoView.resume();
            Log.i("zhibo","onResume正常");
        }
    }

    public void releseVideoView(String getisvideo, DefinitionVideoView videoView){
        if (getisvideo.equals("0") && !Utils.isEmpty(videoView+"") ) {
            // Leaves full screen and pauses before releasing the player.
            videoView.stopFullScreen();
            videoView.pause();
            videoView.release();
        }
    }

    public void stopFullScreen(String getisvideo, DefinitionVideoView videoView) {
        if (getisvideo.equals("0") && !Utils.isEmpty(videoView+"") ) {

            videoView.stopFullScreen();
        }
    }
    public void startVideoView(String getisvideo, DefinitionVideoView videoView) {
        if (getisvideo.equals("0") && !Utils.isEmpty(videoView+"")) {
            videoView.start();
        }
    }
}
