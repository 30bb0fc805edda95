/*
 * Lists coupons for an order and lets the user choose which to apply. The choice is stored in each
 * coupon's ischose flag, not in the adapter. Usable coupons (isuse true) get warm backgrounds and
 * a chosen or unchosen mark, while unusable ones get grey backgrounds and a hidden mark. A row tap
 * changes the flags under the stacking rules and then rebinds every row with notifyDataSetChanged.
 * The chosen coupons are the list entries whose ischose is set.
 */
package com.dorlalio.kfpt.ui.shopping_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemShoppingmallOrderCouponBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCoupon;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderCoupon extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    private OnItemClickListener                mOnItemClickListener;
    private Context                            context;
    private List<EntityShoppingMallCoupon> datalist = new ArrayList<>();

    public AdapterOrderCoupon(Context context, List<EntityShoppingMallCoupon> datalist) {
        this.datalist = datalist;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        ItemShoppingmallOrderCouponBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shoppingmall_order_coupon, parent, false);
        return new BaseRecylerViewHolder(viewDataBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecylerViewHolder holder, final int position) {
        ItemShoppingmallOrderCouponBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityShoppingMallCoupon data = datalist.get(position);
        // isuse picks both colour pairs: #FFFFFF root and #ECECEC left panel when unusable,
        // #FFFBF9 and #FFD6D6 when usable.
        binding.lyRoot.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(!data.isIsuse() ? "#FFFFFF" : "#FFFBF9"), 0, Color.parseColor(!data.isIsuse() ? "#FFFFFF" : "#FFFBF9"), UnitConvert.dp2px(5.0F), 0, UnitConvert.dp2px(5.0F), 0));
        binding.lyLeft.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(!data.isIsuse() ? "#ECECEC" : "#FFD6D6"), 0, Color.parseColor(!data.isIsuse() ? "#ECECEC" : "#FFD6D6"), UnitConvert.dp2px(5.0F), 0, UnitConvert.dp2px(5.0F), 0));
        binding.tvPrice.setText(data.getRate());
        // Shows the coupon's minimum spend from getLower inside the "usable once reaching" phrase.
        binding.tvTag.setText("满" + data.getLower() + "可使用");
        binding.tvCouponName.setText(data.getName());
        binding.tvCouponDesc.setText(data.getEnd_time() + "到期");
        binding.tvCouponTime.setText(data.getStart_time() + "~" + data.getEnd_time());
        if (data.isIsuse()) {
            binding.igChose.setVisibility(View.VISIBLE);
            // The mark reads ischose from the coupon, so the choice survives recycling and
            // rebinding.
            binding.igChose.setImageResource(data.isIschose() ? R.drawable.img_shoppingmall_coupon_chose : R.drawable.ig_select_youhuoquan_unselect);
        } else {
            binding.igChose.setImageResource(R.drawable.img_shoppingmall_coupon_unclick);
            // INVISIBLE keeps the mark's space, so unusable rows keep the same layout as usable
            // ones.
            binding.igChose.setVisibility(View.INVISIBLE);
        }

        binding.lyRoot.setOnClickListener(view -> {
            // Tapping a chosen coupon clears it. With nothing chosen, any usable coupon can be chosen.
            // Otherwise a coupon is added only if every chosen coupon and the tapped one have
            // superpose other than 0. E.g. if A (superpose 1) is chosen and B (superpose 0) is
            // tapped, a toast shows and B stays unchosen.
            if (!data.isIsuse() && !data.isIschose()) {
                // Only an unusable coupon that is not chosen is ignored; an unusable but chosen
                // one can still be cleared.
                return;
            }
            // Set if any coupon in the list is already chosen; the tapped one cannot count, since
            // it is unchosen on this path.
            boolean hasChose = false;
            if (!data.isIschose()) {
                for (EntityShoppingMallCoupon coupon : datalist) {
                    if (coupon.isIschose()) {
                        hasChose = true;
                        break;
                    }
                }
                if (hasChose) {
                    boolean notSuperpose = false;
                    for (EntityShoppingMallCoupon coupon : datalist) {
                        // A single chosen coupon with superpose 0 blocks every addition, whatever
                        // the tapped coupon's superpose.
                        if (coupon.isIschose() && coupon.getSuperpose() == 0) {
                            notSuperpose = true;
                            break;
                        }
                    }
                    if (notSuperpose) {
                        Utils.showtoast("已选中不可叠加使用的优惠券");
                    } else {
                        // Reached only when every chosen coupon can stack, so the tapped one must
                        // be stackable too.
                        if (data.getSuperpose() == 0) {
                            Utils.showtoast("当前优惠券不可以叠加");
                        } else {
                            data.setIschose(true);
                        }
                    }
                } else {
                    data.setIschose(true);
                }

            } else {
                data.setIschose(false);
            }
            // Runs on every path that did not return early, including the toast-only ones, so all
            // rows redraw after each handled tap.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Takes no arguments, unlike the listener in AdapterCoupon, which receives a position.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

}
