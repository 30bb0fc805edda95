/*
 * Renders question groups as selectable tabs. The chose flag stored on each data item decides
 * between the blue highlighted style and the grey rounded style. A tap marks only the tapped item
 * chosen, clears the flag on all others, redraws the whole list, and then passes the item and its
 * position to the optional listener. Because the selection lives in the data beans, it survives
 * view recycling.
 */
package com.dorlalio.kfpt.xqlive.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.listener.OnItemClickDataListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveServiceQuesTabBinding;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesInfo;

public class AdapterServiceQuesTab extends BaseRecylerViewAdapter<EntityQuesInfo.QuesBean, BaseRecylerViewHolder> {

    private OnItemClickDataListener onItemClickDataListener;

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemXqliveServiceQuesTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_service_ques_tab, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        ItemXqliveServiceQuesTabBinding binding = DataBindingUtil.bind(holder.itemView);
        // Both branches use a zero-width stroke with a fill of the same colour, so only the fill
        // colour, the text colour and the 5dp corner radius vary.
        if (getDatas().get(position).isChose()) {
            binding.tvName.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E9F4FF"), 0, Color.parseColor("#E9F4FF"), UnitConvert.dp2px(5)));
            binding.tvName.setTextColor(Color.parseColor("#3F9EFE"));
        } else {
            binding.tvName.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EEEEEE"), 0, Color.parseColor("#EEEEEE"), UnitConvert.dp2px(5)));
            binding.tvName.setTextColor(Color.parseColor("#777777"));
        }
        binding.setModel(getDatas().get(position));
        binding.executePendingBindings();

        binding.tvName.setOnClickListener(view -> {
            // Exactly one item ends up chosen. Tapping the tab that is already chosen keeps it
            // chosen and still notifies the listener.
            for (int i = 0; i < getDatas().size(); i++) {
                if (position == i) {
                    getDatas().get(i).setChose(true);
                } else {
                    getDatas().get(i).setChose(false);
                }
            }
            // A full refresh is needed so the previously chosen tab is rebound with the grey
            // style.
            notifyDataSetChanged();
            if (onItemClickDataListener != null) {
                onItemClickDataListener.onItemClick(getDatas().get(position), position);
            }
        });

    }

    /**
     * Optional; with no listener set, a tap only moves the highlight.
     */
    public void setOnItemClickDataListener(OnItemClickDataListener onItemClickDataListener) {
        this.onItemClickDataListener = onItemClickDataListener;
    }
}
