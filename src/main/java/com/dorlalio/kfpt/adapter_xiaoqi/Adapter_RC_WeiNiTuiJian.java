/*
 * Binds recommended-course DataBean entries to RecyclerView cards showing a name, a speaker, a
 * price label and a thumbnail. WN_Holder looks up the views once per inflated card, and
 * onBindViewHolder refills them from datalist on every bind. Price labels follow the same free,
 * paid and member-free rules as the other adapters here. Taps on ly_parent go to an Item_interface
 * registered through itemclick. datalist and item_interface are public, so callers can also
 * replace the list or the callback directly.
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
import com.dorlalio.kfpt.entity_xiaoqi.Entity_XiaoQiTuiJian;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_RC_WeiNiTuiJian extends RecyclerView.Adapter<Adapter_RC_WeiNiTuiJian.WN_Holder> {
    /**
     * Kept by reference from the constructor; getItemCount reads its size on each call.
     */
    public List<Entity_XiaoQiTuiJian.DataBean> datalist;//数据
    public Item_interface item_interface;//接口
    private Context context;
    /**
     * Opaque ARGB colors for free and paid price text; this lan value differs from the one in the
     * other adapters.
     */
    private int lan = 0xFF3877F6;
    private int hong = 0xFFFF0214;

    public Adapter_RC_WeiNiTuiJian(Context context, List<Entity_XiaoQiTuiJian.DataBean> data) {
        this.context = context;
        this.datalist = data;
    }

    @Override
    public WN_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View testView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rc_weinituijian, parent, false);
        return new WN_Holder(testView);
    }

    @Override
    public void onBindViewHolder(WN_Holder viewholder, int i) {
        viewholder.tv_name.setText(datalist.get(i).getName());
        viewholder.tv_zhujiangren.setText("主讲人:" + datalist.get(i).getTname());
         /*判断直播是免费还是收费*/
        if (datalist.get(i).getPrice().equals("0.00") || datalist.get(i).getPrice().equals("0.0") || datalist.get(i).getPrice().equals("0")) {
            viewholder.tv_after.setText("免费");
            viewholder.tv_after.setTextColor(lan);
        } else {
            viewholder.tv_after.setText("¥" + datalist.get(i).getPrice());
            viewholder.tv_after.setTextColor(hong);
            if (!Utils.isEmpty("" + datalist.get(i).getIs_vip())) {
                if (datalist.get(i).getIs_vip().equals("1")) {
                    viewholder.tv_after.setText("会员免费");
                    viewholder.tv_after.setTextColor(lan);
                }
            }
        }
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(i).getThumb(), viewholder.img_pic, BaseApplication.OPTIONS_ROUND_RADIUS);

        // The listener is attached only if a callback is registered when the card is bound, and it
        // passes the position from this bind.
        if (!Utils.isEmpty("" + item_interface)) {
            viewholder.ly_parent.setOnClickListener((view -> {
                item_interface.setclick(view, i);
            }));
        }


    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    public interface Item_interface {
        void setclick(View view, int position);
    }

    /**
     * Stores the callback; cards already on screen use it only after they are bound again.
     */
    public void itemclick(Item_interface item_interface_) {
        this.item_interface = item_interface_;
    }


    public class WN_Holder extends RecyclerView.ViewHolder {
        LinearLayout ly_parent;
        ImageView img_pic;
        TextView tv_name;
        TextView tv_zhujiangren;
        TextView tv_after;
        TextView tv_jiange;

        public WN_Holder(View view) {
            super(view);
            ly_parent = (LinearLayout) view.findViewById(R.id.ly_parent);
            img_pic = (ImageView) view.findViewById(R.id.img_pic);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_zhujiangren = (TextView) view.findViewById(R.id.tv_zhujiangren);
            tv_after = (TextView) view.findViewById(R.id.tv_after);

        }
    }
}
