/*
 * Adapter that shows a list of mall goods in a RecyclerView, one data-bound row per
 * EntityShoppingMallGoods. onCreateViewHolder inflates the adapter_shoppingmall_lookmore layout,
 * and onBindViewHolder fills it from the item at that position: thumbnail, name, postage and
 * coupon tags, sales count and a price block. Row taps go to the OnItemClickListener passed to
 * setOnItemClickListener, which receives the row's position.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.listener.OnItemClickListener;
import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallLookmoreBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_LookMore extends RecyclerView.Adapter<BaseRecylerViewHolder>{
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so the caller must
     * call the notify methods after changing that list.
     */
    List<EntityShoppingMallGoods> datalist=new ArrayList<>();
    private Context context;
    public Adapter_ShoppingMall_LookMore(Context context, List<EntityShoppingMallGoods> list){
        this.context=context;
        this.datalist =list;
    }
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterShoppingmallLookmoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.adapter_shoppingmall_lookmore, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        // Gets the binding again from the recycled item view instead of keeping it in the holder.
        AdapterShoppingmallLookmoreBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityShoppingMallGoods data = datalist.get(position);
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + data.getThumb(), binding.igGoods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        binding.tvGoodsname.setText(data.getName());
        // The postage tag shows only when the fare type is exactly "1". getFare_type() must not be
        // null here.
        binding.tvPostage.setVisibility(data.getFare_type().equals("1")?View.VISIBLE:View.GONE);
        binding.tvPostage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FD9C03"),
                UnitConvert.dp2px(1),Color.parseColor("#FFFFFF"),
                UnitConvert.dp2px(5)));
        // The coupon tag is shown and filled only for a non-empty coupon string. Otherwise its
        // text is cleared, so a recycled row does not keep the old coupon.
        binding.tvCoupon.setVisibility(!TextUtils.isEmpty(data.getCoupon())?View.VISIBLE:View.GONE);
        binding.tvCoupon.setText(!TextUtils.isEmpty(data.getCoupon())?data.getCoupon():"");
        binding.tvCoupon.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FD0303"),
                UnitConvert.dp2px(1),Color.parseColor("#FFFFFF"),
                UnitConvert.dp2px(5)));
        binding.tvSalesNum.setText("已销售"+data.getGoods_sales()+"件");
        // Visibility is read from the stored mall config on every bind, so it follows config
        // changes whenever rows rebind. Sale type 1 shows the count and any other value hides it.
        binding.tvSalesNum.setVisibility(UserData.getShoppingMallConfig(context).getSale_type()==1?View.VISIBLE:View.GONE);

        // Three cases. No price hides the currency icon and blanks the text. A price that
        // NumberUtil.isZero accepts hides the icon and shows "免费" in #409EFF. Any other price,
        // such as "25" if isZero rejects it, shows the icon and the price in #FF0000.
        if (!TextUtils.isEmpty(data.getPrice())){
            if (NumberUtil.isZero(data.getPrice())){
                binding.tvPriceIcon.setVisibility(View.GONE);
                binding.tvPrice.setText("免费");
                binding.tvPrice.setTextColor(Color.parseColor("#409EFF"));
            }else {
                binding.tvPriceIcon.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(data.getPrice());
                binding.tvPrice.setTextColor(Color.parseColor("#FF0000"));
            }
        }else {
            binding.tvPriceIcon.setVisibility(View.GONE);
            binding.tvPrice.setText("");
        }
        // The listener is looked up at click time, so it may be set after rows are bound. The
        // position passed is the one captured when this row was bound.
        binding.lyRoot.setOnClickListener(v -> {
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
