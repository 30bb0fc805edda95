/*
 * Shows a column of letter badges for a single-choice question, one per list entry, with at most
 * one badge highlighted. set_chose stores the chosen position, and notifyDataSetChanged makes
 * getView redraw every badge, filling the chosen one and resetting the rest.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MeiRiYiLian_B1 extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();

    private int bai = 0xFFFFFFFF;
    private int hei = 0xFF333333;

    /**
     * Position of the highlighted option; -1 matches no row, so nothing is highlighted until
     * set_chose is called.
     */
    private int chose_pos = -1;
    private int true_pos = -1;

    public Adapter_MeiRiYiLian_B1(Context context, List<String> list) {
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
    public View getView(int pos, View view, ViewGroup parent) {
        ViewHolder mHolder = null;

        if (view == null) {
            // The holder is cached in the view's tag so recycled rows skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kemu_b, null);
            mHolder = new ViewHolder();

            mHolder.tv_chose = view.findViewById(R.id.tv_chose);

            view.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // Positions 0 to 11 map to letters A to L; a row beyond 11 sets no text, so it shows
        // whatever the layout or a recycled view already held.
        if (pos==0) {
            mHolder.tv_chose.setText("A");
        }
        if (pos==1) {
            mHolder.tv_chose.setText("B");
        }
        if (pos==2) {
            mHolder.tv_chose.setText("C");
        }
        if (pos==3) {
            mHolder.tv_chose.setText("D");
        }
        if (pos==4) {
            mHolder.tv_chose.setText("E");
        }
        if (pos==5) {
            mHolder.tv_chose.setText("F");
        }
        if (pos==6) {
            mHolder.tv_chose.setText("G");
        }
        if (pos==7) {
            mHolder.tv_chose.setText("H");
        }
        if (pos==8) {
            mHolder.tv_chose.setText("I");
        }
        if (pos==9) {
            mHolder.tv_chose.setText("J");
        }
        if (pos==10) {
            mHolder.tv_chose.setText("K");
        }
        if (pos==11) {
            mHolder.tv_chose.setText("L");
        }

        // Both branches set background and text color, so a recycled view never keeps an old
        // highlight.
        if (chose_pos==pos) {
            mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_chose);
            mHolder.tv_chose.setTextColor(bai);
        } else {
            mHolder.tv_chose.setBackgroundResource(R.drawable.shap_tiku_unchose);
            mHolder.tv_chose.setTextColor(hei);
        }

        return view;
    }

    private class ViewHolder {
        private TextView tv_chose;
    }

    //单选项中选中记录
    public void set_chose(int pos,int count) {
        // Replaces the single chosen position and redraws all rows; passing -1 clears the
        // highlight because no row position is negative.
        this.chose_pos = pos;
        notifyDataSetChanged();
    }

}
