/*
 * Shows a list of mock exams, one row each, reusing row views through a holder kept in each view's
 * tag. Each row shows the exam's name, its time limit in minutes and its question count. It then
 * shows one of three access controls: a text label, a buy button, or a lock icon. The choice
 * depends on the entry's is_type, is_share and is_buy string flags.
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
import com.dorlalio.kfpt.entity.Entity_MoNiKaoShi;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MoNiKaoShi extends BaseAdapter {
    private List<Entity_MoNiKaoShi.DataBean> list = new ArrayList<>();
    private Context context;

    public Adapter_MoNiKaoShi(Context context, List<Entity_MoNiKaoShi.DataBean> list) {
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

    /**
     * Caches the row's child views so findViewById runs only once per inflated view, not on every
     * rebind.
     */
    private class ViewHolder {
        private View view_fenge_xian;
        private TextView tv_title;
        private TextView tv_shichang, tv_tishu, tv_kasihikaoshi, tv_goumai;
        private ImageView ig_suo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no view is free for reuse. In that case the row is inflated and
        // its holder is attached. Otherwise the holder stored earlier is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_monikaoshi, null);
            holder = new ViewHolder();
            holder.view_fenge_xian = convertView.findViewById(R.id.view_fenge_xian);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_shichang = convertView.findViewById(R.id.tv_shichang);
            holder.tv_tishu = convertView.findViewById(R.id.tv_tishu);
            holder.tv_kasihikaoshi = convertView.findViewById(R.id.tv_kasihikaoshi);
            holder.tv_goumai = convertView.findViewById(R.id.tv_goumai);
            holder.ig_suo = convertView.findViewById(R.id.ig_suo);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is hidden only under the last row; with 3 entries, only position 2 hides it.
        // It is set back to visible otherwise, because a recycled view may come from the last row.
        if (position == list.size() - 1) {
            holder.view_fenge_xian.setVisibility(View.GONE);
        } else {
            holder.view_fenge_xian.setVisibility(View.VISIBLE);
        }
        holder.tv_title.setText(list.get(position).getName());
        // The time limit is shown with "分钟" (minutes) after it, and the item count with "道题"
        // (questions) after it.
        holder.tv_shichang.setText(list.get(position).getLimited_time() + "分钟");
        holder.tv_tishu.setText(list.get(position).getItem_count() + "道题");

        // Each branch sets all three controls' visibility, so a recycled row never keeps the state
        // of the entry it showed before. A null flag would throw here, because equals is called on
        // the getter's result.
        if (list.get(position).getIs_type().equals("1")) {
            holder.tv_kasihikaoshi.setText("开始答题");
            holder.tv_kasihikaoshi.setVisibility(View.VISIBLE);
            holder.tv_goumai.setVisibility(View.GONE);
            holder.ig_suo.setVisibility(View.GONE);
        } else if (list.get(position).getIs_type().equals("2")) {
            // For is_type "2", is_share "1" shows only the lock icon. Any other value shows the
            // "已解锁" (unlocked) label.
            if (list.get(position).getIs_share().equals("1")) {
                holder.tv_kasihikaoshi.setVisibility(View.GONE);
                holder.tv_goumai.setVisibility(View.GONE);
                holder.ig_suo.setVisibility(View.VISIBLE);
            } else {
                holder.tv_kasihikaoshi.setText("已解锁");
                holder.tv_kasihikaoshi.setVisibility(View.VISIBLE);
                holder.tv_goumai.setVisibility(View.GONE);
                holder.ig_suo.setVisibility(View.GONE);
            }
        } else {
            // Any is_type other than "1" or "2" lands here. Then is_buy "1" shows the buy button,
            // and any other value shows the "已购买" (purchased) label.
            if (list.get(position).getIs_buy().equals("1")) {
                holder.tv_kasihikaoshi.setVisibility(View.GONE);
                holder.tv_goumai.setVisibility(View.VISIBLE);
                holder.ig_suo.setVisibility(View.GONE);
            } else {
                holder.tv_kasihikaoshi.setText("已购买");
                holder.tv_kasihikaoshi.setVisibility(View.VISIBLE);
                holder.tv_goumai.setVisibility(View.GONE);
                holder.ig_suo.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
