/*
 * Binds a list of paper entries to RecyclerView rows. onCreateViewHolder inflates the item layout,
 * and Holder looks up its child views once. onBindViewHolder then fills each row's text,
 * visibility and button style from the entry at that position. It chooses among them using the
 * entry's type, is_pay, is_test and is_status strings. Button taps are forwarded to the ItemClick
 * callback stored by setonitemclick, which the click lambda reads only when the button is tapped.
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
import com.dorlalio.kfpt.entity.Entity_ZhuanTiKeDet;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_ZhuanTi_Paper_List_RC extends RecyclerView.Adapter<Adapter_ZhuanTi_Paper_List_RC.Holder> {
    /**
     * Held by reference as passed in; getItemCount and every bind read this list directly.
     */
    private List<Entity_ZhuanTiKeDet.DataBean.PaperBean> datalist;
    private Context context;

    public Adapter_ZhuanTi_Paper_List_RC(Context context, List<Entity_ZhuanTiKeDet.DataBean.PaperBean> datalist) {

        this.datalist = datalist;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_zhuanti_paperlist_rc_item, viewGroup, false);

        Adapter_ZhuanTi_Paper_List_RC.Holder holder = new Adapter_ZhuanTi_Paper_List_RC.Holder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int pos) {
        holder.tv_name.setText(datalist.get(pos).getName());
        // The score line is always filled but is shown only when is_test is exactly "1"; every
        // other value hides it. A null flag would throw NullPointerException from equals.
        holder.tv_score.setText("得分：" + datalist.get(pos).getUscore());
        if (datalist.get(pos).getIs_test().equals("1")) {
            holder.tv_score.setVisibility(View.VISIBLE);
        } else {
            holder.tv_score.setVisibility(View.GONE);
        }

        holder.tv_left1.setText("试题数量：" + datalist.get(pos).getItem_count() + " 总分：" + datalist.get(pos).getScore() + " 及格分：" + datalist.get(pos).getPassed_score());
        holder.tv_left2.setText("答题时长 ：" + datalist.get(pos).getLimited_time() + "分钟 ");


        holder.tv_left3.setText("考试时间 ：" + datalist.get(pos).getUse_time() + "--" + datalist.get(pos).getEnd_time());
        // Type "2" shows the exam time window line and hides the divider view. Every other type
        // value falls into the practice branch with the opposite visibility.
        if (datalist.get(pos).getType().equals("2")) {
            //考试模式
            holder.tv_left3.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.GONE);
            holder.tv_right1.setText("考试模式");
            holder.tv_right1.setTextColor(Color.parseColor("#FF0000"));

        } else {
            //练习模式
            holder.tv_left3.setVisibility(View.GONE);
            holder.view.setVisibility(View.VISIBLE);
            holder.tv_right1.setText("练习模式");
            holder.tv_right1.setTextColor(Color.parseColor("#FF7200"));

        }


        // Unpaid entries ("0") only hide the button. Paid entries hide it first and make it
        // visible only in a matched branch below. So an unanswered paper whose is_status is not
        // "1", "2" or "3" keeps the button hidden.
        if (datalist.get(pos).getIs_pay().equals("0")) {

            holder.tv_btn.setVisibility(View.GONE);

        } else {
            holder.tv_btn.setVisibility(View.GONE);
            if (datalist.get(pos).getIs_test().equals("0")) {
                //未答题
                if (datalist.get(pos).getIs_status().equals("1")) {
                    //未开始
                    holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D7D7D7"), 0, Color.parseColor("#D7D7D7"), Utils.dp2px(context, 5)));
                    holder.tv_btn.setText("未开始");

                    holder.tv_btn.setVisibility(View.VISIBLE);

                } else if (datalist.get(pos).getIs_status().equals("2")) {
                    //答题中
                    holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3985F5"), 0, Color.parseColor("#3985F5"), Utils.dp2px(context, 5)));
                    holder.tv_btn.setText("立即测试");
                    holder.tv_btn.setVisibility(View.VISIBLE);

                } else if (datalist.get(pos).getIs_status().equals("3")) {
                    //已结束
                    holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D7D7D7"), 0, Color.parseColor("#D7D7D7"), Utils.dp2px(context, 5)));
                    // Status "3" reuses the grey background of status "1" but carries the same
                    // label as the active status "2".
                    holder.tv_btn.setText("立即测试");

                    holder.tv_btn.setVisibility(View.VISIBLE);

                }
            } else {
                //答过题
                holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFB368"), 0, Color.parseColor("#FFB368"), Utils.dp2px(context, 5)));
                holder.tv_btn.setText("查看试卷");
                holder.tv_btn.setVisibility(View.VISIBLE);

            }


        }


        // Only the last position hides the spacer; for example, with 5 entries, positions 0 to 3
        // show it and position 4 does not.
        if (pos != datalist.size() - 1) {
            holder.view_jiange.setVisibility(View.VISIBLE);
        } else {
            holder.view_jiange.setVisibility(View.GONE);
        }
        if (!Utils.isEmpty(itemClick + "")) {
            // The lambda reads the itemClick field at tap time and passes the position this row
            // was bound with.
            holder.tv_btn.setOnClickListener(v -> itemClick.btnClick(v, pos));
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Caches every child view so that binding a recycled row does no further lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {//自定义的ViewHolder，用来绑定布局

        TextView tv_name;
        TextView tv_score;
        TextView tv_left1;
        TextView tv_left2;
        TextView tv_right1;
        TextView tv_left3;
        TextView tv_btn;
        View view;
        ConstraintLayout ly_father;
        View view_jiange;

        public Holder(View itemView) {//构造函数
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            tv_left1 = (TextView) itemView.findViewById(R.id.tv_left1);
            tv_left2 = (TextView) itemView.findViewById(R.id.tv_left2);
            tv_right1 = (TextView) itemView.findViewById(R.id.tv_right1);
            tv_left3 = (TextView) itemView.findViewById(R.id.tv_left3);
            tv_btn = (TextView) itemView.findViewById(R.id.tv_btn);
            view = itemView.findViewById(R.id.view);
            ly_father = (ConstraintLayout) itemView.findViewById(R.id.ly_father);
            view_jiange = itemView.findViewById(R.id.view_jiange);

        }
    }


    /**
     * Stored by setonitemclick; bound rows call its btnClick with the row position when the button
     * is tapped.
     */
    private Adapter_ZhuanTi_Paper_List_RC.ItemClick itemClick;

    //item setonclick
    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    //setonclick接口
    public interface ItemClick {
        void itemClick(View v, int pos);

        void btnClick(View v, int pos);
    }


}
