/*
 * Shows the details of one shopping-mall order. initData reads the "id" extra, wraps the refresh
 * layout in a LoadSir loading/error view and calls getOrderDesc. On success that fetch stores the
 * order in orderInfo, derives a status code through ShoppingMallUtil, and then fills the
 * transport, address, goods and order-info sections in that order. Pull-to-refresh, the LoadSir
 * reload and a RESULT_OK return from either after-sale screen (request code 11) all repeat the
 * same fetch. The click handlers read orderInfo, which is set only after the first successful
 * fetch.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Order_Goods_Info;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.databinding.ActivityOrderInfoBinding;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallOrderInfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMallUtil;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.shouhou.Activity_AfterSale_Det;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.shouhou.Activity_Apply_AfterSale;

import java.util.ArrayList;
import java.util.List;

public class Activity_Order_Info extends BaseActivity {
    private ActivityOrderInfoBinding mBinding;
    private LoadService mLoadService;
    private Adapter_ShoppingMall_Order_Goods_Info adapterGoods;
    /**
     * Last order returned by getOrderDesc. It is null until the first successful fetch and is
     * replaced on every refresh.
     */
    private EntityShoppingMallOrderInfo orderInfo;
    /**
     * Status code from 1 to 7, derived from is_get, refund_id, refund_status and status in
     * onComplete, and used only by initTransport's switch.
     */
    private int orderStatus;    //订单状态
    /**
     * Backing list handed to the goods adapter. It is cleared and refilled in place, so the
     * adapter shows the new contents after notifyDataSetChanged.
     */
    private List<Entity_ShoppingMall_Order_Goods> datalist_goods = new ArrayList<>();
    /**
     * Set from the "id" extra in initData and passed to every getOrderDesc call.
     */
    private String order_id = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_info);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("订单详情");
        imgBack = (ImageView) findViewById(R.id.imgBack);

        mBinding.lyTransport.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyOrder.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // getOrderDesc calls finishRefresh in both its success and error handlers, so the spinner
        // stops either way.
        mBinding.smLy.setOnRefreshListener(refreshLayout -> getOrderDesc());

        mBinding.tvLookTransport.setOnClickListener(v -> {
            Intent intent = new Intent(Activity_Order_Info.this, Activity_Transport_info.class);
            // Passes the id taken from the loaded order, not order_id.
            intent.putExtra("order_id", orderInfo.getId());
            startActivity(intent);
        });

        mBinding.tvLookAllGoods.setOnClickListener(v -> {
            // Swaps the three-item preview for the full goods list in place and hides the button.
            // The next load runs initGoods, which trims the list back to three.
            datalist_goods.clear();
            datalist_goods.addAll(orderInfo.getGoods());
            adapterGoods.notifyDataSetChanged();
            mBinding.tvLookAllGoods.setVisibility(View.GONE);
        });

        mBinding.tvAfterSale.setOnClickListener(v -> {
            // When a refund already exists, the after-sale detail opens with the refund id as a
            // string. Otherwise the whole order is serialized with Gson for the apply screen. Both
            // launches use request code 11, so onActivityResult reloads the order when either
            // returns RESULT_OK.
            if (orderInfo.getRefund_id() > 0) {
                intent = new Intent(context, Activity_AfterSale_Det.class);
                intent.putExtra("id", "" + orderInfo.getRefund_id());
                startActivityForResult(intent, 11);
            } else {
                Intent intent = new Intent(context, Activity_Apply_AfterSale.class);
                intent.putExtra("orderInfo", new Gson().toJson(orderInfo));
                startActivityForResult(intent, 11);
            }
        });

        mBinding.tvCopyOrdersn.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the order number as plain text under the clip label "Label", then shows a
            // toast.
            ClipData mClipData = ClipData.newPlainText("Label", orderInfo.getOrder_sn());
            cm.setPrimaryClip(mClipData);
            Utils.showtoast(Activity_Order_Info.this, "复制成功");
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        // Only pull-to-refresh is used on this screen, because load-more is turned off.
        mBinding.smLy.setEnableLoadMore(false);
        // getStringExtra returns null when the extra is absent, and that value is passed on to the
        // model unchanged.
        order_id = intent.getStringExtra("id");
        // LoadSir takes over smLy so the loading and error callbacks can cover it. Tapping the
        // error view calls onReload, which runs the fetch again.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOrderDesc();
            }
        });
        // The loading view is shown only here. Later refreshes keep the current content until
        // showSuccess or the error callback replaces it.
        mLoadService.showCallback(LoadingCallback.class);
        getOrderDesc();
    }

    private void getOrderDesc() {
        new ShopingMallModel().getOrderDesc(new IBaseModel.OnLoaderListener<EntityShoppingMallOrderInfo>() {
            @Override
            public void onComplete(EntityShoppingMallOrderInfo data) {
                mBinding.smLy.finishRefresh();
                mLoadService.showSuccess();
                orderInfo = data;
                // The status is computed once and cached for initTransport. initOrderInfo makes
                // the same call again on its own.
                orderStatus = ShoppingMallUtil.getOrderStatus(orderInfo.getIs_get(), orderInfo.getRefund_id(), orderInfo.getRefund_status(), orderInfo.getStatus());
                // All four init methods read orderInfo, so it must be assigned before they run.
                // Each load rebuilds every section from the new data.
                initTransport();
                initUserAddress();
                initGoods();
                initOrderInfo();
            }

            @Override
            public void onError(String type, String msg) {
                mBinding.smLy.finishRefresh();
                // On failure, the error view covers the page even after an earlier successful
                // load. The previous orderInfo is kept.
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, order_id);
    }

    /**
     * 初始化快递信息
     */
    private void initTransport() {
        //当前状态 1-已下单待自取 2-订单完成 3-售后中 4-关闭 5-待发货 6-已发货 7-无需物流的订单
        mBinding.tvTransportTime.setText(orderInfo.getAddtime());
        // The card is made visible first because case 4 hides it. Without this, a later load with
        // another status would leave it hidden.
        mBinding.lyTransport.setVisibility(View.VISIBLE);
        // A code outside 1–7 matches no case, so the texts and visibilities keep their layout
        // defaults or the values from the previous load.
        switch (orderStatus) {
            case 1:
                mBinding.tvTransport.setText("您已成功下单，等待自取");
                mBinding.tvLookTransport.setVisibility(View.GONE);
                mBinding.lyAddress.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.tvTransport.setText("当前订单已完成");
                mBinding.tvLookTransport.setVisibility(View.VISIBLE);
                mBinding.lyAddress.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.tvTransport.setText("您已成功下单");
                mBinding.tvLookTransport.setVisibility(View.GONE);
                mBinding.lyAddress.setVisibility(View.VISIBLE);
                break;
            case 4:
                // A closed order hides the whole card. lyAddress and tvLookTransport keep whatever
                // state they had before.
                mBinding.lyTransport.setVisibility(View.GONE);
                break;
            case 5:
                mBinding.tvTransport.setText("您已成功下单");
                mBinding.tvLookTransport.setVisibility(View.GONE);
                mBinding.lyAddress.setVisibility(View.VISIBLE);
                break;
            case 6:
                mBinding.tvTransport.setText("快递正在运输中...");
                mBinding.tvLookTransport.setVisibility(View.VISIBLE);
                mBinding.lyAddress.setVisibility(View.VISIBLE);
                break;
            case 7:
                mBinding.tvTransport.setText("当前订单已完成");
                mBinding.tvLookTransport.setVisibility(View.GONE);
                mBinding.lyAddress.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 初始化用户收货地址
     */
    private void initUserAddress() {
        // Name and phone are joined by a comma on the first line. Province, city, district and
        // address are concatenated with no separator on the second. Any null getter is printed as
        // "null" by string concatenation.
        mBinding.tvAddress.setText(orderInfo.getUser_name() + "," + orderInfo.getUser_tel() + "\n"
                + orderInfo.getProvince() + orderInfo.getCity() + orderInfo.getDistrict() + orderInfo.getAddress());
    }

    /**
     * 初始化订单商品
     */
    private void initGoods() {
        // The list is rebuilt on every load. Example: with 5 goods, subList(0, 3) keeps indices
        // 0–2 and the look-all button is shown; with 3 goods, all are shown and the button is
        // hidden.
        datalist_goods.clear();
        mBinding.tvLookAllGoods.setVisibility(orderInfo.getGoods().size() > 3 ? View.VISIBLE : View.GONE);
        if (orderInfo.getGoods().size() > 3) {
            datalist_goods.addAll(orderInfo.getGoods().subList(0, 3));
        } else {
            datalist_goods.addAll(orderInfo.getGoods());
        }
        // A new layout manager and adapter are created on each load. The 10dp decoration is added
        // only while none exists, so repeated loads do not stack spacing.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rcGoods.setLayoutManager(manager);
        if (mBinding.rcGoods.getItemDecorationCount() == 0) mBinding.rcGoods.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        // Reassigning adapterGoods keeps the look-all handler notifying the adapter that is
        // currently attached.
        adapterGoods = new Adapter_ShoppingMall_Order_Goods_Info(this, datalist_goods, orderInfo.getSubject_name());
        mBinding.rcGoods.setAdapter(adapterGoods);
    }

    /**
     * 初始化订单信息
     */
    private void initOrderInfo() {
        // The amount is printed exactly as returned, prefixed with ¥.
        mBinding.tvRealPrice.setText("¥" + orderInfo.getAmount());
        mBinding.tvOrdersn.setText(orderInfo.getOrder_sn());
        // The pay-time field shows addtime, the same value the transport card shows.
        mBinding.tvPayTime.setText(orderInfo.getAddtime());

        //当前状态 1-已下单待自取 2-订单完成 3-售后中 4-关闭 5-待发货 6-已发货 7-无需物流的订单
        switch (ShoppingMallUtil.getOrderStatus(orderInfo.getIs_get(), orderInfo.getRefund_id(), orderInfo.getRefund_status(), orderInfo.getStatus())) {
            // Codes 2 and 7 both read as completed in black. A code outside 1–7 leaves the label
            // as it was.
            case 1:
                mBinding.tvOrderStatus.setText("待自取");
                mBinding.tvOrderStatus.setTextColor(Color.parseColor("#298DFF"));
                break;
            case 2:
                mBinding.tvOrderStatus.setText("已完成");
                mBinding.tvOrderStatus.setTextColor(Color.parseColor("#000000"));
                break;
            case 3:
                mBinding.tvOrderStatus.setText("售后中");
                mBinding.tvOrderStatus.setTextColor(Color.parseColor("#FF0000"));
                break;
            case 4:
                mBinding.tvOrderStatus.setText("订单关闭");
                mBinding.tvOrderStatus.setTextColor(Color.parseColor("#000000"));
                break;
            case 5:
                mBinding.tvOrderStatus.setText("待发货");
                mBinding.tvOrderStatus.setTextColor(Color.parseColor("#298DFF"));
                break;
            case 6:
                mBinding.tvOrderStatus.setText("已发货");
                mBinding.tvOrderStatus.setTextColor(Color.parseColor("#FF7E00"));
                break;
            case 7:
                mBinding.tvOrderStatus.setText("已完成");
                mBinding.tvOrderStatus.setTextColor(Color.parseColor("#000000"));
                break;
        }

        // An existing refund id takes precedence over refund_flag. It shows a red-bordered "my
        // after-sale" button; refund_flag 1 shows a grey-bordered "apply" button; anything else
        // hides the button. The click handler makes the same refund_id test to choose its target
        // screen.
        if (orderInfo.getRefund_id() > 0) {
            mBinding.tvAfterSale.setVisibility(View.VISIBLE);
            mBinding.tvAfterSale.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(14)));
            mBinding.tvAfterSale.setText("我的售后");
            mBinding.tvAfterSale.setTextColor(Color.parseColor("#FF0000"));
        } else if (orderInfo.getRefund_flag() == 1) {
            mBinding.tvAfterSale.setVisibility(View.VISIBLE);
            mBinding.tvAfterSale.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#C1C1C1"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(14)));
            mBinding.tvAfterSale.setText("申请售后");
            mBinding.tvAfterSale.setTextColor(Color.parseColor("#000000"));
        } else {
            mBinding.tvAfterSale.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code used by both after-sale launches. Only RESULT_OK triggers a
        // reload; any other result leaves the page as it is.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            getOrderDesc();
        }
    }
}
