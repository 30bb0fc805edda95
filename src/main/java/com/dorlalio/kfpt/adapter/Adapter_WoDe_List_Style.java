/*
 * Binds a vertical RecyclerView list of items, each row showing a name, an image loaded from
 * BASE_URL_PIC plus the item's img path, and a badge driven by tixing. Row clicks go to the
 * Onitemclick callback set through setonitemclick, with the clicked view and the bound position.
 * Holder finds the row's child views once, and onBindViewHolder refills them for each position.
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
import com.dorlalio.kfpt.entity.Entity_WoDePage_Status;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_WoDe_List_Style extends RecyclerView.Adapter<Adapter_WoDe_List_Style.Holder> {

    // 第一步 定义接口
    public interface Onitemclick {
        /**
         * Receives the clicked ly_father row and the adapter position that was captured when the
         * row was bound.
         */
        void itemclick(View view, int i);
    }

    private Onitemclick onitemclick;

    private Context context;

    private List<Entity_WoDePage_Status.DataBean.GroupBean.ItemBean> datalist = new ArrayList<>();


    public Adapter_WoDe_List_Style(Context context, List<Entity_WoDePage_Status.DataBean.GroupBean.ItemBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the XML layout params and leaves
        // adding the view to the RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wode_list_style, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.tv_title.setText(datalist.get(position).getName());

        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC +
                        datalist.get(position).getImg(),
                holder.ig_logo,
                BaseApplication.OPTIONS_NORMAL);
        // 第三步 设置接口
        if (!Utils.isEmpty(onitemclick + "")) {
            holder.ly_father.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onitemclick.itemclick(v, position);
                }
            });
        }

        // The badge shows only when tixing equals "1". GONE removes the badge's space, so rows
        // without it collapse around it.
        if (!Utils.isEmpty(datalist.get(position).getTixing()) && datalist.get(position).getTixing().equals("1")) {
            holder.tv_tishi.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tishi.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Listeners are attached only while binding, so the callback should be set before rows are
     * bound.
     */
    public void setonitemclick(Onitemclick onitemclick) {
        this.onitemclick = onitemclick;
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_logo;
        TextView tv_title;
        TextView tv_tishi;
        LinearLayout ly_father;

        public Holder(View view) {
            super(view);
            ig_logo = (ImageView) view.findViewById(R.id.ig_logo);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            ly_father = (LinearLayout) view.findViewById(R.id.ly_father);
            tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        }
    }
}
