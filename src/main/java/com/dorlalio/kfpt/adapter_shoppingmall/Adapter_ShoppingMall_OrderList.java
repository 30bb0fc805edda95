/*
 * Adapter that lists mall orders as cards, one per EntityShoppingMallOrderInfo. Each bind shows
 * the order's first goods item with a combined quantity and spec line, the number of goods in the
 * order, and a status label. ShoppingMallUtil.getOrderStatus derives that status from the order's
 * is_get, refund status and status fields. Two buttons on the card start other screens through the
 * stored context. The transport button, shown only for status 6, opens Activity_Transport_info,
 * and the order-info button opens Activity_Order_Info.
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
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallOrderInfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMallUtil;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_Order_Info;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_Transport_info;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShoppingMall_OrderList extends RecyclerView.Adapter<BaseRecylerViewHolder>{
    /**
     * The constructor replaces this with the caller's list itself. The transport click handler
     * reads from this same list when it runs.
     */
    private List<EntityShoppingMallOrderInfo> datalist = new ArrayList<>();
    /**
     * Both row buttons call startActivity on this context.
     */
    private Context context;
    public Adapter_ShoppingMall_OrderList(Context context,List<EntityShoppingMallOrderInfo> list){
        this.context = context;
        this.datalist = list;
    }
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterShoppingmallOrderlistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.adapter_shoppingmall_orderlist, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        AdapterShoppingmallOrderlistBinding binding= DataBindingUtil.bind(holder.itemView);
        EntityShoppingMallOrderInfo data=datalist.get(position);
        binding.lyRoot.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"),0,
                Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        // getGoods() must not be null. When it is empty, the image, name and spec views are not
        // touched on this bind.
        if (data.getGoods().size()>0){
            Entity_ShoppingMall_Order_Goods goodsdata=data.getGoods().get(0);
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + goodsdata.getGoods_thumb(), binding.igGoods, BaseApplication.OPTIONS_Fang_ROUND_RADIUS);
            binding.tvGoodsname.setText(goodsdata.getGoods_name());
            // The spec line joins quantity, attribute and subject name with a full-width comma and
            // skips empty parts. goods_number 2, attribute "A" and subject "B" give "数量x2，A，B";
            // with no attribute the line is "数量x2，B".
            String specification ="数量x"+goodsdata.getGoods_number();
            if (!TextUtils.isEmpty(goodsdata.getGoods_attr())){
                specification=specification+"，"+ goodsdata.getGoods_attr();
            }
            if (!TextUtils.isEmpty(data.getSubject_name())){
                specification=specification+"，"+ data.getSubject_name();
            }

            binding.tvSpecification.setText(specification);
        }
        binding.tvGoodsNumber.setText("该订单共包含"+data.getGoods().size()+"个商品");
        // Codes 1 to 7 each set a label and a color, and codes 2 and 7 both show "已完成". Any other
        // code leaves the tvStatus text and color unchanged.
        int status= ShoppingMallUtil.getOrderStatus(data.getIs_get(),data.getRefund_status(),data.getStatus());
        switch (status) {
            case 1:
                binding.tvStatus.setText("待自取");
                binding.tvStatus.setTextColor(Color.parseColor("#298DFF"));
                break;
            case 2:
                binding.tvStatus.setText("已完成");
                binding.tvStatus.setTextColor(Color.parseColor("#000000"));
                break;
            case 3:
                binding.tvStatus.setText("售后中");
                binding.tvStatus.setTextColor(Color.parseColor("#FF0000"));
                break;
            case 4:
                binding.tvStatus.setText("订单关闭");
                binding.tvStatus.setTextColor(Color.parseColor("#000000"));
                break;
            case 5:
                binding.tvStatus.setText("待发货");
                binding.tvStatus.setTextColor(Color.parseColor("#298DFF"));
                break;
            case 6:
                binding.tvStatus.setText("已发货");
                binding.tvStatus.setTextColor(Color.parseColor("#FF7E00"));
                break;
            case 7:
                binding.tvStatus.setText("已完成");
                binding.tvStatus.setTextColor(Color.parseColor("#000000"));
                break;
        }
        // Only status 6 shows the transport button. Its background and click listener are still
        // set on every bind.
        binding.tvTransport.setVisibility(status==6?View.VISIBLE:View.GONE);
        binding.tvTransport.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#C1C1C1"),
                UnitConvert.dp2px(0.5f),Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
        // Reads the order from datalist at click time, using the position captured at bind. The
        // order-info handler below instead uses the order object captured at bind.
        binding.tvTransport.setOnClickListener(v -> {
            Intent intent=new Intent(context, Activity_Transport_info.class);
            intent.putExtra("order_id", datalist.get(position).getId());
            context.startActivity(intent);
        });
        binding.tvOrderinfo.setOnClickListener(v -> {
            Intent intent=new Intent(context, Activity_Order_Info.class);
            // Sends the fixed "from" extra "dfh" along with the order id under "id".
            intent.putExtra("from","dfh");
            intent.putExtra("id", data.getId());
            context.startActivity(intent);
        });
        binding.tvOrderinfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#C1C1C1"),UnitConvert.dp2px(0.5f),Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when orders before them are inserted or removed.
        return position;
    }

}
