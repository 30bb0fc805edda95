/*
 * A RecyclerView adapter that shows each option string as a bordered text cell and colours it by
 * comparing the option with two answer strings. When model is "1", options found in user_answer
 * are filled blue with white text, and taps are passed to the registered ItemClick with the row
 * position. In any other mode, options found in answer are filled blue, and options found only in
 * user_answer are filled red. setUser_answer swaps in a new selection and rebinds every row, so
 * the highlights follow the latest answer.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.tools.ShapeUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_DaTiKa_XuanZe extends RecyclerView.Adapter<Adapter_DaTiKa_XuanZe.Holder> {

    /**
     * The constructor replaces this with the caller's list and keeps that reference, so
     * getItemCount reports the caller's current size.
     */
    private List<String> list = new ArrayList<>();
    private boolean isAllItemEnable = true;//是否全部Item可以点击
    private ItemClick itemClick;//item点击事件

    /**
     * Only the exact value "1" selects the selection-marking mode; every other value, including
     * "", shows the correct and wrong marking.
     */
    private String model = "";
    private String answer = "";
    /**
     * Both answer strings are matched with String.contains, so user_answer "AC" marks the options
     * "A" and "C".
     */
    private String user_answer = "";
    private Context context;

    public Adapter_DaTiKa_XuanZe(Context context, List<String> list, String model,
                                 String answer, String user_answer ) {
        this.context = context;
        this.list = list;
        this.model = model;
        this.answer = answer;
        this.user_answer = user_answer;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_datika_dati_xuanxiang, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Each bind first restores the plain grey-bordered white cell because holders are recycled
        // and could still carry a previous row's blue or red fill.
        holder.tv_tv.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#333333"), 2, Color.parseColor("#FFFFFF"),
                0, 0, 0, 0));

        holder.tv_tv.setTextColor(Color.parseColor("#333333"));
        holder.tv_tv.setText(list.get(position));

        if(model.equals("1")){
            //标记用户所选答案
           if(user_answer.contains(list.get(position))){
               holder.tv_tv.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 2, Color.parseColor("#409EFF"),
                       0, 0, 0, 0));

               holder.tv_tv.setTextColor(Color.parseColor("#FFFFFF"));
           }

           // The listener is attached only if setonitemclick ran before this row was bound.
           if (itemClick != null) {
                holder.tv_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured here is the one from bind time.
                        itemClick.itemClick(v,position);
                    }
                });
            }
        }else {
            //其他模式
            if(answer.contains(list.get(position))){
                //正确的答案
                holder.tv_tv.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 2, Color.parseColor("#409EFF"),
                        0, 0, 0, 0));

                holder.tv_tv.setTextColor(Color.parseColor("#FFFFFF"));
            }else if(user_answer.contains(list.get(position))&&!answer.contains(list.get(position))){
                //错误的答案
                holder.tv_tv.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), 2, Color.parseColor("#FF0000"),
                        0, 0, 0, 0));

                holder.tv_tv.setTextColor(Color.parseColor("#FFFFFF"));
            }

        }


    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so highlights from the old selection are cleared by
     * the reset at the start of onBindViewHolder.
     */
    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;

        notifyDataSetChanged();
    }

    //--------------------点击事件----------------------
    public interface ItemClick {
        void btnClick(View view, int position);

        void itemClick(View view, int position);
    }

    /**
     * Rows bound before this call get no listener until they are bound again.
     */
    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    //--------------------定义ViewHolder外部可用的名字----------------------
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_tv;

        public Holder(View view) {
            super(view);
            tv_tv = view.findViewById(R.id.tv_tv);
        }
    }
}
