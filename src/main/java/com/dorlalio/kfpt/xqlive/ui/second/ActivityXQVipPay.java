/*
 * Screen for paying for a membership order: it creates the order on the server, shows its price
 * and the user's balance, and lets the user choose balance, WeChat, Alipay, or balance mixed with
 * one of the latter two. initData shows a loading state and calls buyXqVip, whose result fills the
 * order fields and the pay area. Taps on a pay row go through changePayStatus into getPayType (or
 * a server conversion first) and then changePayUI, which redraws the selection from the shared
 * paytype string. The pay button dispatches on that string, and success ends in paySuccess via the
 * balance callback, an Alipay result of "9000", or a "course_buy_success" broadcast.
 */
package com.dorlalio.kfpt.xqlive.ui.second;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.databinding.ActivityXqVipPayBinding;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.bean.MixPayToSinglePayCheckInfoBean;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.huokebao.bean.XqOrderInfoBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.huokebao.model.UserPayModel;
import com.dorlalio.kfpt.huokebao.ui.coursecenter.ActivitySelectCoupon;
import com.dorlalio.kfpt.pay.wx.WxParam;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.util.Map;

public class ActivityXQVipPay extends BaseActivity {

    private ActivityXqVipPayBinding mBinding;
    /**
     * model serves order info, balance, WeChat and Alipay calls; userPayModel only converts a
     * mixed order back to single payment; xqLiveModel only creates the order.
     */
    private HuoKeBaoModel model = new HuoKeBaoModel();
    private UserPayModel userPayModel = new UserPayModel();
    private XqLiveModel xqLiveModel = new XqLiveModel();

    private String tel = "";
    private String strRealMoney = ""; // 实付款
    private String userYue = ""; // 用户余额
    private String orderSn = ""; // 订单编号
    private String orderId = ""; // 订单ID
    /**
     * Encodes the selection as a numeric string: "0" balance, "1" WeChat, "2" Alipay, "11"/"12"
     * balance plus WeChat/Alipay. Anything above 10 is treated as mixed, and several methods parse
     * it with Integer.valueOf, so it must stay a plain integer string.
     */
    private String paytype = "0"; // 支付类型
    private String id;
    /**
     * Set true only in wechatMixPay's success callback; while true, tapping a pay row first asks
     * the server to convert the order before the selection changes.
     */
    private boolean isRequestMixPay = false; //是否请求了混合支付

