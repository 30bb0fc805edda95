/*
 * Shows related goods in a RecyclerView, one row per DataBean, with thumbnail, name, price, sales
 * count and an optional tag. Row taps go to the ItemClick callback. setitemclick must be called
 * before rows are bound, because binding wires the click only when a callback is already set. A
 * shop-wide sale_type setting, read on every bind, decides whether the sales count is visible.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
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
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_XiangGuanGoods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_XiangGuanGoods extends RecyclerView.Adapter<Adapter_ShoppingMall_XiangGuanGoods.Hoder> {

    private Context context;

    private List<Entity_ShoppingMall_XiangGuanGoods.DataBean> datalist=new ArrayList<>();
    private ItemClick itemClick;
    public Adapter_ShoppingMall_XiangGuanGoods(Context context, List<Entity_ShoppingMall_XiangGuanGoods.DataBean> datalist) {
        this.context = context;
        // Keeps the caller's list by reference; changes to it show only after a notify call on
        // this adapter.
        this.datalist = datalist;
    }

    @Override
    public Hoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppingmall_xiangguangoods,parent,false);

        return new Hoder(view);
    }

    @Override
    public void onBindViewHolder( Hoder holder, final int position) {
        // The image URL is BASE_URL_PIC with the item's thumb path appended.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+datalist.get(position).getThumb(), holder.ig_goods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
        holder.tv_goodsname.setText(datalist.get(position).getName());
        holder.tv_xianjia.setText("¥"+datalist.get(position).getPrice());
        holder.tv_buycount.setText(datalist.get(position).getGoods_sales()+"人购买");

        // Both branches set visibility, so a recycled row never keeps the tag state of the item it
        // showed before.
        if(!Utils.isEmpty(datalist.get(position).getTag_name())){
            holder.tv_tag.setText(datalist.get(position).getTag_name());
            holder.tv_tag.setVisibility(View.VISIBLE);
        }else{
            holder.tv_tag.setVisibility(View.GONE);
        }

        // Visible only when sale_type is exactly 1. INVISIBLE rather than GONE keeps the count's
        // space in the layout.
        holder.tv_buycount.setVisibility(UserData.getShoppingMallConfig(context).getSale_type() != 1 ? View.INVISIBLE : View.VISIBLE);

        if(itemClick != null){
            // Reports the row's root view and the position captured when this row was bound.
            holder.ly_parent.setOnClickListener(v -> itemClick.click(holder.itemView, position));
        }
    }
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setitemclick(ItemClick click){
        itemClick = click;
    }

    public interface ItemClick{
        void click(View v,int p);
    }

    /**
     * Holds the row's child views, looked up once per inflated row so binding needs no further
     * findViewById calls.
     */
    public class Hoder extends RecyclerView.ViewHolder {
        ImageView ig_goods;
        TextView tv_goodsname;
        TextView tv_xianjia;
        TextView tv_buycount;
        LinearLayout ly_parent;
        TextView tv_tag;
        public Hoder(View itemView) {
            super(itemView);
            ig_goods=itemView.findViewById(R.id.ig_goods);
            tv_goodsname=itemView.findViewById(R.id.tv_goodsname);
            tv_xianjia=itemView.findViewById(R.id.tv_xianjia);
            tv_buycount=itemView.findViewById(R.id.tv_buycount);
            ly_parent=itemView.findViewById(R.id.ly_parent);
            tv_tag=itemView.findViewById(R.id.tv_tag);
        }
    }
}
