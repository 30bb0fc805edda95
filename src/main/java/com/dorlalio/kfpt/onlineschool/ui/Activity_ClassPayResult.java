/*
 * Shows the result screen after a payment and runs the follow-up step that matches the payment.
 * initData reads the pay_type and pay_module extras, sets pay_flag and the button labels, and
 * starts one request. MyHandler receives each response as message code 201, 202 or 203, or 404 on
 * failure. It closes the loading dialog and passes the response to a parser that shows the success
 * panel, the guidance image or the share dialog. pay_flag is the state that both button listeners
 * read to decide where a tap leads.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_KeChengGouMai_ChengGong;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.dorlalio.kfpt.ui.shopping_mall.shoppingmall_wode.myorder.Activity_ShoppingMall_MyOrder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ClassPayResult extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private LinearLayout ly_chenggong;
    private TextView tv_yindaoyu;
    private ImageView ig_erweima;
    private TextView tv_btn_gift;
    private TextView tv_btn_gift2;
    /**
     * Starts empty, so both buttons ignore taps until initData assigns a value. pay_module "1"
     * overrides the flag chosen from pay_type because it is checked afterwards.
     */
    private String pay_flag = "";
    private Intent intent;
    private MyHttpUtils httpUtils = null;
    private MyHandler mMyHandler;
    private String pay_type;
    private String pay_module;
    /**
     * Filled by get_fenxiang from the recom_title, recom_desc, recom_img and recom_link fields of
     * the share response, then passed to the share dialog.
     */
    private String title = "", content = "", imageurl, url = "";
    /**
     * Created only after a successful share-info response, so it stays null on every other path.
     */
    private Dialog_FenXiang dialog_fenXiang;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_classpayrseult, null);
    }


    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        ig_erweima = (ImageView) findViewById(R.id.ig_erweima);
        tv_yindaoyu = (TextView) findViewById(R.id.tv_yindaoyu);
        ly_chenggong = (LinearLayout) findViewById(R.id.ly_chenggong);
        tv_btn_gift = (TextView) findViewById(R.id.tv_btn_gift);
        tv_btn_gift2 = (TextView) findViewById(R.id.tv_btn_gift2);

    }

    @Override
    protected void setListener() {
        tv_btn_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNotFastClick()) {
                    if (!Utils.isEmpty(pay_flag)) {
                        // Flag "1" opens the order list with flag "0", "2" broadcasts
                        // course_buy_success and closes, "3" opens the purchase record, and "5" or
                        // "6" request a gift claim. Every branch checks isNotFastClick first, so
                        // rapid double taps start only one action.
                        if (pay_flag.equals("1")) {
                            intent = new Intent(Activity_ClassPayResult.this, Activity_ShoppingMall_MyOrder.class);
                            intent.putExtra("flag", "0");
                            startActivity(intent);
                            finish();
                        } else if (pay_flag.equals("2")) {
                            Intent intent = new Intent();
                            intent.setAction("course_buy_success");
                            sendBroadcast(intent);
                            finish();
                        } else if (pay_flag.equals("3")) {
                            Intent intent = new Intent(Activity_ClassPayResult.this, Activity_GouMaiJiLu.class);
                            startActivity(intent);
                            finish();
                        } else if (pay_flag.equals("4")) {
                            // nothing to do for the share result
                        } else if (pay_flag.equals("5") || (pay_flag.equals("6"))) {
                            // Stored in the inherited dialog field so that MyHandler can dismiss
                            // it when the code 203 response arrives.
                            dialog = Dialog_Factory.loadDialogBlack(Activity_ClassPayResult.this, "加载中");
                            lingquyouhui_http();
                        }
                    }
                }
            }
        });
        tv_btn_gift2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNotFastClick()) {
                    if (!Utils.isEmpty(pay_flag)) {
                        // For flag "1", finish simply returns to the previous screen. Every other
                        // non-empty flag opens MainActivity with jump=home.
                        if (pay_flag.equals("1")) {
                            finish();
                        } else {
                            intent = new Intent(Activity_ClassPayResult.this, MainActivity.class);
                            intent.putExtra("jump", "home");
                            startActivity(intent);
                            finish();
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.INVISIBLE);
        titleName.setText("支付结果");
        intent = getIntent();
        pay_type = intent.getStringExtra("pay_type");
        pay_module = intent.getStringExtra("pay_module");
        mMyHandler = new MyHandler(Activity_ClassPayResult.this);
        httpUtils = new MyHttpUtils(this,mMyHandler);
        // A loading dialog is shown before any request starts. MyHandler closes it on the first
        // message it receives.
        if (!Utils.isEmpty(pay_type + "")) {
            dialog = Dialog_Factory.loadDialogBlack(Activity_ClassPayResult.this, "加载中");

            // pay_type "0" maps to flag "2" (study now) and "2" to flag "3" (purchase record).
            // Both load the guidance config. Any other value takes the share flow with flag "4"
            // and requests share info instead.
            if (pay_type.equals("0")) {
                pay_flag = "2";
                tv_btn_gift.setText("立即学习");
                tv_btn_gift2.setText("返回首页");
                http_shopConfig();
            } else if (pay_type.equals("2")) {
                pay_flag = "3";
                tv_btn_gift.setText("查看购买记录");
                tv_btn_gift2.setText("返回首页");
                http_shopConfig();
            } else {
                pay_flag = "4";
                tv_btn_gift2.setText("返回首页");
                tv_btn_gift.setText("立即分享");
                fenxiang_http();
            }

            // Sent on every pay_type path, as soon as the screen opens. Listeners therefore learn
            // about the purchase before any response arrives.
            Intent intent = new Intent();
            intent.setAction("course_buy_success");
            sendBroadcast(intent);
        }
        // Shows the success panel and first button at once, without waiting for a response. If
        // pay_module is "1", the later assignment of flag "1" replaces the flag set by pay_type.
        if (!Utils.isEmpty(pay_module + "")) {
            ly_chenggong.setVisibility(View.VISIBLE);
            tv_btn_gift.setVisibility(View.VISIBLE);
            if (pay_module.equals("1")) {
                pay_flag = "1";
                tv_btn_gift2.setText("确定");
                tv_btn_gift.setText("查看订单");
            }
        }
    }

    /**
     * Sends the stored order number to Pay/payLead. MyHandler routes the reply, code 201, to
     * get_shopConfig.
     */
    private void http_shopConfig() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("order_sn", UserData.get_ifopen_jiaqun(this));
        httpUtils.httpUtils("Pay/payLead", mMap);
    }

    /**
     * Reads errcode from the response. On "0" it maps the whole body onto the entity and shows the
     * success panel. If is_lead is 1, the image at BASE_URL_PIC plus lead_img is shown, along with
     * lead_notice when that text is non-empty; otherwise both are hidden. Both buttons become
     * visible for any errcode, so the user can always leave. A JSON parse failure leaves the views
     * unchanged.
     */
    private void get_shopConfig(String result) {
        if (!Utils.isEmpty("" + result)) {
            String type = null;
            try {
                JSONObject object = new JSONObject(result);
                type = object.getString("errcode");
                if (type.equals("0") || type == "0") {
                    Gson gson = new Gson();
                    // The TypeToken gives Gson the full generic type, so the nested data object is
                    // filled as well.
                    Type type_2 = new TypeToken<Entity_KeChengGouMai_ChengGong>() {
                    }.getType();
                    Entity_KeChengGouMai_ChengGong model = gson.fromJson(result, type_2);
                    ly_chenggong.setVisibility(View.VISIBLE);
                    if (model.getData().getIs_lead() == 1) {
                        ig_erweima.setVisibility(View.VISIBLE);
                        if (Utils.isEmpty(model.getData().getLead_notice() + ""))
                            tv_yindaoyu.setVisibility(View.GONE);
                        else {
                            tv_yindaoyu.setVisibility(View.VISIBLE);
                            tv_yindaoyu.setText(model.getData().getLead_notice());
                        }
                        //加载网络图片
                        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + model.getData().getLead_img(), ig_erweima, BaseApplication.OPTIONS_NORMAL);
                    } else {
                        ig_erweima.setVisibility(View.GONE);
                        tv_yindaoyu.setVisibility(View.GONE);
                    }
                    tv_btn_gift.setVisibility(View.VISIBLE);
                    tv_btn_gift2.setVisibility(View.VISIBLE);

                } else {
                    tv_btn_gift.setVisibility(View.VISIBLE);
                    tv_btn_gift2.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * The timestamp uses integer division, so a stamp of 1234567 sends "1234". Any exception,
     * including a failed number parse, is caught and prints its stack trace, and then no request
     * is sent.
     */
    private void fenxiang_http() {
        try {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("order_id", UserData.get_ifopen_jiaqun(this));//订单号
            mMap.put("type", "1");
            mMap.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            // Sent through httpUtils_2. MyHandler routes the reply, code 202, to get_fenxiang.
            httpUtils.httpUtils_2("home/orderShare", mMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On errcode "0" this hides the guidance image and shows the share prompt and both buttons.
     * getJSONObject throws if "data" is missing, and that exception is caught here. optString
     * turns any missing share field into an empty string rather than failing.
     */
    private void get_fenxiang(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String type = object.getString("errcode");
            if (type.equals("0") || type == "0") {
                JSONObject data = object.getJSONObject("data");
                ig_erweima.setVisibility(View.GONE);
                tv_yindaoyu.setVisibility(View.VISIBLE);
                tv_btn_gift.setVisibility(View.VISIBLE);
                tv_btn_gift2.setVisibility(View.VISIBLE);
                tv_btn_gift2.setText("返回首页");
                tv_btn_gift.setText("立即分享");
                ly_chenggong.setVisibility(View.VISIBLE);
                title = data.optString("recom_title");
                content = data.optString("recom_desc");
                imageurl = data.optString("recom_img");
                url = data.optString("recom_link");
                tv_yindaoyu.setText(" 购买成功啦！把惊喜分享给好友吧！  ");
                // shareListener is passed in, so a failed or cancelled share through this dialog
                // shows a toast.
                dialog_fenXiang = new Dialog_FenXiang(this, title, content, imageurl, url, this, "0", "", "", "", shareListener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only errors and cancellations give the user feedback. The start and result callbacks do
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Appends the error message, so the toast shows why the share failed.
            Toast.makeText(Activity_ClassPayResult.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(Activity_ClassPayResult.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Uses the same order number and seconds timestamp as the share request. httpUtils_3 delivers
     * the reply as code 203.
     */
    private void lingquyouhui_http() {
        try {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("order_sn", UserData.get_ifopen_jiaqun(this));//订单号
            mMap.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_3("Pay/receiveGift", mMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On errcode "0" this broadcasts course_buy_success and closes the screen. Any other errcode
     * leaves the screen open with no message.
     */
    private void get_lingquyouhui(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String type = object.getString("errcode");
            if (type.equals("0") || type == "0") {
                Intent intent = new Intent();
                intent.setAction("course_buy_success");
                sendBroadcast(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The activity is held only through a WeakReference, so pending messages do not keep it alive
     * through the handler's own field.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ClassPayResult> mWeakReference;

        public MyHandler(Activity_ClassPayResult activity_classPayResult) {
            mWeakReference = new WeakReference<Activity_ClassPayResult>(activity_classPayResult);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // The dialog is dismissed before dispatch, so it closes for every message code,
                // including failures and codes not listed below.
                Dialog_Factory.dialogDismiss(Activity_ClassPayResult.this, dialog);
                // 201-203: responses of the requests above, 404: request failed
                switch (msg.what) {
                    case 201:
                        get_shopConfig(msg.obj.toString());
                        break;
                    case 202:
                        get_fenxiang(msg.obj.toString());
                        break;
                    case 203:
                        get_lingquyouhui(msg.obj.toString());
                        break;
                    case 404:
                        // On a failed request, both buttons are shown so the user can still leave
                        // the screen.
                        tv_btn_gift.setVisibility(View.VISIBLE);
                        tv_btn_gift2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

}
