/*
 * Starts the app's course, column, web and live-room screens by building an Intent with the extras
 * each screen reads. Small methods open one screen each, and toAllCourseByStamp maps a stamp
 * string to one of them. goToLiveRoom reads three version numbers from the cached home config to
 * choose among the Xq live room, the common live room, the playback room and Activity_LiveRoom as
 * the fallback. The room launchers share one rule: a request code of -1 means a plain start, and
 * any other value starts for a result, through the fragment when one is given.
 */
package com.dorlalio.kfpt.onlineschool.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivityBigSpecialDet;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivityKeChengDet;
import com.dorlalio.kfpt.onlineschool.ui.detial.ActivitySpecialDet;
import com.dorlalio.kfpt.onlineschool.ui.playback.ActivityPlayBackRoom;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.Activity_LiveRoom;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroomnew.ActivityLiveRoom;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.xqlive.ui.liveroom.ActivityXqLiveRoom;

/**
 * Holds no state; every method but goToOfflineDet is an instance method, so callers create a
 * JumpManager, as toAllCourseByStamp does itself.
 */
public class JumpManager {


    /**
     * Opens the in-app web page for an offline item, with a URL made of the user's web prefix, a
     * fixed path, the id and a fixed sid; title is sent as the page name.
     */
    public static void goToOfflineDet(String id, String title, Context context) {
        Intent intent = new Intent(context, Activity_Web.class);
        String url = UserData.getWebPrefix(context) + "/pages/consultant/treasure/faceContent?id=" + id + "&sid=162";
        intent.putExtra("url", url);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    /**
     * 跳转视频/直播/封面
     *
     * @param context
     * @param id      video id;
     * @param type    1:录播；2：直播; 5:面授
     */
    public void toCourse(Context context, String id, String type) {
        // type goes in as a string, such as "1", "2" or "5" passed by toAllCourseByStamp.
        Intent intent = new Intent(context, ActivityKeChengDet.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public void toCourse(Fragment fragment, Context context, String id, String type, boolean isForResult, int requestCode) {
        Intent intent = new Intent(context, ActivityKeChengDet.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        // With isForResult false, fragment is unused and context starts the screen; with it true,
        // the result returns to fragment's onActivityResult under requestCode.
        if (isForResult) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 跳转 专栏详情
     *
     * @param context
     * @param id
     */
    public void toSpecial(Context context, String id) {
        Intent intent = new Intent(context, ActivitySpecialDet.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public void toSpecial(Fragment fragment, Context context, String id, boolean isForResult, int requestCode) {
        Intent intent = new Intent(context, ActivitySpecialDet.class);
        intent.putExtra("id", id);
        // Same choice as the fragment toCourse overload: only the true branch uses fragment.
        if (isForResult) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 跳转大专栏
     *
     * @param context
     * @param id
     */
    public void toBigSpecial(Context context, String id) {
        Intent intent = new Intent(context, ActivityBigSpecialDet.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public void toBigSpecial(Fragment fragment, Context context, String id, boolean isForResult, int requestCode) {
        Intent intent = new Intent(context, ActivityBigSpecialDet.class);
        intent.putExtra("id", id);
        if (isForResult) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Maps a content stamp to its detail screen, and an unmatched stamp opens nothing. stamp must
     * be non-null, since equals is called on it. Example: ("live", "42", ctx) opens the course
     * detail with type "2".
     */
    public void toAllCourseByStamp(String stamp, String id, Context context) {
        if (stamp.equals("bigcolumn")) {
            //big column
            new JumpManager().toBigSpecial(context, id);
        } else if (stamp.equals("column")) {
            //column
            new JumpManager().toSpecial(context, id);
        } else if (stamp.equals("video")) {
            //video
            new JumpManager().toCourse(context, id, "1");
        } else if (stamp.equals("offline")) {
            // Offline items open the course detail screen with type "5", not the web page of
            // goToOfflineDet.
            new JumpManager().toCourse(context, id, "5");
            //offline
        } else if (stamp.equals("live")) {
            //live
            new JumpManager().toCourse(context, id, "2");
        }
    }

    /**
     * @param context
     * @param pid            父id（逻辑看代码）
     * @param classId        子id（逻辑看代码）
     * @param type           同classType（逻辑看代码）
     * @param yqmCode        邀请码
     * @param isTrySee       是否试听
     * @param activityResult -1是startActivity；其他跳转是startActivityForResult，参数是requestCode
     */
    // 跳转Xq直播间
    public void goToXqLiveRoom(Context context, String pid, String classId, int type, String yqmCode, boolean isTrySee, int activityResult) {
        // Passes a null fragment, so a request code other than -1 needs context to be an Activity.
        goToXqLiveRoom(null, context, pid, classId, type, yqmCode, isTrySee, activityResult);
    }

    /**
     * With fragment non-null, a request code other than -1 delivers the result to fragment.
     */
    public void goToXqLiveRoom(Fragment fragment, Context context, String pid, String classId, int type, String yqmCode, boolean isTrySee, int activityResult) {
        // Both start empty, so a type outside 1 to 3 sends an empty id and an empty pid.
        String mpid = "";
        String id = "";
        // For type 1, pid itself is the room id and the pid extra stays empty. For types 2 and 3,
        // pid becomes the parent id and classId the room id. Example: type 2, pid "10", classId
        // "77" gives id "77" and pid "10".
        if (type == 1) {
            id = pid;
        } else if (type == 2 || type == 3) {
            mpid = pid;
            id = classId;
        }

        Intent intent = new Intent(context, ActivityXqLiveRoom.class);
        intent.putExtra("id", id);
        intent.putExtra("pid", mpid);
        // type is sent as an int extra, unlike the string type extra of the fallback room in
        // goToLiveRoom.
        intent.putExtra("type", type);
        intent.putExtra("code", yqmCode);
        // The boolean is sent as an int: 1 for try-see and 0 otherwise.
        intent.putExtra("isTrySee", isTrySee ? 1 : 0);
        // Any value other than -1 is a request code and, with no fragment, requires context to be
        // an Activity, or the cast throws.
        if (activityResult == -1) {
            context.startActivity(intent);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, activityResult);
        } else {
            ((Activity) context).startActivityForResult(intent, activityResult);
        }
    }

    /**
     * @param context
     * @param pid            父id（逻辑看代码）
     * @param classId        子id（逻辑看代码）
     * @param type           同classType（逻辑看代码）
     * @param yqmCode        邀请码
     * @param isTrySee       是否试听
     * @param activityResult -1是startActivity；其他跳转是startActivityForResult，参数是requestCode
     */
    // 跳转普通直播间
    public void goToCommonLiveRoom(Context context, String pid, String classId, int type, String yqmCode, boolean isTrySee, int activityResult) {
        // Same null-fragment delegation as the Context overload of goToXqLiveRoom.
        goToCommonLiveRoom(null, context, pid, classId, type, yqmCode, isTrySee, activityResult);
    }

    /**
     * With fragment non-null, a request code other than -1 delivers the result to fragment.
     */
    public void goToCommonLiveRoom(Fragment fragment, Context context, String pid, String classId, int type, String yqmCode, boolean isTrySee, int activityResult) {
        // Same pid and classId mapping by type as goToXqLiveRoom; only the target screen differs.
        String mpid = "";
        String id = "";
        if (type == 1) {
            id = pid;
        } else if (type == 2 || type == 3) {
            mpid = pid;
            id = classId;
        }

        Intent intent = new Intent(context, ActivityLiveRoom.class);
        intent.putExtra("id", id);
        intent.putExtra("pid", mpid);
        intent.putExtra("type", type);
        intent.putExtra("code", yqmCode);
        intent.putExtra("isTrySee", isTrySee ? 1 : 0);
        // Same launch rule as goToXqLiveRoom: -1 starts normally, otherwise the fragment receives
        // the result, or context cast to Activity when there is no fragment.
        if (activityResult == -1) {
            context.startActivity(intent);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, activityResult);
        } else {
            ((Activity) context).startActivityForResult(intent, activityResult);
        }
    }

    /**
     * @param context
     * @param courseId       大专栏id
     * @param stageId        专栏id
     * @param unitId         视频id
     * @param type           课程类型
     * @param yqmCode        邀请码
     * @param isTrySee       是否试听
     * @param activityResult -1是startActivity；其他跳转是startActivityForResult，参数是requestCode
     */
    // 跳转回放直播间
    public void goToPlayBackRoom(Context context, String courseId, String stageId, String unitId, int type, String yqmCode, boolean isTrySee, int activityResult) {
        // Null fragment, so with a request code other than -1 context must be an Activity.
        goToPlayBackRoom(null, context, courseId, stageId, unitId, type, yqmCode, isTrySee, activityResult);
    }

    /**
     * With fragment non-null, a request code other than -1 delivers the result to fragment.
     */
    public void goToPlayBackRoom(Fragment fragment, Context context, String courseId, String stageId, String unitId, int type, String yqmCode, boolean isTrySee, int activityResult) {

        // Unlike the live rooms, the three ids pass through unchanged under their own keys, with
        // no mapping by type.
        Intent intent = new Intent(context, ActivityPlayBackRoom.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("type", type);
        intent.putExtra("code", yqmCode);
        intent.putExtra("isTrySee", isTrySee ? 1 : 0);
        if (activityResult == -1) {
            context.startActivity(intent);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, activityResult);
        } else {
            ((Activity) context).startActivityForResult(intent, activityResult);
        }
    }

    /**
     * 后台配置判断，直播跳转Xq/原直播间，回放跳转原回放直播间
     *
     * @param isFree         是否有赠送课
     * @param pid            课程id
     * @param classId        视频id
     * @param yqmCode        邀请码
     * @param classType      课程类型
     * @param isTrySee       是否试听
     * @param isLive         是否直播
     * @param activityResult -1是startActivity；其他跳转是startActivityForResult，参数是requestCode
     */
    public void goToLiveRoom(Context context, String shopLabels, boolean isFree, boolean isTrySee, String yqmCode, String classType, String pid, String jieduanId, String classId, boolean isLive, int activityResult) {
        //从后台配置获取是否跳转Xq直播间
        int liveVersion = 0;
        // All three versions default to 0 when no home config is cached. With those defaults, live
        // items with the label go to the Xq room, other live items go to the common room and
        // playback goes to the playback room, so the Activity_LiveRoom fallback at the end is not
        // reached.
        int joinLiveVersion = 0;
        int playbackVersion = 0;
        // getHomeConfig is read once for the null check and again for each value, so the later
        // calls rely on the first non-null result, and getData() must not be null.
        if (UserData.getHomeConfig(context) != null) {
            liveVersion = UserData.getHomeConfig(context).getData().getLive_version();
            joinLiveVersion = UserData.getHomeConfig(context).getData().getXq_live_version();
            playbackVersion = UserData.getHomeConfig(context).getData().getPlayback_version();
        }
        // The label test is a substring search on the whole shopLabels string, which must be
        // non-null. classType must be a decimal integer string on every delegated path, because
        // Integer.valueOf throws NumberFormatException otherwise.
        if (isLive && shopLabels.contains("38")){
            //如果是直播并且商品标签是Xq的标签，走Xq直播间配置
            if (joinLiveVersion == 0) {
                //Xq直播间
                goToXqLiveRoom(context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            } else if (joinLiveVersion == 1) {
                //原直播间
                goToCommonLiveRoom(context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            }
        } else if (isLive && !shopLabels.contains("38")){
            //如果是直播并且商品标签不是Xq的标签，走普通直播间配置
            if (liveVersion == 0){
                //原直播间
                goToCommonLiveRoom(context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            } else if (liveVersion == 1){
                //Xq直播间
                goToXqLiveRoom(context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            }
        } else if (!isLive && playbackVersion == 0){
            //原回放直播间
            //配置为0，不使用新回放直播间
            goToPlayBackRoom(context, pid, jieduanId, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
            return;
        }

        //其余情况跳转原直播间
        Intent intent = new Intent(context, Activity_LiveRoom.class);
        // Extras here are strings: if_free is "1" or "0", and flag is the reverse of isTrySee, "0"
        // for try-see and "1" otherwise.
        if (isFree) {
            intent.putExtra("if_free", "1");
        } else {
            intent.putExtra("if_free", "0");
        }

        intent.putExtra("yqmcode", yqmCode);
        if (isTrySee) {
            intent.putExtra("flag", "0");
        } else {
            intent.putExtra("flag", "1");
        }
        intent.putExtra("class_type", classType);
        intent.putExtra("pid", pid);
        intent.putExtra("jieduan_id", jieduanId);
        // Course type "1" uses pid as class_id, as type 1 does in goToXqLiveRoom, and other types
        // use classId. Example: classType "2", pid "10", classId "77" gives class_id "77".
        if (classType.equals("1")) {
            intent.putExtra("class_id", pid);
        } else {
            intent.putExtra("class_id", classId);
        }

        // This string type is "1" for live and "2" for playback, and it is set apart from
        // class_type.
        if (isLive) {
            intent.putExtra("type", "1");
        } else {
            intent.putExtra("type", "2");
        }

         // This overload has no fragment, so any request code other than -1 needs context to be an
         // Activity, or the cast throws ClassCastException.
         if (activityResult != -1) {
             ((Activity) context).startActivityForResult(intent, activityResult);
         } else {
              context.startActivity(intent);
         }
    }

    /**
     * 后台配置判断，直播跳转Xq/原直播间，回放跳转原回放直播间
     *
     * @param isFree         是否有赠送课
     * @param pid            课程id
     * @param classId        视频id
     * @param yqmCode        邀请码
     * @param classType      课程类型
     * @param isTrySee       是否试听
     * @param isLive         是否直播
     * @param activityResult -1是startActivity；其他跳转是startActivityForResult，参数是requestCode
     */
    public void goToLiveRoom(Fragment fragment, Context context, String shopLabels, boolean isFree, boolean isTrySee, String yqmCode, String classType, String pid, String jieduanId, String classId, boolean isLive, int activityResult) {
        // Same routing as the Context overload, but every room delivers its result to fragment.
        int liveVersion = 0;
        // Defaults and config reads match the Context overload, so with no config the fallback
        // below is again unreachable.
        int joinLiveVersion = 0;
        int playbackVersion = 0;
        if (UserData.getHomeConfig(context) != null) {
            liveVersion = UserData.getHomeConfig(context).getData().getLive_version();
            joinLiveVersion = UserData.getHomeConfig(context).getData().getXq_live_version();
            playbackVersion = UserData.getHomeConfig(context).getData().getPlayback_version();
        }

        // Same label and version routing as the Context overload, but each delegate gets fragment,
        // so a request code other than -1 goes to fragment instead of context cast as an Activity.
        if (isLive && shopLabels.contains("38")){
            //如果是直播并且商品标签是Xq的标签，走Xq直播间配置
            if (joinLiveVersion == 0) {
                //Xq直播间
                goToXqLiveRoom(fragment, context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            } else if (joinLiveVersion == 1) {
                //原直播间
                goToCommonLiveRoom(fragment, context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            }
        } else if (isLive && !shopLabels.contains("38")){
            //如果是直播并且商品标签不是Xq的标签，走普通直播间配置
            if (liveVersion == 0){
                //原直播间
                goToCommonLiveRoom(fragment, context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            } else if (liveVersion == 1){
                //Xq直播间
                goToXqLiveRoom(fragment, context, pid, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
                return;
            }
        } else if (!isLive && playbackVersion == 0){
            //原回放直播间
            //配置为0，不使用新回放直播间
            goToPlayBackRoom(fragment, context, pid, jieduanId, classId, Integer.valueOf(classType), yqmCode, isTrySee, activityResult);
            return;
        }

        // Fallback with the same string extras as the Context overload: if_free, yqmcode, flag,
        // class_type, pid, jieduan_id, class_id and type.
        Intent intent = new Intent(context, Activity_LiveRoom.class);
        if (isFree) {
            intent.putExtra("if_free", "1");
        } else {
            intent.putExtra("if_free", "0");
        }
        intent.putExtra("yqmcode", yqmCode);
        if (isTrySee) {
            intent.putExtra("flag", "0");
        } else {
            intent.putExtra("flag", "1");
        }
        intent.putExtra("class_type", classType);
        intent.putExtra("pid", pid);
        intent.putExtra("jieduan_id", jieduanId);
        if (classType.equals("1")) {
            intent.putExtra("class_id", pid);
        } else {
            intent.putExtra("class_id", classId);
        }

        if (isLive) {
            intent.putExtra("type", "1");
        } else {
            intent.putExtra("type", "2");
        }
        // Unlike the delegated rooms, a request code other than -1 always uses fragment here, with
        // no cast of context, so fragment must be non-null for that case.
        if (activityResult == -1) {
            context.startActivity(intent);
        } else {
            fragment.startActivityForResult(intent, activityResult);
        }
    }
}
