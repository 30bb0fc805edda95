/*
 * Shows Entity_JiNengLianXi_TypeList DataBean items in a list. Each row has a background image, a
 * name, a description and a text styled as a button. getView reuses recycled rows through a
 * ViewHolder kept in the view tag. It cycles through four pairs of background image and button
 * text colour by position, so neighbouring rows look different.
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
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_JiNengLianXi_TypeList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_JiNengLianXi_TypeList extends BaseAdapter {
    private List<Entity_JiNengLianXi_TypeList.DataBean> datalist = new ArrayList<>();
    private Context context;

    public Adapter_JiNengLianXi_TypeList(Context context, List<Entity_JiNengLianXi_TypeList.DataBean> datalist) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // The row is inflated without a parent, so its root layout_* attributes are not
            // applied and the list supplies default layout params.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_jinenglianxi_typelist, null);
            holder = new ViewHolder();
            holder.ig_bg = view.findViewById(R.id.ig_bg);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_miashu1 = view.findViewById(R.id.tv_miashu1);
            holder.bt_kaishilianxi = view.findViewById(R.id.bt_kaishilianxi);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position modulo 4 picks the style, so the styles repeat every four rows; position 5
        // gives x 1 and the second pair. Positions are never negative, so x is always 0 to 3 and a
        // recycled row always gets both its image and its colour reset.
        int x = i % 4;

        if (x == 0) {
            holder.ig_bg.setImageResource(R.drawable.ig_jineng_fenlei1);
            holder.bt_kaishilianxi.setTextColor(context.getResources().getColor(R.color.text_jineng_fenlei_1));

        } else if (x == 1) {
            holder.ig_bg.setImageResource(R.drawable.ig_jineng_fenlei2);
            holder.bt_kaishilianxi.setTextColor(context.getResources().getColor(R.color.text_jineng_fenlei_2));

        } else if (x == 2) {
            holder.ig_bg.setImageResource(R.drawable.ig_jineng_fenlei3);
            holder.bt_kaishilianxi.setTextColor(context.getResources().getColor(R.color.text_jineng_fenlei_3));

        } else if (x == 3) {
            holder.ig_bg.setImageResource(R.drawable.ig_jineng_fenlei4);
            holder.bt_kaishilianxi.setTextColor(context.getResources().getColor(R.color.text_jineng_fenlei_4));

        }
        // Name and description are set on every bind, overwriting what a recycled row held.
        holder.tv_name.setText(datalist.get(i).getName());
        holder.tv_miashu1.setText(datalist.get(i).getDescribe());
        return view;
    }

    /**
     * Holds the child views found once per inflated row.
     */
    private class ViewHolder {
        ImageView ig_bg;
        TextView tv_name, tv_miashu2;
        TextView tv_miashu1, bt_kaishilianxi;
    }
}
