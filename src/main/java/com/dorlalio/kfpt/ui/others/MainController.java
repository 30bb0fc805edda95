/*
 * Builds the main screen's tabs and their fragments from the server's home module list, and
 * reports where the user came from. handleTabData gives each known item type a display name and
 * icon resource names, skips unknown types, and numbers the kept tabs from 0 with no gaps.
 * handleFragment turns that tab list into one fragment per tab in the same order, so position i in
 * both lists refers to the same page. upLoadUserExtend sends the subject and the stored source;
 * getUserExtend reads the response and stores source "5" when errcode is "0".
 */
package com.dorlalio.kfpt.ui.others;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Home_Module;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.learncenter.ui.Fragment_LearnCenter;
import com.dorlalio.kfpt.mine.ui.FragmentMine;
import com.dorlalio.kfpt.onlineschool.ui.Fragment_Home;
import com.dorlalio.kfpt.questionbank.ui.Fragment_TiKu;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_forum.Fragment_LunTan;
import com.dorlalio.kfpt.ui.home_information.Fragment_Information;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainController {
    /*
     * 首页
     * */
    public static final String HOME = "home";
    /*
     * 题库
     * */
    public static final String QUES = "ques";
    /*
     * 资讯
     * */
    public static final String NEWS = "news";
    /*
     * 我的
     * */
    public static final String USER = "user";
    /*
     * 学习中心
     * */
    public static final String LERAN = "learn";
    /*
     * 圈子
     * */
    public static final String NEWFOUND = "newfound";

    /**
     * 处理 tab 数据
     *
     * @param entity_home_module
     * @return
     */
    public List<ModeuleEntity> handleTabData(Entity_Home_Module entity_home_module) {
        //定义返回的数据
        List<ModeuleEntity> mDatas = new ArrayList<>();
        EmptyUtil<Entity_Home_Module> emptyUtil = new EmptyUtil<Entity_Home_Module>();

        // A null module, null data or an empty item list each give back an empty tab list rather
        // than an error.
        if (emptyUtil.isEmpty(entity_home_module) || emptyUtil.isEmpty(entity_home_module.getData())
                || emptyUtil.isEmpty(entity_home_module.getData().getItem())) {
            //数据为空返回
            return mDatas;
        }
        //遍历数组
        for (int i = 0; i < entity_home_module.getData().getItem().size(); i++) {

            String name_cache = "";
            // A null type throws a NullPointerException at the first equals call below, which ends
            // the whole method.
            String type = entity_home_module.getData().getItem().get(i).getType();
            //筛选出符合条件的
            if (type.equals(HOME)) {
                name_cache = "首页";
            } else if (type.equals(QUES)) {
                name_cache = "题库";
            } else if (type.equals(NEWS)) {
                name_cache = "资讯";
            } else if (type.equals(USER)) {
                name_cache = "我的";
            } else if (type.equals(LERAN)) {
                name_cache = "学习中心";
            } else if (type.equals(NEWFOUND)) {
                name_cache = "圈子";
            } else {
                continue;
            }
            //参数：id,type,name,thumb,select_thumb
            mDatas.add(new ModeuleEntity(mDatas.size(), type, name_cache, "icon_tab_" + type, "icon_tab_" + type + "_select"));
        }

        return mDatas;
    }


    /**
     * 根据 tab 数据生成对应的 Fragment
     *
     * @param entity_home_module
     * @return
     */
    public List<Fragment> handleFragment(List<ModeuleEntity> entity_home_module) {
        //定义返回的数据
        List<Fragment> mDatas = new ArrayList<>();
        EmptyUtil<List<ModeuleEntity>> emptyUtil = new EmptyUtil<List<ModeuleEntity>>();

        // Types with no matching fragment are skipped; handleTabData drops such types too, so
        // positions line up with the tab list.
        if (emptyUtil.isEmpty(entity_home_module)) {
            return mDatas;
        }
        //遍历数组
        for (int i = 0; i < entity_home_module.size(); i++) {
            // Reads the private field directly, which the enclosing class is allowed to do with
            // its inner class.
            String type = entity_home_module.get(i).type;
            //筛选出符合条件的
            if (type.equals(HOME)) {
                mDatas.add(new Fragment_Home());
            } else if (type.equals(QUES)) {
                mDatas.add(new Fragment_TiKu());
            } else if (type.equals(NEWS)) {
                mDatas.add(new Fragment_Information());
            } else if (type.equals(USER)) {
                mDatas.add(new FragmentMine());
            } else if (type.equals(LERAN)) {
                mDatas.add(new Fragment_LearnCenter());
            } else if (type.equals(NEWFOUND)) {
                mDatas.add(new Fragment_LunTan());
            }
        }
        return mDatas;
    }

    /**
     * 用户点击的哪里过来
     */
    public void upLoadUserExtend(MyHttpUtils httpUtils, Context context){
        try {
            Map<String, String> paramMap = new HashMap<>();
            // Sends the subject id from TiKuUtils together with the source id saved by the guide
            // screen.
            paramMap.put("subject", TiKuUtils.getSubjectId(context));
            paramMap.put("from", UserData.getUserSource(context));
            // Seconds, obtained by integer division of the stamp by 1000.
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            paramMap.put("timestamp", time + "");
            //发送网络请求
            httpUtils.httpUtils7("Uploads/userExtend", paramMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getUserExtend(String mJson, Context context) {
        if (!Utils.isEmpty("" + mJson)) {
            try {
                JSONObject jsonObject = new JSONObject(mJson);
                String errcode = jsonObject.getString("errcode");
                // Only errcode "0" counts as success; any other code leaves the stored source
                // unchanged, and a missing errcode raises a JSONException that is printed.
                if (errcode.equals("0") || errcode == "0") {
                    //上传成功后将用户来源标记为5
                    UserData.setUserSource(context,"5");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * tab模块
     */
    public class ModeuleEntity {

        /**
         * id is the tab's position in the list from handleTabData. thumb and select_thumb hold
         * icon resource names, not resource ids. The class is an inner class, so each instance
         * needs a MainController to create it.
         */
        private int id;
        private String type;
        private String name;
        private String thumb;
        private String select_thumb;

        public ModeuleEntity(int id, String type, String name, String thumb, String select_thumb) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.thumb = thumb;
            this.select_thumb = select_thumb;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getSelect_thumb() {
            return select_thumb;
        }

        public void setSelect_thumb(String select_thumb) {
            this.select_thumb = select_thumb;
        }
    }

}
