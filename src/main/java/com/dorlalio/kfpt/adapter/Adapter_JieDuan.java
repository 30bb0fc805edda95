/*
 * Shows one string per stage in plain TextViews built in code, with no layout file.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages (阶段) of a course bought in parts: one line of text per stage.
 */
public class Adapter_JieDuan extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();

    public Adapter_JieDuan(Context context, List<String> list) {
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
        TextView textView;
        // Only a TextView can be reused; any other or null convertView gets a new view.
        if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            textView = new TextView(context);
            // Converts 10 dp to pixels: at density 3.0 the padding is 30 px left and right and 15
            // px top and bottom.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad / 2, pad, pad / 2);
            // Padding and colour are set once at creation, since a reused view already has them.
            textView.setTextColor(Color.parseColor("#333333"));
        }
        textView.setText(list.get(i));
        return textView;
    }
}
