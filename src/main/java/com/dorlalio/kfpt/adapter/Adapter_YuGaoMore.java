/*
 * Binds a caller-owned list of Entity_YuGao.DataBean items to list rows, one row per item, and
 * recycles each inflated row through a ViewHolder kept in the view's tag. For each row, getView
 * loads the thumbnail from UrlTools.BASE_URL_PIC plus the item's thumb path with Universal Image
 * Loader. It then picks the price/status label and its color from the live status and the price.
 * Last, it shows either the speaker lines or the joined-count block, depending on the item's type.
 * The list is held by reference, so after changing it the caller has to call notifyDataSetChanged
 * for rows to rebind.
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
import com.dorlalio.kfpt.entity.Entity_YuGao;
import com.dorlalio.kfpt.http.UrlTools;

import java.util.ArrayList;
import java.util.List;

public class Adapter_YuGaoMore extends BaseAdapter {
    /**
     * The constructor overwrites this empty default with the caller's list; getCount and getView
     * read that list directly, so a null argument makes them throw.
     */
    private List<Entity_YuGao.DataBean> list = new ArrayList<>();
    private Context context;
    /**
     * These three ints are opaque ARGB colors passed to setTextColor on the price/status label.
     */
    private int lan = 0xff0287FF;
    private int hong = 0xffff0214;
    private int hui = 0xffC2C9D3;
    public Adapter_YuGaoMore(Context context,List<Entity_YuGao.DataBean> list) {
        this.context = context;
        this.list=list;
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
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder from its tag, so every field touched below has to be set on every bind or it
        // keeps the previous item's state.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's layout_ attributes are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_yugaomore,null);
            viewHolder = new ViewHolder();
            viewHolder.ig_pic=((ImageView)convertView.findViewById(R.id.ig_pic));
            viewHolder.tv_time=((TextView)convertView.findViewById(R.id.tv_time));
            viewHolder.tv_money=((TextView)convertView.findViewById(R.id.tv_money));
            viewHolder.tv_title=((TextView)convertView.findViewById(R.id.tv_title));
            viewHolder.tv_teacher=((TextView)convertView.findViewById(R.id.tv_teacher));
            viewHolder.tv_honer=((TextView)convertView.findViewById(R.id.tv_honer));
            viewHolder.tv_num=((TextView)convertView.findViewById(R.id.tv_num));
            viewHolder.ly_jiaru=((LinearLayout)convertView.findViewById(R.id.ly_jiaru));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The URL is plain string concatenation; a null thumb gives the base URL followed by
        // "null".
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+list.get(position).getThumb(),viewHolder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        // The begin time string is shown as received, after a fixed prefix.
        viewHolder.tv_time.setText("开始时间:"+list.get(position).getBegin_time());
        /**
         2 正在直播，3 直播结束，其它按价格显示
         */
        if (list.get(position).getLive_status().equals("2")) {
            // The live-status check runs before any price check, so a free item that is live still
            // shows the live label in hong; a null live_status throws here.
            viewHolder.tv_money.setText("正在直播");
            viewHolder.tv_money.setTextColor(hong);
        } else if (list.get(position).getLive_status().equals("3")){
            viewHolder.tv_money.setText("直播结束");
            viewHolder.tv_money.setTextColor(hui);
        } else if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.00")) {
            viewHolder.tv_money.setText("免费");
            viewHolder.tv_money.setTextColor(lan);
        } else {
            // Paid prices keep the raw string after the currency sign, e.g. price "99.00" is shown
            // as "¥99.00".
            viewHolder.tv_money.setText("¥" + list.get(position).getPrice());
            viewHolder.tv_money.setTextColor(hong);
        }
        viewHolder.tv_title.setText(list.get(position).getName());
        /**
         1 有主讲人，否则没有主讲人，显示加入人数
         */
        if(list.get(position).getType().equals("1")){
            // Both branches set the visibility of all three views, because a recycled row may last
            // have been bound by the other branch.
            viewHolder.tv_teacher.setText("主讲人:"+list.get(position).getTname());
            viewHolder.tv_honer.setText(list.get(position).getHonor());
            viewHolder.tv_teacher.setVisibility(View.VISIBLE);
            viewHolder.tv_honer.setVisibility(View.VISIBLE);
            viewHolder.ly_jiaru.setVisibility(View.GONE);
        }else{
            viewHolder.ly_jiaru.setVisibility(View.VISIBLE);
            // The speaker line is made INVISIBLE rather than GONE, so it still takes up space
            // while the honor line collapses.
            viewHolder.tv_teacher.setVisibility(View.INVISIBLE);
            viewHolder.tv_honer.setVisibility(View.GONE);
            // Sales is appended as-is, e.g. "12" becomes "12人已加入".
            viewHolder.tv_num.setText(list.get(position).getSales()+"人已加入");
        }
        return convertView;
    }
    /**
     * Filled once per inflated row and stored with setTag, so findViewById does not run on every
     * bind.
     */
    private class ViewHolder {
        private TextView tv_time;
        private ImageView ig_pic;
        private TextView tv_money;
        private TextView tv_title;
        private TextView tv_teacher;
        private TextView tv_honer;
        private TextView tv_num;
        private LinearLayout ly_jiaru;
    }
}
