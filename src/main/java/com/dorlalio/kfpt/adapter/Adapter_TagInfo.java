/*
 * Lists a post's tags as name and value pairs in a RecyclerView, one row per Tagsbean, and shows
 * the tv_fengexian view only on the last row. The list passed in is stored as given, so the item
 * count follows that list.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_PostDetails;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TagInfo extends RecyclerView.Adapter<Adapter_TagInfo.Holder> {

    private List<Entity_PostDetails.DataBean.Tagsbean> datalist = new ArrayList<>();
    private Context context;

    public Adapter_TagInfo(Context context, List<Entity_PostDetails.DataBean.Tagsbean> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_taginfo, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_title.setText(datalist.get(position).getName());
        holder.tv_content.setText(datalist.get(position).getValue());
        // Visibility is set in both branches because rows are recycled; with three tags only
        // position 2 shows tv_fengexian.
        if(position == datalist.size() - 1){
            holder.tv_fengexian.setVisibility(View.VISIBLE);
        }else{
            holder.tv_fengexian.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Looks up the three text views once, when the holder is created, so binding only has to set
     * text and visibility.
     */
    public class Holder extends RecyclerView.ViewHolder{
        TextView tv_title;
        TextView tv_content;
        TextView tv_fengexian;
        public Holder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView)itemView.findViewById(R.id.tv_content);
            tv_fengexian = (TextView)itemView.findViewById(R.id.tv_fengexian);

        }
    }
}
