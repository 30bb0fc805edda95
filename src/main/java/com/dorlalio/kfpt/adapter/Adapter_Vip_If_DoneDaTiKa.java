/*
 * One cell per Boolean in the list, each showing its 1-based index, coloured lan when the value is
 * true and hui when it is false. Cells are reused through a ViewHolder kept in the view tag.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡
 */
public class Adapter_Vip_If_DoneDaTiKa extends BaseAdapter {

    private Context context;
    private List<Boolean> list = new ArrayList<>();
    private int lan = 0xFF0287FF;
    private int hui = 0xFF999999;
    private int hong = 0xFFFF0214;
    private int current;


    public Adapter_Vip_If_DoneDaTiKa(Context context, List<Boolean> list) {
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_meirilianxi_datika, null);
            holder = new ViewHolder();
            holder.tv_weizhi = convertView.findViewById(R.id.tv_weizhi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The parentheses make the addition happen before the string concatenation, so position 2
        // shows "3" and not "21".
        holder.tv_weizhi.setText("" + (position + 1));
        // Both branches set a colour because a reused cell keeps the colour from its previous
        // bind.
        if (list.get(position)) {
            holder.tv_weizhi.setTextColor(lan);
        } else {
            holder.tv_weizhi.setTextColor(hui);
        }

        return convertView;
    }

    /**
     * Caches the single index TextView for each reused cell.
     */
    private class ViewHolder {
        private TextView tv_weizhi;
    }

}
