/*
 * Draws an answer-sheet grid of numbered question cells. Each Boolean in list says whether that
 * question has been answered. Answered cells take blue or red text from the shared
 * BaseApplication.IF_RIGHT entry at the same index, and unanswered cells take grey text. The cell
 * at current, fixed at construction, gets the darker background.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

//每日答题答题卡
public class Adapter_BJ_SC_DaTiKa extends BaseAdapter {
    private List<Boolean> list = new ArrayList<>();
    private Context context;
    private int current = 0;

    private int lan = 0xFF0287FF;
    private int hui = 0xFF999999;
    private int hong = 0xFFFF0214;//选错

    public Adapter_BJ_SC_DaTiKa(Context context, List<Boolean> list, int current) {
        this.context = context;
        this.list = list;
        this.current = current;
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_meirilianxi_datika, null);
            holder = new ViewHolder();
            holder.tv_weizhi = view.findViewById(R.id.tv_weizhi);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Numbers are one-based: position 0 shows 1.
        holder.tv_weizhi.setText((i + 1) + "");
        // The background is set in both branches, so recycled cells drop a stale highlight.
        if (i == current) {
            holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item_shenhui);//当前点击的  highlight被亮点上
        } else {
            holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item);
        }
        // Unboxing requires list to hold no null entries; a null would throw NullPointerException.
        if (list.get(i)) {
            if (!Utils.isEmpty(BaseApplication.IF_RIGHT.get(i) + "")) {
                // Only the string 1 counts as correct; any other value in IF_RIGHT at index i
                // gives red text.
                if (BaseApplication.IF_RIGHT.get(i).equals("1")) {
                    holder.tv_weizhi.setTextColor(lan);//答对的蓝色
                } else {
                    holder.tv_weizhi.setTextColor(hong);
                }
            }

        } else {
            holder.tv_weizhi.setTextColor(hui);//没点过的灰色
        }

        return view;
    }

    private class ViewHolder {
        private TextView tv_weizhi;
    }
}
