/*
 * Shows one row per "look more" entry: thumbnail, an optional tag, price, name and view count,
 * with a footer that appears on the last row of a long list. The constructor keeps the caller's
 * list, and getCount, getItem and getView all read from it. All binding happens inside a single
 * check on the context string. When that check fails, convertView is returned exactly as it came
 * in. Rows are recycled through a ViewHolder kept in the row's tag.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_LookMore_NoType;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_LooMore extends BaseAdapter {

    private Context context;
    /**
     * Replaced by the list passed to the constructor.
     */
    private List<Entity_LookMore_NoType.DataBean> list = new ArrayList<>();
    private int lan = 0xff0287FF;
    private int hong = 0xffff0214;


    public Adapter_Home_LooMore(Context context, List<Entity_LookMore_NoType.DataBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        //viewHolder类
        if (!Utils.isEmpty(context + "")) {
            // The holder is created and tagged only for a freshly inflated row; recycled rows
            // fetch it back from the tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_lookmore, null);
                holder = new ViewHolder();

                holder.img_pic = convertView.findViewById(R.id.img_pic);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_after = convertView.findViewById(R.id.tv_after);
                holder.tv_join = convertView.findViewById(R.id.tv_join);
                holder.ly_ifmore = convertView.findViewById(R.id.ly_ifmore);
                holder.tv_tag = convertView.findViewById(R.id.tv_tag);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //赋值
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(),holder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
            // The tag is shown with the alias text, or hidden so a recycled row drops an old
            // alias.
            if (!Utils.isEmpty(list.get(position).getAlias() + "")) {
                holder.tv_tag.setVisibility(View.VISIBLE);
                holder.tv_tag.setText(list.get(position).getAlias());
            } else {
                holder.tv_tag.setVisibility(View.GONE);
            }


            // An empty price leaves the price text blank rather than marking the item free.
            if (!Utils.isEmpty(list.get(position).getPrice())) {
                // Only "0.00", "0.0" and "0" count as free; any other value is shown as "¥" plus
                // the raw string in the hong color.
                if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")) {
                    holder.tv_after.setText("免费");
                    holder.tv_after.setTextColor(lan);

                    holder.tv_after.setText("免费");
                    holder.tv_after.setTextColor(lan);
                } else {
                    holder.tv_after.setText("¥" + list.get(position).getPrice());
                    holder.tv_after.setTextColor(hong);
                }
            } else {
                holder.tv_after.setText("");
            }

            holder.tv_name.setText(list.get(position).getName());


            // Hits arrives as a string and is parsed with Long.parseLong, so it must be a digit
            // string. For example, "12345" becomes "9999+人已浏览" and "87" becomes "87 人已浏览".
            if (!Utils.isEmpty(list.get(position).getHits())) {
                if (Long.parseLong(list.get(position).getHits()) > 9999) {
                    holder.tv_join.setText("9999+人已浏览");
                } else {
                    holder.tv_join.setText(list.get(position).getHits() + " 人已浏览");
                }
            }

            // The footer is shown only on the last row, and only once the list holds at least ten
            // items. With ten items, only position 9 shows it.
            if (list.size() >= 10) {
                if (position == list.size() - 1) {
                    holder.ly_ifmore.setVisibility(View.VISIBLE);
                } else {
                    holder.ly_ifmore.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views between recycles.
     */
    private class ViewHolder {
        private ImageView img_pic;
        private TextView tv_name, tv_after, tv_join, tv_tag;
        private LinearLayout ly_ifmore;
    }

}
