/*
 * Renders a row of numbered answer markers, one per Boolean in list, each labeled with its 1-based
 * position and colored by that Boolean. When leixing is "1", entries whose type_list value is "3"
 * are relabeled "简" and given the lan color whatever their Boolean. Views are recycled through a
 * ViewHolder stored as the row's tag.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ChaKanJieXie extends BaseAdapter {

    private Context context;
    /**
     * One flag per marker; getCount follows its size, and true selects the lan color, false the
     * hong color.
     */
    private List<Boolean> list = new ArrayList<>();
    /**
     * Parallel to list by index and read only when leixing is "1", so in that case it must be at
     * least as long as list.
     */
    private List<String> type_list = new ArrayList<>();
    private int lan = 0xff0287ff;
    private int hong = 0xfffe2326;
    private String leixing = "";

    public Adapter_ChaKanJieXie(Context context, List<Boolean> list, List<String> type_list, String leixing) {
        this.context = context;
        this.list = list;
        this.leixing = leixing;
        this.type_list = type_list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_meiriyilian_chakanjiexi, null);
            holder = new ViewHolder();
            holder.tv_daan = (TextView) convertView.findViewById(R.id.tv_daan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Labels are 1-based: position 0 shows "1", position 4 shows "5".
        holder.tv_daan.setText("" + (position + 1));
        if (list.get(position)) {
            holder.tv_daan.setTextColor(lan);
        } else {
            holder.tv_daan.setTextColor(hong);
        }
        // This runs after the Boolean coloring, so a type "3" entry ends up lan-colored and
        // labeled "简" even when its flag is false.
        if (!Utils.isEmpty("" + leixing)) {
            if (leixing.equals("1")) {
                if (type_list.get(position).equals("3")) {
                    holder.tv_daan.setTextColor(lan);
                    holder.tv_daan.setText("简");
                }
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_daan;
    }
}
