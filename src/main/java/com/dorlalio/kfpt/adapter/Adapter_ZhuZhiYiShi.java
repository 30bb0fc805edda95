/*
 * Binds entries of a nested list to rows that show a rounded thumbnail, a title, a price and a
 * count of people who joined. Recycled rows are reused through a ViewHolder kept in the view tag.
 * A divider view appears only under the last row.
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
import com.dorlalio.kfpt.entity.Entity_ZhuZhiList;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZhuZhiYiShi extends BaseAdapter {
    private Context context;
    /**
     * The constructor swaps in the caller's list, so later edits to that list show after the
     * adapter is told to refresh.
     */
    private List<Entity_ZhuZhiList.DataBean.ListsBean> list = new ArrayList<>();
    private int lan = 0xff0287ff; // 蓝色字体的色值
    private int hong = 0xffff0214; // 红色字体的色值

    public Adapter_ZhuZhiYiShi(Context context, List<Entity_ZhuZhiList.DataBean.ListsBean> list) {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated and its child views are found once. A recycled row gets them back
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhuzhiyishi, null);
            holder = new ViewHolder();

            holder.img_zhuzhi = (ImageView) convertView.findViewById(R.id.img_zhuzhi);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.view_fenge = convertView.findViewById(R.id.view_fenge);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider shows for the last index only: with 5 entries, i == 4 shows it and indexes 0
        // to 3 hide it. Both branches are needed because a recycled row may have been the last row
        // earlier.
        if (list.size() - 1 == i) {
            holder.view_fenge.setVisibility(View.VISIBLE);
        } else {
            holder.view_fenge.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(i).getThumb(), holder.img_zhuzhi, BaseApplication.OPTIONS_ROUND_RADIUS);
        holder.tv_title.setText(list.get(i).getName());

        // A price is free only when it is exactly "0.00", "0.0" or "0"; then "免费" appears in blue.
        // Otherwise "¥" and the price text appear in red, for example "¥49".
        if (list.get(i).getPrice().equals("0.00") || list.get(i).getPrice().equals("0.0") || list.get(i).getPrice().equals("0")) {
            holder.tv_money.setText("免费");
            holder.tv_money.setTextColor(lan);
        } else {
            holder.tv_money.setText("¥" + list.get(i).getPrice());
            holder.tv_money.setTextColor(hong);
        }

        holder.tv_number.setText(list.get(i).getSales() + "人已加入");
        return convertView;
    }

    private class ViewHolder {
        private ImageView img_zhuzhi;
        private TextView tv_title, tv_flag, tv_number, tv_money;
        private View view_fenge;
    }
}
