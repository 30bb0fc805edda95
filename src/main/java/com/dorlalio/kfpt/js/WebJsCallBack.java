/*
 * An abstract activity base that answers calls from a web page's JavaScript bridge. It opens
 * native screens, starts WeChat and Alipay payments, shares, downloads files, and reports results
 * back to the page through AgentWeb's quickCallJs. Subclasses must set xhu, xhu_tiku and agentWeb
 * before the page calls in, because the purchase, subject, refresh and callback paths use them
 * without null checks. VIP purchases store price, post an order request, and expose get_payparms
 * and get_tk_payparms to turn the server reply into a buy screen. Bridge methods that touch views
 * move onto the UI thread, and Alipay runs on its own thread and reports back through mHandler.
 */
package com.dorlalio.kfpt.js;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.mine.ui.personinfo.Activity_XinXiWanShan;
import com.dorlalio.kfpt.mine.ui.property.ActivityMyProperty;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.Activity_GouMai;
import com.dorlalio.kfpt.onlineschool.ui.course.Activity_BuyCourse;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.DownLoadFileUtils;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.LoginManager;
import com.dorlalio.kfpt.tools.Share_Utils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_forum.forum.Activity_PostDetails;
import com.dorlalio.kfpt.ui.home_mine.my_wallet.Activity_ChongZhi;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_BuyVip;
import com.dorlalio.kfpt.ui.others.Activity_BnagDing_QQWeiXin;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.others.MainActivity;
import com.dorlalio.kfpt.zhifubao.PayResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebJsCallBack extends BaseActivity implements AndroidInterface.WebJsInterfaceCallback {
    /**
     * Neither helper is created in this class; the subclass supplies them, and VIP purchase and
     * subject saving post through them.
     */
    public MyHttpUtils xhu;
    public MyHttpUtils_TiKu xhu_tiku;
    /**
     * Used to reload the page and to call its JavaScript functions (gaintoken, cashBindWechat,
     * androidpay, sharesuccess); it must be set before any of those paths run.
     */
    public AgentWeb agentWeb;
    /**
     * Kept between tobuy or tobuy_tkvip and the later reply handler, because get_payparms and
     * get_tk_payparms put this stored value into the buy screen rather than reading it from the
     * reply.
     */
    public String price = "" ;
    public String from = "" ;
    /**
     * Written by get_zhifubao and then read by the pay thread, so it holds the most recent order
     * string.
     */
    public String orderInfo = "";
    /**
     * Base page address without login parameters; to_refresh reloads it through combin_url.
     */
    public String url = "";

    @Override
    public void tobuy(String price, String id) {
        // The loading dialog is shown before the order request, and the stored price waits for
        // get_payparms.
        this.price = price;
        show_Loading();
        http_payparms(id);
    }

    @Override
    public void tobuy_tkvip(String price, String subject, String temId) {
        // Same flow as tobuy, but the request goes through the question-bank helper and the reply
        // is read by get_tk_payparms.
        this.price = price;
        show_Loading();
        http_tk_payparms(subject, temId);
    }

    @Override
    public void tobuy_course(String invite_id, String price, String course_id, String course_type) {
        // A course purchase needs no server round trip here: the buy screen opens at once with all
        // four values.
        this.price = price;
        jumpBuyCourse(invite_id, price, course_id, course_type);
    }

    @Override
    public void update_subject(String subject) {
        // The subject is saved locally first, so it is kept even if the request in save_http
        // fails, since that method discards every exception.
        UserData.set_fangxiang(this, subject);
        save_http(subject);
    }

    @Override
    public void show_dialog(String data) {
        // WebView delivers JavaScript interface calls on a background thread, so any dialog work
        // has to be posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new LoginManager().token_pass(WebJsCallBack.this, data);
            }
        });
    }

    //分享
    @Override
    public void to_share(String shareTitle, String shareContent, String shareImageUrl, String shareUrl) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog on an activity that is finishing would fail when the window is
                // attached, so the share is skipped instead.
                if (!isFinishing()){
                    new Dialog_FenXiang(WebJsCallBack.this, shareTitle, shareContent, shareImageUrl, shareUrl,WebJsCallBack.this,"0","","","",shareListener).dialog();
                }


            }
        });
    }

    @Override
    public void to_nologin(String flag) {
        // Only "1" opens login; request code 3 tags the result that comes back from that screen.
        if (flag.equals("1")) {
            Intent intent = new Intent(this, Activity_Login.class);
            startActivityForResult(intent, 3);
        }

    }

    @Override
    public void to_activity(String flag, String param, String moreparam) {
        // Each flag is tested in its own if rather than else-if, but every test compares against a
        // different literal, so at most one branch runs; a flag with no branch does nothing.
        if (flag.equals("1")) {//课程
            JumpManager jumpManager = new JumpManager();
            jumpManager.toCourse(context, param, moreparam);
        }

        if (flag.equals("2")) {
            JumpManager jumpManager = new JumpManager();
            jumpManager.toSpecial(context, param);
        }
        if (flag.equals("3")) { // 大专业跳转
            JumpManager jumpManager = new JumpManager();
            jumpManager.toBigSpecial(context, param);
        }

        if (flag.equals("4")) {
            // This assigns the intent field inherited from BaseActivity, while branches 1 to 3 go
            // through JumpManager and branch 9 uses a local Intent.
            intent = new Intent(WebJsCallBack.this, MainActivity.class);
            intent.putExtra("jump", "user");
            startActivity(intent);

        }
        if (flag.equals("5")) { // 订单详情页
            intent = new Intent(WebJsCallBack.this, Activity_GouMaiJiLu.class);
            intent.putExtra("id", param);
            startActivity(intent);
        }
        if (flag.equals("6")) { //跳转到我的学习界面
            intent = new Intent(WebJsCallBack.this, MainActivity.class);
            intent.putExtra("jump", "learn");
            startActivity(intent);
        }
        if (flag.equals("7")) { //跳转到充值
            intent = new Intent(WebJsCallBack.this, Activity_ChongZhi.class);
            intent.putExtra("id", param);
            startActivity(intent);
        }
        if (flag.equals("8")) { //跳转到首页
            intent = new Intent(WebJsCallBack.this, MainActivity.class);
            intent.putExtra("jump", "home");
            startActivity(intent);
        }
        if (flag.equals("9")) { //跳转到问答
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.putExtra("jump", "ques");
            startActivity(intent);
        }

        if (flag.equals("10")) {
            intent = new Intent(WebJsCallBack.this, Activity_XinXiWanShan.class);
            startActivity(intent);
        }
        if (flag.equals("11")) { //是否绑定QQ和微信
            EmptyUtil emptyUtil = new EmptyUtil();
            // An empty param opens the QQ/WeChat binding screen; otherwise param is treated as a
            // page address and opened in Activity_Web with isfrom "2".
            if (emptyUtil.isEmpty(param)) {
                intent = new Intent(WebJsCallBack.this, Activity_BnagDing_QQWeiXin.class);
                startActivity(intent);
            } else {
                intent = new Intent(WebJsCallBack.this, Activity_Web.class);
                intent.putExtra("url", param);
                intent.putExtra("isfrom", "2");
                startActivity(intent);
            }
        }
        if (flag.equals("12")) { //跳转论坛详情
            if (Utils.isEmpty(param + "")) {
                intent = new Intent(WebJsCallBack.this, MainActivity.class);
                intent.putExtra("jump", "newfound");
                startActivity(intent);
            } else {
                intent = new Intent(WebJsCallBack.this, Activity_PostDetails.class);
                intent.putExtra(" id", param);
                startActivity(intent);
            }

        }
        if (flag.equals("13")) { // 跳转购买的会员页
            intent = new Intent(WebJsCallBack.this, Activity_GouMai.class);
            intent.putExtra("id", param);
            intent.putExtra("type", "web");
            startActivity(intent);
        }
        if (flag.equals("15")) { // 跳转到我的资产界面
            intent = new Intent(WebJsCallBack.this, ActivityMyProperty.class);
            startActivity(intent);
        }

    }

    @Override
    public void to_nativepay(String flag, String data) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "0" hands the reply to the WeChat path and "1" to the Alipay path; any other
                // flag is ignored.
                if (flag.equals("0")) {
                    get_weixin(data);
                }
                if (flag.equals("1")) {
                    get_zhifubao(data);
                }
            }
        });
    }

    @Override
    public void to_refresh() {
        // The reload goes through combin_url, so the page gets the current token again rather than
        // any value baked into an earlier address.
        if (!Utils.isEmpty(url + "")) {
            agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
        }
    }

    @Override
    public void to_call(String mobile) {
        Utils.toCall(this, mobile);
    }

    @Override
    public void get_token() {
        // Pushes the stored token into the page's gaintoken function as its single argument.
        agentWeb.getJsAccessEntrace().quickCallJs("gaintoken", UserData.getUserToken(this));
    }

    @Override
    public void showRightItem(String isshow) {
        runOnUiThread(() -> {
            // Only "1" shows the right title icon; every other value hides it and also frees its
            // layout space.
            if (isshow.equals("1")) {
                imgTitleRight.setVisibility(View.VISIBLE);
            } else {
                imgTitleRight.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void finsh_activity() {
        finish();
    }

    @Override
    public void to_exit_user() {
        new LoginManager().exit_login(this);
    }

    @Override
    public void web_close(String mark) {
        // The login manager handles the mark first, then RESULT_OK is set so the activity that
        // started this one sees a normal close.
        new LoginManager().one_dev_jump(this, mark);
        setResult(RESULT_OK, new Intent());
        finish();
    }


    @Override
    public void test_havedone() {

    }

    @Override
    public void SendPicture() {

    }

    @Override
    public void upload_video() {

    }

    //跳转到绑定微信提现
    @Override
    public void Cash_BindWechat() {

        //微信授权登录
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The config asks for authorization when user info is fetched, so getPlatformInfo
                // takes the user through the WeChat authorization step, and authListener receives
                // the outcome.
                UMShareAPI umShareAPI = UMShareAPI.get(WebJsCallBack.this);
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(WebJsCallBack.this).setShareConfig(config);
                umShareAPI.getPlatformInfo(WebJsCallBack.this, SHARE_MEDIA.WEIXIN, authListener);


            }
        });
    }

    @Override
    public void send_circle(String content) {

    }

    @Override
    public void savepicture(String param) {

    }

    @Override
    public void download_picture(String param) {

    }

    @Override
    public void download_files(String fileurl, String filename) {
        // Files go to the app's own external downloads directory; the trailing separator lets the
        // helper join path and filename directly.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator;
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // A filename that would resolve outside the folder stops the download silently, with no
        // toast. A null filename skips this check and is passed on as it is.
        if (filename != null && !isInsideFolder(folder, filename)) {
            return;
        }
        DownLoadFileUtils.downloadFile2(WebJsCallBack.this, fileurl, path, filename, new DownLoadFileUtils.DownloadListener() {
            @Override
            public void success(String filePath) {
                Utils.showtoast(context, "下载文件成功！文件路径为" + filePath);
            }

            @Override
            public void error(String error) {
                Utils.showtoast(context, error);
            }
        });
    }

    /**
     * Canonical paths resolve "..", "." and links before comparison, so "a.pdf" passes but
     * "../a.pdf" fails. The separator added to base stops a sibling folder whose name starts with
     * the same text, such as "Download2" against "Download", from matching the prefix.
     */
    private boolean isInsideFolder(File folder, String filename) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return new File(folder, filename).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the download is refused.
            return false;
        }
    }

    @Override
    public void to_share_mini(String thumb, String title, String path, String username, String shareDes, String shareImage) {
        Share_Utils.share_minprogram(WebJsCallBack.this, username, path, thumb, title, shareDes, shareImage, null);
    }

    @Override
    public void open_mini(String username, String recommendPath) {
        Call_Pay.call_minprogram(this, username, recommendPath);
    }

    /**
     * On completion, the openid from the returned map is handed to the page's cashBindWechat
     * function; a null map sends nothing to the page.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            Log.e("login", "onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("login", "onComplete");

            if (data != null) {
                String uid = data.get("openid");
                Log.e("login", "onComplete" + uid);

                //微信绑定
                agentWeb.getJsAccessEntrace().quickCallJs("cashBindWechat", uid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(WebJsCallBack.this, "授权失败:" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(WebJsCallBack.this, "取消授权", Toast.LENGTH_LONG).show();
        }
    };

    public void show_Loading() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is stored in the field inherited from BaseActivity and is not
                // dismissed in this class.
                dialog = Dialog_Factory.loadDialogBlack(WebJsCallBack.this, "加载中..");
            }
        });

    }

    //拼接地址
    public String combin_url(String url) {
        String html_url = "";
        if (!Utils.isEmpty(url)) {
            if (url.contains("?")) {
                html_url = url + "&token=" + UserData.getUserToken(this)
                        + "&version_code=" + Utils.getVersionName(this)
                        + "&type=1"
                        + "&app_id=" + UserData.getDianpuID(this);
            } else {
                html_url = url + "?token=" + UserData.getUserToken(this)
                        + "&version_code=" + Utils.getVersionName(this)
                        + "&type=1"
                        + "&app_id=" + UserData.getDianpuID(this);
            }
        }
        return html_url;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * Alipay result is handled on the main thread even though payV2 runs on a worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 20 is the what value set by the pay thread in get_zhifubao, and obj carries the
                // result map from payV2.
                case 20: {
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 支付宝支付成功回调

                        agentWeb.getJsAccessEntrace().quickCallJs("androidpay");
                    }
                }
                // Any status other than success leaves the page without a callback and shows no
                // message.
                break;

            }
        }
    };

    private void http_payparms(String id) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            // The current time is turned into a millisecond stamp and divided by 1000 to send
            // seconds, so "12345678" becomes "12345"; a parse failure is caught and no request is
            // sent.
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            xhu.httpUtils_3("User/buyVip", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a reply whose errcode is "0" and whose data object holds "sn", which becomes
     * order_sn together with the stored price. Any other errcode does nothing, and a missing key
     * ends in the JSONException catch.
     */
    public void get_payparms(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject object = jsonObject.getJSONObject("data");
                intent = new Intent(WebJsCallBack.this, Activity_BuyVip.class);
                intent.putExtra("price", price);
                intent.putExtra("order_sn", object.getString("sn"));
                WebJsCallBack.this.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void http_tk_payparms(String subject, String temId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("subject", subject);
            params.put("tem_id", temId);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            xhu_tiku.httpUtils_4("MyTk/subjectVipBuy", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike get_payparms, the order number is read from data's "id", and from "tk_vip" tells
     * Activity_BuyVip which kind of purchase this is.
     */
    public void get_tk_payparms(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                JSONObject object = jsonObject.getJSONObject("data");
                intent = new Intent(WebJsCallBack.this, Activity_BuyVip.class);
                intent.putExtra("price", price);
                intent.putExtra("from", "tk_vip");
                intent.putExtra("order_sn", object.getString("id"));
                WebJsCallBack.this.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On errcode "0", the whole reply is parsed with Gson into Entity_AppPay, and its data fields
     * are passed in order to the WeChat pay call. Otherwise the server's msg is shown as a toast.
     */
    private void get_weixin(String toString) {
        try {
            JSONObject jsonObject = new JSONObject(toString);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // This global flag is set before the pay screen opens, so it is already "1" when
                // control returns from WeChat.
                BaseApplication.chongzhi = "1";
                Entity_AppPay entity_appPay = new Gson().fromJson(toString, new TypeToken<Entity_AppPay>() {
                }.getType());
                Call_Pay.call_wxpay(this, entity_appPay.getData().getAppid(), entity_appPay.getData().getPartnerid(), entity_appPay.getData().getPrepayid(),
                        entity_appPay.getData().getNoncestr(), entity_appPay.getData().getTimestamp(), entity_appPay.getData().getPackageX(), entity_appPay.getData().getSign());
            } else {
                Toast.makeText(WebJsCallBack.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread and hands its result to
     * mHandler instead of touching views itself. The true argument lets the SDK show its own
     * loading view.
     */
    private void get_zhifubao(String toString) {
        try {
            JSONObject jsonObject = new JSONObject(toString);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                // The data field is taken as a plain string and passed to payV2 unchanged.
                orderInfo = jsonObject.getString("data");
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(WebJsCallBack.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = 20;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else {
                Toast.makeText(WebJsCallBack.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //课程购买
    private void jumpBuyCourse(String invite_id, String price, String course_id, String course_type) {
        // Uses the inherited intent field; the activity opens straight away without a server round
        // trip.
        intent = new Intent(WebJsCallBack.this, Activity_BuyCourse.class);
        intent.putExtra("price", price);
        intent.putExtra("invite_id", invite_id);
        intent.putExtra("course_id", course_id);
        intent.putExtra("course_type", course_type);
        WebJsCallBack.this.startActivity(intent);
    }


    private void save_http(String subject) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("subject", subject);
            params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // Uses the same endpoint helper as tobuy; any exception, including a timestamp parse
            // failure, is dropped without a log.
            xhu.httpUtils_3("MyTk/updSubject", params);
        } catch (Exception e) {

        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The page is told about success through sharesuccess before the toast; errors and
            // cancels only show a toast and leave the page unaware.
            agentWeb.getJsAccessEntrace().quickCallJs("sharesuccess");
            Toast.makeText(WebJsCallBack.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebJsCallBack.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebJsCallBack.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };
}
