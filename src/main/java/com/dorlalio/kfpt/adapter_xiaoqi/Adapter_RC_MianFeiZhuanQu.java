/*
 * Adapts a list of recommended DataBean entries to RecyclerView cards, each showing a thumbnail, a
 * name, a joined count and a free or priced label. onCreateViewHolder inflates
 * adapter_rc_mianfeizhuanqu, and MF_Holder looks up the child views once. onBindViewHolder fills
 * those views from list.get(position). A caller registers a Setonclick through Onitemclick, and
 * each bound card's ly_parent then forwards taps to it with the bound position.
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

import java.util.ArrayList;
import java.util.List;

public class Adapter_RC_MianFeiZhuanQu extends RecyclerView.Adapter<Adapter_RC_MianFeiZhuanQu.MF_Holder> {

    private List<Entity_XiaoQiTuiJian.DataBean> list = new ArrayList<>();
    private Setonclick setonclick;
    private Context context;
    private int lan = 0xFF0287FF;
    private int hong = 0xFFFF0214;

    public Adapter_RC_MianFeiZhuanQu(Context context, List<Entity_XiaoQiTuiJian.DataBean> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public MF_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the XML layout parameters and
        // leaves attaching the view to RecyclerView.
        View testView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rc_mianfeizhuanqu, parent, false);
        return new MF_Holder(testView);
    }

    @Override
    public void onBindViewHolder(MF_Holder viewholder, int position) {
        if (list.size() > 0) {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getThumb(), viewholder.img_zhibopic, BaseApplication.OPTIONS_ROUND_RADIUS);
            viewholder.tv_name.setText(list.get(position).getName());
            viewholder.tv_before.setVisibility(View.VISIBLE);
            viewholder.tv_before.setText(list.get(position).getSales() + "人已加入");
            /*判断直播是免费还是收费*/
            if (list.get(position).getPrice().equals("0.00") || list.get(position).getPrice().equals("0.0") || list.get(position).getPrice().equals("0")) {
                viewholder.tv_after.setText("免费");
                viewholder.tv_after.setTextColor(lan);
            } else {
                viewholder.tv_after.setText("¥" + list.get(position).getPrice());
                viewholder.tv_after.setTextColor(hong);
            }
            // When the check reports the listener string as empty, the method returns before
            // attaching a handler, and the holder keeps any listener from an earlier bind.
            // Registering through Onitemclick before the cards are bound lets them get the
            // handler.
            if (Utils.isEmpty(setonclick + "")) {
                return;
            }
            // The lambda captures the position given at bind time, and that value is what click
            // receives.
            viewholder.ly_parent.setOnClickListener((view) -> {
                setonclick.click(view, position);
            });
        }

    }

    public interface Setonclick {
        void click(View view, int position);
    }

    /**
     * Only stores the callback; cards already bound pick it up at their next bind.
     */
    public void Onitemclick(Setonclick onitemclick) {
        setonclick = onitemclick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MF_Holder extends RecyclerView.ViewHolder {
        private ImageView img_zhibopic;//轮播图
        private TextView tv_name;//内容
        private TextView tv_before;//加入人数
        private TextView tv_after;
        private LinearLayout ly_parent;

        public MF_Holder(View view) {
            super(view);
            img_zhibopic = (ImageView) view.findViewById(R.id.img_zhibopic);
            tv_before = (TextView) view.findViewById(R.id.tv_before);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_after = (TextView) view.findViewById(R.id.tv_after);
            ly_parent = (LinearLayout) view.findViewById(R.id.ly_parent);
        }
    }
}
