/*
 * Payment panel for a learning resource. The caller passes the price, the order id and the user's
 * balance as intent extras, the user picks WeChat, balance or Alipay, and the submit button sends
 * orderId, the constant 7 and the chosen paytype to ResCenterModel. The balance and Alipay paths
 * finish with RESULT_OK from their own callbacks. The WeChat path only starts the WeChat payment
 * and returns RESULT_OK when a "course_buy_success" broadcast arrives. The receiver is registered
 * from initData and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.dorlalio.kfpt.learncenter.ui.rescenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.kingja.loadsir.core.LoadService;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityResPayBinding;
import com.dorlalio.kfpt.http.model.ResCenterModel;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.bean.WechatPayInfoBean;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.util.Map;

/**
 * 学习资源购买页面
 **/

public class ActivityResPay extends Activity {

    private ActivityResPayBinding mBinding;
    private Context mContext;
    private LoadService mLoadSir;
    private Dialog dialog;

    private ResCenterModel resCenterModel = new ResCenterModel();
    private UserDataModel userDataModel = new UserDataModel();

    /**
     * Starts at 1, so WeChat is the default choice before any row is tapped; the same code is
     * passed as the last argument of every ResCenterModel payment call.
     */
    private int paytype = 1;              //1微信 3余额 5支付宝
    /**
     * Kept as the raw extra strings and parsed with Double.parseDouble only when price is compared
     * with the balance.
     */
    private String price = "";          //支付的金额
    private String accountYue = "";     //余额，若余额不足，跳转充值
    private String orderId = "";        //订单号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar at start; the listener below hides it again each time the
        // system bars come back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_res_pay);


        BaseApplication.getInstance().addActivity(this);

        // Re-applies the fullscreen flags whenever system UI visibility changes. On KitKat and
        // later, IMMERSIVE_STICKY lets a swipe show the bars only for a moment, and older versions
        // fall back to LOW_PROFILE.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int mUIFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                getWindow().getDecorView().setSystemUiVisibility(mUIFlag);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status and navigation bars let the panel's layout draw behind them.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        //设置  Activity  宽度 跟屏幕宽度一直

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //设置  Activity  可以点击屏幕其他的地方  实现关闭此Activity
        setFinishOnTouchOutside(true);


