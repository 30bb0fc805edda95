/*
 * Binds Entity_Income_Details list entries to RecyclerView rows that show a circular avatar,
 * nickname, creation time, income amount and a customer-level tag. Holder looks up the six views
 * once per inflated row, and onBindViewHolder fills them for each position. The tv_bttom view is
 * shown only on the last row. Because rows are recycled, an entry with an empty level keeps
 * whatever tag text and background an earlier row set.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_Income_Details;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_IncomeDetails extends RecyclerView.Adapter<Adapter_IncomeDetails.Holder> {
    private Context context;
    private List<Entity_Income_Details.DataBean.ListsBean> list = new ArrayList<>();

    public Adapter_IncomeDetails(Context context, List<Entity_Income_Details.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_incomedetails, viewGroup, false);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        ImageLoader.getInstance().displayImage(list.get(i).getAvatar(), holder.ig_client_head, BaseApplication.OPTIONS_CIRCLE);
        holder.tv_client_nickname.setText(list.get(i).getNickname());
        holder.tv_time.setText(list.get(i).getCreate_time());
        // The income is shown after the label and a ¥ sign, so an income of 12.5 reads 收益: ¥12.5.
        holder.tv_shouyi.setText("收益: ¥" + list.get(i).getIncome());
        // Level "1" selects the 一级客户 text and shape. Any other non-empty level selects the 二级客户
        // ones.
        if (!Utils.isEmpty(list.get(i).getLevel() + "")) {
            if (list.get(i).getLevel().equals("1")) {
                holder.tv_client_tag.setText("一级客户");
                holder.tv_client_tag.setBackgroundResource(R.drawable.shap_yijikehu);
            } else {
                holder.tv_client_tag.setText("二级客户");
                holder.tv_client_tag.setBackgroundResource(R.drawable.shap_erjikehu);
            }
        }
        // tv_bttom is set in both directions on every bind so that a recycled former last row does
        // not keep it visible.
        if (i == list.size() - 1) {
            holder.tv_bttom.setVisibility(View.VISIBLE);
        } else {
            holder.tv_bttom.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the six views of one inflated row so that binds avoid repeated lookups.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView ig_client_head;
        TextView tv_client_nickname;
        TextView tv_time;
        TextView tv_client_tag;
        TextView tv_shouyi;
        TextView tv_bttom;

        public Holder(View itemView) {
            super(itemView);
            ig_client_head = itemView.findViewById(R.id.ig_client_head);
            tv_client_nickname = itemView.findViewById(R.id.tv_client_nickname);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_client_tag = itemView.findViewById(R.id.tv_client_tag);
            tv_shouyi = itemView.findViewById(R.id.tv_shouyi);
            tv_bttom = itemView.findViewById(R.id.tv_bttom);
        }
    }
}
