/*
 * Shows one ListView row per test group with its name, total test count and completed count. Every
 * getView call inflates a new row and looks up its three text views, which the fields hold only
 * until the next call.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_ZuoYeList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZuoYeParent extends BaseAdapter {
    private Context context;
    /**
     * The empty initial list is replaced in the constructor by the caller's list, held by
     * reference.
     */
    private List<Entity_ZuoYeList.DataBean> datalist=new ArrayList<>();

    public Adapter_ZuoYeParent(Context context, List<Entity_ZuoYeList.DataBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private TextView tv_name;
    private TextView tv_zongshu;
    private TextView tv_wancheng;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView= LayoutInflater.from(context).inflate(R.layout.adapter_zuoyeparent,null);
        tv_name=(TextView)convertView.findViewById(R.id.tv_name);
        tv_zongshu=(TextView)convertView.findViewById(R.id.tv_zongshu);
        tv_wancheng=(TextView)convertView.findViewById(R.id.tv_wancheng);

        tv_name.setText(datalist.get(position).getName());
        tv_zongshu.setText(datalist.get(position).getTest_num());
        tv_wancheng.setText(datalist.get(position).getDo_test_num());


        return convertView;
    }
}
