/*
 * Receives WeChat responses and turns a pay result into toasts, broadcasts, notices and follow-up
 * screens. initData builds an IWXAPI with the app id from UserData and hands the launching intent
 * to handleIntent, which calls onResp; onNewIntent reuses that api for later intents. On success,
 * a pending WxParam.PAY_TYPE is handled first through PayControll or NoticeManager and then reset
 * to -1, and the BaseApplication.chongzhi checks follow. Cancel and error results are acted on per
 * chongzhi flag. Responses of type 19, from a mini program launch, are also read.
 */
package com.dradator.qkyxt.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.learn.base.util.Tips;
import com.dradator.qkyxt.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.huokebao.ui.coursecenter.ActivityPayResult;
import com.dorlalio.kfpt.onlineschool.ui.courseactivity.Activity_Look_CanTuanInfo;
import com.dorlalio.kfpt.pay.PayControll;
import com.dorlalio.kfpt.pay.wx.WxParam;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public static final String guanbi_shoopinggoumai = "guanbi_shoopinggoumai";
    private ImageView imgBack, ig_erweima, ig_bg, ig_zhifu_status;
    private LinearLayout ly_chenggong, ly_quxiao, ly;
    private TextView tv_tohome, tv_tostudy, tv_sure, tv_yindaoyu;
    private TextView titleName;

    /**
     * Created along with the activity and used only for PAY_TYPE cases 1 and 2.
     */
    private PayControll payControll = new PayControll();

    /**
     * Reused by the home and study click handlers to hold the intent for the next screen.
     */
    private Intent intent;
    /**
     * Created in initData and used again by onNewIntent; until initData runs it is null.
     */
    private IWXAPI api;

    @Override
    protected void setConvertView(Bundle bundle) {
        // Inflates the result layout into the inherited view field; every id looked up in
        // findViewById must exist in this layout, or that lookup returns null.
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
        ig_erweima= (ImageView) findViewById(R.id.ig_erweima);
        tv_yindaoyu = (TextView) findViewById(R.id.tv_yindaoyu);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // The back arrow keeps a finish listener but is hidden; INVISIBLE still reserves its space
        // in the title bar.
        imgBack.setVisibility(View.INVISIBLE);
        tv_tohome.setOnClickListener(view -> {

            // The flag is read when the button is tapped. With "5" this button only closes; with
            // any other flag the main screen opens with jump=home.
            if (BaseApplication.chongzhi.equals("5")) {
                finish();
            } else {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("jump", "home");
                startActivity(intent);
                finish();
            }
        });
        tv_tostudy.setOnClickListener(view -> {

            // Routes by flow: "5" opens the mall order list with flag "0", "6" opens the purchase
            // record, and anything else broadcasts course_buy_success before closing.
            if (BaseApplication.chongzhi.equals("5")) {
                intent = new Intent(this, Activity_ShoppingMall_MyOrder.class);
                intent.putExtra("flag", "0");
                startActivity(intent);
                finish();
            } else if (BaseApplication.chongzhi.equals("6")) {//跳到购买记录
                intent = new Intent(this, Activity_GouMaiJiLu.class);
                startActivity(intent);
                finish();
            } else {//查看课程
                // A local Intent shadows the field here, so the field keeps its last value.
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
        // The WeChat app id comes from UserData; handleIntent parses the launching intent and
        // calls onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; handleIntent then delivers
        // it through the api that initData must already have created.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("CommonModule","支付成功回调！onResp"+resp.errCode);
        // Type 5 is the WeChat SDK's pay command. errCode 0 means success, -2 means the user
        // cancelled and -1 means a general error, and each is checked separately below.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                // WxParam.PAY_TYPE is a static value, with -1 meaning unset. Case 1 goes to
                // PayControll.onlineCourseSuccess and case 2 to shoppingMallSuccess. Case 3 shows
                // a toast and then sends the course purchase notice, and case 4 sends that notice
                // without a toast. Any other value matches no case.
                if (WxParam.PAY_TYPE != -1){
                    switch (WxParam.PAY_TYPE){
                        case 1:
                            hideCurLayout();
                            payControll.onlineCourseSuccess(WXPayEntryActivity.this);
                            break;
                        case 2:
                            hideCurLayout();
                            payControll.shoppingMallSuccess(WXPayEntryActivity.this);
                            break;
                        case 3:
                            Tips.showToast("购买成功");
                            hideCurLayout();
                            new NoticeManager().courseBuySuccess(WXPayEntryActivity.this);
                            break;
                        case 4:
                            hideCurLayout();
                            new NoticeManager().courseBuySuccess(WXPayEntryActivity.this);
                            break;
                    }
                    // Resetting to -1 keeps a later response from reusing this pay type. finish
                    // runs for every value other than -1, and the chongzhi checks below are still
                    // evaluated afterwards.
                    WxParam.PAY_TYPE = -1;
                    finish();
                }
                // With flag "1" the user gets a toast, both panels are hidden on a transparent
                // background, and course_buy_success is broadcast before finishing.
                if(BaseApplication.chongzhi.equals("1")){//购买课程
                    Toast.makeText(WXPayEntryActivity.this,"购买成功",Toast.LENGTH_SHORT).show();
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                    finish();
                }
                // With "2", the same broadcast is followed by opening Activity_Look_CanTuanInfo.
                if (BaseApplication.chongzhi.equals("2")){//拼团
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                    startActivity(new Intent(WXPayEntryActivity.this,Activity_Look_CanTuanInfo.class));
                    finish();
                }else if (BaseApplication.chongzhi.equals("4")) {//打赏
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(this,"打赏成功",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction("dashang");
                    sendBroadcast(intent);
                    finish();
                }else if (BaseApplication.chongzhi.equals("7")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(WXPayEntryActivity.this,"支付成功！",Toast.LENGTH_SHORT).show();
                    // With "7" the result goes to the application's mService through setPayResult.
                    // When mService is null nothing is reported, and a RemoteException is
                    // swallowed so finish still runs.
                    if (BaseApplication.getInstance().mService != null) {
                        try {
                            BaseApplication.getInstance().mService.setPayResult(true,"");
                            Log.i("CommonModule","支付结果回调");
                        } catch (RemoteException e) {

                        }
                    }
                    finish();
                }else if(BaseApplication.chongzhi.equals("9")){
                    // Sends the course purchase notice, then opens ActivityPayResult with the pay
                    // info stored in UserData as the param extra.
                    new NoticeManager().courseBuySuccess(WXPayEntryActivity.this);
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Intent intent = new Intent();
                    intent.putExtra("param",UserData.getPayInfo(this));
                    intent.setClass(context, ActivityPayResult.class);
                    startActivity(intent);
                    finish();
                }else if(BaseApplication.chongzhi.equals("0")){
                    // Flag "0" keeps the screen open with the success panel shown; for a flag
                    // matched by none of these branches, nothing here runs.
                    ly_chenggong.setVisibility(View.VISIBLE);
                    ly_quxiao.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                }
            }
            if (resp.errCode == -2) {
                // On cancel both panels are hidden on a white background and the screen always
                // closes. Flag "7" reports the cancel to mService, and flag "9" sends the WeChat
                // pay cancel notice.
                ly_chenggong.setVisibility(View.GONE);
                ly_quxiao.setVisibility(View.GONE);
                ly.setBackgroundColor(getResources().getColor(R.color.white));
                if (BaseApplication.chongzhi.equals("7")) {
                    Toast.makeText(WXPayEntryActivity.this,"取消支付！",Toast.LENGTH_SHORT).show();
                    if (BaseApplication.getInstance().mService!= null) {
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false,"用户取消支付！");
                            Log.i("CommonModule","支付结果回调用户取消支付！");
                        } catch (RemoteException e) {

                        }
                    }
                }else if (BaseApplication.chongzhi.equals("9")) {
                    new NoticeManager().wechatPayCancel(this);
                }
                finish();
            }
            if (resp.errCode == -1) {
                // On error only flags "7" and "9" react; for any other flag the screen stays as it
                // is.
                if (BaseApplication.chongzhi.equals("7")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(WXPayEntryActivity.this,"支付失败！",Toast.LENGTH_SHORT).show();
                    if (BaseApplication.getInstance().mService != null) {
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false,"支付失败！");
                            Log.i("CommonModule","支付结果回调用户取消支付！");
                        } catch (RemoteException e) {

                        }
                    }
                    finish();
                }else if (BaseApplication.chongzhi.equals("9")) {
                    new NoticeManager().wechatPayCancel(this);
                    finish();
                }
            }
        }
        // 小程序启动结果
        if (resp.getType() == 19) {
            // Type 19 marks a mini program launch response, so the cast to
            // WXLaunchMiniProgram.Resp matches the object's class.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp)resp;
            String msg = String.format("openid=%s\nextMsg=%s\nerrStr=%s",launchMiniProgramResp.openId, launchMiniProgramResp.extMsg,launchMiniProgramResp.errStr);
        }
    }

    /**
     * Hides both result panels over a transparent background. It is used by the PAY_TYPE cases,
     * while the chongzhi branches repeat these steps inline.
     */
    private void hideCurLayout(){
        ly_chenggong.setVisibility(View.GONE);
        ly_quxiao.setVisibility(View.GONE);
        ly.setBackgroundColor(getResources().getColor(R.color.transparence));
    }

    /**
     * Left empty; the buttons use the lambdas set in setListener.
     */
    @Override
    public void onClick(View view) {

    }
}