    private LoadService mLoadService;
    /**
     * Stays null until buyXqVip completes, so the coupon row must not be tapped before the order
     * has loaded.
     */
    private XqOrderInfoBean xqVipOrderBean;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_xq_vip_pay);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        TextView textView = mBinding.lyHead.findViewById(R.id.tv_title);
        textView.setText("小七会员");
        // Solid blue background with the same blue border and a 50dp corner radius, giving a
        // pill-shaped pay button.
        mBinding.tvPay.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 50)));
    }

    @Override
    protected void setListener() {
        mBinding.lyHead.findViewById(R.id.imgBack).setOnClickListener(view -> {
            finish();
        });
        //优惠券
        mBinding.lyCoupon.setOnClickListener(view -> {
            Intent intent = new Intent(this, ActivitySelectCoupon.class);
            // Passes the order id with type 2 and request code 0; onActivityResult sends the
            // returned coupon id to xqOrderInfo to reprice the order.
            intent.putExtra("id", xqVipOrderBean.getId());
            intent.putExtra("type", 2);
            startActivityForResult(intent, 0);
        });
        // 余额
        mBinding.lyYue.setOnClickListener(view -> {
            changePayStatus(view);
        });
        // 微信
        mBinding.lyWechat.setOnClickListener(view -> {
            changePayStatus(view);
        });
        // 支付宝
        mBinding.lyAlipay.setOnClickListener(view -> {
            changePayStatus(view);
        });
        //混合支付提示
        mBinding.tvMixPay.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                // The hint is shown only in mixed mode ("11" or "12"); in single mode the tap does
                // nothing.
                if (Integer.valueOf(paytype) > 10) {
                    new Dialog_GongGao(context).dialog("混合支付只支持余额加其余一种方式支付，优先扣除所有余额。",
                            "提示", "我知道了");
                }
            }
        });

        mBinding.tvPay.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                // checkPay blocks payment when the button reads as insufficient balance; any
                // paytype outside the five cases falls through the switch and nothing is sent.
                if (checkPay()) {
                    switch (paytype) {
                        case "0":
                            accountPay();
                            break;
                        case "1":
                            wechatPayInfo();
                            break;
                        case "2":
                            alipayInfo();
                            break;
                        case "11":
                            wechatMixPay();
                            break;
                        case "12":
                            alipayMixPay();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // LoadSir wraps the content area so an error state offers a reload, which simply repeats
        // the order request.
        mLoadService = LoadSir.getDefault().register(mBinding.lyContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                buyXqVip();
            }
        });
        // The loading state comes before initView hides the pay area, so the user sees only the
        // title and price until the order arrives.
        mLoadService.showCallback(LoadingCallback.class);
        initView();
        buyXqVip();

        // Any "course_buy_success" broadcast triggers the success dialog; the receiver is removed
        // in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("course_buy_success");
        registerReceiver(bRFinish, intentFilter);
    }

    private void initView() {
        mBinding.lyPay.setVisibility(View.GONE);
        mBinding.tvName.setText(getIntent().getStringExtra("title"));
        mBinding.tvPrice.setText("¥" + getIntent().getStringExtra("price"));
    }

    private void buyXqVip() {
        // The order is created from the id extra; on success the payable amount, number and id
        // come from the server, but the balance is taken from the "yue" intent extra.
        xqLiveModel.buyXqVip(new IBaseModel.OnLoaderListener<XqOrderInfoBean>() {
            @Override
            public void onComplete(XqOrderInfoBean bean) {
                mLoadService.showSuccess();
                xqVipOrderBean = bean;
                strRealMoney = bean.getAmount();
                // This value is later parsed with Double.valueOf in getPayType, so the extra must
                // be a numeric string or a mixed-payment check would throw.
                userYue = getIntent().getStringExtra("yue");
                orderSn = bean.getSn();
                orderId = bean.getId();
                mBinding.lyPay.setVisibility(View.VISIBLE);
                initPayView();
            }

            @Override
            public void onError(String code, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
            }
        }, id);
    }


    /**
     * 初始化支付视图
     */
    private void initPayView() {
        mBinding.tvCouponStatus.setText("未选择");
        mBinding.tvCouponContent.setText("优惠券");
        mBinding.tvCoupon.setText("未选择");
        // 支付金额
        mBinding.tvTotalprice.setText("¥" + xqVipOrderBean.getXprice());
        // 实付
        mBinding.tvMoneyReal.setText("¥" + strRealMoney);
        // 支付方式
        mBinding.lyYue.setVisibility(View.VISIBLE);
        mBinding.lyWechat.setVisibility(View.VISIBLE);
        mBinding.lyAlipay.setVisibility(View.VISIBLE);
        mBinding.tvYue.setText("(" + userYue + ")");
        // Every fresh load starts on balance payment, so changePayUI immediately decides whether
        // the button says the balance is insufficient.
        paytype = "0";
        changePayUI();
    }

    /**
     * 订单信息
     */
    private void xqOrderInfo(String position) {
        // Sends the order id and the chosen coupon id; the server's reply replaces the amount,
        // balance, number and id. paytype is kept, so the current selection is redrawn against the
        // new amount.
        model.xqOrderInfo(new IBaseModel.OnLoaderListener<XqOrderInfoBean>() {
            @Override
            public void onComplete(XqOrderInfoBean bean) {
                strRealMoney = bean.getAmount();
                userYue = bean.getYue();
                orderSn = bean.getSn();
                orderId = bean.getId();
                changePayView(bean);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, position);
    }

    /**
     * 选择优惠券后改变支付方式的视图
     */
    private void changePayView(XqOrderInfoBean bean) {
        // An empty coupon name resets both labels to the unselected text.
        if (!new EmptyUtil<>().isEmpty(bean.getCoupon_name())) {
            mBinding.tvCouponStatus.setText("已选择 " + bean.getCoupon_name());
        } else {
            mBinding.tvCouponStatus.setText("未选择");
            mBinding.tvCouponContent.setText("优惠券");
        }

        // A deduction of "0" is shown the same as no deduction.
        if (!new EmptyUtil<>().isEmpty(bean.getDeduction()) && !bean.getDeduction().equals("0")) {
            mBinding.tvCoupon.setText("-" + bean.getDeduction());
        } else {
            mBinding.tvCoupon.setText("未选择");
        }
        mBinding.tvMoneyReal.setText("¥" + strRealMoney);
        changePayUI();
    }

    /**
     * 改变支付方式
     */
    private void changePayStatus(View view) {
        //已经设置过混合支付的情况下，单独使用某一种
        if (isRequestMixPay) {
            // The mixed order must be converted on the server first; the selection change happens
            // only in that call's success callback.
            mixPayToSinglePayCheckInfo(view);
        } else {
            //未设置混合支付之前的支付方式
            getPayType(view);
            // Runs even when getPayType returned early on an empty amount, so the UI is still
            // redrawn with the unchanged selection.
            changePayUI();
        }
    }

    /**
     * 未设置混合支付之前的支付方式
     */
    private void getPayTypeNoMix(View view) {
        if (new EmptyUtil<>().isEmpty(xqVipOrderBean.getXprice())) {
            Utils.showtoast(context, "商品总额不能为空");
            return;
        }
        switch (view.getId()) {
            // 余额
            case R.id.ly_yue:
                paytype = "0";
                break;
            // 微信
            case R.id.ly_wechat:
                paytype = "1";
                break;
            // 支付宝
            case R.id.ly_alipay:
                paytype = "2";
                break;

        }
    }

    /**
     * 获取支付方式
     */
    private void getPayType(View view) {
        if (new EmptyUtil<>().isEmpty(strRealMoney)) {
            Utils.showtoast(context, "商品总额不能为空");
            return;
        }
        //未设置混合支付的情况下使用
        if (Integer.valueOf(paytype) < 10) {
            // Mixing is offered only when the balance is above zero but below the amount, and the
            // tap combines balance with a non-balance method. Example: amount 100, balance 30,
            // paytype "0", tap WeChat gives "11"; paytype "1", tap balance gives 10+1 = "11". With
            // balance 150, tapping WeChat gives "1" and tapping balance gives "0".
            boolean isMix;
            //判断是否支持混合支付
            isMix = (view.getId() != R.id.ly_yue)
                    ? paytype.equals("0") && Double.valueOf(userYue) > 0 && Double.valueOf(userYue) < Double.valueOf(strRealMoney)
                    : !paytype.equals("0") && Double.valueOf(userYue) > 0 && Double.valueOf(userYue) < Double.valueOf(strRealMoney);
            switch (view.getId()) {
                case R.id.ly_yue:
                    if (isMix) {
                        //支持混合：
                        paytype = 10 + Integer.valueOf(paytype) + "";
                    } else {
                        //不支持混合：
                        paytype = "0";
                    }
                    break;
                case R.id.ly_wechat:
                    if (isMix) {
                        //支持混合：
                        paytype = "11";
                    } else {
                        //不支持混合：
                        paytype = "1";
                    }
                    break;
                case R.id.ly_alipay:
                    if (isMix) {
                        //支持混合：
                        paytype = "12";
                    } else {
                        //不支持混合：
                        paytype = "2";
                    }
                    break;
            }
        } else {
            // 预选择的类型
            String singlePayType = (Integer.valueOf(paytype) - 10) + "";
            switch (view.getId()) {
                // 余额
                case R.id.ly_yue:
                    //混合支付改单项
                    paytype = (Integer.valueOf(paytype) - 10) + "";
                    break;
                // 微信
                case R.id.ly_wechat:
                    // Tapping the method already in the mix drops it and leaves balance ("11" to
                    // "0"); tapping the other one swaps it in ("12" to "11").
                    if (singlePayType.equals("1")) {
                        paytype = "0";
                    } else {
                        paytype = "11";
                    }
                    break;
                // 支付宝
                case R.id.ly_alipay:
                    // Same rule as WeChat: "12" becomes "0", "11" becomes "12".
                    if (singlePayType.equals("2")) {
                        paytype = "0";
                    } else {
                        paytype = "12";
                    }
                    break;
            }
        }
    }


    /**
     * 改变支付方式的图片
     */
    private void changePayUI() {
        //先全部置灰
        mBinding.igWechat.setImageResource(R.drawable.ig_baiyuan);
        mBinding.igAlipay.setImageResource(R.drawable.ig_baiyuan);
        mBinding.igYue.setImageResource(R.drawable.ig_baiyuan);
        // All indicators and the button text are reset above, so each case only has to switch on
        // the icons it needs.
        int type = Integer.valueOf(paytype);
        //默认全取消
        mBinding.tvMixPay.setVisibility(View.GONE);
        mBinding.tvPay.setText("开通");

        switch (type) {
            case 0:
                // Only balance payment compares amounts. Example: amount 100 and balance 30 make
                // the button read insufficient balance, and checkPay later reads that text to
                // refuse payment.
                if (!Utils.isEmpty(strRealMoney + "") && !Utils.isEmpty(userYue + "")) {
                    if (Double.parseDouble(strRealMoney) > Double.parseDouble(userYue)) {
                        mBinding.tvPay.setText("余额不足支付");
                    } else {
                        mBinding.tvPay.setText("开通");
                    }
                }
                mBinding.igYue.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 1:
                mBinding.igWechat.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 2:
                mBinding.igAlipay.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 11:
                mBinding.igYue.setImageResource(R.drawable.ig_lanyuan);
                mBinding.igWechat.setImageResource(R.drawable.ig_lanyuan);
                break;
            case 12:
                mBinding.igYue.setImageResource(R.drawable.ig_lanyuan);
                mBinding.igAlipay.setImageResource(R.drawable.ig_lanyuan);
                break;
        }
        //改变为混合支付
        if (type > 10 && type < 20) {
            mBinding.tvMixPay.setVisibility(View.VISIBLE);
            mBinding.tvMixPay.setText("（混合支付）");
            mBinding.tvMixPay.setTextColor(Color.parseColor("#0088db"));
        }
    }


    private boolean checkPay() {
        // The gate depends on the button text set by changePayUI, not on a fresh comparison of the
        // amounts.
        if (mBinding.tvPay.getText().toString().trim().contains("余额不足")) {
            Utils.showtoast(context, "余额不足支付");
            return false;
        }


        return true;
    }


    private void accountPay() {
        // Balance payment uses the same model call as Alipay, with "3" instead of "5" as the third
        // argument; success shows a toast, sends the purchase notice and opens the success dialog.
        model.xqAlipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String status) {
                Utils.showtoast(context, "支付成功");
                // 发送购买成功通知
                new NoticeManager().courseBuySuccess(context);
                paySuccess();

            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, "3");
    }


    private void paySuccess() {
        // Confirming the dialog closes the screen.
        Dialog_GongGao dialog = new Dialog_GongGao(context);
        dialog.dialog("支付成功", "提示", "确定");
        dialog.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
            @Override
            public void ok() {
                finish();
            }
        });
    }

    private void wechatPayInfo() {
        model.xqWeChatPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean info) {
                // Sets the shared static WxParam.PAY_TYPE to 4 before launching the payment. This
                // screen receives no direct WeChat result; in the shown code, completion reaches
                // paySuccess only through the broadcast receiver.
                WxParam.PAY_TYPE = 4;
                Call_Pay.call_wxpay(context, info.getAppid(), info.getPartnerid(),
                        info.getPrepayid(), info.getNoncestr(), info.getTimestamp(),
                        info.getPackageX(), info.getSign());

            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, "1");
    }


    private void alipayInfo() {
        model.xqAlipayInfo(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String info) {
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread
                // and posts its result map to mHandler with what = 20 to return to the UI thread.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivityXQVipPay.this);
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                new Thread(payRunnable).start();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, "5");
    }


    /**
     * Created as a field with no Looper argument, so it binds to the thread constructing the
     * activity and handles Alipay results there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String ResultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status is ignored without a
                    // message.
                    if (ResultStatus.equals("9000")) {
                        Utils.showtoast(context, "支付成功");
                        // 发送购买成功通知
                        new NoticeManager().courseBuySuccess(context);
                        paySuccess();
                    }
                    break;
            }
        }
    };


    /**
     * 得到接收广播
     */
    private BroadcastReceiver bRFinish = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent content is not inspected; receiving the registered action is enough.
            paySuccess();
        }
    };

    /**
     * 微信混合支付
     */
    private void wechatMixPay() {
        model.weChatMixPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean info) {
                // 设置已请求混合支付
                isRequestMixPay = true;
                WxParam.PAY_TYPE = 4;
                Call_Pay.call_wxpay(context, info.getAppid(), info.getPartnerid(),
                        info.getPrepayid(), info.getNoncestr(), info.getTimestamp(),
                        info.getPackageX(), info.getSign());
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, 3, orderId, paytype, "", "", "");
    }

    /**
     * 支付宝混合支付
     */
    private void alipayMixPay() {
        model.alipayMixPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String info) {
                // Same threading and handler path as alipayInfo, but isRequestMixPay is not set
                // here.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(ActivityXQVipPay.this);
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                new Thread(payRunnable).start();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, 3, orderId, paytype, "", "", "");
    }

    /**
     * 混合支付换单项支付
     */
    private void mixPayToSinglePayCheckInfo(View view) {
        // Sends the order id with 3 and "1"; on success the new order number is stored, the mixed
        // flag cleared, and the tapped view then drives getPayType as usual. On error the flag and
        // selection stay unchanged.
        userPayModel.mixPayToSinglePayCheckInfo(new IBaseModel.OnLoaderListener<MixPayToSinglePayCheckInfoBean>() {
            @Override
            public void onComplete(MixPayToSinglePayCheckInfoBean bean) {
                orderSn = bean.getSn();
                //已经重新生成混合支付的订单，所以之后都使用单独支付
                isRequestMixPay = false;
                //更新单独支付方式
                getPayType(view);
                changePayUI();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, orderId, 3, "1");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data must be non-null then, since the coupon
        // case reads an extra from it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // 优惠券
                    xqOrderInfo(data.getStringExtra("coupon_id"));
                    break;
                // Request code 2 closes the screen.
                case 2:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(bRFinish + "")) {
            // Removes the receiver registered in initData so it does not outlive the activity.
            unregisterReceiver(bRFinish);
        }
    }

    /**
     * Empty: every click in this screen is handled by the lambdas set in setListener.
     */
    @Override
    public void onClick(View v) {

    }
}
