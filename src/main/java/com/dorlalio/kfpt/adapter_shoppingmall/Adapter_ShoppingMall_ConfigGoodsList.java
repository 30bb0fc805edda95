/*
 * Binds a RecyclerView of goods cards: a thumbnail loaded from the picture base URL plus the thumb
 * path, the name, a sales count, a tv_baoyou label shown when fare_type is "1", and a price block.
 * A price NumberUtil treats as zero shows 免费 in lan and hides the original price. Any other price
 * is shown with ¥ in hong, and the original price is shown struck through only when xprice is
 * non-zero. Card taps go to the Onitemclick set through setclickitem with the bound position, and
 * the last card swaps its divider for a spacer.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_ConfigGoos_List;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_ConfigGoodsList extends RecyclerView.Adapter<Adapter_ShoppingMall_ConfigGoodsList.Holder> {
    public Context context;
    /**
     * Public and read on every bind; the list passed in is held by reference, so changes made to
     * it appear after a notify.
     */
    public List<Entity_ShoppingMall_ConfigGoos_List.DataBean> datalist = new ArrayList<>();
    private Onitemclick onitemclick;
    private int lan = 0xff0287FF;
    private int hong = 0xffFF0214;

    public Adapter_ShoppingMall_ConfigGoodsList(Context context, List<Entity_ShoppingMall_ConfigGoos_List.DataBean> datalist) {
        this.context = context;

        this.datalist = datalist;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppingmall_configgoodslist, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Set before any branch, so the original-price view is struck through even in the cases
        // where it ends up hidden.
        holder.tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getThumb(), holder.ig_goods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        holder.tv_goodsname.setText(datalist.get(position).getName());
        holder.tv_buycount.setText(datalist.get(position).getGoods_sales() + "人购买");
        // Any fare_type other than "1" makes the label INVISIBLE, so it still takes up its space.
        boolean baoyou = datalist.get(position).getFare_type().equals("1");
        if (baoyou) {
            holder.tv_baoyou.setVisibility(View.VISIBLE);
        } else {
            holder.tv_baoyou.setVisibility(View.INVISIBLE);
        }
        // The price is checked through its string form; when that is empty, no price view is
        // touched in this bind.
        if (!Utils.isEmpty("" + datalist.get(position).getPrice())) {
            if (NumberUtil.isZero(datalist.get(position).getPrice())) {
                holder.tv_xianjia.setText("免费");
                holder.tv_xianjia.setTextColor(lan);
                holder.tv_yuanjia.setVisibility(View.GONE);
            } else {
                // Example: price 59 with xprice 99 shows "¥99" struck through and "¥59" in hong;
                // with xprice zero only "¥59" shows.
                if (NumberUtil.isZero(datalist.get(position).getXprice())) {
                    holder.tv_yuanjia.setVisibility(View.GONE);
                } else {
                    holder.tv_yuanjia.setVisibility(View.VISIBLE);
                    holder.tv_yuanjia.setText("¥" + datalist.get(position).getXprice());
                }

                holder.tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                holder.tv_xianjia.setText("¥" + datalist.get(position).getPrice());
                holder.tv_xianjia.setTextColor(hong);
            }
        }
        if (!Utils.isEmpty("" + onitemclick)) {
            holder.ly_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this holder was bound.
                    onitemclick.itemclick(v, position);
                }
            });
        }
        // Only the last row hides tv_line and shows tv_jiange; every row sets both views, so a
        // reused holder does not keep the other state.
        if (position == datalist.size() - 1) {
            holder.tv_line.setVisibility(View.GONE);
            holder.tv_jiange.setVisibility(View.VISIBLE);
        } else {
            holder.tv_line.setVisibility(View.VISIBLE);
            holder.tv_jiange.setVisibility(View.GONE);
        }

        // Reads the shop config on every bind; sale_type 1 shows the buyer count, and any other
        // value makes it INVISIBLE while keeping its space.
        holder.tv_buycount.setVisibility(UserData.getShoppingMallConfig(context).getSale_type() == 1 ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Looks up each view once at creation, so each bind only sets values.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView ig_goods;
        TextView tv_goodsname, tv_baoyou, tv_buycount, tv_yuanjia, tv_xianjia, tv_line, tv_jiange;
        LinearLayout ly_parent;


        public Holder(View itemView) {
            super(itemView);
            ig_goods = itemView.findViewById(R.id.ig_goods);
            tv_goodsname = itemView.findViewById(R.id.tv_goodsname);
            tv_baoyou = itemView.findViewById(R.id.tv_baoyou);
            tv_buycount = itemView.findViewById(R.id.tv_buycount);
            tv_yuanjia = itemView.findViewById(R.id.tv_yuanjia);
            tv_xianjia = itemView.findViewById(R.id.tv_xianjia);
            tv_line = itemView.findViewById(R.id.tv_line);
            ly_parent = itemView.findViewById(R.id.ly_parent);
            tv_jiange = itemView.findViewById(R.id.tv_jiange);
        }
    }

    public void setclickitem(Onitemclick onitemclick) {
        this.onitemclick = onitemclick;
    }

    public interface Onitemclick {
        void itemclick(View view, int position);
    }
}
