/*
 * Lists one level of a region picker, provinces, cities or districts, selected by type: "1" for
 * provinces, "2" for cities and any other value for districts. The constructor keeps only the list
 * that matches the type; the other two stay empty. getCount, getItem and getView all branch on
 * type in the same way. getView shows the region name, colored lan when its region_id equals the
 * id passed for that level and hei otherwise.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_CityChose;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_CityChose extends BaseAdapter {

    private Context context;
    private TextView tv_name;
    private String type = "";
    private List<Entity_ShoppingMall_CityChose.DataBean> dataBeanList_province = new ArrayList<>();
    private List<Entity_ShoppingMall_CityChose.DataBean.ChildBeanX> dataBeanList_city = new ArrayList<>();
    private List<Entity_ShoppingMall_CityChose.DataBean.ChildBeanX.ChildBean> dataBeanList_district = new ArrayList<>();
    private int lan = 0xff1E94FF, hei = 0xff333333;
    /**
     * Ids of the selected region at each level, set once in the constructor and compared with each
     * row's region_id to pick the text color.
     */
    private String province_id = "", city_id = "", district_id = "";

    public Adapter_ShoppingMall_CityChose(Context context, List<Entity_ShoppingMall_CityChose.DataBean> provinceList,
                                          List<Entity_ShoppingMall_CityChose.DataBean.ChildBeanX> cityList,
                                          List<Entity_ShoppingMall_CityChose.DataBean.ChildBeanX.ChildBean> areaList, String type,
                                          String province_id, String city_id, String district_id) {
        this.type = type;
        this.context = context;
        this.province_id = province_id;
        this.city_id = city_id;
        this.district_id = district_id;

        // Only one list is stored; if setType later moves to another level, that level's list is
        // still the empty default and getCount returns 0.
        if (type.equals("1")) {
            dataBeanList_province = provinceList;
        } else if (type.equals("2")) {
            dataBeanList_city = cityList;
        } else {
            dataBeanList_district = areaList;
        }

    }

    /**
     * Takes effect the next time the list reads getCount, getItem or getView.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        // Any type other than "1" and "2", including an empty string, falls through to the
        // district list.
        if (type.equals("1")) {
            return dataBeanList_province.size();
        } else if (type.equals("2")) {
            return dataBeanList_city.size();
        } else {
            return dataBeanList_district.size();
        }
    }

    @Override
    public Object getItem(int i) {
        if (type.equals("1")) {
            return dataBeanList_province.get(i);
        } else if (type.equals("2")) {
            return dataBeanList_city.get(i);
        } else {
            return dataBeanList_district.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call instead of reusing the passed view.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_shoppinmall_citychose, null);
        tv_name = view.findViewById(R.id.tv_name);
        if (type.equals("1")) {
            tv_name.setText(dataBeanList_province.get(i).getRegion_name());
            // Example: with province_id "5", only the province whose region_id is "5" is drawn in
            // lan; every other row is drawn in hei.
            if (dataBeanList_province.get(i).getRegion_id().equals(province_id)) {
                tv_name.setTextColor(lan);
            } else {
                tv_name.setTextColor(hei);
            }
        } else if (type.equals("2")) {
            tv_name.setText(dataBeanList_city.get(i).getRegion_name());
            if (dataBeanList_city.get(i).getRegion_id().equals(city_id)) {
                tv_name.setTextColor(lan);
            } else {
                tv_name.setTextColor(hei);
            }
        } else {
            tv_name.setText(dataBeanList_district.get(i).getRegion_name());
            if (dataBeanList_district.get(i).getRegion_id().equals(district_id)) {
                tv_name.setTextColor(lan);
            } else {
                tv_name.setTextColor(hei);
            }
        }


        return view;
    }
}
