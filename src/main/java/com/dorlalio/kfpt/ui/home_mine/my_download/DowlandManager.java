/*
 * Connects stored download records with the server. It turns records into id/type maps, and it
 * reads a JSON reply to set each listed course's stored status. The two methods share no state.
 * Status updates go through DowlandControll keyed by a "type_id" string.
 */
package com.dorlalio.kfpt.ui.home_mine.my_download;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.entity.learncenter.Entity_MyDowland;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.tools.EmptyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DowlandManager {

    /**
     * Produces one map per record, in input order, holding "id" from getCourseid and "type" from
     * getType. An empty input yields an empty list.
     */
    public List<Map<String,Object>> getDowlandInfo(List<DowlandCourseRecordModel> courseRecordModelList){
        List<Map<String ,Object>> dowlandList=new ArrayList<>();
        for (int i = 0; i <courseRecordModelList.size(); i++) {
            Map<String,Object> map=new HashMap<>();
            map.put("id",courseRecordModelList.get(i).getCourseid());
            map.put("type",courseRecordModelList.get(i).getType());
            dowlandList.add(map);
        }
        return  dowlandList;
    }

    /**
     * Only a reply whose errcode is "0" is parsed with Gson. Any other code, or an empty or null
     * data list, leaves stored statuses untouched. A reply without errcode throws JSONException,
     * which is caught and printed, so no update happens.
     */
    public void  handleCourseStatus(String result,Context context){
        Entity_MyDowland dowland;
        String errcode = null;
        try {
            errcode = new JSONObject(result).getString("errcode");
            if (errcode.equals("0")||errcode=="0"){
                dowland=new Gson().fromJson(result,new TypeToken<Entity_MyDowland>(){}.getType());
                if (!new EmptyUtil<Entity_MyDowland>().isEmpty(dowland)&&!new EmptyUtil<List<Entity_MyDowland.DataBean>>().isEmpty(dowland.getData())){
                    for (int i = 0; i <dowland.getData().size() ; i++) {
                        // Builds the key the status update matches on: type 2 with id 15 gives
                        // "2_15".
                        String type_id=dowland.getData().get(i).getType()+"_"+dowland.getData().get(i).getId();
                        // status 0 -> course state 7, otherwise 5
                        if (dowland.getData().get(i).getStatus()==0){
                            DowlandControll.getInstance(context).updateCourseStatus(type_id, 7);
                        }else {
                            DowlandControll.getInstance(context).updateCourseStatus(type_id, 5);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
