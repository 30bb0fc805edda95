/*
 * Lists withdrawal records in a RecyclerView. Each row shows the amount after a ¥ sign, the date
 * after a label, and a status text and colour taken from the numeric status. A divider appears
 * under every row except the last. Taps on a row's ly_root are sent to the listener set through
 * setonitemclick, along with the row position.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_TiXianJiLuList;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Withdrawals_Record extends RecyclerView.Adapter<Adapter_Withdrawals_Record.Holder> {

    private Context context;
    private List<Entity_TiXianJiLuList.DataBean.OrderBean> list = new ArrayList<>();

    public Adapter_Withdrawals_Record(Context context, List<Entity_TiXianJiLuList.DataBean.OrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_withdrawals_record, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int i) {
        holder.tv_left_info_1.setText("¥" + list.get(i).getAmount());
        holder.tv_left_info_2.setText("提现日期：" + list.get(i).getAddtime());

        // Status 0 and status 1 each have their own text and colour. Any other value, such as 2 or
        // -1, falls through to the failure text in red.
        if (list.get(i).getStatus() == 0) {
            holder.tv_right_info_1.setText("审核中");
            holder.tv_right_info_1.setTextColor(Color.parseColor("#FFA302"));
        } else if (list.get(i).getStatus() == 1) {
            holder.tv_right_info_1.setText("提现成功");
            holder.tv_right_info_1.setTextColor(Color.parseColor("#027FFF"));
        } else {
            holder.tv_right_info_1.setText("提现失败");
            holder.tv_right_info_1.setTextColor(Color.parseColor("#FF0000"));
        }
        // The divider is hidden only on the final row; both branches are set because holders are
        // reused.
        if (i != list.size() - 1) {
            holder.tv_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_line.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the listener into text before it goes to Utils.isEmpty; a
        // null listener becomes the string "null". The handler then reports the position captured
        // at bind time.
        if (!Utils.isEmpty(onItemClickLitener + "")) {
            holder.ly_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickLitener.onItem(v, i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    class Holder extends RecyclerView.ViewHolder {
        ConstraintLayout ly_root;
        TextView tv_left_info_1, tv_left_info_2, tv_right_info_1, tv_line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_left_info_1 = itemView.findViewById(R.id.tv_left_info_1);
            tv_left_info_2 = itemView.findViewById(R.id.tv_left_info_2);
            tv_right_info_1 = itemView.findViewById(R.id.tv_right_info_1);
            tv_line = itemView.findViewById(R.id.tv_line);
            ly_root = itemView.findViewById(R.id.ly_root);

        }
    }

    /**
     * Takes effect only for rows bound after the call, because binding checks the listener at that
     * moment.
     */
    public void setonitemclick(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    private OnItemClickLitener onItemClickLitener;

    /**
     * Receives the tapped ly_root view and the row position.
     */
    public interface OnItemClickLitener {
        void onItem(View view, int position);
    }
}
