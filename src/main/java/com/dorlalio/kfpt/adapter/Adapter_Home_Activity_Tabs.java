/*
 * Draws a horizontal row of tab titles and tracks the selected one in a flag list that runs
 * parallel to the data list. A tap clears every flag, sets the tapped one, redraws all items and
 * then reports the position to the registered listener. Calling click with an index changes the
 * selection the same way but without notifying the listener. The selected tab is blue, bold and
 * 18sp with a blue indicator; the others are grey, normal weight and 15sp with a white indicator.
 * Update swaps in a new data list and pads the flags so each position has one.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Bean_tab;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Activity_Tabs extends RecyclerView.Adapter<Adapter_Home_Activity_Tabs.Myholder> {
    private List<Bean_tab> datalist;
    private Context context;
    /**
     * Holds one flag per tab position. Binding reads isClicks.get(i), so this list must be at
     * least as long as datalist or binding throws IndexOutOfBoundsException.
     */
    private List<Boolean> isClicks;
    private int check_position = 0;      //选择的位置
    /**
     * This is the color for the selected tab's text and indicator. bai colors the indicator of
     * unselected tabs and hui their text.
     */
    private int lan = Color.parseColor("#FF0287FF");
    private int bai = Color.parseColor("#FFFFFFFF");
    private int hui = Color.parseColor("#FF999999");

    public Adapter_Home_Activity_Tabs(Context context, List<Bean_tab> data) {
        this.context = context;
        this.datalist = data;
        // isClicks is sized from the list given here. Update adds unselected flags when it is given
        // a longer list.
        isClicks = new ArrayList<>();
        for (int i = 0; i < datalist.size(); i++) {
            isClicks.add(false);
        }
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_home_activity_tab, viewGroup, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, final int i) {
        myholder.tv_tagname.setText(datalist.get(i).getTitle());

        if (datalist.size() != 0) {
            if (isClicks.get(i)) {
                myholder.tv_tagname.setTextColor(lan);
                myholder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                myholder.view_tag.setBackgroundColor(lan);
                myholder.tv_tagname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                myholder.tv_tagname.setTextColor(hui);
                myholder.view_tag.setBackgroundColor(bai);
                myholder.tv_tagname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                myholder.tv_tagname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }


            // The listener has to be set before rows are bound; rows bound while it is null get no
            // tap handler until they are bound again.
            if (mOnItemClickLitener != null) {
                myholder.ly_ly.setOnClickListener(view -> {
                    for (int j = 0; j < isClicks.size(); j++) {
                        isClicks.set(j, false);
                    }
                    isClicks.set(i, true);
                    // Flags are updated and a full redraw is requested before the listener runs,
                    // so the new selection is already recorded when it is told.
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

    class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_tagname;
        View view_tag;
        LinearLayout ly_ly;

        @Override
        public void onClick(View view) {

        }

        public Myholder(@NonNull View itemView) {
            super(itemView);
            tv_tagname = itemView.findViewById(R.id.tv_tagname);
            view_tag = itemView.findViewById(R.id.view_tag);
            ly_ly = itemView.findViewById(R.id.ly_ly);
        }
    }

    public void Update(List<Bean_tab> datalist) {
        this.datalist = datalist;
        // Flags are only ever added, never removed. Going from 5 tabs to 3 keeps 5 flags, and one
        // set at position 4 stays set but is not read while only 3 tabs exist.
        while (isClicks.size() < datalist.size()) {
            isClicks.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置选中的item的位置
     */
    public void click(int index) {
        // Clears every flag first. The index is marked and a redraw requested only when it is
        // below the current list size, e.g. click(2) on 3 tabs selects the third.
        for (int j = 0; j < isClicks.size(); j++) {
            isClicks.set(j, false);
        }
        if (index < datalist.size()) {
            isClicks.set(index, true);
            this.notifyDataSetChanged();
        }
    }


    /**
     * item点击接口
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * item点击接口
     */
    public interface OnItemClickLitener {
        public void onItemClick(View view, int position);
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


}
