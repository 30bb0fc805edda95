/*
 * Lists the courses of a download picker, each with its name, duration in minutes and a status
 * icon. Selection lives in Clicks_stautus_list, one Boolean per course, set false at construction
 * and matched to list by index. Courses whose names appear in UserData.get_down_classname show the
 * done icon whatever their flag; others show chosen or unchosen by the flag. clicked, all_chosed
 * and all_cancel_chosed change the flags and refresh, and getchecked hands the flags to the
 * caller.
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
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Chose_Download;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Chose_Download_BigSpecial extends BaseAdapter {

    private List<Entity_Chose_Download.DataBean.CourseBeanX.CourseBean> list = new ArrayList<>();
    private Context context;
    /**
     * Sized once from list in the constructor, so list must not grow afterwards or getView and
     * clicked will index past its end.
     */
    private List<Boolean> Clicks_stautus_list;

    public Adapter_Chose_Download_BigSpecial(Context context, List<Entity_Chose_Download.DataBean.CourseBeanX.CourseBean> list) {
        this.list = list;
        this.context = context;
        Clicks_stautus_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Clicks_stautus_list.add(false);
        }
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chose_download, null);
            holder = new ViewHolder();
            holder.ig_chosestatus = (ImageView) convertView.findViewById(R.id.ig_chosestatus);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(list.get(position).getName());
        // getHours is shown with a minutes suffix, e.g. 45 gives "45分钟".
        holder.tv_size.setText(list.get(position).getHours() + "分钟");
        // Already-downloaded courses take the done icon first, so their flag never shows.
        if (UserData.get_down_classname(context).contains(list.get(position).getName())) {
            holder.ig_chosestatus.setBackgroundResource(R.drawable.ig_xiazai_done);
        } else {
            if (Clicks_stautus_list.get(position).equals(false)) {
                holder.ig_chosestatus.setBackgroundResource(R.drawable.ig_xiazai_unchose);
            } else {
                holder.ig_chosestatus.setBackgroundResource(R.drawable.ig_xiazai_chose);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView ig_chosestatus;
        private TextView tv_title;
        private TextView tv_size;
    }

    /**
     * Toggles one flag, e.g. false becomes true, then redraws; it also flips flags on downloaded
     * rows even though their icon stays the same.
     */
    public void clicked(int postion) {
        Boolean chosen = Clicks_stautus_list.get(postion);
        if (chosen.equals(false)) {
            Clicks_stautus_list.set(postion, true);
        } else {
            Clicks_stautus_list.set(postion, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects only rows not yet downloaded; flags on downloaded rows are left as they were.
     */
    public void all_chosed() {
        for (int i = 0; i < Clicks_stautus_list.size(); i++) {
            if (!UserData.get_down_classname(context).contains(list.get(i).getName())) {
                Clicks_stautus_list.set(i, true);
            }
        }
        notifyDataSetChanged();
    }

    public void all_cancel_chosed() {
        for (int i = 0; i < Clicks_stautus_list.size(); i++) {
            Clicks_stautus_list.set(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so index i matches course i and the caller's
     * changes show on the next redraw.
     */
    public List<Boolean> getchecked() {
        return Clicks_stautus_list;
    }
}
