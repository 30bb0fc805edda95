/*
 * Supplies rows inflated from adapter_tixianjilu without binding any data into them. getCount
 * reports five rows no matter how many strings the list holds, while getItem reads straight from
 * that list. A new row gets an empty ViewHolder as its tag, a recycled row reads it back, and
 * either way the view is returned as is.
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

public class Adapter_TiXian extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();

    public Adapter_TiXian(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The count is fixed, so the list view always asks for positions 0 through 4.
     */
    @Override
    public int getCount() {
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tixianjilu, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView img_pinlun;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;
    }
}
