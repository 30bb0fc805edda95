/*
 * Binds shopping-mall goods to grid cards in a RecyclerView. onCreateViewHolder inflates a
 * data-binding layout and wraps its root in a BaseRecylerViewHolder. onBindViewHolder then fetches
 * the binding for that root and fills the card from the entity at the position: it sizes the image
 * as a square, picks the price text and colour, and shows or hides the sales, coupon, free-postage
 * and original-price views. A click on a card is forwarded to the Onitemclick listener stored by
 * setclickitem, so the listener should be set before rows are bound.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.AdapterShangchengTuijianBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdapterShoppingMallGoodsGride extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's list, which is held by reference, so getItemCount and binding
     * read the caller's list directly.
     */
    private List<EntityShoppingMallGoods> datalist = new ArrayList<>();
    /**
     * Text colour for the price when the goods are free; hong is used for a nonzero price.
     */
    private int lan = 0xFF0287FF;
    private int hong = 0xFFFF0214;

    public AdapterShoppingMallGoodsGride(Context context, List<EntityShoppingMallGoods> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AdapterShangchengTuijianBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.adapter_shangcheng_tuijian, viewGroup, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int i) {
        // Recovers the binding attached to the root that onCreateViewHolder inflated, because the
        // holder keeps only the root view.
        AdapterShangchengTuijianBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityShoppingMallGoods entityShoppingMallGoods = datalist.get(i);
        // Paint.setFlags replaces all paint flags with strike-through, so the old price is drawn
        // crossed out.
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.root.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5.0F)));
        // Two square images fit side by side: screen width minus 30dp of padding and 35px, halved.
        // For example, a 1080px screen at density 3 gives (1080 - 90 - 35) / 2 = 477px.
        int width = (Utils.getScreenWidth(context) - UnitConvert.dp2px(30.0F) - 35) / 2;
        // The cast assumes the image's parent in the layout is a RelativeLayout; any other parent
        // type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivGoods.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entityShoppingMallGoods.getThumb(), binding.ivGoods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        binding.tvGoodsname.setText(entityShoppingMallGoods.getName());

        // The price views change only when the price string is non-empty; otherwise a recycled
        // card keeps what its previous bind set.
        if (!Utils.isEmpty(entityShoppingMallGoods.getPrice() + "")) {
            //判断是否是免费
            if (NumberUtil.isZero(entityShoppingMallGoods.getPrice())) {
                binding.tvPriceIcon.setVisibility(View.GONE);
                binding.tvPrice.setText("免费");
                binding.tvPrice.setTextColor(lan);
            } else {
                binding.tvPriceIcon.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(entityShoppingMallGoods.getPrice());
                binding.tvPrice.setTextColor(hong);
            }
        }
        binding.tvBuycount.setText("已销售" + entityShoppingMallGoods.getGoods_sales() + "件");
        //设置是否显示已销售数量
        binding.tvBuycount.setVisibility(UserData.getShoppingMallConfig(context).getSale_type() == 1 ? View.VISIBLE : View.GONE);
        //设置优惠券
        if (!TextUtils.isEmpty(entityShoppingMallGoods.getCoupon())) {
            binding.tvCoupon.setVisibility(View.VISIBLE);
            binding.tvCoupon.setText(entityShoppingMallGoods.getCoupon());
            binding.tvCoupon.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FD0303"), UnitConvert.dp2px(1.0F), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(2.0F)));
        } else {
            binding.tvCoupon.setVisibility(View.GONE);
        }
        //设置免邮
        binding.tvPostage.setVisibility(entityShoppingMallGoods.getFare_type().equals("1") ? View.VISIBLE : View.GONE);
        binding.tvPostage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FD9C03"), UnitConvert.dp2px(1.0F), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(2.0F)));
        //设置原价
        if (entityShoppingMallGoods.getFare_type().equals("1") || !TextUtils.isEmpty(entityShoppingMallGoods.getCoupon())) {
            binding.tvOldPrice.setVisibility(View.GONE);
        } else {
            binding.tvOldPrice.setVisibility(View.VISIBLE);
        }
        binding.tvOldPrice.setText("原价：\u00a5" + entityShoppingMallGoods.getXprice());
        // The click reports the position i captured at bind time.
        if (!Utils.isEmpty(itemClick + "")) {
            binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.itemclick(view, i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        ImageView ig_goods;
        TextView tv_goodsname;
        TextView tv_yuanjia;
        TextView tv_xianjia;
        TextView tv_baoyou;
        TextView tv_buycount;
        LinearLayout ly_parent;
        TextView tv_tag;

        public holder(View root) {
            super(root);
            ig_goods = root.findViewById(R.id.ig_goods);
            tv_goodsname = root.findViewById(R.id.tv_goodsname);
            tv_yuanjia = root.findViewById(R.id.tv_yuanjia);
            tv_xianjia = root.findViewById(R.id.tv_xianjia);
            tv_baoyou = root.findViewById(R.id.tv_baoyou);
            tv_buycount = root.findViewById(R.id.tv_buycount);
            ly_parent = root.findViewById(R.id.ly_parent);
            tv_tag = root.findViewById(R.id.tv_tag);
        }

    }

    /**
     * Callback for a tapped card, given the clicked root view and its adapter position.
     */
    public interface Onitemclick {
        void itemclick(View view, int postion);
    }

    private Onitemclick itemClick;

    public void setclickitem(Onitemclick click) {
        this.itemClick = click;
    }
}
