/*
 * Feeds an AdapterView with answer-option rows labelled A to F, and highlights the one row picked
 * through chose. The list only supplies the row count; its strings are never displayed. Each
 * getView call reuses the row view through a ViewHolder. It sets the letter from the position,
 * then styles the row as chosen or not by comparing the position with click.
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

import java.util.ArrayList;
import java.util.List;

public class Adapter_B extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Position of the chosen row; -1 matches no position, so nothing is highlighted until chose is
     * called.
     */
    private int click = -1;
    private int bai = Color.WHITE;
    private int hei = 0xFF333333;


    public Adapter_B(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_b, null);
            holder = new ViewHolder();
            holder.tv_chose = view.findViewById(R.id.tv_chose);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only positions 0 to 5 receive a letter, e.g. position 2 shows C.
        if (i == 0) {
            holder.tv_chose.setText("A");
        }
        if (i == 1) {
            holder.tv_chose.setText("B");
        }
        if (i == 2) {
            holder.tv_chose.setText("C");
        }
        if (i == 3) {
            holder.tv_chose.setText("D");
        }
        if (i == 4) {
            holder.tv_chose.setText("E");
        }
        if (i == 5) {
            holder.tv_chose.setText("F");
        }

        // Both branches set background and text color, so a recycled view never keeps the previous
        // row's highlight.
        if (i == click) {
            holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);//点击事件
            holder.tv_chose.setTextColor(bai);
        } else {
            holder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
            holder.tv_chose.setTextColor(hei);
        }
        return view;
    }

    /**
     * Records the picked position and redraws every visible row, so the old highlight clears and
     * the new one shows.
     */
    public void chose(int posi) {
        click = posi;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_chose;
    }
}
