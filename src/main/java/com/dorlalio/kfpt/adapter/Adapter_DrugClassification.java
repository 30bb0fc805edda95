/*
 * Shows a list of drug categories, one title per row, with a divider under every row except the
 * last. A host registers a click listener with setonitemclicklitener. Each bound row then forwards
 * its clicks to that listener, along with the position the row had when it was bound.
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
import com.dorlalio.kfpt.entity.Entity_DrugClass;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_DrugClassification extends RecyclerView.Adapter<Adapter_DrugClassification.Holder> {
    private Context context;
    private List<Entity_DrugClass.DataBean> list = new ArrayList<>();

    public Adapter_DrugClassification(Context context, List<Entity_DrugClass.DataBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_drugclass, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        holder.tv_name.setText(list.get(position).getTitle());
        // The last row hides its divider so the list does not end with a line; every other row
        // sets it visible again, because holders are recycled.
        if (position == list.size() - 1) {
            holder.tv_line.setVisibility(View.GONE);
        } else {
            holder.tv_line.setVisibility(View.VISIBLE);
        }
        // The listener is turned into a string before the Utils.isEmpty check. The lambda reads
        // the listener field when clicked and passes the position captured at bind time.
        if (!Utils.isEmpty(onitemclicklitener + "")) {
            holder.ly_parent.setOnClickListener(v -> onitemclicklitener.onitenclick(v, position));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name, tv_line;
        LinearLayout ly_parent;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ly_parent = itemView.findViewById(R.id.ly_parent);
            tv_line = itemView.findViewById(R.id.tv_line);
        }

        @Override
        public void onClick(View v) {

        }
    }

    private Onitemclicklitener onitemclicklitener;


    public void setonitemclicklitener(Onitemclicklitener onitemclicklitener) {
        this.onitemclicklitener = onitemclicklitener;
    }


    /**
     * Reports a row click with the clicked view and that row's position.
     */
    public interface Onitemclicklitener {
        public void onitenclick(View v, int postion);
    }


}
