/*
 * Shows one row per live-session entry: thumbnail, start time, title, an optional tag, presenter,
 * a status badge and the price, plus either a separator or bottom spacing depending on where the
 * row sits. The constructor stores the caller's list itself rather than a copy. getCount, getItem
 * and getView all index into that same list, so whatever the caller puts in it is what the next
 * refresh shows. getView reuses recycled rows through a ViewHolder kept in the row's tag, so each
 * optional view is set both ways to keep a previous item's state out.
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
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Home_HotZhiBo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播更多
 */
public class Adapter_Home_LiveMore extends BaseAdapter {

    /**
     * Used to inflate rows and to read the debug flag from UserData when choosing the status
     * badge.
     */
    private Context context;
    private List<Entity_Home_HotZhiBo.DataBean> list = new ArrayList<>();
    /**
     * Text color for a price that counts as free.
     */
    private int lan = 0xff0287FF;
    /**
     * Text color for a paid price.
     */
    private int hong = 0xffff0214;
    private int hui = 0xffC2C9D3;

    /**
     * The given list replaces the empty ArrayList from the field initializer, so the adapter reads
     * the caller's list directly.
     */
    public Adapter_Home_LiveMore(Context context, List<Entity_Home_HotZhiBo.DataBean> list) {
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
        // The id is just the position, so it follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_livemore, null);
            viewHolder = new ViewHolder();
            viewHolder.ig_pic = convertView.findViewById(R.id.ig_pic);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_money = convertView.findViewById(R.id.tv_money);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_teacher = convertView.findViewById(R.id.tv_teacher);
            viewHolder.tv_fengexian = convertView.findViewById(R.id.tv_fengexian);
            viewHolder.ig_status = convertView.findViewById(R.id.ig_status);
            viewHolder.tv_tag = convertView.findViewById(R.id.tv_tag);
            viewHolder.tv_dibujianju = convertView.findViewById(R.id.tv_dibujianju);
            // Storing the holder in the tag means findViewById runs only when a row is first
            // inflated, not on each recycle.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The picture URL is BASE_URL_PIC followed by the thumb path; the image is loaded with the
        // shared rounded-radius options.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), viewHolder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        viewHolder.tv_time.setText("开始时间:" + list.get(position).getBegin_time());
        viewHolder.tv_title.setText(list.get(position).getName());
        // Appending "" turns the alias into a String before the check; the tag is hidden in the
        // other branch so a recycled row does not keep a previous alias.
        if (!Utils.isEmpty(list.get(position).getAlias() + "")) {
            viewHolder.tv_tag.setText(list.get(position).getAlias());
            viewHolder.tv_tag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_tag.setVisibility(View.GONE);
        }
        viewHolder.tv_teacher.setText("主讲人:" + list.get(position).getTname());

        // Status 2 shows the live badge, 3 shows the ended badge and any other value shows the
        // not-started badge, except 4. For 4, a debug flag of "0" gives not-started, and any other
        // flag gives the live badge.
        if (!Utils.isEmpty(list.get(position).getLive_status() + "")) {
            if (list.get(position).getLive_status() == 2) {
                viewHolder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);
            } else if (list.get(position).getLive_status() == 3) {
                viewHolder.ig_status.setImageResource(R.drawable.ig_class_yijiesu);
            } else if (list.get(position).getLive_status() == 4) {
                //下面状态等  审核通过为未开始 但要测试  可以直接进
                if (UserData.getIsDebugPeople(context).equals("0")) {
                    viewHolder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);
                } else {
                    viewHolder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);
                }
            } else {
                viewHolder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);
            }
        }

        // Only the exact strings "0.00", "0.0" and "0" count as free. For example, "12.50" falls
        // through and is shown as "¥12.50" in the hong color.
        if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")) {
            viewHolder.tv_money.setText("免费");
            viewHolder.tv_money.setTextColor(lan);
        } else {
            viewHolder.tv_money.setText("¥" + list.get(position).getPrice());
            viewHolder.tv_money.setTextColor(hong);
        }

        // The last row gets bottom spacing instead of a separator. With three items, positions 0
        // and 1 show the separator and position 2 shows the spacing.
        if (list.size() > 0) {
            if (position == list.size() - 1) {
                viewHolder.tv_fengexian.setVisibility(View.GONE);
                viewHolder.tv_dibujianju.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_fengexian.setVisibility(View.VISIBLE);
                viewHolder.tv_dibujianju.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views so recycled rows skip the lookups.
     */
    private class ViewHolder {
        private ImageView ig_pic, ig_status;
        private TextView tv_time, tv_money, tv_title, tv_teacher, tv_fengexian, tv_tag, tv_dibujianju;
    }

}
