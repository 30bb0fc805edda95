/*
 * Shows exam paper entries in a ListView and reuses rows through a ViewHolder tag. Each row shows
 * the name, plus the time limit and question count with fixed suffix texts. is_type, together with
 * is_share or is_buy, decides which of the status text, buy button and lock icon is visible.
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
import com.dorlalio.kfpt.entity.Entity_YaTi02;

import java.util.ArrayList;
import java.util.List;

public class Adapter_KaoQianYaTi extends BaseAdapter {

    private Context context;
    private List<Entity_YaTi02.DataBean> list = new ArrayList<>();

    public Adapter_KaoQianYaTi(Context context, List<Entity_YaTi02.DataBean> list) {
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
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_kaoqianyati, null);
            holder = new ViewHolder();
            holder.view_fenge_xian = view.findViewById(R.id.view_fenge_xian);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_shichang = (TextView) view.findViewById(R.id.tv_shichang);
            holder.tv_tishu = (TextView) view.findViewById(R.id.tv_tishu);
            holder.tv_kasihikaoshi = (TextView) view.findViewById(R.id.tv_kasihikaoshi);
            holder.tv_goumai = (TextView) view.findViewById(R.id.tv_goumai);
            holder.ig_suo = (ImageView) view.findViewById(R.id.ig_suo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // is_type "1" shows the start text, "2" defers to is_share, and any other value falls into
        // the purchase branch that reads is_buy. Each branch sets all three views because recycled
        // rows keep their old state.
        if (list.get(i).getIs_type().equals("1")) {//免费
            holder.tv_kasihikaoshi.setText("\u5f00\u59cb\u7b54\u9898");
            holder.tv_kasihikaoshi.setVisibility(View.VISIBLE);
            holder.tv_goumai.setVisibility(View.GONE);
            holder.ig_suo.setVisibility(View.GONE);
        } else if (list.get(i).getIs_type().equals("2")){//分享
            // is_share "1" shows only the lock icon; any other value shows the unlocked status
            // text.
            if (list.get(i).getIs_share().equals("1")){
                holder.tv_kasihikaoshi.setVisibility(View.GONE);
                holder.tv_goumai.setVisibility(View.GONE);
                holder.ig_suo.setVisibility(View.VISIBLE);
            }else {
                // Text is set only where this view becomes visible, so a hidden view may keep an
                // earlier row's text.
                holder.tv_kasihikaoshi.setText("\u5df2\u89e3\u9501");
                holder.tv_kasihikaoshi.setVisibility(View.VISIBLE);
                holder.tv_goumai.setVisibility(View.GONE);
                holder.ig_suo.setVisibility(View.GONE);
            }
        }else {//购买
            // Here "1" is the case that still shows the buy button; any other value shows the
            // purchased status text.
            if (list.get(i).getIs_buy().equals("1")){
                holder.tv_kasihikaoshi.setVisibility(View.GONE);
                holder.tv_goumai.setVisibility(View.VISIBLE);
                holder.ig_suo.setVisibility(View.GONE);
            }else {
                holder.tv_kasihikaoshi.setText("\u5df2\u8d2d\u4e70");
                holder.tv_kasihikaoshi.setVisibility(View.VISIBLE);
                holder.tv_goumai.setVisibility(View.GONE);
                holder.ig_suo.setVisibility(View.GONE);
            }
            
        }



        holder.tv_title.setText(list.get(i).getName());
        // Time limit and item count are joined to fixed suffix texts exactly as received, with no
        // number formatting.
        holder.tv_shichang.setText(list.get(i).getLimited_time()+"\u5206\u949f");
        holder.tv_tishu.setText(list.get(i).getItem_count()+"\u9053\u9898");
        return view;
    }

    private class ViewHolder {
        private View view_fenge_xian;
        private TextView tv_title;
        private TextView tv_shichang;
        private TextView tv_tishu;
        private TextView tv_kasihikaoshi;
        private TextView tv_goumai;
        private ImageView ig_suo;
    }


}
