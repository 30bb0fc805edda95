/*
 * Receives the WeChat SDK's callback for a payment or a mini-program launch and turns it into the
 * app's next step: toasts, broadcasts, new screens or a result passed to the service held by
 * BaseApplication. initData builds the IWXAPI and hands it the starting intent, onNewIntent sends
 * later intents through the same object, and the SDK then calls onResp. The branch that runs
 * depends on the shared static BaseApplication.chongzhi, which is set elsewhere, so it must hold
 * its value before the callback arrives. The layout's ly_chenggong and ly_quxiao panels and its
 * buttons are reused, with their text and visibility set per branch.
 */
package com.dorlalio.kfpt.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.huokebao.ui.coursecenter.ActivityPayResult;
import com.dorlalio.kfpt.onlineschool.ui.Activity_ClassPayResult;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_Look_CanTuanInfo;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

/**
 * 微信支付
 * <p>
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Action of the broadcast sent after a successful payment when chongzhi is "5"; it is public
     * so receivers can register for the same string.
     */
    public static final String guanbi_shoopinggoumai = "guanbi_shoopinggoumai";

    /**
     * Created in initData with the app id from UserData and kept so that onNewIntent can pass
     * later intents through it.
     */
    private IWXAPI api;
    private TextView tv_tohome, tv_tostudy, tv_sure, tv_yindaoyu;
    private ImageView ig_zhifu_status;
    private LinearLayout ly_quxiao, ly_chenggong, ly;
    /**
     * Reused by the tv_tohome and tv_tostudy click handlers to hold the screen they open next.
     */
    private Intent intent;
    private TextView titleName;
    private ImageView imgBack, ig_bg, ig_erweima;

    /**
     * Requests that WeChat sends into the app are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Clicks are wired through lambdas in setListener, so this override does nothing.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Dispatches on the response type, then on errCode, then on BaseApplication.chongzhi, and only
     * errCode 0, -2 and -1 are handled. For example, a payment response with errCode 0 and
     * chongzhi "4" hides both panels, shows a toast, sends the "dashang" broadcast and closes.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.i("CommonModule", "支付成功回调！onResp" + resp.errCode);
        // Only payment responses reach the branches below; a mini-program response is handled by
        // the separate check at the end.
        if (resp.getType() ==
                ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 is the SDK's success code.
            if (resp.errCode == 0) {
                //支付成功

                if (BaseApplication.chongzhi.equals("1")) {
                    Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
                    // Both panels are hidden and the root is made transparent, so none of the
                    // result layout shows while the activity closes.
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    // Receivers registered for the "course_buy_success" action are told of the
                    // purchase.
                    Intent intent_buy_sucess = new Intent();
                    intent_buy_sucess.setAction("course_buy_success");
                    sendBroadcast(intent_buy_sucess);

                    finish();
                } else if (BaseApplication.chongzhi.equals("2")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    Intent intent_buy_sucess = new Intent();
                    intent_buy_sucess.setAction("course_buy_success");
                    sendBroadcast(intent_buy_sucess);

                    // Unlike "1", this opens Activity_Look_CanTuanInfo before closing.
                    startActivity(new Intent(this, Activity_Look_CanTuanInfo.class));
                    finish();
                } else if (BaseApplication.chongzhi.equals("3")) {
                    // If the stored class pay type is empty, the whole branch is skipped and the
                    // screen stays open with its layout unchanged.
                    if (!Utils.isEmpty(UserData.get_Class_paytype(this))) {

                        ly_chenggong.setVisibility(View.GONE);
                        ly_quxiao.setVisibility(View.GONE);
                        ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                        Intent intent_buy_sucess = new Intent();
                        intent_buy_sucess.setAction("course_buy_success");
                        sendBroadcast(intent_buy_sucess);

                        Intent intent_buy_sucess2 = new Intent();
                        intent_buy_sucess2.setAction("course_buy_success");
                        sendBroadcast(intent_buy_sucess2);

                        // A stored pay type of "1" is passed on as "1", and any other non-empty
                        // value is passed as "0".
                        if (UserData.get_Class_paytype(this).equals("1")) {
                            Intent intent_paytype = new Intent(this, Activity_ClassPayResult.class);
                            intent_paytype.putExtra("pay_type", "1");
                            startActivity(intent_paytype);
                            finish();
                        } else {
                            Intent intent_paytype = new Intent(this, Activity_ClassPayResult.class);
                            intent_paytype.putExtra("pay_type", "0");
                            startActivity(intent_paytype);
                            finish();
                        }
                    }
                } else if (BaseApplication.chongzhi.equals("4")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    Toast.makeText(this, "打赏成功", Toast.LENGTH_SHORT).show();

                    Intent dashang_sucess = new Intent();
                    dashang_sucess.setAction("dashang");
                    sendBroadcast(dashang_sucess);
                    finish();
                } else if (BaseApplication.chongzhi.equals("5")) {
                    // For "5" and "6" the activity stays open and the buttons only get new labels.
                    // The click handlers in setListener then decide where each button leads.
                    tv_tohome.setText("确定");
                    tv_tostudy.setText("查看订单");
                    Intent dashang_sucess = new Intent();
                    // Uses guanbi_shoopinggoumai instead of "course_buy_success".
                    dashang_sucess.setAction(guanbi_shoopinggoumai);
                    sendBroadcast(dashang_sucess);

                } else if (BaseApplication.chongzhi.equals("6")) {
                    tv_tohome.setText("确定");
                    tv_tostudy.setText("查看购买记录");
                    Intent dashang_sucess = new Intent();
                    dashang_sucess.setAction("course_buy_success");
                    sendBroadcast(dashang_sucess);

                } else if (BaseApplication.chongzhi.equals("7")) {
                    //支付成功
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
                    // The result goes to the application's mService, and the report is skipped
                    // when that is null. A RemoteException is swallowed so that finish still runs.
                    if (BaseApplication.getInstance().mService != null) {
                        try {
                            BaseApplication.getInstance().mService.setPayResult(true, "");
                            Log.i("CommonModule", "支付结果回调");
                        } catch (RemoteException e) {
                        }
                    }
                    finish();
                } else if (BaseApplication.chongzhi.equals("8")) {
                    Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    // NoticeManager is used here instead of the broadcast that the other branches
                    // send.
                    new NoticeManager().courseBuySuccess(this);
                    finish();
                } else if (BaseApplication.chongzhi.equals("9")) {
                    //支付成功
                    new NoticeManager().courseBuySuccess(this);

                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    Intent intent_pay_result = new Intent();
                    // The pay info saved in UserData is forwarded as the "param" extra to
                    // ActivityPayResult.
                    intent_pay_result.putExtra("param", UserData.getPayInfo(this));
                    intent_pay_result.setClass(context, ActivityPayResult.class);
                    startActivity(intent_pay_result);
                    finish();

                } else {
                    // Any other chongzhi value shows the ly_chenggong panel and leaves the
                    // activity open for the buttons.
                    ly_chenggong.setVisibility(View.VISIBLE);
                    ly_quxiao.setVisibility(View.GONE);
                    Intent intent_buy_sucess = new Intent();
                    intent_buy_sucess.setAction("course_buy_success");
                    sendBroadcast(intent_buy_sucess);
                }
            }

            // -2 is the SDK's user-cancel code. Every chongzhi value closes the screen here, but
            // only "7" and "9" report the cancel.
            if (resp.errCode == -2) {
                //支付取消
                ly_chenggong.setVisibility(View.GONE);
                ly_quxiao.setVisibility(View.GONE);
                // The background turns white here, not transparent as it does on success.
                ly.setBackgroundColor(getResources().getColor(R.color.white));

                if (BaseApplication.chongzhi.equals("7")) {
                    Toast.makeText(this, "取消支付！", Toast.LENGTH_SHORT).show();
                    if (BaseApplication.getInstance().mService != null) {
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false, "用户取消支付！");
                            Log.i("CommonModule", "支付结果回调用户取消支付！");
                        } catch (RemoteException e) {
                        }
                    }
                } else if (BaseApplication.chongzhi.equals("9")) {
                    //微信支付取消
                    new NoticeManager().wechatPayCancel(this);
                }
                finish();
            }
            // -1 is the SDK's general error code. Only chongzhi "7" and "9" react to it; other
            // values leave the activity open.
            if (resp.errCode == -1) {
                if (BaseApplication.chongzhi.equals("7")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
                    if (BaseApplication.getInstance().mService != null) {
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false, "支付失败！");
                            Log.i("CommonModule", "支付结果回调用户取消支付！");
                        } catch (RemoteException e) {
                        }
                    }
                    finish();
                } else if (BaseApplication.chongzhi.equals("9")) {
                    // A failure is reported through the same wechatPayCancel notice as a cancel.
                    new NoticeManager().wechatPayCancel(this);
                    finish();
                }
            }
        }
        // Mini-program launch results are shown as a long toast of their openId, extMsg and errStr
        // fields.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            Toast.makeText(this, String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProResp.openId, launchMiniProResp.extMsg, launchMiniProResp.errStr), Toast.LENGTH_LONG).show();

        }
    }
    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The inflated layout supplies every view that findViewById looks up.
        view = inflater.inflate(R.layout.activity_xwfankui, null);
    }

    @Override
    protected void findViewById() {
        // titleName is filled in initData; the other views are used by setListener and onResp.
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);

        tv_tohome = (TextView) findViewById(R.id.tv_tohome);
        tv_tostudy = (TextView) findViewById(R.id.tv_tostudy);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        ly_quxiao = (LinearLayout) findViewById(R.id.ly_quxiao);
        ly_chenggong = (LinearLayout) findViewById(R.id.ly_chenggong);

        ly = (LinearLayout) findViewById(R.id.ly);

        ig_erweima = (ImageView) findViewById(R.id.ig_erweima);
        tv_yindaoyu = (TextView) findViewById(R.id.tv_yindaoyu);
    }

    @Override
    protected void setListener() {

        imgBack.setOnClickListener(view -> {
            finish();
        });
        // The button is made invisible right after its listener is set. An invisible view takes no
        // taps, so the listener only matters if the button is shown again.
        imgBack.setVisibility(View.INVISIBLE);

        tv_tohome.setOnClickListener(view -> {
            // For chongzhi "5" this button only closes; for any other value it opens MainActivity
            // with the extra jump=home.
            if (BaseApplication.chongzhi.equals("5")) {
                finish();
            } else {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("jump", "home");
                startActivity(intent);
                finish();
            }
        });

        // "5" opens Activity_ShoppingMall_MyOrder with flag "2", "6" opens Activity_GouMaiJiLu,
        // and any other value sends "course_buy_success" and closes. This matches the labels that
        // onResp gives this button for "5" and "6".
        tv_tostudy.setOnClickListener(view -> {
            if (BaseApplication.chongzhi.equals("5")) {
                intent = new Intent(this, Activity_ShoppingMall_MyOrder.class);
                intent.putExtra("flag", "2");
                startActivity(intent);
                finish();
            } else {
                if (BaseApplication.chongzhi.equals("6")) {
                    intent = new Intent(this, Activity_GouMaiJiLu.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent_buy_sucess = new Intent();
                    intent_buy_sucess.setAction("course_buy_success");
                    sendBroadcast(intent_buy_sucess);
                    finish();
                }
            }
        });

        tv_sure.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void initData() {
        titleName.setText("订单支付结果");

        // The app id is read from UserData at this point, so it must be stored before this
        // activity starts. handleIntent parses the launching intent and calls back onReq or onResp
        // on this activity.
        api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for this running instance. handleIntent reuses the api
        // from initData, so initData must have run first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
