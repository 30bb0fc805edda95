/*
 * Runs an order confirmation and checkout screen for the shopping mall. initData registers a
 * loading view and calls getOrderInfo, whose success stores the order and its ids, then fills the
 * address, goods, price and payment sections and fetches coupons. Address and coupon choices come
 * back from child screens through onActivityResult and are sent to the server by
 * changeOrderAddress or getCouponPrice, which redraw the affected rows. The pay button starts a
 * WeChat or Alipay payment; Alipay runs on a worker thread and posts its result to mHandler on the
 * main thread. A "close_shoppingmall_pay" broadcast finishes the screen at any time.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Pay_Goods_Info;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallBuyinfoBinding;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCoupon;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCouponPrice;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_PreparOrderinfo;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.pay.PayControll;
import com.dorlalio.kfpt.pay.wx.WxParam;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Add_Address;
import com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home.address.Activity_ShoppingMall_Adress_List;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Activity_ShoppingMall_BuyInfo extends BaseActivity {

    private ActivityShoppingmallBuyinfoBinding mBinding;
    private LoadService mLoadService;
    private ShopingMallModel model = new ShopingMallModel();
    /**
     * Null until the first successful getOrderInfo; the goods, address and price sections, the
     * expand button and changeOrderAddress all read it afterwards.
     */
    private Entity_ShoppingMall_PreparOrderinfo.DataBean orderInfo;
    /**
     * Backing list handed to the adapter, so the rows change by clearing and refilling this same
     * list and notifying the adapter, never by replacing it.
     */
    private List<Entity_ShoppingMall_Order_Goods> datalistUnGetShow = new ArrayList<>();
    private Adapter_ShoppingMall_Pay_Goods_Info adapterUnGet;
    /**
     * Replaced wholesale by the server's coupon list and sent as JSON to the coupon picker.
     */
    private List<EntityShoppingMallCoupon> couponDataList = new ArrayList();
    private int paytype = 1; //1:微信支付 2:支付宝支付
    /**
     * Starts as the "order_id" extra and is overwritten by the id the server returns, which later
     * calls then use.
     */
    private String order_id = "";
    private String inner_id = "";
    private String address_id = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shoppingmall_buyinfo);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {

        mBinding.lyAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.tvChangeAddress.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), UnitConvert.dp2px(1), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(15)));
        mBinding.lyGoodsinfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyOrderInfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
        mBinding.lyPayInfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), UnitConvert.dp2px(5)));
    }

    @Override
    protected void setListener() {
        // The title bar is an included layout, so its back button is found by id rather than
        // through the binding.
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        mBinding.smLy.setOnRefreshListener(refreshLayout -> {
            getOrderInfo();
        });
        mBinding.tvChangeAddress.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // Request code 44 is handled in onActivityResult as a pick from the address list.
                intent = new Intent(this, Activity_ShoppingMall_Adress_List.class);
                startActivityForResult(intent, 44);
            }
        });
        mBinding.lyAddAddress.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                intent = new Intent(this, Activity_ShoppingMall_Add_Address.class);
                // Request code 33 is handled in onActivityResult as a newly created address.
                startActivityForResult(intent, 33);
            }

        });
        // Shows every good instead of the first three by refilling the shared adapter list, then
        // hides itself.
        mBinding.tvLookAllGoods.setOnClickListener(v -> {
            datalistUnGetShow.clear();
            datalistUnGetShow.addAll(orderInfo.getGoods());
            adapterUnGet.notifyDataSetChanged();
            mBinding.tvLookAllGoods.setVisibility(View.GONE);
        });
        mBinding.tvCouponPrice.setOnClickListener(v -> {
            // The picker opens only when getCouponList found a usable coupon, since "无" is shown
            // when none is usable or the list call failed. The chosen ids come back under request
            // code 11.
            if (!mBinding.tvCouponPrice.getText().toString().equals("无")) {
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(context, ActivityShoppingMallCoupon.class);
                    intent.putExtra("data", new Gson().toJson(couponDataList));
                    intent.putExtra("couponIds", couponIds);
                    startActivityForResult(intent, 11);
                }
            }
        });
        mBinding.lyWechat.setOnClickListener(v -> {
            paytype = 1;
            mBinding.igWechat.setImageResource(R.drawable.icon_shoppingmall_order_chose);
            mBinding.igAlipay.setImageResource(R.drawable.icon_shoppingmall_order_unchose);
        });
        mBinding.lyAlipay.setOnClickListener(v -> {
            paytype = 2;
            mBinding.igWechat.setImageResource(R.drawable.icon_shoppingmall_order_unchose);
            mBinding.igAlipay.setImageResource(R.drawable.icon_shoppingmall_order_chose);
        });
        mBinding.tvPay.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                // Whether an address exists is judged by the displayed address text, not by
                // address_id. Empty text opens a dialog whose confirm button starts the
                // add-address screen with request code 33.
                if (TextUtils.isEmpty(mBinding.tvAddress.getText().toString() + "")) {
                    Dialog_Center center = new Dialog_Center(this, "请先创建您的收货地址", "1");
                    center.setButtonText("取消", "创建");
                    center.setOnAlertListener(new Dialog_Center.AlertListener() {
                        @Override
                        public void ok() {
                            intent = new Intent(Activity_ShoppingMall_BuyInfo.this, Activity_ShoppingMall_Add_Address.class);
                            startActivityForResult(intent, 33);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    center.dialog();
                } else {
                    // Any paytype other than 2, including the default 1, goes to WeChat.
                    if (paytype == 2) {
                        getAlipayInfo();
                    }else{
                        getWeChatPayInfo();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.titleName)).setText("确认订单");
        // Pull-to-refresh and load-more are both disabled, so a reload after an error comes only
        // from the LoadSir retry callback.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(false);
        order_id = intent.getStringExtra("order_id");

        // LoadSir wraps the refresh layout; tapping its error view calls getOrderInfo again.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getOrderInfo();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);
        getOrderInfo();

        // The receiver registered here is removed in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("close_shoppingmall_pay");
        registerReceiver(goumai_guanbi, intentFilter);
    }

    private void getOrderInfo() {
        model.getOrderInfo(new IBaseModel.OnLoaderListener<Entity_ShoppingMall_PreparOrderinfo.DataBean>() {
            @Override
            public void onComplete(Entity_ShoppingMall_PreparOrderinfo.DataBean info) {
                // Stops any refresh animation and swaps the loading view for the content before
                // the sections are filled.
                mBinding.smLy.finishRefresh();
                mLoadService.showSuccess();
                orderInfo = info;
                // The server's id replaces the one from the intent, so coupon, address and payment
                // calls all use the server's value.
                order_id = orderInfo.getId();
                inner_id = orderInfo.getId();
                address_id = orderInfo.getAddress_id();
                // Resets the coupon text to the normal gray, undoing the red that getCouponPrice
                // applies after a coupon is chosen.
                mBinding.tvCouponPrice.setTextColor(Color.parseColor("#333333"));
                // Asynchronous, so the sections below are filled at once and the coupon label
                // updates when the list arrives.
                getCouponList();
                initAddress();
                initGoodsInfo();
                initOrderInfo();
                initPayInfo();
            }

            @Override
            public void onError(String code, String message) {
                Utils.showtoast(context, message);
                mLoadService.showCallback(ErrorCallback.class);
                mBinding.smLy.finishRefresh();
            }
        }, order_id);
    }

    private void initPayInfo() {
        // The Alipay row is shown only when the stored flag equals "1"; otherwise only WeChat can
        // be chosen.
        mBinding.lyAlipay.setVisibility(UserData.get_ifopen_alipay(this).equals("1") ? View.VISIBLE : View.GONE);
    }

    private void initOrderInfo() {
        // Prices are shown as the server's strings; no sums are computed here.
        mBinding.tvTotalPrice.setText("¥" + orderInfo.getGoods_price());
        mBinding.tvTransportPrice.setText(orderInfo.getFare());
        mBinding.tvRealPrice1.setText("合计：¥" + orderInfo.getAmount());
        mBinding.tvRealMoney.setText("¥" + orderInfo.getAmount());
    }

    private void initGoodsInfo() {
        datalistUnGetShow.clear();
        // Shows at most three goods at first. With 5 goods the list holds items 0 to 2 and the
        // "look all" button is visible; with 3 or fewer all are shown and the button is hidden.
        mBinding.tvLookAllGoods.setVisibility(orderInfo.getGoods().size() > 3 ? View.VISIBLE : View.GONE);
        if (orderInfo.getGoods().size() > 3) {
            datalistUnGetShow.addAll(orderInfo.getGoods().subList(0, 3));
        } else {
            datalistUnGetShow.addAll(orderInfo.getGoods());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcGetBook.setLayoutManager(layoutManager);
        // initGoodsInfo runs on every successful load, so the count check keeps spacing
        // decorations from stacking on repeated reloads.
        if (mBinding.rcGetBook.getItemDecorationCount() == 0)
            mBinding.rcGetBook.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
        // A new adapter is built on each load, but over the same list object that the expand
        // button refills.
        adapterUnGet = new Adapter_ShoppingMall_Pay_Goods_Info(this, datalistUnGetShow, "");
        mBinding.rcGetBook.setAdapter(adapterUnGet);
    }

    private void initAddress() {
        // An empty address from the server shows the add-address row; otherwise the change row
        // shows province, city, district and street joined with no separator.
        if (TextUtils.isEmpty(orderInfo.getAddress())) {
            mBinding.lyAddAddress.setVisibility(View.VISIBLE);
            mBinding.lyChangeAddress.setVisibility(View.GONE);
        } else {
            mBinding.lyAddAddress.setVisibility(View.GONE);
            mBinding.lyChangeAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setText(orderInfo.getProvince() + orderInfo.getCity() + orderInfo.getDistrict() + orderInfo.getAddress());
            mBinding.tvUserinfo.setText(orderInfo.getUser_name() + " " + orderInfo.getUser_tel());
        }
    }

    private void getCouponList() {
        model.getCouponList(new IBaseModel.OnLoaderListener<List<EntityShoppingMallCoupon>>() {
            @Override
            public void onComplete(List<EntityShoppingMallCoupon> dataList) {
                couponDataList = dataList;
                boolean isUse = false;
                // Stops at the first usable coupon; an empty list leaves isUse false and shows
                // "无".
                for (EntityShoppingMallCoupon coupon : dataList) {
                    if (coupon.isIsuse()) {
                        isUse = true;
                        break;
                    }
                }
                if (isUse) {
                    mBinding.tvCouponPrice.setText("选择");

                } else {
                    mBinding.tvCouponPrice.setText("无");
                }
            }

            @Override
            public void onError(String code, String message) {
                mBinding.tvCouponPrice.setText("无");
            }
        }, order_id);
    }

    private void changeOrderAddress() {

        // Builds one map per good for the address-change request. TreeMap keeps keys sorted, so
        // Gson writes each entry as {"goods_number":…,"id":…}, for example
        // {"goods_number":"2","id":"7"}.
        List<Map<String, String>> goodsIDList = new ArrayList();
        for (Entity_ShoppingMall_Order_Goods goods : orderInfo.getGoods()) {
            Map<String, String> goodMap = new TreeMap();
            goodMap.put("id", goods.getId());
            goodMap.put("goods_number", goods.getGoods_number());

            goodsIDList.add(goodMap);
        }

        // On success only the address rows are toggled. On error the message is shown and the
        // order is reloaded, so the screen shows the address the server still holds.
        model.changeOrderAddress(new IBaseModel.OnLoaderListener<Entity_ShoppingMall_PreparOrderinfo.DataBean>() {
            @Override
            public void onComplete(Entity_ShoppingMall_PreparOrderinfo.DataBean result) {
                mBinding.lyAddAddress.setVisibility(View.GONE);
                mBinding.lyChangeAddress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String code, String message) {
                Utils.showtoast(context, message);
                mBinding.tvAddress.setText("");
                mBinding.tvUserinfo.setText("");
                getOrderInfo();
            }
        }, address_id, new Gson().toJson(goodsIDList), order_id);


    }

    /**
     * Ids chosen in the coupon picker; sent to the server for the discounted price and passed back
     * to the picker when it is opened again.
     */
    private String couponIds = "";

    private void getCouponPrice() {

        // The server computes both the deduction and the new total; on error nothing changes and
        // the earlier prices stay on screen.
        model.getCouponPrice(new IBaseModel.OnLoaderListener<EntityShoppingMallCouponPrice>() {
            @Override
            public void onComplete(EntityShoppingMallCouponPrice result) {
                mBinding.tvCouponPrice.setText("¥" + result.getDeduction());
                mBinding.tvCouponPrice.setTextColor(Color.parseColor("#FF0000"));
                mBinding.tvRealPrice1.setText("合计：¥" + result.getAmount());
                mBinding.tvRealMoney.setText("¥" + result.getAmount());
            }

            @Override
            public void onError(String code, String message) {

            }
        }, order_id, couponIds);


    }

    private void getWeChatPayInfo() {
        model.getWeChatPayInfo(new IBaseModel.OnLoaderListener<Entity_AppPay.DataBean>() {
            @Override
            public void onComplete(Entity_AppPay.DataBean result) {
                // Sets the shared static WxParam.PAY_TYPE before handing the signed order fields
                // to Call_Pay; no payment result is handled in this method.
                WxParam.PAY_TYPE = 2;
                Call_Pay.call_wxpay(context, result.getAppid(), result.getPartnerid(), result.getPrepayid(),
                        result.getNoncestr(), result.getTimestamp(), result.getPackageX(), result.getSign());

            }

            @Override
            public void onError(String code, String message) {
                Utils.showtoast(message);
            }
        }, order_id, "");
    }

    private void getAlipayInfo() {
        model.getAlipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String payStr) {
                String orderInfo = payStr;
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
                // result map is passed to mHandler instead of touching views here.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(Activity_ShoppingMall_BuyInfo.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    // The tag 20 is the only value mHandler checks, which links this message to
                    // the result handling below.
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                    Log.i("zhifu", "线程发送数据");
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String code, String message) {
                Utils.showtoast(message);
            }
        }, order_id, "", "5");

    }

    /**
     * Created with no Looper argument while the activity is being constructed, so handleMessage
     * runs on the main thread and may call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 20) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                //9000,进行业务处理
                if (resultStatus.equals("9000")) {
                    // Only status "9000" reaches the success handler and closes the screen; any
                    // other status leaves the screen open with no message.
                    PayControll payControll = new PayControll();
                    payControll.shoppingMallSuccess(context);
                    finish();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored, so the current address and coupons stay
        // as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                // The coupon picker returns its selection as a single "couponIds" string, which
                // getCouponPrice then sends with order_id.
                couponIds = data.getStringExtra("couponIds");
                getCouponPrice();
            } else if (requestCode == 33) {
                // The new address is shown at once, before the server confirms it; if
                // changeOrderAddress fails, its error path clears these rows and reloads the
                // order.
                mBinding.lyAddAddress.setVisibility(View.GONE);
                mBinding.lyChangeAddress.setVisibility(View.VISIBLE);
                address_id = data.getStringExtra("address_id");
                mBinding.tvAddress.setText(data.getStringExtra("address_name"));
                mBinding.tvUserinfo.setText(data.getStringExtra("user_name") + " " + data.getStringExtra("user_phone"));
                changeOrderAddress();
            } else if (requestCode == 44) {
                // A usable returned id updates the order the same way as request 33. Otherwise the
                // address rows are cleared and the add row is shown, so the next pay tap opens the
                // create-address dialog.
                if (!Utils.isEmpty("" + data.getStringExtra("address_id"))) {
                    address_id = data.getStringExtra("address_id");
                    mBinding.tvAddress.setText(data.getStringExtra("address_name"));
                    mBinding.tvUserinfo.setText(data.getStringExtra("user_name") + " " + data.getStringExtra("user_phone"));
                    changeOrderAddress();
                } else {
                    mBinding.lyAddAddress.setVisibility(View.VISIBLE);
                    mBinding.lyChangeAddress.setVisibility(View.GONE);
                    address_id = "";
                    mBinding.tvAddress.setText("");
                    mBinding.tvUserinfo.setText("");
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty("" + goumai_guanbi)) {

            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that case is caught and ignored.
            try {
                unregisterReceiver(goumai_guanbi);
            } catch (IllegalArgumentException e) {
            }

        }
    }

    /**
     * Finishes this screen whenever the "close_shoppingmall_pay" broadcast registered in initData
     * arrives.
     */
    private BroadcastReceiver goumai_guanbi = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }

    };

}
