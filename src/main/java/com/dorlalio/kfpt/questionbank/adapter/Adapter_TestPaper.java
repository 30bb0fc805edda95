/*
 * Builds ListView rows for test papers, inflating the row layout anew on every getView call. The
 * yati_id string sets each row's mode. "0" shows the item's question count, and any other value
 * shows a paper count and sets the lock icon's visibility from is_lock.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestPaper;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TestPaper extends BaseAdapter {
    private List<Entity_TestPaper.DataBean.ListsBean> datalist = new ArrayList<>();
    private Context context;
    private TextView tv_name;
    private TextView tv_peoplecount;
    private TextView tv_papercount;
    private TextView tv_line;
    private ImageView ig_suo;
    public Adapter_TestPaper(Context context, List<Entity_TestPaper.DataBean.ListsBean> datalist) {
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
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated with a null parent each time, so nothing from a previous
        // position carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testpaper, null);
        tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_peoplecount = (TextView) convertView.findViewById(R.id.tv_peoplecount);
        tv_papercount = (TextView) convertView.findViewById(R.id.tv_papercount);
        tv_line = (TextView) convertView.findViewById(R.id.tv_line);
        ig_suo = (ImageView) convertView.findViewById(R.id.ig_suo);
        tv_name.setText(datalist.get(position).getName());
        tv_peoplecount.setText(datalist.get(position).getPeople()+"人已答题");
        // yati_id must be non-null for equals. With "0", item_count 50 shows "50题"; otherwise
        // paper_count 4 shows "4套试卷".
        if (datalist.get(position).getYati_id().equals("0")){
            tv_papercount.setText(datalist.get(position).getItem_count()+"题");
        }else {
            tv_papercount.setText(datalist.get(position).getPaper_count()+"套试卷");
        }
        // The divider is hidden only under the last row.
        if (datalist.size()-1==position){
            tv_line.setVisibility(View.GONE);
        }else {
            tv_line.setVisibility(View.VISIBLE);
        }
        // Only rows whose yati_id is not "0" set the lock icon: is_lock "1" hides it and any other
        // value shows it. Rows with "0" keep the icon's visibility from the layout XML.
        if (!datalist.get(position).getYati_id().equals("0")){
            if (datalist.get(position).getIs_lock().equals("1")){
                ig_suo.setVisibility(View.GONE);
            }else {
                ig_suo.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }
}
