/*
 * Renders a mock exam's answer card, where each entry becomes a numbered cell with a white
 * background and a coloured outline and label chosen by the entry's status string. The list passed
 * to the constructor is stored as given and read on every bind, so changes to it appear only after
 * the adapter is notified.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_MoNiJieXi;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MoKao_DaTiKa  extends RecyclerView.Adapter<Adapter_MoKao_DaTiKa.Holder> {
    /**
     * The constructor replaces this initial list, and the list it receives must not be null
     * because getItemCount reads its size.
     */
    List<Entity_MoNiJieXi.DataBeanX.DataBean> datalist = new ArrayList<>();
    private Context context;
    public Adapter_MoKao_DaTiKa(Context context, List<Entity_MoNiJieXi.DataBeanX.DataBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mokaodasai_datika, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Entity_MoNiJieXi.DataBeanX.DataBean dataBean = datalist.get(position);
        int solidColor = Color.parseColor("#FFFFFF");//内部颜色
        // mutate() gives this cell its own copy of the drawable's state, so setting its colour and
        // stroke does not change the same shape drawn by other cells.
        GradientDrawable gradientDrawable =  (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context,R.drawable.shap_datika_item).mutate();
        gradientDrawable.setColor(solidColor);
        // Status "1" uses blue, "2" red and "3" grey, each for both the 2px stroke and the text.
        // Any other status keeps the stroke from the shape XML, and the text colour stays as a
        // recycled holder last had it.
        if (dataBean.getStatus().equals("1")){
            int strokeColor = Color.parseColor("#409EFF");//边框颜色
            holder.tv_weizhi.setTextColor(Color.parseColor("#409EFF"));
            gradientDrawable.setStroke(2, strokeColor);
        }else  if (dataBean.getStatus().equals("2")){
            int strokeColor = Color.parseColor("#FF0000");//边框颜色
            holder.tv_weizhi.setTextColor(Color.parseColor("#FF0000"));
            gradientDrawable.setStroke(2, strokeColor);
        }else  if (dataBean.getStatus().equals("3")){
            int strokeColor = Color.parseColor("#989898");//边框颜色
            holder.tv_weizhi.setTextColor(Color.parseColor("#989898"));
            gradientDrawable.setStroke(2, strokeColor);
        }
        // The label is one-based, so position 0 shows "1".
        holder.tv_weizhi.setText(""+(position+1));
        holder.tv_weizhi.setBackground(gradientDrawable);
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tv_weizhi;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_weizhi = itemView.findViewById(R.id.tv_weizhi);
        }
    }
}
