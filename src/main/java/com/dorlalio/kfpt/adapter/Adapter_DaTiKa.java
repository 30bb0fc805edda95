/*
 * Draws the answer card as a grid of 1-based question numbers. A parallel flag list, all true at
 * construction, picks each cell's colour. setstaues clears one flag for good and redraws the grid;
 * nothing sets a flag back to true.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_TiKu;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer card of a course test: one numbered cell per question, blue when answered right and red
 * once setstaues marks it wrong.
 */
public class Adapter_DaTiKa extends BaseAdapter {

    private Context context;
    private List<Entity_TiKu.DataBean> list = new ArrayList<>();
    /**
     * Opaque ARGB colour for cells whose flag is still true.
     */
    private int lan = 0xff0287ff;
    /**
     * Opaque ARGB colour for cells whose flag setstaues has cleared.
     */
    private int hong = 0xfffe2326;
    /**
     * One flag per question, created only for the entries present when the adapter is built;
     * getView and setstaues index it by position, so positions must stay below that size.
     */
    private List<Boolean> isClicks;

    public Adapter_DaTiKa(Context context, List<Entity_TiKu.DataBean> list) {
        this.context = context;
        this.list = list;
        isClicks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isClicks.add(true);
        }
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
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_datika, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_daan = (TextView) view.findViewById(R.id.tv_daan);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Positions are 0-based, so position 0 shows "1".
        viewHolder.tv_daan.setText((i + 1) + "");
        if (isClicks.get(i)) {
            viewHolder.tv_daan.setTextColor(lan);
        } else {
            viewHolder.tv_daan.setTextColor(hong);
        }
        return view;
    }

    private class ViewHolder {
        private TextView tv_daan;
    }

    /**
     * Marks one position; because the whole list is redrawn, a recycled cell never keeps its old
     * colour.
     */
    public void setstaues(int position) {
        isClicks.set(position, false);
        notifyDataSetChanged();
    }
}
