/*
 * Builds the intents that open the live room screen and sends the live room's HTTP requests
 * through a caller-supplied MyHttpUtils. The two goToLiveRoom methods turn boolean flags into
 * string extras, pick which id goes into class_id, and differ only in how the activity is started.
 * Each request method fills a string map, usually adds a seconds timestamp, and passes it with a
 * route path to one of the MyHttpUtils request methods, which handles the response. Most request
 * methods swallow exceptions, so a failure while building parameters sends nothing and reports
 * nothing.
 */
package com.dorlalio.kfpt.onlineschool.ui.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.ui.zhiboroom.Activity_LiveRoom;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state, so any instance can serve any call.
 */
public class LiveRoomControll {
    //跳转到直播间的方法
    public  void  goToLiveRoomReturn(Fragment mFragment,int requestcode,Context mContext, boolean isFree, boolean ifVip, String yqmcode, String room_type, String pid, String jieduanid, String classid, boolean flagType){
        //type==1 低延迟 type==2正常

        Intent i =new Intent(mContext, Activity_LiveRoom.class);
        // Note the polarity: if_free is "1" when isFree is true, but flag below is "0" when ifVip
        // is true.
        if(isFree){
            i.putExtra("if_free","1");
        }else {
            i.putExtra("if_free","0");
        }
        i.putExtra("yqmcode",yqmcode);
        // flag is "1" for non-VIP callers and "0" for VIP ones.
        if(ifVip){
            i.putExtra("flag","0");
        }else {

            i.putExtra("flag","1");
        }
        i.putExtra("class_type",room_type); //0表示是课节课程,1直接是课程
        i.putExtra("pid",pid); //上课的id
        i.putExtra("jieduan_id",jieduanid);//课程阶段id

        // room_type must be non-null, or equals throws here. When it is "1", class_id repeats pid
        // and the classid argument is ignored; for any other value such as "0", classid is sent.
        if(room_type.equals("1")){
            i.putExtra("class_id",pid);//课程id 直接是课程的时候传入上课的id
        }else {
            i.putExtra("class_id",classid);//课程id
        }
        // flagType true selects "1" (low latency), false selects "2" (normal).
        if (flagType){
            i.putExtra("type","1");//低延迟视频
        }else {
            i.putExtra("type","2");//正常视频
        }
        // The result comes back to mFragment's onActivityResult with requestcode.
        mFragment.startActivityForResult(i,requestcode);

    }
    /**
     * Sets the same extras as goToLiveRoomReturn, but starts from a Context instead of a Fragment.
     */
    public  void  goToLiveRoom(Context mContext, boolean isFree, boolean ifVip, String yqmcode, String room_type, String pid, String jieduanid, String classid, boolean flagType,boolean isForResult,int requestCode){
        //type==1 低延迟 type==2正常

        Intent i =new Intent(mContext, Activity_LiveRoom.class);
        if(isFree){
            i.putExtra("if_free","1");
        }else {
            i.putExtra("if_free","0");
        }
        i.putExtra("yqmcode",yqmcode);
        if(ifVip){
            i.putExtra("flag","0");
        }else {

            i.putExtra("flag","1");
        }
        i.putExtra("class_type",room_type); //0表示是课节课程,1直接是课程
        i.putExtra("pid",pid); //上课的id
        i.putExtra("jieduan_id",jieduanid);//课程阶段id

        if(room_type.equals("1")){
            i.putExtra("class_id",pid);//课程id 直接是课程的时候传入上课的id
        }else {
            i.putExtra("class_id",classid);//课程id
        }
        if (flagType){
            i.putExtra("type","1");//低延迟视频
        }else {
            i.putExtra("type","2");//正常视频
        }
        // With isForResult true, mContext must be an Activity or the cast throws; with false,
        // requestCode is unused.
        if (isForResult){
            ((Activity)mContext).startActivityForResult(i,requestCode);
        }else {
            mContext.startActivity(i);
        }


    }
    /**
     * The class_id argument is sent under the key "lid", and id under "id".
     */
    public void det_http(MyHttpUtils httpUtils, String id, String class_id, String types ){
        try {
            Map<String, String> param = new HashMap<String, String>();
            param.put("lid", class_id);
            param.put("id", id);
            param.put("type",types);
            // Turns the current time string into a number and uses integer division by 1000, which
            // drops the last three digits; for example 12345678 becomes 12345. If parsing fails,
            // the catch below skips the request silently.
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils("Live/courseInfo", param);
        } catch (Exception e) {

        }
    }
    /**
     * Sends inif as "type". Unlike most methods here, it prints exceptions instead of hiding them.
     */
    public void jiangshi_http(MyHttpUtils httpUtils, String id ,String inif){

        try {
            Map<String, String> param = new HashMap<String, String>();
            param.put("id", id);
            param.put("type", inif);

            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils11("Classroom/teacher", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //构建直播间封面
    public void zhibofengmian_http(MyHttpUtils httpUtils) {
        try {
            Map<String, String> param = new HashMap<String, String>();
            // The type is fixed at "3", so callers pass only the http helper.
            param.put("type", "3");
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils12("home/companyInfo", param);
        } catch (Exception e) {

        }
    }
    //直接课开始和试听

    public void zhijiekan_http(MyHttpUtils httpUtils,String pid,String id,String code,String types){
        try {
            Map<String, String> param = new HashMap<String, String>();
            param.put("pid",pid);
            param.put("id", id);
            param.put("code",code);
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            // types must be non-null. "1" requests LiveCourse/getUrl, and any other value requests
            // LiveCourse/tryWatch. Both use the same pid, id and code parameters.
            if(types.equals("1")){
                httpUtils.httpUtils8("LiveCourse/getUrl", param);

            }else {
                httpUtils.httpUtils8("LiveCourse/tryWatch", param);

            }

        } catch (Exception e) {

        }
    }
    /**
     * Every argument is passed through under its own name, plus the timestamp.
     */
    public  void sign_http(MyHttpUtils httpUtils,String class_id,String course_id, String type,String clock_id){
        try {
            Map<String, String> param = new HashMap<String, String>();
            param.put("class_id", class_id);
            param.put("course_id", course_id);
            param.put("type", type);
            param.put("clock_id", clock_id);
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils_4("Live/signed", param);

        } catch (Exception e) {

        }
    }
    public  void liuyan_http(MyHttpUtils httpUtils,String jieduan,String course_id,String type,String page){
        try {
            Map<String, String> param = new HashMap<String, String>();

            // "1" sends only the type. "2" adds special_id. Any other value, for example "5", is
            // sent as type "3" with classroom_id. In every branch jieduan supplies the extra id.
            if(type.equals("1")){
                param.put("type","1"); //非阶段课程
            }else if(type.equals("2")){
                param.put("type","2");
                param.put("special_id", jieduan);//课程id
            }else {
                param.put("type","3"); //阶段

                param.put("classroom_id",jieduan);//课程阶段id

            }

            param.put("course_id",course_id);//非阶段课程课程id  阶段课程的话就是传0   直接课的话是避免传错误 随便传 不为空就行

            param.put("page", page);
            // The page size is fixed at 20, and page is passed through as given.
            param.put("limit","20");
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils_2("Note/noteList", param);

        } catch (Exception e) {

        }
    }
    //教学资源的接口
    public  void  ziyuanku_http(MyHttpUtils httpUtils ,String class_id){
        try {
            Map<String, String> param = new HashMap<String, String>();
            param.put("course_id", class_id);
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils18("live/courseWare", param);

        } catch (Exception e) {

        }
    }

    //修改昵称&讲师简介
    public void xiugainicheng_http(MyHttpUtils httpUtils ,String jieduan_id,String course_id,String type,String inttroduction){
        try {
            Map<String, String> param = new HashMap<String, String>();
            // course_id comes from course_id for type "1", and from jieduan_id for "2" or "3". Any
            // other type sends no course_id at all.
            if(!Utils.isEmpty(type+"")){
                if(type.equals("1")){
                    param.put("course_id", course_id);
                }
                if(type.equals("2")||type.equals("3")){
                    param.put("course_id", jieduan_id);
                }

            }

            param.put("type",type);
            param.put("name", inttroduction);
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils19("Live/courseName", param);

        } catch (Exception e) {


        }
    }

    //微信支付参数请求
    public void wxpay_parms(MyHttpUtils httpUtils ,String order){
        try {
                        Map<String, String> param = new HashMap<String, String>();
                        // The order argument is sent as "id".
                        param.put("id",order);
                        long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
                        cT = cT / 1000;
                        param.put("timestamp", cT + "");
                        httpUtils.httpUtils15("live/rewardPayApp", param);

        } catch (Exception e) {

        }
    }

    public void search_message(MyHttpUtils httpUtils ,String ordersn){
        try {
            Map<String, String> param = new HashMap<String, String>();
            param.put("order_sn",ordersn);
            // The query type is fixed at "1" and only order_sn varies.
            param.put("type", "1");
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp", cT + "");
            httpUtils.httpUtils16("Wxpay/query", param);

        } catch (Exception e) {

        }
    }



//获取聊天记录
public void get_chathistory(MyHttpUtils httpUtils ,  String tis_id){
    // Has no try block and no timestamp, and always asks for the first page of 50 records.
    Map<String, String> param = new HashMap<>();
    param.put("tis_id", tis_id);
    param.put("page", 1 + "");
    param.put("limit", 50+"");
    httpUtils.httpUtils_6("TisApi/getHistory", param);
}

//定时发送消息
    public void send_message2(MyHttpUtils httpUtils  , String tisid,String  inif){
        Map<String, String> param = new HashMap<>();
        // Only "2", "3" and "8" fill the map, and each sets body to the same value as type. Any
        // other inif still sends the request, but with an empty map.
        if(inif.equals("2")){
            param.put("tis_id", tisid);
            param.put("type", inif);
            param.put("body", "2");
        }
        if(inif.equals("3")){
            param.put("tis_id", tisid);
            param.put("type", inif);
            param.put("body",  "3");
        }
        if(inif.equals("8")){
            param.put("tis_id", tisid);
            param.put("type", inif);
            param.put("body",  "8");
        }


        httpUtils.httpUtils9("TisApi/sendTis", param);
    }
//收藏和取消收藏的接口调用

    public void shoucang_http(MyHttpUtils httpUtils  , String type, String id){

        try {
            Map<String, String> param = new HashMap<String, String>();
            // The type and id are passed through unchanged, so whether this collects or uncollects
            // depends on the caller's type value.
            param.put("type",type);
            param.put("id", id);
            long cT = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            cT = cT / 1000;
            param.put("timestamp",cT+"");
            httpUtils.httpUtils17("course/collect", param);

        } catch (Exception e) {

        }
    }
}
