/*
 * Shows second-level drug categories by name, following the same pattern as the top-level category
 * list. There is a divider under every row but the last. Row clicks go to a listener set through
 * setonitemclicklitener, along with the position the row had when bound.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_DrugClass_Second;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_DrugClassification_Second extends RecyclerView.Adapter<Adapter_DrugClassification_Second.Holder> {
    private Context context;
    private List<Entity_DrugClass_Second.DataBean.ListsBean> list = new ArrayList<>();

    public Adapter_DrugClassification_Second(Context context, List<Entity_DrugClass_Second.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_drugclassification_second, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tv_name.setText(list.get(position).getName());
        // Whether the handler is attached depends on Utils.isEmpty of the listener's string form.
        // The lambda reads the listener field at click time, so it uses whichever listener is set
        // then.
        if (!Utils.isEmpty(onitemclicklitener + "")) {
            holder.ly_parent.setOnClickListener(v -> onitemclicklitener.onitenclick(v, position));
        }
        // Only the last row hides its divider; the others set it visible again, since a recycled
        // holder may have been the last row before.
        if (position == list.size() - 1) {
            holder.tv_line.setVisibility(View.GONE);
        } else {
            holder.tv_line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_line;
        LinearLayout ly_parent;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_line = itemView.findViewById(R.id.tv_line);
            ly_parent = itemView.findViewById(R.id.ly_parent);


        }


    }


    /**
     * Set by the host; bound rows look it up each time they are clicked.
     */
    private Onitemclicklitener onitemclicklitener;


    public void setonitemclicklitener(Onitemclicklitener onitemclicklitener) {
        this.onitemclicklitener = onitemclicklitener;
    }


    /**
     * Callback for a row click, given the view and the position at bind time.
     */
    public interface Onitemclicklitener {
        public void onitenclick(View v, int postion);
    }


}
