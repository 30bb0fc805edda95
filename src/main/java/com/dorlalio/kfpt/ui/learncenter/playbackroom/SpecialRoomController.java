/*
 * Supports the special-course playback room: it starts ActivitySpecialRoom, picks the unit to open
 * from a course-detail entity holding one flat course list, and builds the same quality URL map,
 * progress strings, URL query suffix and slide animations as the big-room helper. There is no
 * stage lookup here, and progress uploads send an empty classroom_id. The class holds no fields,
 * so every method depends only on its arguments.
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
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.entity.Entity_ZhuanTiKeDet;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SpecialRoomController {


    /**
     * Starts the room from the fragment with needCheck stored under "checkLive"; the result
     * returns to that fragment under requestCode.
     */
    public void goToSpecialRoomReturn(Fragment fragment, int requestCode, Context context, String id, String unitId, String type, boolean needCheck) {
        Intent intent = new Intent(context, ActivitySpecialRoom.class);
        intent.putExtra("name", type);
        intent.putExtra("kechengId", id);
        intent.putExtra("unitId", unitId);
        intent.putExtra("checkLive", needCheck);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity overload; unlike the big-room version, this one also passes needCheck under
     * "checkLive".
     */
    public void goToSpecialRoomReturn(Activity activity, int requestCode, Context context, String id, String unitId, String type, boolean needCheck) {
        Intent intent = new Intent(context, ActivitySpecialRoom.class);
        intent.putExtra("name", type);
        intent.putExtra("kechengId", id);
        intent.putExtra("unitId", unitId);
        intent.putExtra("checkLive", needCheck);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the room with no result expected and no "checkLive" extra.
     */
    public void goToSpecialRoom(Context context, String id, String unitId, String type) {
        Intent intent = new Intent(context, ActivitySpecialRoom.class);
        intent.putExtra("name", type);
        intent.putExtra("kechengId", id);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    /**
     * Decodes each Base64 URL field with the platform default charset. It lists the 480, 720 and
     * 1080 URLs in that order when the 480 one exists, and falls back to only the main URL
     * otherwise.
     */
    public LinkedHashMap<String, String> getVideoUrlList(Entity_ZhiJieKan entity_zhijiekan) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Entity_ZhiJieKan.DataBean dataBean = entity_zhijiekan.getData();
        String url480 = "";
        String url = "";
        if (!Utils.isEmpty(dataBean.getDemand_url_480())) {
            url480 = new String(Base64.decode(dataBean.getDemand_url_480().getBytes(), Base64.DEFAULT));
        }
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

    /**
     * Keeps a non-empty unitId. Otherwise it uses the last course id unless that is empty or "0",
     * then the first course of type "2", else "".
     */
    public String getUnitId(String unitId, Entity_ZhuanTiKeDet entity_zhuanTiKeDet) {
        Entity_ZhuanTiKeDet.DataBean dataBean = entity_zhuanTiKeDet.getData();
        if (new EmptyUtil().isEmpty(unitId)) {
            if (!new EmptyUtil().isEmpty(dataBean.getLast()) && !new EmptyUtil().isEmpty(dataBean.getLast().getCourse_id()) &&
                    !dataBean.getLast().getCourse_id().equals("0")) {
                unitId = dataBean.getLast().getCourse_id();
            } else {
                // The paid check applies to the whole course here, not per stage; is_pay "0"
                // leaves the result "".
                if (!new EmptyUtil().isEmpty(dataBean.getCourse()) &&
                        !dataBean.getIs_pay().equals("0")) {
                    unitId = "";
                    // With a single loop, break stops at the first type "2" course, so the
                    // earliest one in the list wins.
                    for (int j = 0; j < dataBean.getCourse().size(); j++) {
                        Entity_ZhuanTiKeDet.DataBean.CourseBean bean = dataBean.getCourse().get(j);
                        if (bean.getType().equals("2")) {
                            unitId = bean.getId();
                            break;
                        }
                    }

                } else {
                    unitId = "";
                }
            }
        }
        return unitId;
    }


    /**
     * Percent of total watched, truncated: progress 45 of total 180 gives "25". It returns "" if
     * either object is null or either value is empty or "0".
     */
    public String getVideoViewRate(DefinitionVideoView definitionVideoView, DefinitionController mediaController) {
        String rata = "";
        if (definitionVideoView != null && mediaController != null) {
            if (!new EmptyUtil().isEmpty(mediaController.gettotal_progress()) && !new EmptyUtil().isEmpty(mediaController.get_progress()) &&
                    !mediaController.gettotal_progress().equals("0") && !mediaController.get_progress().equals("0")) {
                Double percent = new Double(Double.parseDouble("" + mediaController.get_progress()) / Double.parseDouble(mediaController.gettotal_progress()) * 100);
                rata = percent.intValue() + "";
            }
        }
        return rata;

    }

    /**
     * Current progress as a string, or "0" when the controller is null or the progress is empty.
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
     * Uses "&" after an existing "?" and "?" otherwise before the token, version, fixed type and
     * isfrom values and the shop id; an empty url yields "".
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
     * Slides in from one own height below over 500 ms; REVERSE matters only if a repeat count is
     * set.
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
     * Slides out downward by one own height over 500 ms.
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
     * Requests the special-course detail with tk=1 and a timestamp in the stamp's units divided by
     * 1000. Any exception drops the request without a report.
     */
    public void det_http(MyHttpUtils myHttpUtils, String kechengId) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", kechengId);
            map.put("pay_s", "1");
            map.put("tk", "1");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils("Curriculum/special", map);
        } catch (Exception e) {

        }


    }

    /**
     * Asks for the play URL of course_id under pid with an empty code. A failure while building
     * the timestamp means nothing is sent.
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
     * Same upload as the big room, but classroom_id is always sent empty because this room has
     * none.
     */
    public void shangchuan_jindu_http(MyHttpUtils myHttpUtils, String special_id, String course_id, String rate, String second) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("classroom_id", "");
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
     * Has no timestamp and no try, so exceptions from the send propagate to the caller.
     */
    public void checkOneDev(MyHttpUtils myHttpUtils, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("tis_id", id);
        map.put("type", "8");
        map.put("body", "8");
        myHttpUtils.httpUtils_5("TisApi/sendTis", map);
    }

    /**
     * Checks live status for courseid with the given type; failures print a stack trace and are
     * otherwise ignored.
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
