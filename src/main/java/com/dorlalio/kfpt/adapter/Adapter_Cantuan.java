/*
 * Shows the user avatars of a list of orders in a RecyclerView, where datalist holds the orders
 * and all_count the total number of slots. In mode "0" at most five slots appear. The fifth shows
 * ig_cantuan_diandiandian when datalist has at least five entries or all_count exceeds five. In
 * any other mode, all_count slots appear plus one trailing ig_pingtuanshouqi slot. Other slots
 * past datalist show ig_pintuan_tuanyuan. if_see_all only stores the mode, so the list changes
 * only when the caller notifies the adapter.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_CanTuanInfo;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Cantuan extends RecyclerView.Adapter<Adapter_Cantuan.Holder> {
    public Context context;
    private List<Entity_CanTuanInfo.DataBean.OrderBean> datalist = new ArrayList<>();
    Clickinterface clickinterface;
    private int all_count;
    public String if_showall="0";

    public Adapter_Cantuan(Context context, List<Entity_CanTuanInfo.DataBean.OrderBean> datalist, int all_count) {
        this.context = context;
        this.datalist = datalist;
        this.all_count = all_count;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cantuanren, parent, false);
        final Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
    // Only the first slot shows tv_tuanzhang.
    if(position==0){
        holder.tv_tuanzhang.setVisibility(View.VISIBLE);
    }else{
        holder.tv_tuanzhang.setVisibility(View.GONE);
    }
        // Cancels any pending load, clears the image and restores the layout's original
        // background, so a recycled holder starts without the previous slot's avatar or
        // background.
        ImageLoader.getInstance().cancelDisplayTask(holder.ig_zhuli);
        holder.ig_zhuli.setImageDrawable(null);
        holder.ig_zhuli.setBackground(holder.defaultBackground);
        if(if_showall.equals("0")){
            // Mode "0" examples: all_count 8 with 6 entries gives five slots, avatars at 0-3 and
            // ig_cantuan_diandiandian at 4. all_count 8 with 3 entries gives avatars at 0-2,
            // ig_pintuan_tuanyuan at 3 and ig_cantuan_diandiandian at 4. all_count 4 with 2
            // entries gives avatars at 0-1 and ig_pintuan_tuanyuan at 2-3.
            if(position<datalist.size()){
                if(datalist.size()>=5){
                    if(position==4){
                        holder.ig_zhuli.setBackgroundResource(R.drawable.ig_cantuan_diandiandian);
                    }else{
                        ImageLoader.getInstance().displayImage(datalist.get(position).getUser_avatar(),holder.ig_zhuli,BaseApplication.OPTIONS_CIRCLE);
                    }
                }else{
                    ImageLoader.getInstance().displayImage(datalist.get(position).getUser_avatar(),holder.ig_zhuli,BaseApplication.OPTIONS_CIRCLE);
                }

            }else{

                    if (all_count>5){
                        if(position==4){
                            holder.ig_zhuli.setBackgroundResource(R.drawable.ig_cantuan_diandiandian);
                        }else{
                            holder.ig_zhuli.setBackgroundResource(R.drawable.ig_pintuan_tuanyuan);
                        }
                    }else{
                        holder.ig_zhuli.setBackgroundResource(R.drawable.ig_pintuan_tuanyuan);
                    }

            }
        }else{//显示全部
            // Other-mode example: all_count 8 with 6 entries gives nine slots, avatars at 0-5,
            // ig_pintuan_tuanyuan at 6-7 and ig_pingtuanshouqi at 8.
            if(position<datalist.size()){
                ImageLoader.getInstance().displayImage(datalist.get(position).getUser_avatar(),holder.ig_zhuli,BaseApplication.OPTIONS_CIRCLE);
            }else{
                if(position==all_count){
                    holder.ig_zhuli.setBackgroundResource(R.drawable.ig_pingtuanshouqi);
                }else{
                    holder.ig_zhuli.setBackgroundResource(R.drawable.ig_pintuan_tuanyuan);
                }
            }
        }

        // The listener is attached only when Utils.isEmpty rejects the callback's string form, and
        // it reports the position captured at bind time.
        if (!Utils.isEmpty(clickinterface + "")) {
            holder.rl_father.setOnClickListener((View.OnClickListener) v -> clickinterface.itemclick(v, position));
        }
    }

    @Override
    public int getItemCount() {
        if(if_showall.equals("0")){
            return all_count>5?5:all_count;
        }else{
            return all_count+1;
        }
    }
    public void setonitemclick(Clickinterface clickinterface) {
        this.clickinterface = clickinterface;
    }
    public void if_see_all(String see){
        this.if_showall=see;
    }
    public String get_status(){
        return if_showall;
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_zhuli;
        TextView tv_tuanzhang;
        RelativeLayout rl_father;
        Drawable defaultBackground;

        public Holder(View view) {
            super(view);
            ig_zhuli = (ImageView) view.findViewById(R.id.ig_zhuli);
            // Captured before any bind changes it, so onBindViewHolder can restore it on every
            // reuse.
            defaultBackground = ig_zhuli.getBackground();
            tv_tuanzhang = (TextView) view.findViewById(R.id.tv_tuanzhang);
            rl_father = (RelativeLayout) view.findViewById(R.id.rl_father);
        }
    }

    public interface Clickinterface {
        void itemclick(View v, int position);
    }
}