        // Set before initData and setListener, because the model callbacks created from them use
        // mContext for toasts and for the WeChat call.
        mContext = this;
        initData();
        setListener();
    }


    private void setListener() {

        // Tapping the area outside the panel closes it like Cancel; no result is set, so the
        // caller gets the default RESULT_CANCELED.
        mBinding.otherView.setOnClickListener((View v) -> {
            finish();
        });

        mBinding.tvCancel.setOnClickListener((View v) -> {
            finish();
        });

        // Each option row works as a radio button: the chosen icon becomes ig_lanyuan, the other
        // two become ig_baiyuan, and the button label is reset.
        mBinding.lyWeixin.setOnClickListener((View v) -> {
            //微信支付按钮
            paytype = 1;
            mBinding.igWeixn.setImageResource(R.drawable.ig_lanyuan);
            mBinding.igYue.setImageResource(R.drawable.ig_baiyuan);
            mBinding.igZhifubao.setImageResource(R.drawable.ig_baiyuan);
            mBinding.tvBt.setText("立即支付¥" + price);
        });

        mBinding.lyYue.setOnClickListener((View v) -> {
            //余额支付按钮
            paytype = 3;
            mBinding.igWeixn.setImageResource(R.drawable.ig_baiyuan);
            mBinding.igYue.setImageResource(R.drawable.ig_lanyuan);
            mBinding.igZhifubao.setImageResource(R.drawable.ig_baiyuan);
            mBinding.tvBt.setText("立即支付¥" + price);
            // The comparison runs only when both strings are non-empty. Example: price "29.9" and
            // balance "20" give 29.9 > 20, so the button asks the user to top up instead of
            // showing the amount.
            if (!Utils.isEmpty(price) && !Utils.isEmpty(accountYue)) {
                if (Double.parseDouble(price) > Double.parseDouble(accountYue)) {
                    mBinding.tvBt.setText("余额不足,请充值");
                } else {
                    mBinding.tvBt.setText("立即支付¥" + price);
                }
            }
        });

        mBinding.lyZhifubao.setOnClickListener((View v) -> {
            //支付宝支付按钮
            paytype = 5;
            mBinding.igWeixn.setImageResource(R.drawable.ig_baiyuan);
            mBinding.igYue.setImageResource(R.drawable.ig_baiyuan);
            mBinding.igZhifubao.setImageResource(R.drawable.ig_lanyuan);
            mBinding.tvBt.setText("立即支付¥" + price);
        });


        mBinding.tvBt.setOnClickListener((View v) -> {
            //   提交支付
            //1微信 3余额 5支付宝
            if (paytype == 1) {
                // weixin
                wetChatPay();
            } else if (paytype == 3) {
                // yue
                if (!Utils.isEmpty("" + accountYue)) {
                    // With too little balance, submitting opens the top-up screen
                    // Activity_ChongZhi and closes this panel without a result. Otherwise the
                    // balance is charged through accountPay.
                    if (Double.parseDouble(price) > Double.parseDouble(accountYue)) {
                        startActivity(new Intent(this, Activity_ChongZhi.class));
                        finish();
                    } else {
                        accountPay();
                    }
                }
            } else if (paytype == 5) {
                // zhifubao
                aliPay();
            }
        });

    }


    private void initData() {
        // The Alipay row is shown only when the stored flag equals "1". When the flag is empty,
        // the row keeps its visibility from the layout.
        if (!Utils.isEmpty("" + UserData.get_ifopen_alipay(this))) {
            if (UserData.get_ifopen_alipay(this).equals("1")) {
                mBinding.lyZhifubao.setVisibility(View.VISIBLE);
            } else {
                mBinding.lyZhifubao.setVisibility(View.GONE);
            }
        }

        // The starting activity must supply the price, orderId and userMoney extras. The price is
        // shown in the button label right away.
        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("orderId");
        accountYue = getIntent().getStringExtra("userMoney");
        mBinding.tvBt.setText("立即支付¥" + price);
        registerBroadCaster();
    }

    /**
     * Forwards the broadcast intent itself as the result data, so any extras the sender added
     * reach the caller's onActivityResult.
     */
    private BroadcastReceiver receiver_pay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActivityResPay.this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    private void registerBroadCaster() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("course_buy_success");
        // From Android 13 a runtime-registered receiver takes an export flag;
        // RECEIVER_NOT_EXPORTED keeps it from receiving other apps' broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver_pay, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver_pay, filter);
        }
    }

    /**
     * 微信支付
     */
    private void wetChatPay() {
        resCenterModel.wechatPay(new IBaseModel.OnLoaderListener<WechatPayInfoBean>() {
            @Override
            public void onComplete(WechatPayInfoBean wechatPayInfoBean) {
                // Sets the app-wide chongzhi flag to "1" and passes the signed order fields to
                // Call_Pay.call_wxpay. Nothing here closes the panel; only the
                // "course_buy_success" receiver or the user does.
                BaseApplication.chongzhi="1";
                Call_Pay.call_wxpay(
                        mContext,
                        wechatPayInfoBean.getAppid(),
                        wechatPayInfoBean.getPartnerid(),
                        wechatPayInfoBean.getPrepayid(),
                        wechatPayInfoBean.getNoncestr(),
                        wechatPayInfoBean.getTimestamp(),
                        wechatPayInfoBean.getPackageX(),
                        wechatPayInfoBean.getSign());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Utils.showtoast(mContext, errorMsg);
            }
        }, orderId, 7, paytype );
    }


    /**
     * 支付宝支付
     */
    private void aliPay() {
        resCenterModel.aliPay(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String aliPayInfoResult) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                // result map goes back to mHandler as message 20 to be handled on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ActivityResPay.this);
                        Map<String, String> result = alipay.payV2(aliPayInfoResult, true);
                        Message msg = new Message();
                        msg.what = 20;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Utils.showtoast(mContext, errorMsg);
            }
        }, orderId, 7, paytype );
    }


    /**
     * 余额购买
     */
    private void accountPay() {
        resCenterModel.accountPay(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject jsonObject) {
                //支付成功
                Toast.makeText(ActivityResPay.this, "购买成功", Toast.LENGTH_SHORT).show();
                // An empty intent with RESULT_OK tells the caller the purchase succeeded; the
                // balance path needs no broadcast.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Utils.showtoast(mContext, errorMsg);
            }
        }, orderId, 7,  paytype );
    }


    /**
     * Created during field initialization on the main thread, so handleMessage runs there and can
     * show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    // PayResult reads the map returned by payV2; only resultStatus decides between
                    // success and failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        //支付成功
                        Toast.makeText(ActivityResPay.this, "购买成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // On failure the panel stays open, so the user can pick another method and
                        // try again.
                        Utils.showtoast(mContext, "支付失败");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadCaster from initData; each onCreate registers exactly one
        // receiver.
        unregisterReceiver(receiver_pay);
    }
}
