/*
 * Binds Entity_HuiYuan VipListBean entries to RecyclerView rows, each showing title, price and tip
 * text. RecyclerView calls onCreateViewHolder to inflate a row, and Holder looks up the three text
 * views once per row. onBindViewHolder then fills them for a position, and getItemCount reports
 * the list size. The public list is the caller's own reference, so code that changes it must
 * notify the adapter.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_HuiYuan;

import java.util.ArrayList;
import java.util.List;

public class Adapter_HuiYuanChoseType extends RecyclerView.Adapter<Adapter_HuiYuanChoseType.Holder> {
    public List<Entity_HuiYuan.DataBean.VipListBean> datalist = new ArrayList<>();

    private Context context;


    public Adapter_HuiYuanChoseType(Context context, List<Entity_HuiYuan.DataBean.VipListBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_huiyuanchosetype, viewGroup, false);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        holder.tv_title.setText(datalist.get(i).getTitle());
        holder.tv_price.setText(datalist.get(i).getPrice());
        holder.tv_dec.setText(datalist.get(i).getTip());
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Looks up the title, price and tip views once per inflated row so that binds only set text.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_price;
        TextView tv_dec;

        public Holder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_dec = itemView.findViewById(R.id.tv_dec);
        }
    }
}
