/*
 * Renders Entity_DongTaiDet course items in a list. Each row shows a thumbnail loaded from
 * UrlTools.BASE_URL_PIC joined with the thumb path, the name, the hits count and a price area.
 * getView reuses recycled rows through a ViewHolder kept in the view tag, so every bind has to
 * reset whatever price views an earlier row changed. The price area has three cases: an empty
 * price, a zero price shown as free text in lan, and a non-zero price in hong with a
 * struck-through previous price beside it.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_DongTaiDet;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_HuoDongKeCheng extends BaseAdapter {

    private Context context;
    private List<Entity_DongTaiDet.DataBean.CourseBean> list = new ArrayList<>();
    /**
     * Opaque ARGB colour for the free-price text; hong below is the colour for a non-zero price.
     */
    private int lan = 0xff0287ff;
    private int hong = 0xffff0214;

    public Adapter_HuoDongKeCheng(Context context, List<Entity_DongTaiDet.DataBean.CourseBean> list) {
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
        // Rows are bound only when Utils.isEmpty rejects the context's string form. Otherwise the
        // view is returned as passed in, which can be null for a row never built.
        if (!Utils.isEmpty(context + "")) {
            ViewHolder holder;
            // A row is inflated only when nothing is recycled. Its child views are looked up once
            // and stored in a ViewHolder on the tag, and the else branch reads that holder back.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_dongtaikecheng, null);
                holder = new ViewHolder();
                //获取控件
                holder.img_zixun = (ImageView) view.findViewById(R.id.img_zixun);
                holder.tv_before = (TextView) view.findViewById(R.id.tv_before);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_peoplecount = (TextView) view.findViewById(R.id.tv_peoplecount);
                holder.tv_after = (TextView) view.findViewById(R.id.tv_after);


                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The thumbnail URL is the base picture address followed by the item's thumb path,
            // loaded with the rounded-corner display options.
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(i).getThumb(), holder.img_zixun, BaseApplication.OPTIONS_ROUND_RADIUS);
            holder.tv_name.setText(list.get(i).getName());
            holder.tv_peoplecount.setText(list.get(i).getHits());


            // With an empty price the row returns here with name and count set and the price
            // views cleared.
            if (Utils.isEmpty(list.get(i).getPrice() + "")) {
                holder.tv_before.setText("");
                holder.tv_after.setText("");
                return view;
            } else {
                // A price that NumberUtil.isZero accepts hides tv_before and shows the free label
                // in lan colour.
                if (NumberUtil.isZero(list.get(i).getPrice())) {
                    holder.tv_after.setText("免费");
                    holder.tv_after.setTextColor(lan);

                    holder.tv_before.setVisibility(View.GONE);
                    holder.tv_after.setText("免费");
                    holder.tv_after.setTextColor(lan);

                } else {
                    // tv_before is made visible again because a recycled row may have had it
                    // hidden by the zero-price branch.
                    holder.tv_before.setVisibility(View.VISIBLE);
                    // setFlags replaces the paint's whole flag set with only the strike-through
                    // flag.
                    holder.tv_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线

                    // A zero previous price leaves tv_before visible but blank. Otherwise an
                    // Xprice of 99 shows as ¥99, struck through, next to the current price in
                    // hong.
                    if (NumberUtil.isZero(list.get(i).getXprice())) {
                        holder.tv_before.setText("");
                    } else {
                        holder.tv_before.setText("¥" + list.get(i).getXprice());
                    }
                    holder.tv_after.setText("¥" + list.get(i).getPrice());
                    holder.tv_after.setTextColor(hong);
                }
            }


        }
        return view;
    }

    /**
     * Caches the five child views of one inflated row so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        private ImageView img_zixun;
        private TextView tv_name;
        private TextView tv_before;
        private TextView tv_peoplecount;
        private TextView tv_after;
    }
}
