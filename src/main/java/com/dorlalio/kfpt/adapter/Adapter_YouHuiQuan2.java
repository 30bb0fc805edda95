/*
 * Binds coupon items through data binding on top of BaseRecylerViewAdapter, which holds the list
 * given to the constructor. Each bind sets the model, then adjusts views the layout does not drive
 * itself: the selection icon, rounded backgrounds, remark visibility and the action button text.
 * Tapping the remark toggles a flag on the item and redraws the list. The action button and the
 * whole card report to the ItemClick callback registered by setonitemclick.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemCouponBinding;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

/**
 * @name Adapter_YouHuiQuan2
 * @describe    优惠券items
 */
@SuppressWarnings({"all"})
public class Adapter_YouHuiQuan2 extends BaseRecylerViewAdapter<Entity_YouHuiQuan2.DataBean, BaseRecylerViewHolder> {

    private Context context;
    private ItemClick itemClick;

    public Adapter_YouHuiQuan2(Context context, List<Entity_YouHuiQuan2.DataBean> datalist) {
        this.context = context;
        setDatas(datalist);
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemCouponBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coupon, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        Entity_YouHuiQuan2.DataBean dataBean = getDatas().get(position);
        // The holder wraps the root of an ItemCouponBinding, so bind reattaches that binding.
        // executePendingBindings applies the model at once, so a later binding pass does not
        // overwrite the manual view changes below.
        ItemCouponBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setModel(dataBean);
        binding.executePendingBindings();

        // select_btn_type 0 hides the selector, and 1, 2 and 3 pick the unclick, select and
        // unselect icons. Any other value shows the view without setting a new image, so a
        // recycled holder keeps its previous one.
        if (dataBean.getSelect_btn_type() == 0) {
            binding.ivSelect.setVisibility(View.GONE);
        } else {
            binding.ivSelect.setVisibility(View.VISIBLE);
            if (dataBean.getSelect_btn_type() == 1) {
                binding.ivSelect.setImageResource(R.drawable.ig_select_youhuoquan_unclick);
            } else if (dataBean.getSelect_btn_type() == 2) {
                binding.ivSelect.setImageResource(R.drawable.ig_select_youhuoquan_select);
            } else if (dataBean.getSelect_btn_type() == 3) {
                binding.ivSelect.setImageResource(R.drawable.ig_select_youhuoquan_unselect);
            }
        }

        // Rounded backgrounds are rebuilt with ShapeUtils on every bind, with corner sizes
        // converted from 8 dp and 12 dp to pixels.
        binding.lyBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
        binding.lyLeftBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FDF2F0"), 0, Color.parseColor("#FDF2F0"), UnitConvert.dp2px(8), 0, UnitConvert.dp2px(8), 0));
        binding.lyRightBg.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), 0, UnitConvert.dp2px(8), 0, UnitConvert.dp2px(8)));
        binding.tvTagSupportCourse.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFD0C8"), 0, Color.parseColor("#FFD0C8"), UnitConvert.dp2px(8), 0, 0, UnitConvert.dp2px(8)));
        binding.btnUse.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF5E54"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(12)));
        // The remark row is hidden when the notice is blank after trimming, so "  " counts as
        // empty; trim is called on getNotice here, so it must return a string.
        binding.tvShowRemark.setVisibility(TextUtils.isEmpty(dataBean.getNotice().trim()) ? View.GONE : View.VISIBLE);

        //Control_btn_type   1:发放    3:使用
        if (dataBean.getControl_btn_type() != 0) {
            if (dataBean.getControl_btn_type() == 1) {
                binding.btnUse.setText("发放");
            } else if (dataBean.getControl_btn_type() == 3) {
                binding.btnUse.setText("去使用");
            }
        }


        //点击查看详情
        binding.tvRemarkTag.setOnClickListener(view -> {
            // The remark flag lives on the data item, so notifyDataSetChanged rebinds every row to
            // pick up the toggled value; a blank notice ignores the tap.
            if (!TextUtils.isEmpty(dataBean.getNotice().trim())) {
                dataBean.setIs_show_remark(!dataBean.isIs_show_remark());
                notifyDataSetChanged();
            }
        });

        binding.tvShowRemark.setOnClickListener(view -> {
            dataBean.setIs_show_remark(!dataBean.isIs_show_remark());
            notifyDataSetChanged();
        });


        //使用优惠券
        binding.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.btnClick(v, position);
            }
        });


        if (!Utils.isEmpty(itemClick + "")) {
            binding.lyRoot.setOnClickListener(view -> itemClick.itemClick(view, position));
        }

    }

    public void setonitemclick(ItemClick a) {
        itemClick = a;
    }


    public interface ItemClick {
        void itemClick(View view, int poistion);

        void btnClick(View view, int poistion);
    }

}
