/*
 * Receives WeChat Pay results and turns each one into a screen change, a broadcast, a navigation
 * step or a report to a bound service. initData builds the IWXAPI from the stored WeChat app ID
 * and passes it the launching intent, and onNewIntent does the same for later deliveries, so both
 * routes end in onResp. onResp picks its branch from the global BaseApplication.chongzhi string as
 * it stands when the result arrives. The button listeners read that same global value later to
 * choose where to go next.
 */
package com.dorlalio.yzjy.wxapi;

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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.ui.Activity_ClassPayResult;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_Look_CanTuanInfo;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

/**
 * 微信支付入口
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Action broadcast after a successful payment when chongzhi is "5"; it is public so other
     * classes can register for it by this constant.
     */
    public static final String guanbi_shoopinggoumai = "guanbi_shoopinggoumai";
    /**
     * Created in initData and reused by onNewIntent.
     */
    private IWXAPI api;
    private TextView titleName, tv_tohome, tv_tostudy, tv_yindaoyu, tv_sure;
    private ImageView ig_erweima;
    private ImageView imgBack;
    private Intent intent;
    private LinearLayout ly_chenggong, ly_quxiao, ly;
    private ImageView ig_bg, ig_zhifu_status;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The layout is inflated into BaseActivity's view field, so every id looked up in
        // findViewById must exist in this layout.
        view = inflater.inflate(R.layout.activity_xwfankui, null);
    }

    @Override
    protected void findViewById() {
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
        //返回
        imgBack.setOnClickListener(view -> {
            finish();
        });
        // The back arrow is hidden, so the buttons below are the way out; its listener still
        // closes the screen if the view is shown again.
        imgBack.setVisibility(View.INVISIBLE);
        tv_tohome.setOnClickListener(view -> {
            // For "5" the home button only closes this screen, going back to whatever activity is
            // underneath; any other value opens MainActivity with jump=home first.
            if (BaseApplication.chongzhi.equals("5")) { //商城界面返回订单确认
                finish();
            } else {
                this.intent = new Intent(this, MainActivity.class);
                this.intent.putExtra("jump", "home");
                startActivity(this.intent);

                finish();
            }
        });
        // The target depends on the same global value: "5" opens the shop order list with flag
        // "2", "6" opens Activity_GouMaiJiLu, and any other value broadcasts course_buy_success
        // and just closes.
        tv_tostudy.setOnClickListener(view -> {
            if (BaseApplication.chongzhi.equals("5")) {
                //商品支付完成跳转到我的订单→已付款页面
                this.intent = new Intent(this, Activity_ShoppingMall_MyOrder.class);
                this.intent.putExtra("flag", "2");
                startActivity(this.intent);

                finish();
            } else if (BaseApplication.chongzhi.equals("6")) {
                this.intent = new Intent(this, Activity_GouMaiJiLu.class);
                startActivity(this.intent);

                finish();
            } else {
                Intent intent = new Intent();
                intent.setAction("course_buy_success");
                sendBroadcast(intent);

                finish();
            }
        });

        tv_sure.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        titleName.setText("订单支付结果");

        // The API is keyed by the WeChat app ID from UserData; handleIntent parses the intent and
        // calls back onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery before the SDK parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode is logged before the type check, so non-pay responses are logged too.
        Log.i("CommonModule", "支付成功回调！onResp"+resp.errCode);
        // Only pay responses are handled, and the three errCode checks below are separate ifs: 0
        // is success, -2 is user cancel and -1 is failure in the SDK's codes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                // Values "1", "2", "4" and "7" hide both panels, clear the background and close at
                // once; "5" and "6" keep the screen open and relabel the buttons so the listeners
                // take over.
                if (BaseApplication.chongzhi.equals("1")) {
                    Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);

                    finish();
                } else if (BaseApplication.chongzhi.equals("2")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);

                    // After the broadcast, opens Activity_Look_CanTuanInfo before closing.
                    startActivity(new Intent(this, Activity_Look_CanTuanInfo.class));

                    finish();
                } else if (BaseApplication.chongzhi.equals("3")) {
                    // This branch only acts when a class pay type is stored; with an empty value
                    // nothing happens and the screen stays as inflated. A stored "1" opens the
                    // result page with pay_type "1", and any other value opens it with pay_type
                    // "0".
                    if (!Utils.isEmpty(UserData.get_Class_paytype(this))) {
                        ly_chenggong.setVisibility(View.GONE);
                        ly_quxiao.setVisibility(View.GONE);
                        ly.setBackgroundColor(getResources().getColor(R.color.transparence));

                        Intent intent = new Intent();
                        intent.setAction("course_buy_success");
                        sendBroadcast(intent);
                        //跳转到支付成功或者充值成功页面
                        if (UserData.get_Class_paytype(this).equals("1")) {
                            Intent aIntent = new Intent(this, Activity_ClassPayResult.class);
                            aIntent.putExtra("pay_type", "1");//支付成功界面
                            startActivity(aIntent);

                            finish();
                        } else {
                            Intent aIntent = new Intent(this, Activity_ClassPayResult.class);
                            aIntent.putExtra("pay_type", "0");//充值
                            startActivity(aIntent);

                            finish();
                        }
                    }

                } else if (BaseApplication.chongzhi.equals("4")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(this, "打赏成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // The reward branch sends its own "dashang" action instead of
                    // course_buy_success.
                    intent.setAction("dashang");
                    sendBroadcast(intent);

                    finish();
                } else if (BaseApplication.chongzhi.equals("5")) {
                    // The screen stays open here; the tv_tohome and tv_tostudy listeners treat "5"
                    // as a special case.
                    tv_tohome.setText("确定");
                    tv_tostudy.setText("查看订单");

                    Intent intent = new Intent();
                    intent.setAction(guanbi_shoopinggoumai);
                    sendBroadcast(intent);
                } else if (BaseApplication.chongzhi.equals("6")) {
                    // Same as "5" but broadcasts course_buy_success, and tv_tostudy then opens the
                    // purchase record.
                    tv_tohome.setText("确定");
                    tv_tostudy.setText("查看购买记录");

                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                } else if (BaseApplication.chongzhi.equals("7")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
                    // For "7" the result goes to the application's bound service instead of a
                    // broadcast. With a null service the report is skipped and a RemoteException
                    // is dropped, but the screen closes either way.
                    if(BaseApplication.getInstance().mService!= null){
                        try {
                            BaseApplication.getInstance().mService.setPayResult(true,"");
                            Log.i("CommonModule", "支付结果回调");
                        } catch (RemoteException e) {}
                    }
                    finish();
                } else {
                    ly_chenggong.setVisibility(View.VISIBLE);
                    ly_quxiao.setVisibility(View.GONE);

                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                }
            }
            // On cancel both panels are hidden on a white background and the screen always closes;
            // only "7" also reports false to the service.
            if (resp.errCode == -2) {
                ly_chenggong.setVisibility(View.GONE);
                ly_quxiao.setVisibility(View.GONE);
                ly.setBackgroundColor(getResources().getColor(R.color.white));
                if (BaseApplication.chongzhi.equals("7")) {
                    Toast.makeText(this, "取消支付！", Toast.LENGTH_SHORT).show();
                    if(BaseApplication.getInstance().mService!= null){
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false,"用户取消支付！");
                            Log.i("CommonModule", "支付结果回调用户取消支付！");
                        } catch (RemoteException e) {}
                    }
                }
                finish();
            }
            // Failure is acted on only for "7"; for other values the screen stays open with the
            // layout as inflated.
            if (resp.errCode == -1) {
                if (BaseApplication.chongzhi.equals("7")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
                    if(BaseApplication.getInstance().mService!= null){
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false,"支付失败！");
                            Log.i("CommonModule", "支付结果回调用户取消支付！");
                        } catch (RemoteException e) {}
                    }
                    finish();
                }
            }
        }
    }

    /**
     * Clicks are wired with lambdas in setListener, so this override does nothing.
     */
    @Override
    public void onClick(View view) {

    }

}
