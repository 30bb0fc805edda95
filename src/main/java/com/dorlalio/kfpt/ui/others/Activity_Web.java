/*
 * Hosts a web page in an AgentWeb view and serves as its native side, with each page request
 * handled by one of the WebJsCallBack overrides here. initData builds the handlers and HTTP
 * helpers, registers broadcast receivers that forward login and purchase events to page JavaScript
 * functions, then loads the intent's URL after combin_url appends the token and app parameters. On
 * every page start the token is also written into the page's localStorage. Picture, video and file
 * requests from the page run through pickers, uploads and downloads, and their results go back via
 * quickCallJs. onDestroy unregisters the receivers and tears down the web view and pending
 * requests.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;
import com.learn.base.util.PrivateDirUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.permissionx.guolindev.PermissionX;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.DonwloadSaveImg;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.js.WebJsCallBack;
import com.dorlalio.kfpt.tools.DownLoadFileUtils;
import com.dorlalio.kfpt.tools.Upload_Big_File;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页通过webview加载的网页
 */

public class Activity_Web extends WebJsCallBack {

    public  final static String changfangxiang = "webchangefangxiang";
    public String TAG = "Activity_Web";
    private LinearLayout weblayout;

    /**
     * app是从哪里进入的
     */
    private String isfrom = "0";
    private ImageView img_guanbi;

    /**
     * Receives the chosen video path and upload results from Upload_Big_File; see OtherHandler for
     * the message codes.
     */
    private OtherHandler otherHandler;
    /**
     * Upload task handed to Upload_Big_File.upload_video; cancelled in onDestroy.
     */
    OSSAsyncTask task;
    /**
     * 是否完成考试
     */
    private String if_testdone = "0";
    private boolean if_back = false;
    private String orderInfo = "";
    /**
     * Loading text, shown by mWebViewClient when a page starts and hidden when it finishes.
     */
    private TextView tv_nodata;

    // 选择图片用
    private List<String> picture_list = new ArrayList<>();
    /**
     * imgTitleRight2 is turned into a refresh button in initData.
     */
    private ImageView imgBack, imgTitleRight2;
    private TextView titleName;

