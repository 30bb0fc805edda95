/*
 * Shows a ranking list whose row count is fixed at 15, whatever the size of list. getView never
 * reads list: the first three rows show medal images and every later row shows its rank number as
 * text. Rows are reused through convertView with a ViewHolder kept in its tag.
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

public class Adapter_PaiHangBang extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();

    public Adapter_PaiHangBang(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Always 15 rows, independent of list.size().
        return 15;
    }

    @Override
    public Object getItem(int i) {
        // The only method that reads list, so it needs at least i + 1 entries.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        private ImageView ig_paihang;
        private TextView tv_paihang;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        /*判断是否有缓存，如果有则直接重用旧视图，否则创建新视图*/
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_paihangbang, null);
            holder = new ViewHolder();
            holder.ig_paihang = (ImageView) convertView.findViewById(R.id.ig_paihang);
            holder.tv_paihang = (TextView) convertView.findViewById(R.id.tv_paihang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //前三名显示奖牌图标，其余显示名次文字
        if (i == 0) {
            // Index 0 is first place; indexes 1 and 2 get the second and third medal images.
            holder.ig_paihang.setImageResource(R.drawable.ig_paihang01);
            holder.ig_paihang.setVisibility(View.VISIBLE);
            // Every branch sets the visibility of both views, so a recycled row from a medal rank
            // or a text rank is fully reset.
            holder.tv_paihang.setVisibility(View.GONE);
        } else if (i == 1) {
            holder.ig_paihang.setImageResource(R.drawable.ig_paihang02);
            holder.ig_paihang.setVisibility(View.VISIBLE);
            holder.tv_paihang.setVisibility(View.GONE);
        } else if (i == 2) {
            holder.ig_paihang.setImageResource(R.drawable.ig_paihang_03);
            holder.ig_paihang.setVisibility(View.VISIBLE);
            holder.tv_paihang.setVisibility(View.GONE);
        } else {
            holder.ig_paihang.setVisibility(View.GONE);
            // Rows from the fourth on show their rank number as text.
            holder.tv_paihang.setText(String.valueOf(i + 1));
            holder.tv_paihang.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
