/*
 * Serves a fixed count of five rows, each an inflation of adapter_kehuxiaofei reused through a
 * tagged ViewHolder. The list given to the constructor is read only by getItem.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户消费adapter
 */
public class Adapter_KeHuXiaoFei extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();

    public Adapter_KeHuXiaoFei(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count ignores list, so the ListView asks for positions 0 to 4 whatever the list's
        // size. getItem for those positions needs at least five entries, or list.get throws.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_kehuxiaofei, null);
            viewHolder = new ViewHolder();

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView img_pinlun;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
    }
}
