/*
 * Turns calls from the JavaScript in the hosted AgentWeb page into native actions: opening
 * screens, sharing, WeChat authorization, file downloads and payments. UI work from these
 * callbacks is wrapped in HttpUtils.runOnUiThread. Results go back to the page through quickCallJs
 * on agentWeb, so a subclass must set agentWeb before any callback that uses it, and must set xhu
 * and xhu_tiku before a purchase starts. Purchases run in two steps: tobuy or tobuy_tkvip stores
 * price, shows a loader and sends a request, then get_payparms or get_tk_payparms reads the reply
 * handed to them and opens Activity_BuyVip with that stored price.
 */
package com.dorlalio.kfpt.js;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.utils.HttpUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.mine.ui.personinfo.Activity_XinXiWanShan;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebJsCallBackFragment extends BaseLazyFragment implements AndroidInterface.WebJsInterfaceCallback {
    /**
     * Request helpers used by http_payparms, save_http and http_tk_payparms. Nothing here assigns
     * them.
     */
    public MyHttpUtils xhu;
    public MyHttpUtils_TiKu xhu_tiku;
    /**
     * Price from the latest buy callback, kept so the later reply handler can put it into the
     * Activity_BuyVip intent.
     */
    public String price = "";
    public String from = "";
    /**
     * Page address that to_refresh reloads with the login parameters added. While it stays empty,
     * refreshing does nothing.
     */
    public String url = "";
    public AgentWeb agentWeb;
    /**
     * Loading dialog created by show_Loading.
     */
    Dialog dialog;
    /**
     * Intent shared by several navigation paths. Each path overwrites it before starting its
     * activity.
     */
    Intent intent;

    /**
     * js与安卓交互的回调
     *
     * @param price
     * @param id
     */
    @Override
    public void tobuy(String price, String id) {
        // Stored now because the order reply arrives later, in get_payparms, which needs the price
        // for the purchase screen.
        this.price = price;
        show_Loading();
        // The order number is not returned here; the request's reply is parsed by get_payparms.
        http_payparms(id);
    }

    @Override
    public void tobuy_tkvip(String price, String subject,String tem_id) {
        this.price = price;
        show_Loading();
        // The reply to this request is read by get_tk_payparms, which marks the purchase as
        // "tk_vip".
        http_tk_payparms(subject,tem_id);
    }

    @Override
    public void tobuy_course(String pos_code, String price, String course_id, String course_type) {
        // Unlike the other buy paths, no request or loader is used; the purchase screen opens at
        // once with the page's values.
        this.price = price;
        jumpBuyCourse(pos_code, price, course_id, course_type);
    }

    @Override
    public void update_subject(String subject) {
        // The subject is saved locally first, so it stays changed even if the server update in
        // save_http fails silently.
        UserData.set_fangxiang(mContext, subject);
        save_http(subject);
    }

    @Override
    public void send_circle(String text) {

    }

    @Override
    public void show_dialog(String msg) {
        //后台输入账号密码顶号
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new LoginManager().token_pass(mContext, msg);
            }
        });

    }

    @Override
    public void showRightItem(String title) {

    }

    @Override
    public void to_share(final String title, final String link, final String description, final String logo) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the share dialog when the host activity is finishing, since the dialog
                // needs a live window.
                if (!getActivity().isFinishing()) {
                    // shareListener is passed so that a finished share calls the page's
                    // sharesuccess function.
                    Dialog_FenXiang dialog_fx = new Dialog_FenXiang(mContext, title, link, description, logo, getActivity(), "0", "", "", "", shareListener);
                    dialog_fx.dialog();
                }
            }
        });
    }

    @Override
    public void to_nologin(String type) {

        // Only type "1" opens login, with request code 3; any other value does nothing.
        if (type.equals("1")) {
            startActivityForResult(new Intent(mContext, Activity_Login.class), 3);
        }
    }

    @Override
    public void to_activity(String type, String id, String jinduID) {
        //跳转课程
        if (type.equals("1")) {
            new JumpManager().toCourse(mContext, id, jinduID);
        }

        //跳转专题
        if (type.equals("2")) {
            new JumpManager().toSpecial(mContext, id);
        }
        //跳转大专题
        if (type.equals("3")) {
            new JumpManager().toBigSpecial(mContext, id);
        }

        //跳转个人中心
        if (type.equals("4")) {
            // Codes 4, 6, 8 and 9 all open MainActivity and differ only in the "jump" extra: user,
            // learn, home or ques.
            intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("jump", "user");
            startActivity(intent);
        }
        //跳转购买记录
        if (type.equals("5")) {
            intent = new Intent(mContext, Activity_GouMaiJiLu.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        //跳转我的课程
        if (type.equals("6")) {
            Intent intent_gm = new Intent();
            intent_gm.setClass(mContext, MainActivity.class);
            intent_gm.putExtra("jump", "learn");
            startActivity(intent_gm);
        }
        //跳转会员充值
        if (type.equals("7")) {
            intent = new Intent(mContext, Activity_ChongZhi.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        //跳转到首页
        if (type.equals("8")) {
            intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("jump", "home");
            startActivity(intent);
        }
        //跳转到做题
        if (type.equals("9")) {
            Intent intent = new Intent();
            intent.setClass(mContext, MainActivity.class);
            intent.putExtra("jump", "ques");
            startActivity(intent);
        }
        //跳转到完善信息
        if (type.equals("10")) {
            intent = new Intent(mContext, Activity_XinXiWanShan.class);
            startActivity(intent);
        }
        //绑定qq  微信
        if (type.equals("11")) {
            if (new EmptyUtil<String>().isEmpty(id))
            {
                intent = new Intent(mContext, Activity_BnagDing_QQWeiXin.class);
                startActivity(intent);
            } else {
                intent = new Intent(mContext, Activity_Web.class);
                intent.putExtra("url", id);
                intent.putExtra("isfrom", "2");
                startActivity(intent);
            }
        }
        //新版帖子详情
        if (type.equals("12")) {
            // An empty id opens MainActivity at the "newfound" tab; otherwise the id is passed to
            // the post details screen.
            if (Utils.isEmpty("" + id)) {
                intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("jump", "newfound");
                startActivity(intent);
            } else {
                intent = new Intent(mContext, Activity_PostDetails.class);
                intent.putExtra(" id", id);
                startActivity(intent);
            }
        }


    }

    @Override
    public void to_nativepay(final String type, final String paydata) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "0" routes the payload to WeChat payment and "1" routes it to Alipay; other
                // values are ignored.
                if (type.equals("0")) {
                    get_weixin(paydata);
                }
                if (type.equals("1")) {
                    get_zhifubao(paydata);
                }
            }
        });
    }

    @Override
    public void to_refresh() {
        //刷新
        if (!Utils.isEmpty("" + url)) {
            // The reload goes through combin_url, so the page receives the current token and app
            // details again.
            agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
        }
    }

    @Override
    public void to_call(String mobile) {//跳转拨号
        Utils.toCall(mContext, mobile);
    }


    @Override
    public void get_token() {
        //把token传给网页
        agentWeb.getJsAccessEntrace().quickCallJs("gaintoken", UserData.getUserToken(mContext));
    }

    @Override
    public void download_picture(String url) {

    }

    @Override
    public void to_exit_user() {
        //退出
        new LoginManager().exit_login(mContext);
    }

    @Override
    public void upload_video() {

    }

    @Override
    public void web_close(String exit_mobile) {
        //关闭webview
        new LoginManager().one_dev_jump(mContext, exit_mobile);
    }

    @Override
    public void SendPicture() {

    }

    @Override
    public void Cash_BindWechat() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMShareAPI mShareAPI = UMShareAPI.get(mContext);
                UMShareConfig config = new UMShareConfig();
                // Authorization is required when user info is requested, and the config is applied
                // before getPlatformInfo, so that call always runs an authorization step; its
                // outcome arrives in authListener.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(mContext).setShareConfig(config);
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
            }
        });

    }

    @Override
    public void savepicture(String url) {
    }

    /**
     * Receives the WeChat authorization result started by Cash_BindWechat.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("login", "onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("login", "onComplete");
            // When data is null, nothing is sent to the page. Otherwise only the openid reaches
            // the page's cashBindWechat function, and it may be null if that key is missing.
            if (data != null) {
                String openId = data.get("openid");
                Log.e("login", "onComplete" + openId);
                agentWeb.getJsAccessEntrace().quickCallJs("cashBindWechat", openId);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "授权失败:" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消授权", Toast.LENGTH_LONG).show();
        }
    };
    // 开放平台分享
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            agentWeb.getJsAccessEntrace().quickCallJs("sharesuccess");
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mContext, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void test_havedone() {

    }

    @Override
    public void finsh_activity() {

    }

    @Override
    public void download_files(String path, String fileName) {

        // The app-specific external Downloads folder, with a trailing separator so fileName can be
        // joined onto it.
        String extersionPath = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator;
        File file = new File(extersionPath);
        // mkdirs creates any missing parent folders before the download writes there.
        if (!file.exists()) {
            file.mkdirs();
        }

        // The outcome reaches the user only as a toast; the page is not told.
        DownLoadFileUtils.downloadFile2(mContext, path, extersionPath, fileName, new DownLoadFileUtils.DownloadListener() {
            @Override
            public void success(String filePath) {
                Utils.showtoast(mContext, "下载文件成功！文件路径为" + filePath);
            }

            @Override
            public void error(String msg) {
                Utils.showtoast(mContext, msg);
            }
        });

    }

    @Override
    public void to_share_mini(String title, String link, String description, String logo, String mobile, String path) {
        // The final null is passed through to Share_Utils unchanged; nothing here observes the
        // share result.
        Share_Utils.share_minprogram(mContext, logo, description, title, link, mobile, path, null);

    }

    @Override
    public void open_mini(String app_id, String path) {
        Call_Pay.call_minprogram(mContext, app_id, path);
    }


    public void show_Loading() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built on the UI thread and kept in the dialog field.
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
            }
        });
    }

    /**
     * 拼接信息
     *
     * @param url
     */
    public String combin_url(String url) {
        // Returns "" for an empty input. For example, "page.html" becomes
        // "page.html?token=T&version_code=V&type=1&app_id=D", while "page.html?x=1" gets the same
        // parameters joined with "&". Values are appended without URL encoding.
        String final_url = "";
        if (!Utils.isEmpty(url)) {
            if (url.contains("?")) {
                final_url = url + "&token=" + UserData.getUserToken(mContext) + "&version_code=" + Utils.getVersionName(mContext)
                        + "&type=1" + "&app_id=" + UserData.getDianpuID(mContext);
            } else {
                final_url = url + "?token=" + UserData.getUserToken(mContext) + "&version_code=" + Utils.getVersionName(mContext) + "&type=1"
                        + "&app_id=" + UserData.getDianpuID(mContext);
            }
        }
        return final_url;
    }

    /**
     * 购买会员
     */
    private void http_payparms(String id) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", id);
            // The stamp string from dateToStamp is parsed and divided by 1000, so 1700000000123
            // becomes 1700000000. Any exception, such as a stamp that won't parse, is printed and
            // no request is sent.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
            xhu.httpUtils_3("User/buyVip", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the reply to User/buyVip. Only errcode "0" continues, and then data.sn becomes the
     * order number. Any other code, or JSON without these keys, ends with no message to the user.
     */
    public void get_payparms(String result) {

        try {
            JSONObject object = new JSONObject(result);
            String erro = object.getString("errcode");
            if (erro.equals("0") || erro == "0") {
                JSONObject subObject = object.getJSONObject("data");
                intent = new Intent(mContext, Activity_BuyVip.class);
                intent.putExtra("price", price);
                intent.putExtra("order_sn", subObject.getString("sn"));
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void http_tk_payparms(String subject, String tem_id) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("subject", subject);
            params.put("tem_id", tem_id);
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
            xhu_tiku.httpUtils_4("MyTk/subjectVipBuy", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as get_payparms for the question bank purchase, but the order number comes from
     * data.id, and from is set to "tk_vip" so the purchase screen can tell the two apart.
     */
    public void get_tk_payparms(String result) {

        try {
            JSONObject object = new JSONObject(result);
            String erro = object.getString("errcode");
            if (erro.equals("0") || erro == "0") {
                JSONObject subObject = object.getJSONObject("data");
                intent = new Intent(mContext, Activity_BuyVip.class);
                intent.putExtra("price", price);
                intent.putExtra("from", "tk_vip");
                intent.putExtra("order_sn", subObject.getString("id"));
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 微信
     *
     * @param result
     */
    private void get_weixin(String result) {
        // Expects the whole payment reply, not only its data part. On errcode "0" it is parsed
        // with Gson into Entity_AppPay, and the seven signing fields are passed to
        // Call_Pay.call_wxpay. Any other code shows the reply's msg.
        try {
            JSONObject object = new JSONObject(result);
            String erro = object.getString("errcode");
            if (erro.equals("0") || erro == "0") {
                //成功
                BaseApplication.chongzhi = "1";
                Entity_AppPay action = new Gson().fromJson(result, new TypeToken<Entity_AppPay>() {
                }.getType());
                Call_Pay.call_wxpay(mContext, action.getData().getAppid(), action.getData().getPartnerid(), action.getData().getPrepayid(),
                        action.getData().getNoncestr(), action.getData().getTimestamp(), action.getData().getPackageX(), action.getData().getSign());
            } else {
                //失败
                Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept as a field so the background payment runnable can read the order string set by
     * get_zhifubao.
     */
    public String orderInfo = "";

    /**
     * 支付宝
     *
     * @param result
     */
    private void get_zhifubao(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String erro = object.getString("errcode");
            if (erro.equals("0") || erro == "0") {
                orderInfo = object.getString("data");
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the user finishes in the Alipay flow, which is why it
                        // runs on its own thread. Its result map is handed to mHandler under what
                        // = 20.
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 20;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                //失败
                Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage runs there and can call into the WebView, which the payment thread cannot.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20:
                    // The cast matches the map that the payment runnable put in msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // Only this status calls the page's androidpay function. Other statuses,
                        // including cancel or failure, are not reported.
                        agentWeb.getJsAccessEntrace().quickCallJs("androidpay");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 跳转购买课程
     *
     * @param id
     * @param price
     */
    private void jumpBuyCourse(String id, String price, String course_id, String course_type) {
        // The first parameter goes out as invite_id; tobuy_course passes its pos_code there.
        intent = new Intent(mContext, Activity_BuyCourse.class);
        intent.putExtra("price", price);
        intent.putExtra("invite_id", id);
        intent.putExtra("course_id", course_id);
        intent.putExtra("course_type", course_type);
        startActivity(intent);
    }


    /**
     * 保存
     */
    private void save_http(String subject) {
        // Posts the subject chosen in update_subject to the server. Any exception, including a
        // timestamp that won't parse, is swallowed without a log.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("subject", subject);
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000L);
            xhu.httpUtils_3("MyTk/updSubject", params);
        } catch (Exception e) {

        }
    }

}
