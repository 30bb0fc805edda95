/*
 * Shows one numbered cell per Integer in datalist, counting from 1. A value of 1 colours the cell
 * blue, 2 colours it red, and any other value colours it grey. Each colour is applied both to the
 * text and to a ShapeUtils drawable, built with a 50dp value converted by Utils.dp2px. Cells are
 * recycled through a ViewHolder, and every branch sets both the colour and the background.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_DaTiKa_DaTiKa extends BaseAdapter {

    private Context context;
    /**
     * Replaced by the constructor argument, which the adapter keeps by reference.
     */
    private List<Integer> datalist = new ArrayList<>();

    public Adapter_DaTiKa_DaTiKa(Context context, List<Integer> datalist) {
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
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_meiriyilian_chakanjiexi, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_daan = (TextView) view.findViewById(R.id.tv_daan);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The label is 1-based: the cell at i = 0 shows "1".
        viewHolder.tv_daan.setText((i + 1) + "");

        // The Integer is unboxed for the comparison, so a null element throws
        // NullPointerException.
        if (datalist.get(i) == 1) {
            viewHolder.tv_daan.setTextColor(Color.parseColor("#0287FF"));
            viewHolder.tv_daan.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 2,
                    Color.parseColor("#FFFFFF"), Utils.dp2px(context, 50.0F)));

        } else if (datalist.get(i) == 2) {
            viewHolder.tv_daan.setTextColor(Color.parseColor("#FF0000"));
            viewHolder.tv_daan.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), 2,
                    Color.parseColor("#FFFFFF"), Utils.dp2px(context, 50.0F)));

        } else {
            viewHolder.tv_daan.setTextColor(Color.parseColor("#CCCCCC"));
            viewHolder.tv_daan.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CCCCCC"), 2,
                    Color.parseColor("#FFFFFF"), Utils.dp2px(context, 50.0F)));
        }
        return view;
    }

    private class ViewHolder {
        private TextView tv_daan;
    }
}
