/*
 * Routes a course or class to a live-room or playback screen by building an Intent and starting it
 * through the caller's ActivityResultLauncher, so the calling screen gets the room's result. The
 * short goToLiveRoom turns a yqmcode keyword into a numeric check_type and feeds the full
 * goToLiveRoom. The full method reads live_version and xq_live_version from the cached home config
 * and, depending on whether id contains "38", opens the Xq room, the common room or the legacy
 * Activity_LiveRoom. goToXqLiveRoom and goToCommonLiveRoom share the same id mapping and extras
 * and differ only in the target activity.
 */
package com.dorlalio.kfpt.learncenter.ui.controll;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.ui.playback.ActivityPlayBackRoom;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.Activity_LiveRoom;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroomnew.ActivityLiveRoom;
import com.dorlalio.kfpt.xqlive.ui.liveroom.ActivityXqLiveRoom;

public class LiveRoomControll {
    /**
     * Maps yqmcode to check_type: "bigcolumn" gives 3 and "column" gives 2, both keeping pays as
     * jieduan_id; "live" gives 1 with an empty jieduan_id; anything else gives 0 and keeps pays.
     * yqmcode must not be null, since equals is called on it.
     */
    public static void goToLiveRoom(ActivityResultLauncher<Intent> resultLauncher,Context context, String id,  String yqmcode, String class_type, String pays) {
        // check_type 0 公开课,1,直播,2专栏,3班级;
        int check_type=0;
        String jieduan_id = "";
        if (yqmcode.equals("bigcolumn")) {
            check_type=3;
            jieduan_id = pays;
        } else if (yqmcode.equals("column")) {
            check_type=2;
            jieduan_id = pays;
        }else if (yqmcode.equals("live")){
            check_type=1;
        } else {
            jieduan_id = pays;
        }
        // Arguments match the full overload by position: class_type lands in its pays parameter
        // and jieduan_id in its class_id, while yqmcode and jieduan_id go out empty and isShowMb
        // and isTrySee are false. Example: yqmcode "column" with pays "77" arrives as check_type
        // "2" and class_id "77".
        goToLiveRoom(resultLauncher,context, id, false,false , "",check_type+"",class_type , "",jieduan_id);

    }

    public static void goToLiveRoom(ActivityResultLauncher<Intent> resultLauncher,Context context, String id, boolean isShowMb,boolean isTrySee, String yqmcode,
                             String check_type,  String pays, String jieduan_id, String class_id) {
        // Both versions stay 0 when no home config is cached, which selects the Xq room for ids
        // containing "38" and the common room for all others.
        int old_room = 0;
        int new_room = 0;
        if (UserData.getHomeConfig(context) != null) {
            old_room = UserData.getHomeConfig(context).getData().getLive_version();
            new_room = UserData.getHomeConfig(context).getData().getXq_live_version();
        }

        // contains tests for a substring, so ids such as "138" or "380" also take this branch.
        if (id.contains("38")) {
                if (new_room==0) {
                    // check_type must hold digits here, because Integer.valueOf throws
                    // NumberFormatException otherwise; pays is passed as the room id and class_id
                    // as the course id.
                    goToXqLiveRoom(resultLauncher, context,pays,class_id,
                            Integer.valueOf(check_type), yqmcode, isTrySee);
                }else if(new_room==1){
                    goToCommonLiveRoom(resultLauncher, context, pays,class_id,
                            Integer.valueOf(check_type), yqmcode, isTrySee);
                }else{
                    // Any new_room value other than 0 or 1 opens the legacy room, which takes only
                    // String extras.
                    Intent intent = new Intent(context, Activity_LiveRoom.class);
                    if (isShowMb) {
                        intent.putExtra("if_free", "1");
                    } else {
                        intent.putExtra("if_free", "0");
                    }
                    intent.putExtra("yqmcode", yqmcode);
                    if (isTrySee){
                        intent.putExtra("flag", "0");   //0体验
                    }else {
                        intent.putExtra("flag", "1");   //1正式
                    }
                    intent.putExtra("class_type",check_type);    //1直播，2专栏
                    intent.putExtra("pid", pays);
                    intent.putExtra("jieduan_id",jieduan_id);
                    // class_id comes from pays for live courses (check_type "1") and from the
                    // class_id argument otherwise.
                    if (check_type.equals("1")) {
                        intent.putExtra("class_id", pays);
                    } else {
                        intent.putExtra("class_id", class_id);
                    }
                    intent.putExtra("type", "1");  //1直播，2回放
                    resultLauncher.launch(intent);
                }
        } else if (!id.contains("38")) {
            // For other ids old_room maps the reverse way to new_room: 0 opens the common room, 1
            // the Xq room, anything else the same legacy Intent as the "38" branch.
            if (old_room==0) {
                goToCommonLiveRoom(resultLauncher, context, pays,class_id,
                        Integer.valueOf(check_type), yqmcode, isTrySee);
            }else if(old_room==1){
                goToXqLiveRoom(resultLauncher, context,pays,class_id,
                        Integer.valueOf(check_type), yqmcode, isTrySee);
            }else{
                Intent intent = new Intent(context, Activity_LiveRoom.class);
                if (isShowMb) {
                    intent.putExtra("if_free", "1");
                } else {
                    intent.putExtra("if_free", "0");
                }
                intent.putExtra("yqmcode", yqmcode);
                if (isTrySee){
                    intent.putExtra("flag", "0");   //0体验
                }else {
                    intent.putExtra("flag", "1");   //1正式
                }
                intent.putExtra("class_type",check_type);    //1直播，2专栏
                intent.putExtra("pid", pays);
                intent.putExtra("jieduan_id",jieduan_id);
                if (check_type.equals("1")) {
                    intent.putExtra("class_id", pays);
                } else {
                    intent.putExtra("class_id", class_id);
                }
                intent.putExtra("type", "1");  //1直播，2回放
                resultLauncher.launch(intent);
            }
        }
    }

