/*
 * RecyclerView adapter for poster images, each loaded from the server's picture base URL plus the
 * poster's path. A single selection marker (ig_chosetag) is shown only on the row whose index
 * equals tag_postion. click_where moves the marker and redraws all rows. Taps on a row go to the
 * Onitemclick registered through click, with the row position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_YaoQingKa;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_Rc_YaoQingHaoYou extends RecyclerView.Adapter<Adapter_Rc_YaoQingHaoYou.Holder> {
    private Context context;
    private List<Entity_YaoQingKa.DataBean.PosterBean> dataBeanList;
    /**
     * Index of the marked poster; starts at 0, so the first poster is marked until click_where is
     * called.
     */
    private int tag_postion=0;
    public Adapter_Rc_YaoQingHaoYou(Context context, List<Entity_YaoQingKa.DataBean.PosterBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v_root= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rc_yaoqinghaoyou,parent,false);
        return new Holder(v_root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The poster value is appended to UrlTools.BASE_URL_PIC to form the full image URL.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+dataBeanList.get(position).getPoster(),holder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        // Both branches set the visibility, because a recycled holder may still show the marker
        // from another row.
        if (tag_postion==position){
            holder.ig_chosetag.setVisibility(View.VISIBLE);
        }else {
            holder.ig_chosetag.setVisibility(View.GONE);
        }
        // The tap handler captures the position from bind time and is attached only if a listener
        // was registered before binding.
        if (!Utils.isEmpty(""+onitemclick)){
            holder.rl_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onitemclick.setitemclick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        ImageView ig_pic,ig_chosetag;
        RelativeLayout rl_parent;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ig_pic=itemView.findViewById(R.id.ig_pic);
            ig_chosetag=itemView.findViewById(R.id.ig_chosetag);
            rl_parent=itemView.findViewById(R.id.rl_parent);
        }
    }
    public interface Onitemclick{
        void setitemclick(View view, int position);
    }
    private Onitemclick onitemclick;
    /**
     * Redraws every row so the old marker is hidden and the new one shown; moving from 0 to 2
     * rebinds both of those rows.
     */
    public void click_where(int position){
        tag_postion=position;
        this.notifyDataSetChanged();
    }
    /**
     * Registers the row-tap callback, which takes effect as rows are next bound.
     */
    public void click(Onitemclick onitemclick){
        this.onitemclick=onitemclick;
    }
}
