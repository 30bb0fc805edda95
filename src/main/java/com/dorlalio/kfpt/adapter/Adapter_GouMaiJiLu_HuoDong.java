/*
 * Binds one purchase-record row per order entry. Each row gets a thumbnail loaded from
 * BASE_URL_PIC plus the thumb path, the item name, the paid amount in hong, an optional alias tag,
 * a fixed flag label, and a divider that depends on whether it is the last row.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_HuoDong;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GouMaiJiLu_HuoDong extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this list with the caller's list, so the adapter reads the caller's
     * entries directly.
     */
    private List<Entity_HuoDong.DataBean.OrderBean> list = new ArrayList<>();

    /**
     * ARGB color applied to the amount text on every bind.
     */
    private int hong = 0xFFFF0214;

    public Adapter_GouMaiJiLu_HuoDong(Context context, List<Entity_HuoDong.DataBean.OrderBean> list) {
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
     * Recycled views bring back the ViewHolder from their tag. Every widget below is set on each
     * call, so no text or visibility carries over from the previous order.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_goumaijilu_yifukuan, null);
            viewHolder = new ViewHolder();
            viewHolder.img_pic = view.findViewById(R.id.img_pic);
            viewHolder.tv_title = view.findViewById(R.id.tv_title);
            viewHolder.tv_money = view.findViewById(R.id.tv_money);
            viewHolder.tv_flag = view.findViewById(R.id.tv_flag);
            viewHolder.tv_line = view.findViewById(R.id.tv_line);
            viewHolder.view_fenge = view.findViewById(R.id.view_fenge);
            viewHolder.tv_tag = view.findViewById(R.id.tv_tag);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(i).getGood_thumb(), viewHolder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_title.setText(list.get(i).getGood_name());
        viewHolder.tv_money.setText("支付金额:" + list.get(i).getAmount());
        viewHolder.tv_money.setTextColor(hong);
        // The tag shows the alias unless Utils.isEmpty rejects it, and is hidden otherwise. Both
        // branches set visibility, so a reused row never keeps another order's tag.
        if (!Utils.isEmpty("" + list.get(i).getAlias())) {
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
            viewHolder.tv_tag.setText(list.get(i).getAlias());
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }
        viewHolder.tv_flag.setText("拼团活动");
        // The last row shows view_fenge and hides tv_line, and every other row does the reverse,
        // so the tv_line divider appears only between rows.
        if (i == list.size() - 1) {
            viewHolder.view_fenge.setVisibility(View.VISIBLE);
            viewHolder.tv_line.setVisibility(View.GONE);
        } else {
            viewHolder.view_fenge.setVisibility(View.GONE);
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches the row's widgets so the findViewById lookups run once per inflated view.
     */
    private class ViewHolder {
        private ImageView img_pic;
        private TextView tv_title;
        private TextView tv_money;
        private TextView tv_flag;
        private View view_fenge;
        private TextView tv_line;
        private TextView tv_tag;

    }
}
