/*
 * Draws the answer-card grid of a practice session, with one numbered cell per entry in a list of
 * answered flags. The cell at current gets the dark-grey background and the others the plain one.
 * Answered cells turn blue or red by the matching entry in BaseApplication.IF_RIGHT, and
 * unanswered cells turn grey.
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

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiXingLianXi_DaTiKa extends BaseAdapter {

    private Context context;
    /**
     * Index of the question being viewed; it is fixed at construction, so moving the highlight
     * needs a new adapter.
     */
    private int current;
    /**
     * true means the question at that index has been answered.
     */
    private List<Boolean> list = new ArrayList<>();
    private int lan = 0xFF0287FF;
    private int hui = 0xFF999999;
    private int hong = 0xFFFF0214;

    public Adapter_TiXingLianXi_DaTiKa(Context context, List<Boolean> list, int current) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_meirilianxi_datika, null);
            holder = new ViewHolder();
            holder.tv_weizhi = convertView.findViewById(R.id.tv_weizhi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Cells are numbered from 1, so position 0 shows "1".
        holder.tv_weizhi.setText("" + (position + 1));

        if (position == current) {
            holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item_shenhui);
        } else {
            holder.tv_weizhi.setBackgroundResource(R.drawable.shap_datika_item);
        }

        if (list.get(position)) {
            // IF_RIGHT is read at the same index, so it needs an entry for every answered cell;
            // "1" gives blue text and any other value gives red.
            if (BaseApplication.IF_RIGHT.get(position).equals("1")) {
                holder.tv_weizhi.setTextColor(lan);
            } else {
                holder.tv_weizhi.setTextColor(hong);
            }

        } else {
            holder.tv_weizhi.setTextColor(hui);
        }


        return convertView;
    }

    private class ViewHolder {

        private TextView tv_weizhi;
    }
}
