/*
 * Starts column, big-column and course playback screens through the caller's
 * ActivityResultLauncher, each method building one Intent and launching it.
 * goToCourseOldPlayBackRoom picks between ActivityPlayBackRoom and the legacy Activity_LiveRoom
 * from the playback version in the cached home config.
 */
package com.dorlalio.kfpt.learncenter.ui.controll;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.ui.playback.ActivityPlayBackRoom;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.Activity_LiveRoom;
import com.dorlalio.kfpt.ui.learncenter.playbackroom.ActivityBigSpecialRoom;
import com.dorlalio.kfpt.ui.learncenter.playbackroom.ActivitySpecialRoom;

public class PlayBackRoomControll {

    /**
     * The stageId argument is sent as the unitId extra while the stageId extra is always empty;
     * isTryrSee goes out as the boolean checkLive extra.
     */
    public static void goToBigCoulumnPlayBackRoom(ActivityResultLauncher<Intent> resultLauncher, Context mContext, String courseId, String stageId, String name,boolean isTryrSee) {
        Intent intent = new Intent(mContext, ActivityBigSpecialRoom.class);
        intent.putExtra("name", name);
        intent.putExtra("kechengId", courseId);
        intent.putExtra("stageId", "");
        intent.putExtra("unitId", stageId);
        intent.putExtra("checkLive",isTryrSee);
        resultLauncher.launch(intent);
    }

    /**
     * Same extras as the big-column route minus the empty stageId, but opens ActivitySpecialRoom.
     */
    public static void goToCoulumnPlayBackRoom(ActivityResultLauncher<Intent> resultLauncher, Context mContext, String courseId, String stageId, String name,boolean isTryrSee) {
        Intent intent = new Intent(mContext, ActivitySpecialRoom.class);
        intent.putExtra("name", name);
        intent.putExtra("kechengId", courseId);
        intent.putExtra("unitId", stageId);
        intent.putExtra("checkLive", isTryrSee);
        resultLauncher.launch(intent);
    }

    public static void goToCourseOldPlayBackRoom(ActivityResultLauncher<Intent> resultLauncher, Context context, String id,boolean isTrySee, boolean canTryRead){
        // Stays 0 when no home config is cached, so ActivityPlayBackRoom is the fallback.
        int old_room = 0;
        if (UserData.getHomeConfig(context) != null) {
            old_room = UserData.getHomeConfig(context).getData().getPlayback_version();
        }

        if (old_room==0) {
            // Stage, unit and code are empty, so the room gets only the course id, type 1 as an
            // int and isTrySee as 1 or 0.
            Intent intent = new Intent(context, ActivityPlayBackRoom.class);
            intent.putExtra("courseId", id);
            intent.putExtra("stageId","");
            intent.putExtra("unitId","");
            intent.putExtra("type", 1);   // 模式， 1  直播，2  专栏，3班级
            intent.putExtra("code","");
            intent.putExtra("isTrySee",isTrySee?1:0);
            resultLauncher.launch(intent);
        }else{
            // Any nonzero playback version uses the legacy room with String extras: canTryRead
            // drives if_free, isTrySee picks flag "0", and type "2" asks for playback rather than
            // live.
            Intent intent = new Intent(context, Activity_LiveRoom.class);
            if (canTryRead) {
                intent.putExtra("if_free", "1");
            } else {
                intent.putExtra("if_free", "0");
            }
            intent.putExtra("yqmcode", "");
            if (isTrySee){
                intent.putExtra("flag", "0");   //0体验
            }else {
                intent.putExtra("flag", "1");   //1正式
            }
            intent.putExtra("class_type","1");
            intent.putExtra("class_id", id);
            intent.putExtra("type", "2");  //1直播，2回放
            resultLauncher.launch(intent);
        }
    }
}