    /**
     * For check_type 1 the given id becomes the course id with an empty stage; for 2 or 3
     * course_id becomes the course id and id the stage; for 0 or any other value both stay empty.
     * Example: check_type 2, id "9", course_id "4" sends id "4" and pid "9".
     */
    public static void goToXqLiveRoom(ActivityResultLauncher<Intent> resultLauncher,Context mContext, String id,String course_id,
                                int check_type, String yqmcode, boolean isTrySee) {
        String kechengId="";
        String stageId="";
        // check_type 0 公开课,1,直播,2专栏,3班级;
        if (check_type==1) {
            kechengId = id;
        }else if (check_type==2||check_type==3){
            kechengId = course_id;
            stageId= id;
        }

        Intent intent = new Intent(mContext, ActivityXqLiveRoom.class);
        intent.putExtra("id", kechengId);
        intent.putExtra("pid", stageId);
        intent.putExtra("type", check_type);   // 模式， 1  直播，2  专栏，3班级
        intent.putExtra("code",yqmcode);
        // Unlike the legacy room, type goes out as an int extra and isTrySee as 1 or 0.
        intent.putExtra("isTrySee",isTrySee?1:0);
        resultLauncher.launch(intent);
    }

    /**
     * Same id and stage mapping and extras as goToXqLiveRoom, but starts ActivityLiveRoom.
     */
    public static void  goToCommonLiveRoom(ActivityResultLauncher<Intent> resultLauncher, Context mContext, String id,String course_id,
                                            int check_type, String yqmcode, boolean isTrySee) {
        String kechengId="";
        String stageId="";
        // check_type 0 公开课,1,直播,2专栏,3班级;
        if (check_type==1) {
            kechengId = id;
        }else if (check_type==2||check_type==3){
            kechengId = course_id;
            stageId= id;
        }

        Intent intent = new Intent(mContext, ActivityLiveRoom.class);
        intent.putExtra("id", kechengId);
        intent.putExtra("pid", stageId);
        intent.putExtra("type", check_type);   // 模式， 1  直播，2  专栏，3班级
        intent.putExtra("code",yqmcode);
        intent.putExtra("isTrySee",isTrySee?1:0);
        resultLauncher.launch(intent);
    }

    /**
     * Passes course, stage and unit ids through unchanged, without the check_type remapping the
     * live-room methods apply.
     */
    public static void  goToPlayBackRoom(ActivityResultLauncher<Intent> resultLauncher, Context mContext, String courseId, String stageId,String unitId,
                                         int check_type, String yqmcode, boolean isTrySee) {
        Intent intent = new Intent(mContext, ActivityPlayBackRoom.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("type", check_type);   // 模式， 1  直播，2  专栏，3班级
        intent.putExtra("code",yqmcode);
        intent.putExtra("isTrySee",isTrySee?1:0);
        resultLauncher.launch(intent);
    }
}
