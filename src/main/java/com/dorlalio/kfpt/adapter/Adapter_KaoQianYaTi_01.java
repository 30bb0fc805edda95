/*
 * Binds the pre-exam prediction paper list. Each row shows the paper name, an open or not-open
 * state text and a lock icon taken from is_lock. Rows are recycled through a tagged ViewHolder.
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
import com.dorlalio.kfpt.entity.Entity_YaTi01;

import java.util.ArrayList;
import java.util.List;

/**
 * 考前押题试卷列表：每行一套押题，is_lock 为 "1" 时已开放，否则显示锁
 */
public class Adapter_KaoQianYaTi_01 extends BaseAdapter {

    private Context context;
    private List<Entity_YaTi01.DataBean> list = new ArrayList<>();

    public Adapter_KaoQianYaTi_01(Context context, List<Entity_YaTi01.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kaoqianyati_01, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            holder.ig_suo = (ImageView) view.findViewById(R.id.ig_suo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_title.setText(list.get(i).getName());
        // The literal comes first, so a null is_lock counts as not open; only the exact string "1"
        // opens a paper.
        if ("1".equals(list.get(i).getIs_lock())) {//已开放
            holder.tv_state.setText("\u5df2\u5f00\u653e");
            // The lock icon is hidden for open papers.
            holder.ig_suo.setVisibility(View.GONE);
        } else {
            holder.tv_state.setText("\u6682\u672a\u5f00\u653e");
            // Both branches set the text and the visibility, so a recycled row keeps nothing of
            // its previous item's state.
            holder.ig_suo.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private class ViewHolder {
        private TextView tv_title;
        private TextView tv_state;
        private ImageView ig_suo;
    }
}
