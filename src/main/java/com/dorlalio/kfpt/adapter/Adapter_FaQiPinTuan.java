/*
 * Lays out a fixed number of avatar slots for a group purchase. The first slot shows the leader's
 * avatar and a leader badge; every other slot shows a placeholder image.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;

//拼团中 头像展示适配器
public class Adapter_FaQiPinTuan extends RecyclerView.Adapter<Adapter_FaQiPinTuan.holder> {
    private Context context;
    private String leader_headurl;
    /**
     * Number of slots, used directly as the item count; a value of 0 shows nothing, not even the
     * leader.
     */
    private int pople_count;

    public Adapter_FaQiPinTuan(Context context, String leader_headurl, int pople_count) {
        this.context = context;
        this.pople_count = pople_count;
        this.leader_headurl = leader_headurl;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View ret = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faqipintuan, parent, false);
        return new holder(ret);

    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        // Example: with pople_count 3, position 0 loads leader_headurl as a circle and shows the
        // badge, while positions 1 and 2 get the placeholder background with the badge hidden.
        // Both branches set the badge's visibility because holders are recycled.
        if (position != 0) {
            holder.ig_yonghutouxiang.setBackgroundResource(R.drawable.ig_wenhaotouxiang);
            holder.ig_ledaer.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(leader_headurl, holder.ig_yonghutouxiang, BaseApplication.OPTIONS_CIRCLE);
            holder.ig_ledaer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return pople_count;
    }

    public class holder extends RecyclerView.ViewHolder {
        ImageView ig_yonghutouxiang, ig_ledaer;

        public holder(@NonNull View itemView) {
            super(itemView);
            ig_yonghutouxiang = itemView.findViewById(R.id.ig_yonghutouxiang);
            ig_ledaer = itemView.findViewById(R.id.ig_ledaer);

        }
    }


}
