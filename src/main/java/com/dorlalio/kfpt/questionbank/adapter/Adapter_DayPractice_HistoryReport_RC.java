/*
 * A RecyclerView adapter that lists daily practice history reports, one row per DataBean. Each row
 * shows the paper name and the correctness rate with a percent sign. Tapping a row sends the row
 * view and its position to the registered ItemClick.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DayPractice_HistoryReport;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_DayPractice_HistoryReport_RC extends RecyclerView.Adapter<Adapter_DayPractice_HistoryReport_RC.Holder> {
    /**
     * The adapter keeps the caller's list by reference, and getItemCount reads its size on every
     * call.
     */
    private List<Entity_DayPractice_HistoryReport.DataBean> datalist;
    private Context context;
    private ItemClick itemClick;//item点击事件

    public Adapter_DayPractice_HistoryReport_RC(Context context, List<Entity_DayPractice_HistoryReport.DataBean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_daypractice_historyreport_rc_item, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        holder.tv_name.setText(datalist.get(position).getPaper_name());
        // The value is joined as it is returned; for example, a correctness of 85 shows as
        // "作答正确率：85%".
        holder.tv_left1.setText("作答正确率：" + datalist.get(position).getCorrect() + "%");

        // The listener is turned into a string before the emptiness test, and Java string joining
        // turns a null listener into the text "null".
        if (!Utils.isEmpty(itemClick + "")) {
            // The lambda reads the itemClick field when the row is tapped, not when it is bound.
            holder.ly_father.setOnClickListener(view -> itemClick.itemClick(view, position));
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    //--------------------点击事件----------------------
    public interface ItemClick {
        void btnClick(View view, int position);

        void itemClick(View view, int position);
    }

    /**
     * Set this before the rows are bound, because the listener is attached during binding.
     */
    public void setonitemclick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    //--------------------定义ViewHolder外部可用的名字----------------------
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_left1;
        TextView tv_btn;
        View view_jiange;
        ConstraintLayout ly_father;

        /**
         * The child views are looked up once for each holder and then reused whenever the holder
         * is rebound.
         */
        public Holder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_left1 = view.findViewById(R.id.tv_left1);
            tv_btn = view.findViewById(R.id.tv_btn);
            view_jiange = view.findViewById(R.id.view_jiange);
            ly_father = view.findViewById(R.id.ly_father);
        }
    }

}
