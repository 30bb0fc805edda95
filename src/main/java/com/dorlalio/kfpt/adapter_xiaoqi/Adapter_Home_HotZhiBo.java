/*
 * Binds a list of live-session DataBean entries to BaseAdapter rows, each showing a thumbnail,
 * start time, title, speaker, status badge and price label. getView inflates adapter_hotzhibo2
 * only for a fresh row and caches its child views in a ViewHolder stored as the row's tag. On
 * every call it refills all fields from list.get(position). The constructor keeps the caller's
 * list reference rather than a copy, so changes to it show once the owner calls
 * notifyDataSetChanged. The status badge and the price text are chosen by short rule chains on
 * live_status, price and is_vip.
 */
package com.dorlalio.kfpt.adapter_xiaoqi;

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
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Home_HotZhiBo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_HotZhiBo extends BaseAdapter {
    private List<Entity_Home_HotZhiBo.DataBean> list = new ArrayList<Entity_Home_HotZhiBo.DataBean>();
    /**
     * Opaque ARGB text colors: lan marks free or member-free prices and hong marks paid prices.
     */
    private int lan = 0xFF0287FF, hong = 0xFFFF0214, hui = 0xFFC2C9D3;
    private Context context;

    public Adapter_Home_HotZhiBo(Context context, List<Entity_Home_HotZhiBo.DataBean> data) {
        this.context = context;
        this.list = data;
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
        // The item id is simply the position, so an id follows the slot rather than the entry when
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled convertView brings its ViewHolder back through getTag, so findViewById runs
        // only once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hotzhibo2, null);
            holder = new ViewHolder();
            holder.ig_pic = (ImageView) convertView.findViewById(R.id.ig_pic);//轮播图
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);//开始时间
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);//价格
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);//直播标题
            holder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);//主讲人
            holder.tv_fengexian = (TextView) convertView.findViewById(R.id.tv_fengexian);//底部分割线
            holder.ig_status = (ImageView) convertView.findViewById(R.id.ig_status);//直播状态
            holder.tv_jiange = (TextView) convertView.findViewById(R.id.tv_jiange);//条目间隔
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), holder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS2);
        holder.tv_time.setText("开始时间:" + list.get(position).getBegin_time());
        holder.tv_title.setText(list.get(position).getName());
        holder.tv_teacher.setText("主讲人:" + list.get(position).getTname());
        if (list.size() > 0) {
            // Hides the bottom divider on the last row only. The else branch is needed because a
            // recycled row may arrive with its divider hidden. With 5 items, position 4 hides it
            // and positions 0 to 3 show it.
            if (position == list.size() - 1) {
                holder.tv_fengexian.setVisibility(View.GONE);
            } else {
                holder.tv_fengexian.setVisibility(View.VISIBLE);
            }
        }
        // Status 2 and status 3 each pick a fixed badge. Status 4 takes its badge from the
        // UserData debug-people flag: "0" gives weikaishi and anything else gives zhibozhong. Any
        // other value falls back to weikaishi.
        if (!Utils.isEmpty(list.get(position).getLive_status() + "")) {
            if (list.get(position).getLive_status() == 2) {
                holder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);//直播中
            } else if (list.get(position).getLive_status() == 3) {
                holder.ig_status.setImageResource(R.drawable.ig_class_yijiesu);//已结束
            } else if (list.get(position).getLive_status() == 4) {
                if (UserData.getIsDebugPeople(context).equals("0")) {
                    holder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);//未开始
                } else {
                    holder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);//直播中
                }

            } else {
                holder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);//未开始
            }
        }
        /*加载间隔*/
        if (list.size() - 1 == position) {//最后一条
            holder.tv_jiange.setVisibility(View.VISIBLE);
        } else {
            holder.tv_jiange.setVisibility(View.GONE);
        }
        /*价格*/
        String is_vip = "";
        // Only the exact strings "0.00", "0.0" and "0" count as free, so "0.000" takes the paid
        // branch. A price of "12.5" shows ¥12.5 in hong, unless is_vip is "1", which overwrites it
        // with 会员免费 in lan.
        if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")) {
            holder.tv_money.setText("免费");
            holder.tv_money.setTextColor(lan);
        } else {
            holder.tv_money.setText("¥" + list.get(position).getPrice());
            holder.tv_money.setTextColor(hong);
            if (!Utils.isEmpty(list.get(position).getIs_vip() + "")) {
                is_vip = list.get(position).getIs_vip() + "";
                if (is_vip.equals("1")) {//是会员
                    holder.tv_money.setText("会员免费");
                    holder.tv_money.setTextColor(lan);
                }
            }


        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView ig_pic;//轮播图
        private TextView tv_time;//开始时间
        private TextView tv_money;//价格
        private TextView tv_title;//直播标题
        private TextView tv_teacher;//主讲人
        private TextView tv_fengexian;//底部分割线
        private ImageView ig_status;//直播状态
        private TextView tv_jiange;//条目间隔
        private LinearLayout ly_jiaru;
    }

}
