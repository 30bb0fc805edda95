/*
 * Shows a row of images from a list of URL strings, one image per item. An empty string shows a
 * fixed add-user drawable instead. Any other string is loaded by the shared ImageLoader with the
 * application's circle display options.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiKu_Zhuli extends RecyclerView.Adapter<Adapter_TiKu_Zhuli.Holder> {
    private List<String> datalist = new ArrayList<>();
    private Context context;
    
    public Adapter_TiKu_Zhuli(Context context, List<String> _datalist) {
        // Keeps the caller's list reference, so later changes to that list show after a notify
        // call. A null element would throw at the equals check in onBindViewHolder.
        datalist = _datalist;
        this.context = context;
    }
    
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated against parent without attaching it, so the item layout's parameters are
        // resolved for the RecyclerView.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_zhuli, parent, false);
        return new Holder(view);
    }
    
    @Override
    public void onBindViewHolder(Holder viewholder, final int position) {
        if (!datalist.get(position).equals("")) {
            ImageLoader.getInstance().displayImage(datalist.get(position), viewholder.iv, BaseApplication.OPTIONS_CIRCLE);
        } else {
            viewholder.iv.setImageResource(R.drawable.img_mokao_detail_add_user);
        }
        
    }
    
    public class Holder extends RecyclerView.ViewHolder {
        ImageView iv;
        
        public Holder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
    
    @Override
    public int getItemCount() {
        return datalist.size();
    }
}
