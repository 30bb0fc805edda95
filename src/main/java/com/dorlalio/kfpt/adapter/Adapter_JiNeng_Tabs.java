/*
 * Drives a RecyclerView strip of Bean_tab tabs with at most one tab selected. isClicks holds one
 * selection flag per position. onBindViewHolder shows a flagged tab bold with lan text and
 * indicator, and any other tab normal in hui with a bai indicator. A tap clears all flags, sets
 * the tapped one, redraws and then reports the position to OnItemClickLitener, but only on rows
 * bound after a listener was set. click selects a position from code without calling the listener,
 * and Update swaps in a new list while growing isClicks to match.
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

public class Adapter_JiNeng_Tabs extends RecyclerView.Adapter<Adapter_JiNeng_Tabs.Myholder> {

    private List<Bean_tab> datalist = new ArrayList<>();
    private int check_position = 0;
    private Context context;
    private List<Boolean> isClicks;
    private int lan = 0xff0287ff;
    private int bai = 0xffffffff;
    private int hui = 0xff999999;

    public Adapter_JiNeng_Tabs(Context context, List<Bean_tab> datalist) {
        this.context = context;
        this.datalist = datalist;
        // isClicks gets one false flag per tab in the constructor list and is grown in Update, so
        // bound positions stay below its size.
        isClicks = new ArrayList<>();
        for (int i = 0; i < this.datalist.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jineng_tab, viewGroup, false);
        return new Myholder(inflate);
    }


    class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_tagname;
        View view_tag;
        LinearLayout ly_ly;

        public Myholder(View itemView) {
            super(itemView);
            tv_tagname = (TextView) itemView.findViewById(R.id.tv_tagname);
            view_tag = itemView.findViewById(R.id.view_tag);
            ly_ly = (LinearLayout) itemView.findViewById(R.id.ly_ly);

        }

        @Override
        public void onClick(View v) {
        }

    }

    @Override
    public void onBindViewHolder(Myholder myholder, int i) {
        myholder.tv_tagname.setText(datalist.get(i).getName());
        if (datalist.size() != 0) {

            if (isClicks.get(i)) {
                myholder.tv_tagname.setTextColor(lan);
                myholder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                myholder.view_tag.setBackgroundColor(lan);
            } else {
                myholder.tv_tagname.setTextColor(hui);
                myholder.view_tag.setBackgroundColor(bai);
                myholder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // The listener is checked at bind time, so rows bound before setOnItemClickLitener get
            // no click handler until they are bound again.
            if (mOnItemClickLitener != null) {
                //设置点击响应点击
                myholder.ly_ly.setOnClickListener(view -> {
                    // The lambda captures this bind's position. All flags are cleared before the
                    // tapped one is set, so only one tab stays selected, and the redraw is
                    // requested before the callback runs.
                    for (int i1 = 0; i1 < isClicks.size(); i1++) {
                        isClicks.set(i1, false);
                    }
                    isClicks.set(i, true);
                    notifyDataSetChanged();
                    mOnItemClickLitener.onItemClick(view, i);
                });
            }
        }
    }


    /**
     * Receives the tapped row view and its position after the selection has already moved there.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Existing flags are kept and only missing ones are added, so the selected position survives.
     * With 5 tabs and tab 4 selected, a new 3-tab list shows none selected.
     */
    public void Update(List<Bean_tab> list) {
        this.datalist = list;
        while (isClicks.size() < list.size()) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Every flag is cleared first. A position at or beyond datalist.size() leaves all flags false
     * and skips the redraw, so rows on screen keep their old look until they are next bound.
     */
    public void click(int position) {
        for (int i1 = 0; i1 < isClicks.size(); i1++) {
            isClicks.set(i1, false);
        }
        if (position < datalist.size()) {
            isClicks.set(position, true);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
