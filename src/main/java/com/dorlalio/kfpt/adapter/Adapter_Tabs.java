/*
 * Drives a RecyclerView of tabs with at most one marked selected. Selection lives in isClicks, a
 * Boolean list indexed like datalist. A tap on a row clears every flag, sets the tapped one,
 * refreshes all rows and then reports the position to the registered listener. click selects a
 * position from code without calling the listener. Update swaps in a new list and pads isClicks so
 * each position has a flag.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Bean_tab;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Tabs extends RecyclerView.Adapter<Adapter_Tabs.Myholder> {
    private Context context;
    private List<Bean_tab> datalist;
    /**
     * Selection flags run parallel to datalist; they are sized here and grown by Update when it
     * passes a longer list.
     */
    private List<Boolean> isClicks;
    private int check_position = 0;
    /**
     * Opaque ARGB colors: lan for the selected tab's text and underline, hui for unselected text,
     * and bai for the unselected underline.
     */
    private int lan = 0xFF0287FF, bai = 0xFFFFFFFF, hui = 0xFF999999;

    public Adapter_Tabs(Context context, List<Bean_tab> datalist) {
        this.context = context;
        this.datalist = datalist;
        isClicks = new ArrayList<>();
        for (int i = 0; i < this.datalist.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tab, parent, false);
        Myholder holder = new Myholder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {
        holder.tv_tagname.setText(datalist.get(position).getName());
        if (datalist.size() != 0) {
            if (isClicks.get(position)) {
                holder.tv_tagname.setTextColor(lan);
                holder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.view_tag.setBackgroundColor(lan);
            } else {
                holder.tv_tagname.setTextColor(hui);
                holder.view_tag.setBackgroundColor(bai);
                holder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }


            // The tap handler is attached only if a listener exists when the row binds, so
            // setOnItemClickLitener has to be called before rows are bound, or be followed by a
            // refresh, for taps to work.
            if (mOnItemClickLitener != null) {
                holder.ly_ly.setOnClickListener(view -> {

                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(view, position);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void Update(List<Bean_tab> datalist) {
        this.datalist = datalist;
        // isClicks only grows: after a shorter list the extra flags stay but are never read,
        // because binding reads only positions below datalist.size(). Existing flags are kept, so
        // a prior selection stays at the same index after the swap.
        while (isClicks.size() < this.datalist.size()) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    public void click(int pos) {
        for (int i = 0; i < isClicks.size(); i++) {
            isClicks.set(i, false);
        }
        // Flags are cleared before the range check, so an out-of-range pos leaves no tab selected;
        // in that case no refresh is requested, and rows show the old selection until the next
        // notify.
        if (pos < datalist.size()) {
            isClicks.set(pos, true);
            notifyDataSetChanged();
        }

    }


    class  Myholder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv_tagname;
        View view_tag;
        LinearLayout ly_ly;

        @Override
        public void onClick(View v) {

        }

        public Myholder(View itemView) {
            super(itemView);
            tv_tagname=itemView.findViewById(R.id.tv_tagname);
            view_tag=itemView.findViewById(R.id.view_tag);
            ly_ly=itemView.findViewById(R.id.ly_ly);
        }
    }

    private  OnItemClickLitener mOnItemClickLitener;

    public  interface OnItemClickLitener{
         void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener=mOnItemClickLitener;
    }
}
