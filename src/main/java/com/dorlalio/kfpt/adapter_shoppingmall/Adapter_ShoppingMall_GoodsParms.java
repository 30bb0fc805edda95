/*
 * Shows a product's extra parameters as a RecyclerView of label and value rows, one row per
 * ParamExtendBean in the list given at construction.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_GoodsParms extends RecyclerView.Adapter<Adapter_ShoppingMall_GoodsParms.Hoder> {
    private Context context;
    /**
     * Held as passed; the row count and the row contents follow this list.
     */
    private List<Entity_ShoppingMall_GoodsDetiles.DataBean.ParamExtendBean> datalist = new ArrayList<>();

    public Adapter_ShoppingMall_GoodsParms(Context context, List<Entity_ShoppingMall_GoodsDetiles.DataBean.ParamExtendBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public Hoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppingmall_goodsparms, parent, false);
        return new Hoder(view);
    }

    @Override
    public void onBindViewHolder(Hoder holder, int position) {
        // Appends a colon and two spaces to the name, so the name "Weight" with the value "1kg"
        // shows "Weight:  " in tv_title and "1kg" in tv_content.
        holder.tv_title.setText(datalist.get(position).getName() + ":  ");
        holder.tv_content.setText(datalist.get(position).getValue());

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Finds the title and content views once when the holder is created.
     */
    public class Hoder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_content;

        public Hoder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
