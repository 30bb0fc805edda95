/*
 * Binds a list of entities to RecyclerView rows, each showing a thumbnail loaded by ImageLoader
 * from UrlTools.BASE_URL_PIC plus the entry's thumb path, the name, a joined-count line and a
 * price label. The list passed to the constructor is kept by reference, and getItemCount reads its
 * size directly, so callers that change that list must notify the adapter. A callback set through
 * setonitemclick is attached to each row's root layout during binding. Rows bound before the
 * callback is set get no click handler until they are bound again.
 */
package com.dorlalio.kfpt.adapter_xiaoqi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_ReMenZhuanTi;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_RC_ZhuanTi extends RecyclerView.Adapter<Adapter_RC_ZhuanTi.holder> {

    /**
     * The constructor replaces this empty list with its argument, so passing null makes
     * getItemCount throw.
     */
    private List<Entity_ReMenZhuanTi.DataBean> datalist = new ArrayList<>();
    private Context context;
    /**
     * Opaque ARGB colors: lan marks free or member-free labels, and hong marks a paid price.
     */
    private int lan = 0xff0287ff;
    private int hong = 0xffff0214;


    public Adapter_RC_ZhuanTi(Context context, List<Entity_ReMenZhuanTi.DataBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @NonNull
    @Override
    public Adapter_RC_ZhuanTi.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_xiaoqi_zhaunti, parent, false);
        return new Adapter_RC_ZhuanTi.holder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Adapter_RC_ZhuanTi.holder holder, int position) {

        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(), holder.img_zhibopic,
                BaseApplication.OPTIONS_ROUND_RADIUS);
        holder.tv_name.setText(datalist.get(position).getName());
        holder.tv_before.setVisibility(View.VISIBLE);
        holder.tv_before.setText(datalist.get(position).getSales() + "人已加入");

        // Any price other than these three zero spellings counts as paid. For example, "12.50"
        // shows "¥12.50" in hong, while "0.00" falls to the else branch and shows the free label
        // in lan.
        if (!datalist.get(position).getPrice().equals("0.00") && !datalist.get(position).getPrice().equals("0.0") && !datalist.get(position).getPrice().equals("0")) {
            holder.tv_after.setText("¥"+datalist.get(position).getPrice());
            holder.tv_after.setTextColor(hong);

            // A paid entry whose is_vip is "1" has its price text overwritten with the member-free
            // label in lan.
            if (!Utils.isEmpty("" + datalist.get(position).getIs_vip()) && datalist.get(position).getIs_vip().equals("1")) {
                holder.tv_after.setText("会员免费");
                holder.tv_after.setTextColor(lan);
            }
        } else {
            holder.tv_after.setText("免费");
            holder.tv_after.setTextColor(lan);
        }

        if (!Utils.isEmpty("" + oitemclick)) {
            // The lambda passes the clicked root view and the position captured at this bind.
            holder.ly_father.setOnClickListener(v -> {
                oitemclick.itemclick(v, position);
            });
        }

    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Caches the five row views found in the inflated layout so that each bind skips the lookups.
     */
    public class holder extends RecyclerView.ViewHolder {

        private ImageView img_zhibopic;
        private TextView tv_before;
        private TextView tv_name;
        private TextView tv_after;
        private LinearLayout ly_father;


        public holder(View itemView) {
            super(itemView);
            img_zhibopic = (ImageView) itemView.findViewById(R.id.img_zhibopic);
            tv_before = (TextView) itemView.findViewById(R.id.tv_before);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_after = (TextView) itemView.findViewById(R.id.tv_after);
            ly_father = (LinearLayout) itemView.findViewById(R.id.ly_father);
        }
    }

    private Oitemclick oitemclick;

    public void setonitemclick(Oitemclick oitemclick) {
        this.oitemclick = oitemclick;
    }

    public interface Oitemclick {
        void itemclick(View view, int position);
    }
}
