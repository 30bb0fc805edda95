/*
 * Renders upcoming live-session DataBean entries in a RecyclerView, each card showing a thumbnail,
 * start time, title, speaker, status badge, price label and divider. onCreateViewHolder inflates
 * adapter_rc_zhiboyugao, and Holder caches the child views. onBindViewHolder refills them from
 * list.get(position). When a callback was registered through setOnitsmclick, it routes ly_parent
 * taps to Onitemclick.clicl with the bound position. The badge and price rules match
 * Adapter_Home_HotZhiBo, except that live_status is compared here as a string rather than an int.
 */
package com.dorlalio.kfpt.adapter_xiaoqi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity_xiaoqi.Entity_XiaoQiZhiBoYuGao;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_RC_ZhiBoYuGao extends RecyclerView.Adapter<Adapter_RC_ZhiBoYuGao.Holder> {


    /**
     * Public and replaced by the constructor's list. getItemCount and onBindViewHolder read it
     * directly, so changes made to it need a notify call before they show.
     */
    public List<Entity_XiaoQiZhiBoYuGao.DataBean> list = new ArrayList<>();
    private Onitemclick onitemclick;
    private Context context;
    private int lan = 0xFF0287FF;
    private int hong = 0xFFFF0214;
    private int hui = 0xFFC2C9D3;

    public Adapter_RC_ZhiBoYuGao(Context context, List<Entity_XiaoQiZhiBoYuGao.DataBean> data) {
        this.context = context;
        this.list = data;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View testView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rc_zhiboyugao, parent, false);
        return new Holder(testView);
    }

    @Override
    public void onBindViewHolder(Holder viewholder, int position) {
        if (list.size() > 0) {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), viewholder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
            viewholder.tv_time.setText("开始时间:" + list.get(position).getBegin_time());
            viewholder.tv_title.setText(list.get(position).getName());
            viewholder.tv_teacher.setText("主讲人:" + list.get(position).getTname());
            if (list.size() > 0) {
                // The last card hides its divider and every other card shows it. Both states are
                // set because a holder may be rebound at a different position. With 3 items,
                // position 2 hides it and positions 0 and 1 show it.
                if (position == list.size() - 1) {
                    viewholder.tv_fengexian.setVisibility(View.GONE);
                } else {
                    viewholder.tv_fengexian.setVisibility(View.VISIBLE);
                }
            }
            // Statuses are string codes: "2" and "3" select fixed badges. "4" depends on
            // UserData.getIsDebugPeople(context), where "0" gives weikaishi and anything else
            // gives zhibozhong. Any other value, such as "1", shows weikaishi.
            if (!Utils.isEmpty(list.get(position).getLive_status() + "")) {
                if (list.get(position).getLive_status().equals("2")) {
                    viewholder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);//直播中
                } else if (list.get(position).getLive_status().equals("3")) {
                    viewholder.ig_status.setImageResource(R.drawable.ig_class_yijiesu);//已结束
                } else if (list.get(position).getLive_status().equals("4")) {
                    if (UserData.getIsDebugPeople(context).equals("0")) {
                        viewholder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);//未开始
                    } else {
                        viewholder.ig_status.setImageResource(R.drawable.ig_class_zhibozhong);//直播中
                    }
                } else {
                    viewholder.ig_status.setImageResource(R.drawable.ig_class_weikaishi);//未开始
                }
            }
            /*价格*/
            String is_vip = "";
            // Only "0.00", "0.0" and "0" are free and shown in lan. Otherwise the label is ¥ plus
            // the price in hong, and an is_vip of "1" replaces it with 会员免费 in lan. For example,
            // price "29.00" with is_vip "0" shows ¥29.00.
            if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")) {
                viewholder.tv_money.setText("免费");
                viewholder.tv_money.setTextColor(lan);
            } else {
                viewholder.tv_money.setText("¥" + list.get(position).getPrice());
                viewholder.tv_money.setTextColor(hong);
                if (!Utils.isEmpty(list.get(position).getIs_vip() + "")) {
                    is_vip = list.get(position).getIs_vip();
                    if (is_vip.equals("1")) {//是会员
                        viewholder.tv_money.setText("会员免费");
                        viewholder.tv_money.setTextColor(lan);
                    }
                }


            }
            // If the check reports the callback as empty, binding ends here without a listener,
            // and a reused holder keeps whatever listener an earlier bind attached.
            if (Utils.isEmpty(onitemclick+"")){
                return;
            }
            // The anonymous listener captures this bind's position and hands it to clicl.
            viewholder.ly_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onitemclick.clicl(v,position);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface Onitemclick {
        void clicl(View view, int position);
    }

    /**
     * Stores the callback for later binds. Register it before the adapter is attached, or notify
     * afterwards, so that cards bound from then on attach it.
     */
    public void setOnitsmclick(Onitemclick click) {
        this.onitemclick = click;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView ig_pic;//轮播图
        private TextView tv_time;//开始时间
        private TextView tv_money;//价格
        private TextView tv_title;//直播标题
        private TextView tv_teacher;//主讲人
        private TextView tv_fengexian;//底部分割线
        private ImageView ig_status;//直播状态
        private TextView tv_jiange;//条目间隔
        private LinearLayout ly_parent;

        public Holder(View view) {
            super(view);
            ig_pic = (ImageView) view.findViewById(R.id.ig_pic);//轮播图
            tv_time = (TextView) view.findViewById(R.id.tv_time);//开始时间
            tv_money = (TextView) view.findViewById(R.id.tv_money);//价格
            tv_title = (TextView) view.findViewById(R.id.tv_title);//直播标题
            tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);//主讲人
            tv_fengexian = (TextView) view.findViewById(R.id.tv_fengexian);//底部分割线
            ig_status = (ImageView) view.findViewById(R.id.ig_status);//直播状态
            tv_jiange = (TextView) view.findViewById(R.id.tv_jiange);//条目间隔
            ly_parent = (LinearLayout) view.findViewById(R.id.ly_parent);
        }
    }

}
