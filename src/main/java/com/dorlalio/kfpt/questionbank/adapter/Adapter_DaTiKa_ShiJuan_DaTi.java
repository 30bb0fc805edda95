package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa_Modlue_DaTi;

import java.util.List;

/**
 * Questions of an answer-card paper. tag "1" (answering): the number and the chosen answer, blue
 * once answered ("Z" or empty counts as unanswered). tag "2" (review): the chosen answer beside
 * the right one, red when they differ.
 */
public class Adapter_DaTiKa_ShiJuan_DaTi extends RecyclerView.Adapter<Adapter_DaTiKa_ShiJuan_DaTi.ViewHolder> {

    private Context context;
    private List<Entity_DaTiKa_Modlue_DaTi.DataBean> datalist;
    private String tag;

    public Adapter_DaTiKa_ShiJuan_DaTi(Context context, List<Entity_DaTiKa_Modlue_DaTi.DataBean> datalist, String tag) {
        this.context = context;
        this.datalist = datalist;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_datika_shijuan_dati, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Entity_DaTiKa_Modlue_DaTi.DataBean bean = datalist.get(position);
        String sort = TextUtils.isEmpty(bean.getSort()) ? String.valueOf(position + 1) : bean.getSort();
        holder.tv_num.setText(sort + ".");
        String chose = bean.getUserChoices();
        boolean answered = !TextUtils.isEmpty(chose) && !"Z".equals(chose);
        if ("2".equals(tag)) {
            holder.tv_chose.setText("你的答案：" + (answered ? chose : "未作答") + "   正确答案：" + (bean.getAnswer() == null ? "" : bean.getAnswer()));
            boolean right = answered && chose.equals(bean.getAnswer());
            holder.tv_chose.setTextColor(Color.parseColor(right ? "#0287FF" : "#FF0000"));
        } else {
            holder.tv_chose.setText(answered ? chose : "未作答");
            holder.tv_chose.setTextColor(Color.parseColor(answered ? "#0287FF" : "#999999"));
        }
    }

    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num, tv_chose;

        ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_chose = itemView.findViewById(R.id.tv_chose);
        }
    }
}
