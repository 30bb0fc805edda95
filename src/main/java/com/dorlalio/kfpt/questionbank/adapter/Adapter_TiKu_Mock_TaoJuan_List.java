/*
 * Backs a RecyclerView of exam-paper rows in two styles, selected by style_type. Style 1 is a
 * practice list with a question count and a status button, and any other value gives a mock-exam
 * list with the user's score and an analysis link. The style decides both the inflated layout and
 * which Holder fields get filled, so setStyle_type must be called before the list first creates
 * rows. The button's label and colour come from the item's is_start, is_answer, is_analysis and
 * is_exam codes, and taps are forwarded to OnItemClick with the row position.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_Mock_TaoJuan_List;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TiKu_Mock_TaoJuan_List extends RecyclerView.Adapter<Adapter_TiKu_Mock_TaoJuan_List.Holder> {

    private List<Entity_Mock_TaoJuan_List.DataBean> datalist = new ArrayList<>();
    private Context context;
    /**
     * Holders that were already created are reused with the layout they were inflated with, so a
     * later change only reaches newly created holders.
     */
    private int style_type = 1; // 1：练习列表    其他：模拟考列表

    public Adapter_TiKu_Mock_TaoJuan_List(Context context, List<Entity_Mock_TaoJuan_List.DataBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (style_type == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_mock_taojuan_list_item, parent, false);
            Holder holder = new Holder(v);
            return holder;

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_mock_taojuan_list_item2, parent, false);
            Holder holder = new Holder(v);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (style_type == 1) {
            holder.tv_name.setText(datalist.get(position).getName());
            holder.tv_num.setText(datalist.get(position).getItem_count() + "道题");
            // The button starts hidden and each branch below shows it. Unmatched codes keep it
            // hidden, for example is_start 4, or is_start 3 with is_answer 0 and is_exam 1.
            holder.tv_btn.setVisibility(View.GONE);
            if (datalist.get(position).getIs_start() == 2) { // 考试已经开始
                if (datalist.get(position).getIs_answer() == 0) { //还未答题
                    holder.tv_btn.setVisibility(View.VISIBLE);
                    holder.tv_btn.setText("开始考试");
                    holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF7640"), 0, Color.parseColor("#FF7640"), Utils.dp2px(context, 5)));
                } else if (datalist.get(position).getIs_answer() == 1) { //已经答题
                    // Both analysis branches show the same 查看解析 text and differ only in colour:
                    // orange when is_analysis is 1, grey otherwise. In this style the tap reaches
                    // the callback either way.
                    if (datalist.get(position).getIs_analysis() == 1) { //可以看解析
                        holder.tv_btn.setVisibility(View.VISIBLE);
                        holder.tv_btn.setText("查看解析");
                        holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FBAA15"), 0, Color.parseColor("#FBAA15"), Utils.dp2px(context, 5)));
                    } else { // 暂不能查看解析
                        holder.tv_btn.setVisibility(View.VISIBLE);
                        holder.tv_btn.setText("查看解析");
                        holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D3D3D3"), 0, Color.parseColor("#D3D3D3"), Utils.dp2px(context, 5)));
                    }
                }
            } else if (datalist.get(position).getIs_start() == 1) { //没有开始
                holder.tv_btn.setVisibility(View.VISIBLE);
                holder.tv_btn.setText("暂未开始");
                holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#CFCFCF"), 0, Color.parseColor("#CFCFCF"), Utils.dp2px(context, 5)));
            } else if (datalist.get(position).getIs_start() == 3) { //考试已经结束
                if (datalist.get(position).getIs_answer() == 0) { //未答题

                    //is_exam 为 2 时仍可开始考试
                    if (datalist.get(position).getIs_exam() == 2) {
                        holder.tv_btn.setVisibility(View.VISIBLE);
                        holder.tv_btn.setText("开始考试");
                        holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF7640"), 0, Color.parseColor("#FF7640"), Utils.dp2px(context, 5)));
                    }
                } else if (datalist.get(position).getIs_answer() == 1) { //已答题
                    if (datalist.get(position).getIs_analysis() == 1) { //可以看解析
                        holder.tv_btn.setVisibility(View.VISIBLE);
                        holder.tv_btn.setText("查看解析");
                        holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FBAA15"), 0, Color.parseColor("#FBAA15"), Utils.dp2px(context, 5)));
                    } else { // 暂不能查看解析
                        holder.tv_btn.setVisibility(View.VISIBLE);
                        holder.tv_btn.setText("查看解析");
                        holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D3D3D3"), 0, Color.parseColor("#D3D3D3"), Utils.dp2px(context, 5)));
                    }
                }
            }
            // The divider view sits between rows and is hidden under the last one, so with 5 items
            // only position 4 hides it.
            if (position != datalist.size() - 1) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }
        } else {
            holder.tv_name.setText(datalist.get(position).getName());
            holder.tv_fenshu.setText(datalist.get(position).getUscore() + "分");
            // INVISIBLE rather than GONE keeps the button's space in the row when no show_type
            // matches.
            holder.tv_btn.setVisibility(View.INVISIBLE);

            // show_type folds the answer state into three cases: 1 means answered with analysis
            // open, 3 means answered with analysis closed, and 2 means not answered. Any other
            // is_answer value leaves 0, so the button stays invisible.
            int show_type = 0;
            if (datalist.get(position).getIs_answer() == 1) { //已经答题
                if (datalist.get(position).getIs_analysis() == 1) {
                    show_type = 1;
                } else {
                    show_type = 3;
                }
            } else if (datalist.get(position).getIs_answer() == 0) {
                show_type = 2;
            }
            if (show_type == 1) {
                holder.tv_btn.setVisibility(View.VISIBLE);
                holder.tv_btn.setText("查看解析");
                holder.tv_btn.setTextColor(Color.parseColor("#FFA222"));
                holder.tv_btn.setClickable(true);
            } else if (show_type == 2) {
                holder.tv_btn.setVisibility(View.VISIBLE);
                holder.tv_btn.setText("未参加此次模考");
                holder.tv_btn.setTextColor(Color.parseColor("#D3D3D3"));
                holder.tv_btn.setClickable(false);
            } else if (show_type == 3) {
                holder.tv_btn.setVisibility(View.VISIBLE);
                holder.tv_btn.setText("查看解析");
                holder.tv_btn.setTextColor(Color.parseColor("#D3D3D3"));
                holder.tv_btn.setClickable(true);
            }
            // Only this style gives the row container a light rounded background with a 5dp
            // radius.
            holder.ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EEF2FF"), 1, Color.parseColor("#EEF2FF"), Utils.dp2px(context, 5)));

        }

        if (itemClick != null) {
            holder.tv_btn.setOnClickListener(view -> itemClick.itemclick(position));
            // setOnClickListener makes the view clickable again, which would undo the
            // setClickable(false) from show_type 2. Unanswered mock rows are therefore disabled
            // again here, after the listener is set.
            if (style_type != 1 && datalist.get(position).getIs_answer() == 0) {
                holder.tv_btn.setClickable(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setStyle_type(int style_type) {
        this.style_type = style_type;
    }

    /**
     * Holds the views of both row layouts, and a field whose id is absent from the inflated layout
     * is null. Style 1 uses tv_num and view, style 2 uses tv_fenshu and ly, and both use tv_name
     * and tv_btn.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num, tv_btn, tv_fenshu;
        LinearLayout ly;
        View view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_btn = itemView.findViewById(R.id.tv_btn);
            view = itemView.findViewById(R.id.view);
            tv_fenshu = itemView.findViewById(R.id.tv_fenshu);
            ly = itemView.findViewById(R.id.ly);
        }
    }


    OnItemClick itemClick;

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnItemClick {
        public void itemclick(int position);
    }
}
