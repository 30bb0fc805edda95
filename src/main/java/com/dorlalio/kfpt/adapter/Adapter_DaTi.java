/*
 * Shows up to six answer options, labelling each row A to F by its position and highlighting one
 * chosen row. chose(int) stores the chosen position and requests a redraw, and getView compares
 * every position against that stored value. Rows are recycled through a ViewHolder, so each call
 * sets both the chosen and the unchosen styling.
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

public class Adapter_DaTi extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Position of the chosen row; -1 matches no row, because positions start at 0.
     */
    private int click = -1;
    /**
     * Used for the chosen row's text.
     */
    private int bai = Color.WHITE;
    /**
     * Text colour of unchosen rows, an opaque dark grey in ARGB.
     */
    private int hei = 0xff333333;

    public Adapter_DaTi(Context context, List<String> list) {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_dati, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_tv = (TextView) view.findViewById(R.id.tv_tv);
            viewHolder.tv_chose = (TextView) view.findViewById(R.id.tv_chose);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Only positions 0 to 5 get a letter; position 2, for example, gets "C". Later positions
        // keep whatever label the row already had.
        if (position == 0) {
            viewHolder.tv_chose.setText("A");
        }
        if (position == 1) {
            viewHolder.tv_chose.setText("B");
        }
        if (position == 2) {
            viewHolder.tv_chose.setText("C");
        }
        if (position == 3) {
            viewHolder.tv_chose.setText("D");
        }
        if (position == 4) {
            viewHolder.tv_chose.setText("E");
        }
        if (position == 5) {
            viewHolder.tv_chose.setText("F");
        }
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the styling of the row it showed before.
        if (position == click) {
            viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
            viewHolder.tv_chose.setTextColor(bai);
        } else {
            viewHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
            viewHolder.tv_chose.setTextColor(hei);
        }
        // Removes every "\n" from the option text before showing it.
        viewHolder.tv_tv.setText(list.get(position).replace("\n", ""));

        return view;
    }

    private class ViewHolder {
        private TextView tv_tv, tv_chose;

    }

    /**
     * Marks a row as chosen and redraws the visible rows; passing -1 clears the highlight.
     */
    public void chose(int position) {
        click = position;
        notifyDataSetChanged();
    }
}