    /**
     * Shared by every page load in the AgentWeb view; it toggles the loading text and pushes the
     * current token into the page.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            tv_nodata.setVisibility(View.VISIBLE);
            Log.e("webview", "onPageStarted: " + url);
            // Runs on each page start, redirects included, so the page can read the stored token
            // under the key "token" in localStorage.
            String token = UserData.getUserToken(Activity_Web.this);
            String js = "window.localStorage.setItem('token','" + token + "');";
            String js_holly = "javascript:" +
                    "(function(){" +
                    "var localstorage = window.localStorage;" +
                    "localstorage.setItem('token','" + token + "')" +
                    "})()";
            // KitKat and later run the script directly; older versions load a javascript: URL and
            // then reload the page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.evaluateJavascript(js, null);
            } else {
                view.loadUrl(js_holly);
                view.reload();
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            tv_nodata.setVisibility(View.GONE);
            Log.e("webview", "onPageFinished: " + url);
        }



        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // After an HTTP error the back history and remembered SSL choices of this web view are
            // cleared, so a later agentWeb.back() has no earlier page to return to.
            view.clearHistory();
            view.clearSslPreferences();
        }
    };

    /**
     * On the "change" broadcast, calls the page's login function with the current token; nothing
     * happens if no web view was built.
     */
    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored when no web view was built.
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("login", UserData.getUserToken(Activity_Web.this));
            }
        }
    };

    /**
     * Calls the page's androidpay function; initData registers it for both "course_buy_success"
     * and "shuaxin_web".
     */
    private BroadcastReceiver receiver_pay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           // Ignored when no web view was built.
           if (agentWeb != null) {
               agentWeb.getJsAccessEntrace().quickCallJs("androidpay");
           }
        }
    };

    /**
     * Also registered for "course_buy_success", so that broadcast triggers coursepaysuccess here
     * as well as androidpay in receiver_pay.
     */
    private BroadcastReceiver receiver_pay2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
           // Ignored when no web view was built.
           if (agentWeb != null) {
               agentWeb.getJsAccessEntrace().quickCallJs("coursepaysuccess");
           }
        }
    };

    /**
     * Base-class hook; imgTitleRight is a field inherited from WebJsCallBack.
     */
    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        weblayout = (LinearLayout) findViewById(R.id.weblayout);
        img_guanbi = (ImageView) findViewById(R.id.img_guanbi);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        imgTitleRight2 = (ImageView) findViewById(R.id.imgTitleRight2);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Uses the same layout as Activity_XieYi; the web view is added to its weblayout
        // container.
        view = inflater.inflate(R.layout.activity_guanyuwomen, null);
    }

    @Override
    protected void setListener() {
        // All four buttons are routed to this activity's onClick.
        imgBack.setOnClickListener(this);
        img_guanbi.setOnClickListener(this);
        imgTitleRight2.setOnClickListener(this);
        imgTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Handlers are created first because both HTTP helpers take mMyHandler to report their
        // results.
        mMyHandler = new MyHandler(this);
        otherHandler = new OtherHandler(this);
        xhu = new MyHttpUtils(this, mMyHandler);
        xhu_tiku = new MyHttpUtils_TiKu(this, mMyHandler);
        intent = getIntent();

        // May be null when the extra is missing; combin_url returns an empty string for an empty
        // URL.
        url = intent.getStringExtra("url");
        if (!Utils.isEmpty(intent.getStringExtra("isfrom"))) {
            isfrom = intent.getStringExtra("isfrom");
        }

        imgTitleRight2.setVisibility(View.VISIBLE);
        imgTitleRight2.setImageResource(R.drawable.img_shuaxin);
        img_guanbi.setVisibility(View.VISIBLE);

        // All three receivers registered here are unregistered in onDestroy.
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("change");
        registerReceiver(receiver_denglu, intentFilter1);

        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("course_buy_success");
        registerReceiver(receiver_pay, intentFilter2);

        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("shuaxin_web");
        registerReceiver(receiver_pay, intentFilter3);

        IntentFilter intentFilters = new IntentFilter();
        intentFilters.addAction("course_buy_success");
        registerReceiver(receiver_pay2, intentFilters);

        titleName.setText(intent.getStringExtra("name"));

        if (!Utils.isEmpty(url + "")) {
            // Builds the web view inside weblayout with ly_web_nodata as the main-frame error view
            // and mWebViewClient as its client, then loads the URL with the token parameters
            // appended.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setMainFrameErrorView(R.layout.ly_web_nodata, -1)
                    .setWebViewClient(mWebViewClient)
                    .setAgentWebWebSettings(new AbsAgentWebSettings() {
                        @Override
                        public IAgentWebSettings toSetting(WebView webView) {
                            // Keeps AgentWeb's default settings, then adds built-in zoom controls
                            // and a wide viewport.
                            super.toSetting(webView);
                            webView.getSettings().setBuiltInZoomControls(true);
                            webView.getSettings().setUseWideViewPort(true);//两者兼用设置缩放
                            return this;
                        }

                        @Override
                        protected void bindAgentWebSupport(AgentWeb agentWeb) {

                        }
                    })
                    .closeWebViewClientHelper()
                    .createAgentWeb()
                    .ready()
                    .go(combin_url(url));
            Logger.d(combin_url(url));
            Log.e("url", combin_url(url));

            // Exposes an AndroidInterface, built with this activity, to the page's JavaScript
            // under the name "android".
            agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this, this));
        }
    }

    /**
     * Appends token, version name, type=1, shop id and isfrom, starting with "?" or, if the URL
     * already has a query, "&". For example "list" becomes
     * "list?token=T&version_code=V&type=1&app_id=D&isfrom=0". Values are appended without URL
     * encoding.
     */
    @Override
    public String combin_url(String url) {
        if (!Utils.isEmpty(url)) {
            if (url.contains("?")) {
                return url + "&token=" + UserData.getUserToken(this) + "&version_code=" + Utils.getVersionName(this) + "&type=1" + "&app_id=" + UserData.getDianpuID(this) + "&isfrom=" + isfrom;
            } else {
                return url + "?token=" + UserData.getUserToken(this) + "&version_code=" + Utils.getVersionName(this) + "&type=1" + "&app_id=" + UserData.getDianpuID(this) + "&isfrom=" + isfrom;

            }
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // imgBack steps back in the web history first and closes only when none is left;
        // img_guanbi closes at once. Both set RESULT_OK.
        switch (v.getId()) {
            case R.id.imgBack:

                if (!Utils.isEmpty(agentWeb + "")) {
                    if (!agentWeb.back()) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }

                break;
            case R.id.imgTitleRight:
                if (!Utils.isEmpty(agentWeb + "")) {
                    // Asks the page to handle sharing through its sharetitle function.
                    agentWeb.getJsAccessEntrace().quickCallJs("sharetitle");
                }

                break;
            case R.id.imgTitleRight2:
                if (!Utils.isEmpty(url + ""))
                    agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
                break;
            case R.id.img_guanbi:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void to_refresh() {
        // Same reload as the refresh button, but with no check that a URL or web view exists.
        agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
    }

    @Override
    public void test_havedone() {

        // Read by onKeyDown: once this is "1", any key press finishes the activity with RESULT_OK.
        if_testdone = "1";
    }

    @Override
    public void SendPicture() {
        // Without read permission a notice dialog is shown first and the picker opens when it is
        // confirmed; with permission the picker opens at once.
        if (!PermissionX.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            final Dialog_GongGao gonggao = new Dialog_GongGao(context);
            gonggao.dialog("选择图片需要获取读取图片权限", "提示");
            gonggao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                @Override
                public void ok() {
                    chose_picture();
                }
            });
        } else {
            chose_picture();
        }
    }


    /**
     * 下载网络图片
     *
     * @param img_url 图片路径
     */
    @Override
    public void savepicture(final String img_url) {

        // Both the download and the toast are posted to the UI thread; img_url is a relative path
        // and gets UrlTools.BASE_URL_PIC as its prefix.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!Utils.isEmpty(img_url + "")) {
                    DonwloadSaveImg.donwloadImg(context, UrlTools.BASE_URL_PIC + img_url);
                } else {
                    Utils.showtoast(context, "无效的下载链接");
                }
            }
        });
    }


    @Override
    public void upload_video() {
        // Same permission notice as SendPicture; chose_video reports the chosen path to
        // otherHandler as message 0.
        if (!PermissionX.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE")) {
            final Dialog_GongGao gonggao = new Dialog_GongGao(context);
            gonggao.dialog("选择视频需要获取读取视频权限", "提示");
            gonggao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                @Override
                public void ok() {
                    Upload_Big_File.chose_video(Activity_Web.this, Activity_Web.this, otherHandler);
                }
            });
        } else {
            Upload_Big_File.chose_video(Activity_Web.this, Activity_Web.this, otherHandler);
        }
    }

    /**
     * Loading dialog shown while a picture uploads; http_posting_pic dismisses it in both
     * callbacks.
     */
    private Dialog dialog_shangchuan;

    /**
     * The list is cleared first so that index 0 is always the newly chosen picture; only that
     * first path is uploaded.
     */
    private void chose_picture() {
        picture_list.clear();

        ChoseMediaUtils.choseImageCanNotCrop(context, 1, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> paths) {

                List<String> mpaths = ChoseMediaUtils.checkChoseImage(paths);
                if (mpaths.size() > 0) {
                    picture_list.addAll(mpaths);
                    if (picture_list.size() > 0) {
                        dialog_shangchuan = Dialog_Factory.loadDialogBlack(Activity_Web.this, "加载中..");
                        http_posting_pic(new File(picture_list.get(0)));
                    }
                }

            }

            @Override
            public void onError(String msg) {
                Utils.showtoast(context, msg);
            }
        });
    }

    /**
     * Sends the file as a multipart POST to the main URL plus "cowry/upload", tagged with this
     * activity. A reply such as {"errcode":"0","data":{"path":"p"}} leads to getappimg("p") on the
     * page.
     */
    private void http_posting_pic(File f) {

        OkGo.<String>post(UserData.getMainURL(this) + "cowry/upload").tag(this)//
                .params("file", f)
                .isMultipart(true)       // 强制使用 multipart/form-data 表单上传
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (!Utils.isEmpty(dialog_shangchuan + "")) {
                                // The dialog is dismissed before parsing, so a malformed reply
                                // only prints a stack trace and the page gets no callback.
                                dialog_shangchuan.dismiss();
                                JSONObject jsonObject = new JSONObject(response.body());
                                String errcode = jsonObject.getString("errcode");

                                if (errcode.equals("0") || errcode.equals("0")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    String path = jsonObject1.getString("path");
                                    agentWeb.getJsAccessEntrace().quickCallJs("getappimg", path);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (!Utils.isEmpty(dialog_shangchuan + "")) {
                            dialog_shangchuan.dismiss();
                        }
                        // On failure the dialog is dismissed and a toast is shown; the page is not
                        // told.
                        Utils.showtoast(context, "图片上传失败");
                    }
                });

    }

    @Override
    public void download_files(String url, String filename) {
        if (!Utils.isEmpty(url + "")) {
            // Saves under a "web" folder in the app's private directory using the filename the
            // page gave; on success the toast shows the saved path.
            DownLoadFileUtils.downloadFile2(this, url, PrivateDirUtils.createDir(context, "web") + "/", filename, new DownLoadFileUtils.DownloadListener() {
                @Override
                public void success(String message) {
                    Utils.showtoast(context, "下载文件成功！文件路径为" + message);
                }

                @Override
                public void error(String message) {
                    Utils.showtoast(context, message);
                }

            });
        } else {
            Utils.showtoast(this, "无效的下载链接");
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK calls the page's buytype function.
        if (requestCode == 0 && resultCode == RESULT_OK && agentWeb != null) {
            agentWeb.getJsAccessEntrace().quickCallJs("buytype");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the test is done, AgentWeb may use the key, for example Back to go up the web
        // history, and it is then consumed; otherwise the base class handles it. After the test is
        // done the activity finishes with RESULT_OK and the key still goes to the base class.
        if (if_testdone.equals("0")) {
            if (!Utils.isEmpty(agentWeb + "")) {
                if (agentWeb.handleKeyEvent(keyCode, event)) {
                    if_back = true;
                    return true;
                }
            }
        } else {
            setResult(RESULT_OK, new Intent());
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }




    private MyHandler mMyHandler;

    @Override
    public void onDestroy() {
        // The receiver calls share one try, and the IllegalArgumentException Android throws for a
        // receiver that is not registered is ignored.
        super.onDestroy();
        try{
            unregisterReceiver(receiver_denglu);
            unregisterReceiver(receiver_pay);
            unregisterReceiver(receiver_pay2);
        }catch (IllegalArgumentException e){}


        if (!Utils.isEmpty(task + "")) {
            task.cancel();
        }

        // Resets the shared BaseApplication.chongzhi flag to "0" whenever this page closes.
        BaseApplication.chongzhi = "0";
        if (!Utils.isEmpty(agentWeb + "")) {
            agentWeb.destroy();
        }
        if (!Utils.isEmpty(xhu + "")) {
            // Cancels requests xhu made under this activity's tag.
            xhu.cancel(this);
        }

    }

    /**
     * Result handler for xhu and xhu_tiku. Each message first dismisses the inherited dialog; 201
     * and 203 go to get_payparms and 204 to get_tk_payparms, both from WebJsCallBack.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Web> mWeakReference;

        public MyHandler(Activity_Web activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Web homePage = mWeakReference.get();
            Dialog_Factory.dialogDismiss(Activity_Web.this, dialog);
            if (!Utils.isEmpty(homePage + "")) {
                switch (msg.what) {
                    case 201:
                        // 解析返回的数据
                        get_payparms(msg.obj.toString());
                        break;

                    case 203:
                        get_payparms(msg.obj.toString());
                        break;
                    case 204:
                        // 解析返回的数据
                        get_tk_payparms(msg.obj.toString());
                        break;

                }

            }
        }
    }

    /**
     * Drives video uploads. Message 0 carries the chosen path and starts the upload on a new
     * thread behind a loading dialog; 1 passes msg.obj to the page's getappvideo and leaves the
     * dialog open; 2 and 3 dismiss the dialog and then pass msg.obj to getappvideo.
     */
    private class OtherHandler extends Handler {
        private WeakReference<Activity_Web> mWeakReference;

        public OtherHandler(Activity_Web activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_Web homePage = mWeakReference.get();

            if (!Utils.isEmpty(homePage + "")) {
                switch (msg.what) {

                    case 0:
                        // An empty path shows a toast and starts no upload.
                        if (Utils.isEmpty(msg.obj.toString())) {
                            Utils.showtoast(Activity_Web.this, "未获取视频路径");
                            return;
                        }

                        final String video_path = msg.obj.toString();

                        dialog = Dialog_Factory.loadDialogBlack(Activity_Web.this, "加载中..");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Upload_Big_File is given otherHandler, so it can post its later
                                // messages back here.
                                Upload_Big_File.upload_video(Activity_Web.this, video_path, task, otherHandler);
                            }
                        }).start();
                        break;
                    case 1:


                        agentWeb.getJsAccessEntrace().quickCallJs("getappvideo", msg.obj.toString());
                        break;

                    case 2:

                        Dialog_Factory.dialogDismiss(Activity_Web.this, dialog);
                        agentWeb.getJsAccessEntrace().quickCallJs("getappvideo", msg.obj.toString());

                        break;
                    case 3:

                        Dialog_Factory.dialogDismiss(Activity_Web.this, dialog);
                        agentWeb.getJsAccessEntrace().quickCallJs("getappvideo", msg.obj.toString());
                        break;
                }
            }
        }
    }

}
