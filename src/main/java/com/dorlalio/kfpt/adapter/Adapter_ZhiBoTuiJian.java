/*
 * Shows recommended items in a RecyclerView, each row holding a name, a rounded thumbnail and a
 * price prefixed with "¥". onCreateViewHolder inflates the row layout, and Holder looks up its
 * child views once. onBindViewHolder then fills those views from the entry at the same position. A
 * caller registers a Clickinterface through onitemclick, and bound rows pass taps on their outer
 * layout to it, together with the row position.
 */
package com.dorlalio.kfpt.adapter;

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
import com.dorlalio.kfpt.entity.Entity_ZhiBoDaiHuo;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ZhiBoTuiJian extends RecyclerView.Adapter<Adapter_ZhiBoTuiJian.Holder> {
    private Context context;
    private Adapter_ZhiBoTuiJian.Clickinterface clickinterface;
    /**
     * The constructor replaces this list with the caller's own reference, so changes the caller
     * makes to that list show up once the adapter is told to refresh.
     */
    private List<Entity_ZhiBoDaiHuo.DataBean> datalist=new ArrayList<>();


    public Adapter_ZhiBoTuiJian(Context context, List<Entity_ZhiBoDaiHuo.DataBean> datalist) {
        this.context=context;
        this.datalist=datalist;
    }

    @Override
    public Adapter_ZhiBoTuiJian.Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_zhibotuijian, parent, false);
        return new Adapter_ZhiBoTuiJian.Holder(view);

    }

    @Override
    public void onBindViewHolder(Adapter_ZhiBoTuiJian.Holder holder, final int position) {
        holder.tv_name.setText(datalist.get(position).getName());
        // The thumbnail path from the entry is appended to UrlTools.BASE_URL_PIC to form the
        // address that the image loader fetches.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(), holder.ig_picture, BaseApplication.OPTIONS_ROUND_RADIUS);


        holder.tv_jiange.setText("¥"+datalist.get(position).getPrice());
        // The listener reads the clickinterface field when the row is tapped, not when it is
        // bound, so it uses the latest callback passed to onitemclick. The position, however, is
        // fixed at bind time.
        if (!Utils.isEmpty(clickinterface + "")) {
            holder.ly_father.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickinterface.onitemclick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_jiange;
        private ImageView ig_picture;
        private TextView tv_name;
        LinearLayout ly_father;


        public Holder(View itemView) {
            super(itemView);
            tv_jiange = (TextView) itemView.findViewById(R.id.tv_jiange);
            ig_picture = (ImageView) itemView.findViewById(R.id.ig_picture);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ly_father=(LinearLayout) itemView.findViewById(R.id.ly_father);;

        }
    }
    /**
     * Stores the callback that row taps are sent to; it does not perform a click itself.
     */
    public void onitemclick(Adapter_ZhiBoTuiJian.Clickinterface clickinterface) {
        this.clickinterface = clickinterface;
    }

    /**
     * 点击回调的接口
     */
    public interface Clickinterface {
        void onitemclick(View view, int position);
    }
}
