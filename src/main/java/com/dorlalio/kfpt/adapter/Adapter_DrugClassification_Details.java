/*
 * Shows the attributes of one drug as rows, each pairing a bracketed attribute name with its
 * value, taken straight from the list passed in.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_DrugClassFiction_Details;

import java.util.ArrayList;
import java.util.List;

public class Adapter_DrugClassification_Details extends RecyclerView.Adapter<Adapter_DrugClassification_Details.Holder> {
    private Context context;
    /**
     * The constructor replaces this default list with the caller's list, so later changes to that
     * list appear after a notify call.
     */
    private List<Entity_DrugClassFiction_Details.DataBean.AttrBean> list = new ArrayList<>();

    public Adapter_DrugClassification_Details(Context context, List<Entity_DrugClassFiction_Details.DataBean.AttrBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_drugclassification_details, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The name is wrapped in 【】 brackets, and a null name becomes the text "null" through
        // concatenation; the value is set as given.
        holder.tv_name.setText("【" + list.get(position).getName() + "】");
        holder.tv_attrvalue.setText(list.get(position).getAttr_value());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the name and value text views, found once when the row is created.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_attrvalue;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_attrvalue = itemView.findViewById(R.id.tv_attrvalue);

        }


    }


}
