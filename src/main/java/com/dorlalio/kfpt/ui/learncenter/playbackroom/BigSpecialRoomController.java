/*
 * Supports the big-special playback room: it starts ActivityBigSpecialRoom and does the data work
 * for that screen. getUnitId picks the unit to open from the class entity and the stage/course
 * list, getStageId finds the stage holding that unit, and getStagePos and getStageName look that
 * stage up by id. getVideoUrlList turns a video entity into quality-labelled play URLs, and
 * getVideoViewRate and getVideoViewSecond read player progress into strings for
 * shangchuan_jindu_http. The class holds no fields, so each method depends only on its arguments
 * and none needs to run before another.
 */
package com.dorlalio.kfpt.ui.learncenter.playbackroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_BanJ_KeCheng;
import com.dorlalio.kfpt.entity.Entity_BanJi;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BigSpecialRoomController {

    /**
     * Puts the room's arguments into intent extras, with needCheck under "checkLive", and starts
     * the screen from the fragment so the result returns to that fragment under requestCode.
     */
    public void goToBigSpecialRoomhasReturn(Fragment fragment, int requestCode, Context context, String id, String stageId, String unitId,
                                            String type, boolean needCheck) {
        Intent intent = new Intent(context, ActivityBigSpecialRoom.class);
        intent.putExtra("name", type);
        intent.putExtra("kechengId", id);
        intent.putExtra("stageId", stageId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("checkLive", needCheck);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the fragment overload but with no "checkLive" extra, and the result goes to
     * the given activity under requestCode.
     */
    public void goToBigSpecialRoomhasReturn(Activity activity, int requestCode, Context context, String id, String stageId, String unitId, String type) {
        Intent intent = new Intent(context, ActivityBigSpecialRoom.class);
        intent.putExtra("name", type);
        intent.putExtra("kechengId", id);
        intent.putExtra("stageId", stageId);
        intent.putExtra("unitId", unitId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the room with no result expected and no "checkLive" extra; context must be able to
     * start activities.
     */
    public void goToBigSpecialRoom(Context context, String id, String stageId, String unitId, String type) {
        Intent intent = new Intent(context, ActivityBigSpecialRoom.class);
        intent.putExtra("name", type);
        intent.putExtra("kechengId", id);
        intent.putExtra("stageId", stageId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    /**
     * Returns quality label to decoded URL in insertion order, which LinkedHashMap keeps. Each URL
     * field is Base64 text decoded and turned into a String with the platform default charset.
     * When a 480 URL exists, the map holds it under the first label, then the 720 and 1080 URLs
     * when present. Otherwise it holds only the main demand URL under that first label.
     */
    public LinkedHashMap<String, String> getVideoUrlList(Entity_ZhiJieKan entity_zhijiekan) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Entity_ZhiJieKan.DataBean dataBean = entity_zhijiekan.getData();
        String url480 = "";
        String url = "";
        if (!Utils.isEmpty(dataBean.getDemand_url_480())) {
            url480 = new String(Base64.decode(dataBean.getDemand_url_480().getBytes(), Base64.DEFAULT));
        }
        // The main URL is decoded on every call, but it reaches the map only in the else branch
        // below.
        url = new String(Base64.decode(dataBean.getDemand_url().getBytes(), Base64.DEFAULT));
        if (!Utils.isEmpty(url480)) {
            map.put("标清", url480);
            if (!Utils.isEmpty(dataBean.getDemand_url_720())) {
                String url720 = new String(Base64.decode(dataBean.getDemand_url_720().getBytes(), Base64.DEFAULT));
                map.put("高清", url720);
            }
            if (!Utils.isEmpty(dataBean.getDemand_url_1080())) {
                String url1080 = new String(Base64.decode(dataBean.getDemand_url_1080().getBytes(), Base64.DEFAULT));
                map.put("超清", url1080);
            }
        } else {
            map.put("标清", url);
        }

        return map;
    }

    /*
    获取该用户当前学科的id
     */
    public String getUnitId(String unitId, Entity_BanJi entity_banJi, Entity_BanJ_KeCheng entity_banJ_keCheng) {
        Entity_BanJi.DataBean dataBean = entity_banJi.getData();
        // A non-empty unitId passed in comes back unchanged; the lookup below runs only when it is
        // empty.
        if (new EmptyUtil().isEmpty(unitId)) {
            // The last-studied course id wins unless it is empty or "0".
            if (!new EmptyUtil().isEmpty(dataBean.getLast()) && !new EmptyUtil().isEmpty(dataBean.getLast().getCourse_id()) &&
                    !dataBean.getLast().getCourse_id().equals("0")) {
                unitId = dataBean.getLast().getCourse_id();
            } else {
                if (!new EmptyUtil().isEmpty(entity_banJ_keCheng.getData())) {
                    String foundId = "";
                    // break ends only the inner loop, so each paying stage with a type "2" course
                    // overwrites foundId. The result is therefore the first such course of the
                    // last such stage, and it stays "" when no stage has one.
                    for (int i = 0; i < entity_banJ_keCheng.getData().size(); i++) {
                        Entity_BanJ_KeCheng.DataBean stageBean = entity_banJ_keCheng.getData().get(i);
                        // Stages whose is_pay is "0" are skipped.
                        if (!new EmptyUtil().isEmpty(stageBean) && !stageBean.getIs_pay().equals("0")) {
                            for (int j = 0; j < entity_banJ_keCheng.getData().get(i).getCourse().size(); j++) {
                                Entity_BanJ_KeCheng.DataBean.CourseBean bean = entity_banJ_keCheng.getData().get(i).getCourse().get(j);
                                if (!new EmptyUtil<>().isEmpty(bean)) {
                                    if (bean.getType().equals("2")) {
                                        foundId = bean.getId();
                                        break;
                                    }
                                }
                            }
                        }

                    }
                    unitId = foundId;
                } else {
                    unitId = "";
                }
            }
        }
        return unitId;
    }

    /**
     * Returns the id of the stage whose course list contains unitId, or "" when unitId or the list
     * is empty or nothing matches. break leaves only the inner loop, so the outer loop goes on and
     * a later stage that also matched would replace the id.
     */
    public String getStageId(String unitId, Entity_BanJ_KeCheng entity_banJ_keCheng) {
        String stageId = "";
        if (!new EmptyUtil().isEmpty(unitId) && !new EmptyUtil().isEmpty(entity_banJ_keCheng.getData())) {
            for (int i = 0; i < entity_banJ_keCheng.getData().size(); i++) {
                if (!new EmptyUtil().isEmpty(entity_banJ_keCheng.getData().get(i).getCourse())) {
                    for (int j = 0; j < entity_banJ_keCheng.getData().get(i).getCourse().size(); j++) {
                        Entity_BanJ_KeCheng.DataBean.CourseBean bean = entity_banJ_keCheng.getData().get(i).getCourse().get(j);
                        if (!new EmptyUtil<>().isEmpty(bean)) {
                            if (bean.getId().equals(unitId)) {
                                stageId = entity_banJ_keCheng.getData().get(i).getId();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return stageId;
    }

    /**
     * Returns the index of the first stage whose id equals stageId, or -1 when stageId or the list
     * is empty or no stage matches.
     */
    public int getStagePos(String stageId, Entity_BanJ_KeCheng entity_banJ_keCheng) {
        int stagePos = -1;
        if (!new EmptyUtil().isEmpty(stageId) && !new EmptyUtil().isEmpty(entity_banJ_keCheng.getData())) {
            for (int i = 0; i < entity_banJ_keCheng.getData().size(); i++) {
                if (entity_banJ_keCheng.getData().get(i).getId().equals(stageId)) {
                    stagePos = i;
                    break;
                }
            }
        }
        return stagePos;
    }

    /**
     * Returns the name of the first stage whose id equals stageId, or "" in the same cases where
     * getStagePos gives -1.
     */
    public String getStageName(String stageId, Entity_BanJ_KeCheng entity_banJ_keCheng) {
        String name = "";
        if (!new EmptyUtil().isEmpty(stageId) && !new EmptyUtil().isEmpty(entity_banJ_keCheng.getData())) {
            for (int i = 0; i < entity_banJ_keCheng.getData().size(); i++) {
                if (entity_banJ_keCheng.getData().get(i).getId().equals(stageId)) {
                    name = entity_banJ_keCheng.getData().get(i).getName();
                    break;
                }
            }
        }
        return name;
    }

    /**
     * Returns watched progress as a whole-number percent string. It returns "" when either object
     * is null or either progress value is empty or "0". definitionVideoView is only null-checked.
     */
    public String getVideoViewRate(DefinitionVideoView definitionVideoView, DefinitionController mediaController) {
        String rata = "";
        if (definitionVideoView != null && mediaController != null) {
            if (!new EmptyUtil().isEmpty(mediaController.gettotal_progress()) && !new EmptyUtil().isEmpty(mediaController.get_progress()) &&
                    !mediaController.gettotal_progress().equals("0") && !mediaController.get_progress().equals("0")) {
                // "" + turns the progress into a String for parsing; intValue truncates, so
                // progress 1 of total 3 gives 33.33 and then "33".
                Double percent = new Double(Double.parseDouble("" + mediaController.get_progress()) / Double.parseDouble(mediaController.gettotal_progress()) * 100);
                rata = percent.intValue() + "";
            }
        }
        return rata;

    }

    /**
     * Returns the current progress as a string, falling back to "0" when the controller is null or
     * the progress is empty.
     */
    public String getVideoViewSecond(DefinitionController mediaController) {
        String second = "0";
        if (mediaController != null) {
            if (!new EmptyUtil().isEmpty(mediaController.get_progress()) && !mediaController.get_progress().equals("0")) {
                second = "" + mediaController.get_progress();
            }
        }

        return second;
    }

    /**
     * Appends the token, version name, fixed type and isfrom values and the shop id as query
     * parameters. The joining character is "&" when url already contains "?" and "?" otherwise, so
     * "a/b" becomes "a/b?token=…". An empty url gives "".
     */
    public String combinUrl(Context context, String url) {
        String newUrl = "";
        if (!Utils.isEmpty(url)) {
            if (url.contains("?")) {
                newUrl = url + "&token=" + UserData.getUserToken(context) + "&version_code=" + Utils.getVersionName(context) + "&type=" + "1" + "&isfrom=" + "3" + "&app_id=" + UserData.getDianpuID(context);
            } else {
                newUrl = url + "?token=" + UserData.getUserToken(context) + "&version_code=" + Utils.getVersionName(context) + "&type=" + "1" + "&isfrom=" + "3" + "&app_id=" + UserData.getDianpuID(context);
            }
        }
        return newUrl;
    }

    /**
     * Slides the view up from one own height below into place over 500 ms. REVERSE takes effect
     * only if a repeat count is set on the returned animation.
     */
    public TranslateAnimation getWebShowAnimation() {

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        //设置动画执行模式
        translateAnimation.setRepeatMode(Animation.REVERSE);
        //设置动画持续时间
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * Mirror of the show animation: slides from its place down by one own height over 500 ms.
     */
    public TranslateAnimation getWebHideAnimation() {

        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        //设置动画执行模式
        translateAnimation.setRepeatMode(Animation.REVERSE);
        //设置动画持续时间
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * Requests the class-room detail for kechengId; the response handling belongs to MyHttpUtils
     * and its caller.
     */
    public void det_http(MyHttpUtils myHttpUtils, String kechengId) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kechengId);
            map.put("pay_s", "1");
            // The stamp is parsed as a long and integer-divided by 1000, so "12345678" becomes
            // "12345". A parse failure lands in the catch and no request is sent.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils("Curriculum/classroom", map);
        } catch (Exception e) {

        }


    }

    /**
     * Same parameters as det_http plus tk=1, sent to the course-list endpoint through httpUtils_3.
     */
    public void course_list_http(MyHttpUtils myHttpUtils, String kechengId) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kechengId);
            map.put("pay_s", "1");
            map.put("tk", "1");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_3("Curriculum/courseList", map);
        } catch (Exception e) {

        }


    }

    /**
     * Asks for the play URL of course_id under pid, with code sent as an empty value.
     */
    public void url_http(MyHttpUtils myHttpUtils, String pid, String course_id) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("pid", pid);
            map.put("id", course_id);
            map.put("code", "");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_4("LiveCourse/getUrl", map);
        } catch (Exception e) {

        }


    }

    /**
     * Uploads study progress; rate and second are meant as the strings from getVideoViewRate and
     * getVideoViewSecond. Any exception while building or sending ends the method silently.
     */
    public void shangchuan_jindu_http(MyHttpUtils myHttpUtils, String classroom_id, String special_id, String course_id, String rate, String second) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("classroom_id", classroom_id);
            map.put("special_id", special_id);
            map.put("course_id", course_id);
            map.put("rate", rate);
            map.put("second", second);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_5("LiveCourse/uploadLearn", map);
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the other requests, this one has no timestamp and no try, so an exception from the
     * send reaches the caller.
     */
    public void checkOneDev(MyHttpUtils myHttpUtils, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("tis_id", id);
        map.put("type", "8");
        map.put("body", "8");
        myHttpUtils.httpUtils_5("TisApi/sendTis", map);
    }

    /**
     * Checks live status for courseid; a failure here only prints its stack trace.
     */
    public void check_living_course(MyHttpUtils myHttpUtils, String courseid, String type) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("courseid", courseid);
            map.put("type", type);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_6("LearnCenter/checkLive", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
