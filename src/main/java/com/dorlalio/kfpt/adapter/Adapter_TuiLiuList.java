/*
 * Builds one ListView row per course, showing its name, its begin time after a label, and a status
 * tag picked from the string codes "1", "2" and "3" in live_status. Each call to getView inflates
 * a new row and does not reuse convertView.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_PushList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TuiLiuList extends BaseAdapter {
    private Context context;
    /**
     * These views are shared by all calls and rebound on every getView, so they refer only to the
     * row built most recently.
     */
    private TextView tv_tag, tv_name, tv_time;
    private List<Entity_PushList.DataBean.CourseBean> datalist = new ArrayList<>();
    private int lan = 0xFF0287FF;
    private int hui = 0xFF999999;

    public Adapter_TuiLiuList(Context context, List<Entity_PushList.DataBean.CourseBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int i) {
        return datalist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        // Inflated with a null root and without reusing convertView, so every row is built from
        // scratch.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_tuiliulist, null);

        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_tag = (TextView) view.findViewById(R.id.tv_tag);

        tv_name.setText(datalist.get(position).getName());
        tv_time.setText("直播时间：" + datalist.get(position).getBegin_time());

        // Codes "1" and "2" use the same colour and background and differ only in their text. Code
        // "3" switches to hui and a different background. Any other code leaves the tag as the
        // layout defines it.
        if (datalist.get(position).getLive_status().equals("1")) {
            tv_tag.setText("未开始");
            tv_tag.setTextColor(lan);
            tv_tag.setBackgroundResource(R.drawable.shap_tuiliu_weikaishi);
        } else if (datalist.get(position).getLive_status().equals("2")) {
            tv_tag.setText("直播中");
            tv_tag.setTextColor(lan);
            tv_tag.setBackgroundResource(R.drawable.shap_tuiliu_weikaishi);
        } else if (datalist.get(position).getLive_status().equals("3")) {
            tv_tag.setText("已结束");
            tv_tag.setTextColor(hui);
            tv_tag.setBackgroundResource(R.drawable.shap_tuiliu_yijieshu);
        }

        return view;

    }
}
