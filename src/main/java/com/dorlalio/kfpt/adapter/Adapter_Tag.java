/*
 * Shows channel names from the list and draws the one at index weizhi in lan with a lan underline,
 * and the rest in hui with a bai underline. getView caches its two views in a ViewHolder on the
 * row's tag and sets both colors on every bind, so recycled rows never keep an old highlight.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Channel;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Tag extends BaseAdapter {
    private List<Entity_Channel> list = new ArrayList<>();
    private Context context;

    private int lan = 0xFF0287FF, bai = 0xFFFFFFFF, hui = 0xFF999999;

    public Adapter_Tag(Context context, List<Entity_Channel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Always reports nine rows whatever the list size, so getView reads list positions 0 to 8
        // and the list has to hold at least nine entries.
        return 9;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Defaults to 0, so the first channel is drawn as selected until chosepos is called; chosepos
     * does not refresh the view, so the caller has to notify afterwards.
     */
    private int weizhi;

    public void chosepos(int weizhi) {
        this.weizhi = weizhi;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tag, null);
            holder = new ViewHolder();
            holder.tv_tv = (TextView) convertView.findViewById(R.id.tv_tv);
            holder.view_view = convertView.findViewById(R.id.view_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == weizhi) {
            holder.tv_tv.setTextColor(lan);
            holder.view_view.setBackgroundColor(lan);
        } else {
            holder.tv_tv.setTextColor(hui);
            holder.view_view.setBackgroundColor(bai);
        }

        holder.tv_tv.setText(list.get(position).getName());
        return convertView;
    }
    private class ViewHolder {
        private TextView tv_tv;
        private View view_view;
    }

}
