/*
 * Displays VIP options as cards that are always drawn in the selected style: a gold 1.5dp border
 * over a cream fill with 5dp corners. There is no click handling and no selection state. Each bind
 * also styles the gradient discount tag, strikes through the old price and binds the bean as the
 * layout model.
 */
package com.dorlalio.kfpt.xqlive.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveVipSingleBinding;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVip;

public class AdapterXqVipSingle extends BaseRecylerViewAdapter<EntityXqVip.InfoBean.VipInfoBean, BaseRecylerViewHolder> {

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemXqliveVipSingleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_vip_single, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        ItemXqliveVipSingleBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.lyRoot.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EFBA6D"), UnitConvert.dp2px(1.5f), Color.parseColor("#FDF9F1"), UnitConvert.dp2px(5)));
        // The last four arguments are 9dp, 0, 0, 9dp, where the multi-option list passes 0, 9dp,
        // 9dp, 0.
        binding.tvDiscountsTag.setBackground(ShapeUtils.getGradientDrawable("#F6DFBE", "#F3C88B", "#F3C686", UnitConvert.dp2px(9), 0, 0, UnitConvert.dp2px(9)));
        // The flag is set on the view's own paint, so it applies to the price text the model
        // binding writes next.
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.setModel(getDatas().get(position));
        binding.executePendingBindings();
    }
}
