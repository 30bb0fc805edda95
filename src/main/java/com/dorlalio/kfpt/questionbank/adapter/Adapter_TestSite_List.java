/*
 * Binds Entity_TestSite_Home.DataBean entries to RecyclerView rows from
 * R.layout.adapter_testsite_item. Each row shows a name and the total, learned and to-review
 * counts. The visibility and label of the two buttons are worked out from review_num and learn_num
 * on every bind. Taps on either button go to one OnItemClickLitener, which reaches only rows bound
 * after it is set through setOnItemClickLitener.
 */
package com.dorlalio.kfpt.questionbank.adapter;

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
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TestSite_Home;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_TestSite_List extends RecyclerView.Adapter<Adapter_TestSite_List.Myholder> {
    private List<Entity_TestSite_Home.DataBean> datalist;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Looks up the row's views once per inflated item, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    class Myholder extends RecyclerView.ViewHolder {
        ConstraintLayout ly_ly;
        TextView tv_name;
        TextView tv_all;
        TextView tv_learn;
        TextView tv_review;
        TextView tv_btn1;
        TextView tv_btn;
        public Myholder(@NonNull View itemView) {
            super(itemView);
            ly_ly=itemView.findViewById(R.id.ly_ly);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_all=itemView.findViewById(R.id.tv_all);
            tv_learn=itemView.findViewById(R.id.tv_learn);
            tv_review=itemView.findViewById(R.id.tv_review);
            tv_btn1=itemView.findViewById(R.id.tv_btn1);
            tv_btn=itemView.findViewById(R.id.tv_btn);
        }
    }

    public Adapter_TestSite_List(Context context,List<Entity_TestSite_Home.DataBean> list)
    {
        this.context=context;
        this.datalist=list;
    }


    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params,
        // while RecyclerView itself attaches the view.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_testsite_item, parent, false);
        return new Myholder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull Myholder holder, int position) {
        holder.tv_name.setText(datalist.get(position).getName());
        holder.tv_all.setText("全部考点"+datalist.get(position).getQues_num()+"个");
        holder.tv_review.setText("需复习"+datalist.get(position).getReview_num()+"个");


        holder.tv_learn.setText("已学会"+datalist.get(position).getLearn_num()+"个");


        // Both button backgrounds are rebuilt from fixed colors on every bind, so each bind
        // creates new drawables.
        holder.tv_btn1.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF9C00"),0,Color.parseColor("#FF9C00"), Utils.dp2px(context,5.0F)));
        holder.tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"),0,Color.parseColor("#409EFF"), Utils.dp2px(context,5.0F)));
        // tv_btn1 is shown only when review_num is above 0. Both branches set visibility because a
        // recycled holder keeps the previous row's state.
        if (datalist.get(position).getReview_num()>0){
            holder.tv_btn1.setVisibility(View.VISIBLE);
        }else {
            holder.tv_btn1.setVisibility(View.GONE);
        }
        // The label depends on whether anything has been reviewed or learned. For example, review
        // 0 and learn 3 gives 继续学习, while 0 and 0 gives 开始学习.
        if (datalist.get(position).getReview_num()+datalist.get(position).getLearn_num()>0){
            holder.tv_btn.setText("继续学习");
        }else {
            holder.tv_btn.setText("开始学习");
        }

        // 控制按钮点击
        if (mOnItemClickLitener != null) {
            // The callback receives the position captured when this row was bound.
            holder.tv_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onBtnClick(view, position);
                }
            });
            // Both buttons call the same onBtnClick, so the listener tells them apart only by the
            // view argument.
            holder.tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onBtnClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    //按钮监听
    public interface OnItemClickLitener {
        void onBtnClick(View view, int position);
    }

    /**
     * Rows bound before this call get no click handlers until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
