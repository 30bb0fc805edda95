/*
 * Binds each refund order record to one row of the order-list layout. The first goods entry
 * supplies the thumbnail, name and a combined spec line, and the goods count fills a summary line.
 * The status fields choose the status label and its color. The list passed in is held by
 * reference, so the caller owns it and must notify the adapter after changing it. A tap on the
 * order-info button opens the order detail screen; the transport button is always hidden.
 */
package com.dorlalio.kfpt.adapter_shoppingmall;

import android.content.Context;
import android.content.Intent;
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
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.AdapterShoppingmallOrderlistBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallRefundOrderInfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_Order_Info;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_Transport_info;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_Refund_OrderList extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    private Context context;
    /**
     * This empty list is replaced by the constructor argument; getItemCount calls size() on it, so
     * the list passed in must not be null.
     */
    private List<EntityShoppingMallRefundOrderInfo> datalist = new ArrayList<>();
    private OnItemClickListener listener;

    public Adapter_ShoppingMall_Refund_OrderList(Context context, List<EntityShoppingMallRefundOrderInfo> data) {
        this.context = context;
        this.datalist = data;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches a binding to the root view, and
        // onBindViewHolder later gets that binding back with DataBindingUtil.bind on the same
        // itemView.
        AdapterShoppingmallOrderlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_shoppingmall_orderlist, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain adapter positions, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(final BaseRecylerViewHolder holder, final int p) {
        AdapterShoppingmallOrderlistBinding binding = DataBindingUtil.bind(holder.itemView);
        EntityShoppingMallRefundOrderInfo entity = datalist.get(p);

        // A new shape drawable built from white colors and a 5dp value becomes the row background
        // on every bind.
        binding.lyRoot.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));

        // getGoods() must be non-null because size() is called on it. Only the first goods entry
        // is displayed; with an empty list the image, name and spec views are not touched in this
        // bind.
        if (entity.getGoods().size() > 0) {
            Entity_ShoppingMall_Order_Goods goodsEntity = entity.getGoods().get(0);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + goodsEntity.getGoods_thumb(), binding.igGoods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
            binding.tvGoodsname.setText(goodsEntity.getGoods_name());
            // Parts are joined with a full-width comma, and an empty attr or subject name is
            // skipped. For example, quantity 2, attr "A" and subject "B" give "数量x2，A，B".
            String str = "数量x" + goodsEntity.getGoods_number();
            if (!TextUtils.isEmpty(goodsEntity.getGoods_attr())) {
                str = str + "，" + goodsEntity.getGoods_attr();
            }

            if (!TextUtils.isEmpty(entity.getSubject_name())) {
                str = str + "，" + entity.getSubject_name();
            }

            binding.tvSpecification.setText(str);
        }


        // Counts every goods entry, not only the one displayed above.
        binding.tvGoodsNumber.setText("该订单共包含" + entity.getGoods().size() + "个商品");

        // Status 0 and 10 each get their own label and color; any other status falls through to
        // order_status.
        switch (entity.getStatus()) {
            case 0:
                binding.tvStatus.setText("用户取消售后");
                binding.tvStatus.setTextColor(Color.parseColor("#000000"));
                break;

            case 10:
                binding.tvStatus.setText("售后中");
                binding.tvStatus.setTextColor(Color.parseColor("#FF0000"));
                break;

            default:
                // Only order_status 20, 30, 40 and 60 set text and color; for any other value the
                // status view is left as it was before this bind.
                switch (entity.getOrder_status()) {
                    case 20:
                        binding.tvStatus.setText("待发货");
                        binding.tvStatus.setTextColor(Color.parseColor("#298DFF"));
                        break;

                    case 30:
                        binding.tvStatus.setText("已发货");
                        binding.tvStatus.setTextColor(Color.parseColor("#FF7E00"));
                        break;

                    case 40:
                        binding.tvStatus.setText("已完成");
                        binding.tvStatus.setTextColor(Color.parseColor("#000000"));
                        break;

                    case 60:
                        binding.tvStatus.setText("订单关闭");
                        binding.tvStatus.setTextColor(Color.parseColor("#000000"));
                        break;
                }
                break;
        }

        // The transport button is hidden on every row, but it still gets a listener that would
        // pass this record's id as "order_id".
        binding.tvTransport.setVisibility(View.GONE);
        binding.tvTransport.setOnClickListener(v -> {
            Intent intent = new Intent(context, Activity_Transport_info.class);
            intent.putExtra("order_id", datalist.get(p).getId());
            context.startActivity(intent);
        });

        // The detail screen gets the record's order_id, not its own id, under "id", along with the
        // fixed "from" value "dfh".
        binding.tvOrderinfo.setOnClickListener(v -> {
            Intent intent = new Intent(context, Activity_Order_Info.class);
            intent.putExtra("from", "dfh");
            intent.putExtra("id", entity.getOrder_id());
            context.startActivity(intent);
        });

        binding.tvOrderinfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#C1C1C1"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }
}
