/*
 * Builds the rows of a ListView from a list of DataBean video entries, reusing rows through a
 * ViewHolder stored as each view's tag. Each row loads its thumbnail from UrlTools.BASE_URL_PIC
 * plus the entry's thumb path. A zero price shows a fixed free label, and any other price shows a
 * struck-through original price next to the current price. The name and sales count follow, and
 * the divider view is shown only under the last item.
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
import com.dorlalio.kfpt.entity.Entity_JingShiXiangGuan_ShiPin;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_JiangShiShiPin extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's own list, so later changes to
     * that list show after notifyDataSetChanged.
     */
    private List<Entity_JingShiXiangGuan_ShiPin.DataBean> list = new ArrayList<>();
    /**
     * ARGB colour applied to the free label.
     */
    private int lan = 0xff0287ff;
    /**
     * ARGB colour applied to a non-zero current price.
     */
    private int hong = 0xffff0214;

    public Adapter_JiangShiShiPin(Context context, List<Entity_JingShiXiangGuan_ShiPin.DataBean> list) {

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
        // Child views are looked up only when a row is first inflated; a recycled row gets them
        // back from the holder stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_jiangshishipin, null);
            holder = new ViewHolder();
            holder.img_pic = (ImageView) view.findViewById(R.id.img_pic);
            holder.tv_before = (TextView) view.findViewById(R.id.tv_before);
            holder.tv_after = (TextView) view.findViewById(R.id.tv_after);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_peoplecount = (TextView) view.findViewById(R.id.tv_peoplecount);
            holder.view_fenge = view.findViewById(R.id.view_fenge);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Both branches set visibility because a recycled row keeps its previous position's state;
        // with 5 items, only position 4 shows the divider.
        if (i == list.size() - 1) {
            holder.view_fenge.setVisibility(View.VISIBLE);
        } else {
            holder.view_fenge.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(i).getThumb(), holder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        // A zero price hides the original-price view, so a recycled paid row does not keep showing
        // it.
        if (NumberUtil.isZero(list.get(i).getPrice())) {
            holder.tv_after.setText("\u514d\u8d39");
            holder.tv_after.setTextColor(lan);
            holder.tv_before.setVisibility(View.GONE);
            holder.tv_after.setText("\u514d\u8d39");
            holder.tv_after.setTextColor(lan);
        } else {
            holder.tv_before.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through alone rather than adding it
            // to the existing ones.
            holder.tv_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A zero original price leaves the struck-through view visible but empty.
            if (NumberUtil.isZero(list.get(i).getXprice())) {
                holder.tv_before.setText("");
            } else {
                holder.tv_before.setText("\u00a5" + list.get(i).getXprice());
            }

            holder.tv_after.setText("\u00a5" + list.get(i).getPrice());
            holder.tv_after.setTextColor(hong);

        }
        holder.tv_name.setText(list.get(i).getName());
        // The sales count is shown as given, followed by a fixed suffix text.
        holder.tv_peoplecount.setText(list.get(i).getSales() + "\u4eba\u5df2\u52a0\u5165");
        return view;
    }
    private class ViewHolder {
        private TextView tv_name;//标题
        private TextView tv_before;//原价
        private TextView tv_after;//现价
        private TextView tv_peoplecount;//报名人数
        private ImageView img_pic;//图片
        private View view_fenge;//分割线
    }
}
