/*
 * Shows the outcome of a WeChat payment and acts on it through broadcasts, navigation or a call to
 * an application service. initData creates the IWXAPI from the stored app id and feeds the launch
 * intent to handleIntent, which calls onResp here. Later intents reach the same handler through
 * onNewIntent, which relies on api already being built. The static BaseApplication.chongzhi is
 * read both in onResp and in the button listeners, so it has to stay unchanged between the payment
 * result and the user's tap. Flows "5", "6", the fallback and unhandled failures keep the screen
 * open for those buttons.
 */
package com.prirator.yhkt.wxapi;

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
 * Passes itself to handleIntent as the IWXAPIEventHandler, so WeChat responses arrive in onResp
 * below.
 */
public class WXPayEntryActivity extends BaseActivity implements
        IWXAPIEventHandler {
    /**
     * Assigned in initData and used without a null check in onNewIntent.
     */
    private IWXAPI api;
    private ImageView imgBack;
    private TextView titleName,tv_sure;
    /**
     * Holds the navigation intent built by the tv_tohome and tv_tostudy listeners; onResp declares
     * local intents that shadow it.
     */
    private Intent intent;
    /**
     * Public so other components can register for this action, which is broadcast after a
     * successful payment in flow "5".
     */
    public static final String guanbi_shoopinggoumai = "guanbi_shoopinggoumai";
    private TextView tv_tohome;
    private TextView tv_tostudy;
    private LinearLayout ly_quxiao;
    private LinearLayout ly_chenggong;
    private LinearLayout ly;
    private ImageView ig_erweima;
    private TextView tv_yindaoyu;
    private ImageView ig_bg;
    private ImageView ig_zhifu_status;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates the result layout into the inherited view field without a parent.
        view = inflater.inflate(R.layout.activity_xwfankui, null);
    }

    @Override
    protected void findViewById() {
        // The generic findViewById infers each type from the field it is assigned to, so a
        // mismatch with the layout fails with ClassCastException at runtime.
        titleName= findViewById(R.id.titleName);
        imgBack= findViewById(R.id.imgBack);
        tv_tohome= findViewById(R.id.tv_tohome);
        tv_tostudy= findViewById(R.id.tv_tostudy);
        tv_sure= findViewById(R.id.tv_sure);
        ly_quxiao= findViewById(R.id.ly_quxiao);
        ly_chenggong= findViewById(R.id.ly_chenggong);
        ly= findViewById(R.id.ly);
        ig_erweima= findViewById(R.id.ig_erweima);
        tv_yindaoyu= findViewById(R.id.tv_yindaoyu);
    }

    @Override
    protected void setListener() {
        // The back arrow gets a finish listener but is made INVISIBLE right after, so it keeps its
        // layout space and cannot be tapped.
        imgBack.setOnClickListener(view -> WXPayEntryActivity.this.finish());
        imgBack.setVisibility(View.INVISIBLE);
        // In flow "5" this button only closes the screen; for every other value it opens
        // MainActivity with jump=home and finishes.
        tv_tohome.setOnClickListener(v -> {
            if (BaseApplication.chongzhi.equals("5")){
                WXPayEntryActivity.this.finish();
            }else{
                intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
                intent.putExtra("jump", "home");
                startActivity(intent);
                WXPayEntryActivity.this.finish();
            }
        });
        // Flow "5" goes to the shop order list with flag "2", flow "6" to the purchase records,
        // and any other flow broadcasts course_buy_success and closes.
        tv_tostudy.setOnClickListener(v -> {
            //判断从哪来 是不是兑换产品成功 跳转至订单界面
            if (BaseApplication.chongzhi.equals("5")) {
                intent = new Intent(WXPayEntryActivity.this, Activity_ShoppingMall_MyOrder.class);
                intent.putExtra("flag","2");
                startActivity(intent);
                WXPayEntryActivity.this.finish();
            }else if (BaseApplication.chongzhi.equals("6")) {
                intent = new Intent(WXPayEntryActivity.this, Activity_GouMaiJiLu.class);
                startActivity(intent);
                WXPayEntryActivity.this.finish();
            }else{
                //发送通知进入购买课程的界面
                Intent intent = new Intent();
                intent.setAction("course_buy_success");
                sendBroadcast(intent);
                WXPayEntryActivity.this.finish();
            }
        });
        // The confirm button simply closes the screen.
        tv_sure.setOnClickListener(view -> WXPayEntryActivity.this.finish());
    }

    @Override
    protected void initData() {
        // titleName comes from findViewById, which therefore has to run before this method.
        titleName.setText("订单支付结果");
        // handleIntent reads the intent delivered by WeChat and dispatches it to onReq or onResp
        // on this activity.
        api = WXAPIFactory.createWXAPI(this, UserData.getWeiXinID(this));
        api.handleIntent(getIntent(), this);
    }


    /**
     * Empty because the lambdas in setListener handle every click.
     */
    @Override
    public void onClick(View v) {


    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Storing the new intent with setIntent keeps getIntent current before the result is
        // dispatched through the existing api.
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming WeChat requests are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs the raw response code for every response, not only pay results.
        Log.i("CommonModule", "支付成功回调！onResp" + resp.errCode);
        // Responses of any other type fall through without effect.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is success, and chongzhi selects the flow; it must be non-null, since
            // equals is called on it. For example, chongzhi "1" shows a toast, hides both panels,
            // broadcasts course_buy_success and finishes.
            if (resp.errCode == 0) {
                if (BaseApplication.chongzhi.equals("1")) {
                    Toast.makeText(WXPayEntryActivity.this,"购买成功",Toast.LENGTH_SHORT).show();
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    //发送通知进入购买课程的界面
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                    WXPayEntryActivity.this.finish();
                }
                else if (BaseApplication.chongzhi.equals("2")){
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    //发送通知进入购买课程的界面
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                    startActivity(new Intent(WXPayEntryActivity.this, Activity_Look_CanTuanInfo.class));
                    WXPayEntryActivity.this.finish();
                }
                else   if (BaseApplication.chongzhi.equals("3")) {
                    // An empty stored class pay type skips this whole branch, so the screen stays
                    // open and unchanged.
                    if (!Utils.isEmpty(UserData.get_Class_paytype(WXPayEntryActivity.this))) {
                        ly_chenggong.setVisibility(View.GONE);
                        ly_quxiao.setVisibility(View.GONE);
                        ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                        //支付的时候分获取支付方式
                        Intent intent = new Intent();
                        intent.setAction("course_buy_success");
                        sendBroadcast(intent);
                        // Stored pay type "1" yields pay_type "1" for Activity_ClassPayResult; any
                        // other non-empty value, for example "2", yields "0". The broadcast intent
                        // is sent before the variable is reused.
                        if (UserData.get_Class_paytype(WXPayEntryActivity.this).equals("1")) {
                            intent = new Intent(WXPayEntryActivity.this, Activity_ClassPayResult.class);
                            intent.putExtra("pay_type", "1");
                            startActivity(intent);
                            WXPayEntryActivity.this.finish();
                        } else {
                            intent = new Intent(WXPayEntryActivity.this, Activity_ClassPayResult.class);
                            intent.putExtra("pay_type", "0");
                            startActivity(intent);
                            WXPayEntryActivity.this.finish();
                        }

                    }
                }

                else
                     if (BaseApplication.chongzhi.equals("4")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(WXPayEntryActivity.this,"打赏成功",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction("dashang");
                    sendBroadcast(intent);
                    WXPayEntryActivity.this.finish();
                }
                else             if (BaseApplication.chongzhi.equals("5")) {
                    // Flow "5" stays open and relabels both buttons so the setListener lambdas
                    // route the next tap; the broadcast uses guanbi_shoopinggoumai.
                    tv_tohome.setText("确定");
                    tv_tostudy.setText("查看订单");
                    Intent intent = new Intent();
                    intent.setAction(guanbi_shoopinggoumai);
                    sendBroadcast(intent);
                }
               else             if (BaseApplication.chongzhi.equals("6")) {
                    // Flow "6" stays open with relabelled buttons and announces
                    // course_buy_success.
                    tv_tohome.setText("确定");
                    tv_tostudy.setText("查看购买记录");
                //发送通知进入购买课程的界面
                Intent intent = new Intent();
                intent.setAction("course_buy_success");
                sendBroadcast(intent);
                }
                else if (BaseApplication.chongzhi.equals("7")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(WXPayEntryActivity.this,"支付成功！",Toast.LENGTH_SHORT).show();

                if (BaseApplication.getInstance().mService!=null){
                    try {
                        BaseApplication.getInstance().mService.setPayResult(true,"");
                        Log.i("CommonModule","支付结果回调");
                    } catch (RemoteException e) {

                    }
                }
               WXPayEntryActivity.this.finish();
                }
                else{
                    // Any other flow shows the success panel, hides the cancel panel, broadcasts
                    // course_buy_success and waits for a button.
                    ly_chenggong.setVisibility(View.VISIBLE);
                    ly_quxiao.setVisibility(View.GONE);
                    //发送通知进入购买课程的界面
                    Intent intent = new Intent();
                    intent.setAction("course_buy_success");
                    sendBroadcast(intent);
                }
            }
            // errCode -2 is a user cancel: the screen always finishes here, and only flow "7" also
            // shows a toast and reports false with a reason.
            if (resp.errCode == -2) {
                ly_chenggong.setVisibility(View.GONE);
                ly_quxiao.setVisibility(View.GONE);
                ly.setBackgroundColor(getResources().getColor(R.color.white));
                if (BaseApplication.chongzhi.equals("7")) {
                    Toast.makeText(WXPayEntryActivity.this,"取消支付！",Toast.LENGTH_SHORT).show();
                    if (BaseApplication.getInstance().mService!=null){
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false,"用户取消支付！");
                            Log.i("CommonModule","支付结果回调用户取消支付！");
                        } catch (RemoteException e) {

                        }
                    }
                }
                WXPayEntryActivity.this.finish();
            }
            // errCode -1 is a general error. Only flow "7" handles it, reporting false and
            // closing; other flows, and any other error code, leave the screen open as inflated.
            if (resp.errCode==-1){
                if (BaseApplication.chongzhi.equals("7")) {
                    ly_chenggong.setVisibility(View.GONE);
                    ly_quxiao.setVisibility(View.GONE);
                    ly.setBackgroundColor(getResources().getColor(R.color.transparence));
                    Toast.makeText(WXPayEntryActivity.this,"支付失败！",Toast.LENGTH_SHORT).show();
                    if (BaseApplication.getInstance().mService!=null){
                        try {
                            BaseApplication.getInstance().mService.setPayResult(false,"支付失败！");
                            Log.i("CommonModule","支付结果回调用户取消支付！");
                        } catch (RemoteException e) {

                        }
                    }
                    WXPayEntryActivity.this.finish();
                }
            }

        }
    }
}
