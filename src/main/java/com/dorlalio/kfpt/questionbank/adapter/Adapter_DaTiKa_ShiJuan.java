/*
 * Each row binds one paper and forwards taps to an optional listener. Both the action button and
 * the whole row report the adapter position held at tap time.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Modlue;

import java.util.List;

/**
 * Answer-card papers of a module: name, question count and time limit, with a button that reads
 * "查看解析" once the paper has been analysed (is_analysis "1") and "开始答题" otherwise.
 */
public class Adapter_DaTiKa_ShiJuan extends RecyclerView.Adapter<Adapter_DaTiKa_ShiJuan.ViewHolder> {

    private Context context;
    private List<Entity_DaTiKa_Modlue.DataBean.ListsBean> datalist;
    /**
     * May stay null. Both click paths check it and ignore the tap when no listener is set.
     */
    private ItemClick itemClick;

    /**
     * btnClick is fired by the row's button (tv_btn), and itemClick by a tap anywhere else on the
     * row.
     */
    public interface ItemClick {
        void btnClick(View v, int position);

        void itemClick(View v, int position);
    }

    public Adapter_DaTiKa_ShiJuan(Context context, List<Entity_DaTiKa_Modlue.DataBean.ListsBean> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_datika_shijuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entity_DaTiKa_Modlue.DataBean.ListsBean bean = datalist.get(position);
        holder.tv_name.setText(bean.getName());
        // For example, item_count 20 and limited_time 30 give "共20题  限时30分钟".
        holder.tv_info.setText("共" + bean.getItem_count() + "题  限时" + bean.getLimited_time() + "分钟");
        // Only the exact string "1" counts as analysed. A null value or any other value shows the
        // start label.
        holder.tv_btn.setText("1".equals(bean.getIs_analysis()) ? "查看解析" : "开始答题");
        holder.tv_btn.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row is bound, so it still
            // points at the right row after items move. When the row is no longer in the adapter,
            // RecyclerView reports NO_POSITION (-1).
            if (itemClick != null) itemClick.btnClick(v, holder.getAdapterPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClick != null) itemClick.itemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built before the data arrives shows nothing
        // instead of failing.
        return datalist == null ? 0 : datalist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_info, tv_btn;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_btn = itemView.findViewById(R.id.tv_btn);
        }
    }
}
