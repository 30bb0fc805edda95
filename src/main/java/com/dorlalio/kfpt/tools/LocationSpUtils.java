/*
 * Stores lists of strings in SharedPreferences as Gson JSON. The shopping-mall search list uses
 * the lazily initialised static sp under the key "shoppingmall_search". Location lists use the
 * "LocationInfo" file, keyed by a source string and opened through BaseApp.mContext on every call.
 * addLocationDataToListBySource reads a source's list, removes any equal entry, appends the new
 * one, keeps the newest 20 and writes the list back.
 */
package com.dorlalio.kfpt.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class LocationSpUtils {

    /**
     * SharedPreferences object for the shopping mall search methods, backed by
     * "LocationInfo_shoppingmall_search". The location methods read "LocationInfo" on their own.
     */
    public static SharedPreferences sp;

    /**
     * The whole list replaces the stored value, and commit writes synchronously. Once sp has been
     * set, the context argument is ignored on later calls.
     */
    public static void put_shoppingmall_search(Context context, List<String> meetings) {
        // 判断是否存在sp文件
        if (sp == null) {
            // 初始化sp对象
            sp = context.getSharedPreferences("LocationInfo_shoppingmall_search",
                    Context.MODE_PRIVATE);
        }
        // 通过edit()方法返回的editor来写入数据
        SharedPreferences.Editor editor = sp.edit();

        Gson gson =new Gson();
        editor.putString("shoppingmall_search", gson.toJson(meetings));
        editor.commit();// 提交保存到sp文件中
    }
    public static List<String> get_shoppingmall_search(Context context) {
        if (sp == null) {
            //判断是否存在sp文件，如果不存在则初始化sp对象，存在则直接执行if语句后的代码。
            sp = context.getSharedPreferences("LocationInfo_shoppingmall_search",
                    Context.MODE_PRIVATE);

        }

        // When nothing has been stored, the string is null and Gson returns null. Callers must
        // handle null here, unlike getLocationDataBySource, which returns an empty list.
        String strJson = sp.getString("shoppingmall_search", null);
        Gson gson =new Gson();

        List<String> meetings = gson.fromJson(strJson, new TypeToken<List<String>>() {}.getType());
        return meetings;
    }





    public static void putLocationDataBySource(String source, List<String> meetings) {
        // 判断是否存在sp文件
        // 初始化sp对象
        SharedPreferences sp = BaseApp.mContext.getSharedPreferences("LocationInfo",
                Context.MODE_PRIVATE);
        // 通过edit()方法返回的editor来写入数据
        SharedPreferences.Editor editor = sp.edit();

        Gson gson =new Gson();
        // The source string itself is the preference key, so each source keeps its own independent
        // list.
        editor.putString(source, gson.toJson(meetings));
        editor.commit();// 提交保存到sp文件中
    }

    public static List<String> getLocationDataBySource(String source) {
        // 初始化sp对象
        SharedPreferences sp = BaseApp.mContext.getSharedPreferences("LocationInfo",
                Context.MODE_PRIVATE);

        Gson gson =new Gson();
        String strJson =sp.getString(source, "");
        List<String> dataList = new ArrayList<>();
        // A missing key reads as "" and yields a fresh empty list, so callers always get a mutable
        // list.
        if (!TextUtils.isEmpty(strJson)){
            dataList = gson.fromJson(strJson, new TypeToken<List<String>>() {}.getType());
        }
        return dataList;
    }

    // 把传进来的记录加入该来源的列表末尾，已有相同记录则先移除
    public static void addLocationDataToListBySource(String source, String locationinfo) {
        // 先读取sp文件里该来源的数据
        List<String> locationinfoList = getLocationDataBySource(source);
        // 如果已有记录
        if (locationinfoList.size() != 0) {
            // 保存相同记录的下标
            int mSameItem = -1;
            // 遍历列表，找出与传进来的记录相同的那一条
            for (int i = 0; i < locationinfoList.size(); i++) {
                // If several entries match, only the last matching index is kept, so only that one
                // copy is removed.
                if (locationinfoList.get(i).toString().equals(locationinfo)) {
                    mSameItem = i;
                }
            }
            // 如果已存在相同记录，就删除旧的
            if (mSameItem != -1) {
                // remove is called with an int, so the entry is removed by position, not by value.
                locationinfoList.remove(mSameItem);
            }
            // 把新的记录添加进集合
            locationinfoList.add(locationinfo);
            //最多保存二十个，超出部分从最早的开始删除
            if (locationinfoList.size() > 20){
                int will_delete = locationinfoList.size()-20;
                for(int i = 0;i<will_delete;i++){
                    locationinfoList.remove(0);
                }
            }
            // 把集合存进sp文件
            putLocationDataBySource(source, locationinfoList);
            // 如果没有记录，就直接把集合添加进sp文件
        } else {
            // The first entry for a source is written without any dedup or trimming.
            locationinfoList.add(locationinfo);
            putLocationDataBySource(source, locationinfoList);
        }
    }

}
