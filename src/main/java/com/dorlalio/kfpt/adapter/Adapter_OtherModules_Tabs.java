/*
 * Draws tab labels in a RecyclerView and tracks the selected tab in isClicks, a list of flags
 * matched to the tab list by index. Binding reads the flag at each position to style the label and
 * its underline view as selected or not. A tap on a row clears all flags, sets its own, refreshes
 * every row and then notifies the registered OnItemClickLitener. click selects a tab from code
 * without calling the listener, and Update swaps in a new tab list while keeping the existing
 * flags.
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
import com.dorlalio.kfpt.entity.Bean_OtherModules_tab;

import java.util.ArrayList;
import java.util.List;

public class Adapter_OtherModules_Tabs extends RecyclerView.Adapter<Adapter_OtherModules_Tabs.Myholder> {

    private List<Bean_OtherModules_tab> datalist;
    private Context context;
    /**
     * One flag per tab position, starting all false, so no tab is highlighted until a tap or a
     * click call. At most one flag is true after either. The list must be at least as long as
     * datalist, because binding reads isClicks.get(i).
     */
    private List<Boolean> isClicks;
    private OnItemClickLitener mOnItemClickLitener;
    private int check_position = 0;
    /**
     * Opaque ARGB colors: lan for the selected label and underline, hui for other labels, bai for
     * unselected underlines.
     */
    private int lan = 0xFF0287FF;
    private int bai = 0xFFFFFFFF;
    private int hui = 0xFF999999;

    public Adapter_OtherModules_Tabs(Context context, List<Bean_OtherModules_tab> datas) {
        this.context = context;
        this.datalist = datas;
        isClicks = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            isClicks.add(false);
        }
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tab, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int i) {
        holder.tv_tagname.setText(datalist.get(i).getName());

        if (datalist.size() != 0) {
            // A selected tab gets lan bold text and a lan underline; any other tab gets hui normal
            // text over a bai underline. All three are set on every bind, so recycled rows are
            // reset.
            if (isClicks.get(i)) {
                holder.tv_tagname.setTextColor(lan);
                holder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
                holder.view_tag.setBackgroundColor(lan);
            } else {
                holder.tv_tagname.setTextColor(hui);
                holder.view_tag.setBackgroundColor(bai);
                holder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//字体常规

            }
            if (mOnItemClickLitener != null) {
                // Tapping position 2 of 4 tabs sets the flags to false, false, true, false.
                // notifyDataSetChanged then rebinds every row so the old tab loses its highlight,
                // and the listener gets the tapped view and the position captured when the row was
                // bound.
                holder.ly_ly.setOnClickListener(view -> {
                    for (int j = 0; j < isClicks.size(); j++) {
                        isClicks.set(j, false);
                    }
                    isClicks.set(i, true);
                    notifyDataSetChanged();

                    mOnItemClickLitener.onItemClick(view, i);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Taps go through the listener set on ly_ly in onBindViewHolder; onClick here has an empty
     * body.
     */
    class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_tagname;
        View view_tag;
        LinearLayout ly_ly;

        public Myholder(View view) {
            super(view);
            tv_tagname = (TextView) view.findViewById(R.id.tv_tagname);
            view_tag = view.findViewById(R.id.view_tag);
            ly_ly = (LinearLayout) view.findViewById(R.id.ly_ly);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Replaces the data but keeps the existing flags. Flags are padded with false when the new
     * list is longer, since binding reads isClicks.get(i) for every position.
     */
    public void Update(List<Bean_OtherModules_tab> tabshe) {
        datalist = tabshe;
        while (isClicks.size() < datalist.size()) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects a tab from code without calling OnItemClickLitener; the refresh is requested only
     * when i is within the tab list.
     */
    public void click(int i) {
        for (int j = 0; j < isClicks.size(); j++) {
            isClicks.set(j, false);
        }
        if (i < datalist.size()) {
            isClicks.set(i, true);
            notifyDataSetChanged();
        }
    }

    /**
     * 点击事件
     */

    public interface OnItemClickLitener {

        /**
         * Receives the tapped row's ly_ly view and the tab position, after the selection flags
         * have already been updated.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // Must be set before rows bind, because the tap handler is attached only when this
        // listener is non-null at bind time.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
