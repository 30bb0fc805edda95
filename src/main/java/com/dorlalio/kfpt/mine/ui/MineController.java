/*
 * Sends user-center requests through a MyHttpUtils that the caller supplies. Each method builds a
 * parameter map with a timestamp in seconds and, where the endpoint needs one, an id. It then
 * posts the map to a fixed endpoint path through its own numbered httpUtils method. Any exception
 * while building or sending is swallowed, so a failure leaves no request and gives the caller no
 * error.
 */
package com.dorlalio.kfpt.mine.ui;

import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class MineController {

    public void userinfo_http(MyHttpUtils myHttpUtils) {//http 网络请求
        try {
            Map<String, String> dataMap = new HashMap<String, String>();
            // The stamp string is parsed as a long and divided by 1000, and integer division drops
            // the remainder, so 12345 becomes 12. A non-numeric stamp throws, and the request is
            // silently skipped.
            dataMap.put("timestamp",
                    "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils("User/getUserInfo", dataMap);
        }catch (Exception e){}
    }
    public void medallist_http(MyHttpUtils myHttpUtils) {//http 网络请求
        try {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("timestamp",
                    "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_2("LearnCenter/medal", dataMap);
        }catch (Exception e){}
    }
    public void find_newtitle_http(MyHttpUtils myHttpUtils) {//http 网络请求
        try {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("timestamp",
                    "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_3("LearnCenter/findTitle", dataMap);
        }catch (Exception e){}
    }
    public void link_http(MyHttpUtils myHttpUtils) {//http 网络请求
        try {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("timestamp",
                    "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_4("home/applink", dataMap);
        }catch (Exception e){}
    }
    public void medal_detail_http(MyHttpUtils myHttpUtils,String id) {//http 网络请求
        try {
            Map<String, String> dataMap = new HashMap<String, String>();
            // The caller's id is sent as given; HashMap accepts a null id as a value.
            dataMap.put("id",id);
            dataMap.put("timestamp",
                    "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_5("LearnCenter/medalInfo", dataMap);
        }catch (Exception e){}
    }
    public void lighting_medal_http(MyHttpUtils myHttpUtils,String id) {//http 网络请求
        try {
            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put("id",id);
            dataMap.put("timestamp",
                    "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            myHttpUtils.httpUtils_6("LearnCenter/Lighting", dataMap);
        }catch (Exception e){}
    }

}
