/*
 * Lists the history of issued coupons in a RecyclerView, one row per Entity_YouHuiQuan2.DataBean.
 * Each bind fills in the title, customer account and issue time, and picks a used or unused stamp
 * from the status. It then lays out the value panel according to coupon kind and type, and writes
 * a validity line by comparing the start time with the current clock. An ItemClick callback can be
 * stored through setonitemclick.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;

import java.util.List;

public class Adapter_YouHuiQuan_FaFang_History extends RecyclerView.Adapter<Adapter_YouHuiQuan_FaFang_History.Holder> {

 //声明自定义的监听接口类型的对象
    private ItemClick itemClick ;


    private List<Entity_YouHuiQuan2.DataBean> datalist ;
    private Context context ;
    public Adapter_YouHuiQuan_FaFang_History(Context context , List<Entity_YouHuiQuan2.DataBean> datalist){
        this.datalist = datalist ;
        this.context = context ;
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_youhuiquan_fafang_history, parent, false);
        Holder holder = new Holder(view);


        return holder;
    }



    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        holder.tv_left_info_1.setText(datalist.get(position).getTitle());
        holder.tv_left_info_3.setText("客户账号:"+datalist.get(position).getTel());
        holder.tv_left_info_4.setText("发放时间:"+datalist.get(position).getAddtime());

        // Status 2 counts as used; every other status shows the unused stamp.
        if(datalist.get(position).getStatus() == 2){
            //已使用
            holder.ig_status.setImageResource(R.drawable.ig_youhuiquan_use);



        }else{
            //未使用
            holder.ig_status.setImageResource(R.drawable.ig_youhuiquan_unuse);

        }


        // Kinds 1 and 2 make the value panel visible again, since a recycled holder may have had
        // it hidden by kinds 3–5. Type 1 is a discount: the rate is drawn large at 33 sp, followed
        // by a small 折. Type 2 is a money-off coupon: a small ¥, followed by the amount drawn
        // large. Other types leave the panel's previous text.
        if(datalist.get(position).getKind() == 1||datalist.get(position).getKind() == 2){
            if(datalist.get(position).getType() == 1){
                //折扣券
                holder.ly_right.setVisibility(View.VISIBLE);
                holder.tv_left_info_2.setText("折扣券");
                holder.tv_right_info_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
                holder.tv_right_info_1.setText(datalist.get(position).getRate());
                holder.tv_right_info_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                holder.tv_right_info_2.setText("折");


            }else if(datalist.get(position).getType() == 2){
                //满减券
                holder.ly_right.setVisibility(View.VISIBLE);
                holder.tv_left_info_2.setText("满减券");
                holder.tv_right_info_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                holder.tv_right_info_1.setText("¥");
                holder.tv_right_info_2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
                holder.tv_right_info_2.setText(datalist.get(position).getRate());

            }

        }else if(datalist.get(position).getKind() ==3 ){
            //升级券

            holder.ly_right.setVisibility(View.GONE);
            holder.tv_left_info_2.setText("升级劵");
        }else if(datalist.get(position).getKind() ==4 ){
            //免单劵

            holder.ly_right.setVisibility(View.GONE);
            holder.tv_left_info_2.setText("免单劵");
        }else if(datalist.get(position).getKind() ==5 ){
            //迎新券

            holder.ly_right.setVisibility(View.GONE);
            holder.tv_left_info_2.setText("迎新券");
        }


        //时间的判断

        long currentTime = Long.valueOf(System.currentTimeMillis()) ;
        String if_ok_time  ;
        // getStart must parse as a long, and it is compared directly with
        // System.currentTimeMillis(). A start of "0" is always in the past and reads 长期可用. A past
        // nonzero start shows the end time after 有效期至. A future start shows start_time followed by
        // 可用.
        long startTime = Long.valueOf(datalist.get(position).getStart());
        if (currentTime >= startTime) {
            if(datalist.get(position).getStart().equals("0")){
                if_ok_time = "长期可用";

            }else{
                if_ok_time = "有效期至"+ datalist.get(position).getEnd_time();

            }

        } else {
            if_ok_time = datalist.get(position).getStart_time()+"可用";
        }

        holder.tv_left_info_5.setText(if_ok_time);








    }



    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setonitemclick(ItemClick a) {
        itemClick = a;
    }


    public interface ItemClick {
        void Click(View view , int poistion) ;
    }
    

    /**
     * Holder looks up every row view once, when it is created, so onBindViewHolder only sets text,
     * sizes, images and visibility.
     */
    public class Holder extends RecyclerView.ViewHolder{
        LinearLayout ly_father, ly_right ;

        ImageView ig_status ;
        
        TextView tv_left_info_1,tv_left_info_2,tv_left_info_3,tv_left_info_4,tv_left_info_5 ; 
        TextView tv_right_info_1 ,tv_right_info_2; 



        public Holder(View itemView) {
            super(itemView);
            ly_father = itemView.findViewById(R.id.ly_father) ; 
            ly_right = itemView.findViewById(R.id.ly_right) ;

            ig_status = itemView.findViewById(R.id.ig_status) ;

            tv_left_info_1 = itemView.findViewById(R.id.tv_left_info_1) ;
            tv_left_info_2 = itemView.findViewById(R.id.tv_left_info_2) ;
            tv_left_info_3 = itemView.findViewById(R.id.tv_left_info_3) ;
            tv_left_info_4 = itemView.findViewById(R.id.tv_left_info_4) ;
            tv_left_info_5 = itemView.findViewById(R.id.tv_left_info_5) ;

            tv_right_info_1 = itemView.findViewById(R.id.tv_right_info_1) ;
            tv_right_info_2 = itemView.findViewById(R.id.tv_right_info_2) ;








        }
    }
}
