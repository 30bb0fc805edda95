/*
 * Shows a full-screen web page whose address comes from a server request chosen by the "from"
 * intent extra, and links that page to native code. initData builds the handler and the two HTTP
 * helpers, sets the title, creates the loading dialog and calls url_http. The reply comes back to
 * MyHandler as message 202, and get_url builds the AgentWeb into weblayout and adds the "android"
 * JavaScript object. The agentWeb, url and from values are shared by the buttons, the key handler
 * and three broadcast actions, which call the page functions "sharetitle", "login" and
 * "androidpay" once a page exists. The receivers registered in initData are removed in onDestroy.
 */
package com.dorlalio.kfpt.ui.home_mine.vip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.js.WebJsCallBack;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员中心
 */
public class Activity_VipCenter extends WebJsCallBack {

    private LinearLayout weblayout;//网页布局
    private ImageView imgBack;
    private ImageView imgTitleRight2;
    private ImageView img_guanbi;
    private TextView titleName;

    /**
     * Page title taken from the "title_name" extra; it is shown only when from is non-empty and is
     * not "tk_vip".
     */
    private String title_name = "";//标题
    /**
     * Taken from the "chapter_id" extra and sent as other_id for the "tk_zl" and "tk_paper"
     * requests.
     */
    private String chapter_id = "";

    private MyHandler mMyHandler;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_huiyuancenter, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgTitleRight2 = (ImageView) findViewById(R.id.imgTitleRight2);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        titleName = (TextView) findViewById(R.id.titleName);
        img_guanbi = (ImageView) findViewById(R.id.img_guanbi);
        weblayout = (LinearLayout) findViewById(R.id.weblayout);
    }

    @Override
    protected void setListener() {
        // The close button leaves the screen at once, while the back arrow below first steps back
        // through the page history.
        img_guanbi.setOnClickListener(view -> finish());
        imgBack.setOnClickListener(view -> {
            if (!Utils.isEmpty(agentWeb + "")) {
                // agentWeb.back() returns false when there is no page history left to go back to,
                // and only then does the screen close.
                if (!agentWeb.back()) {
                    finish();
                }
            }
        });
        // Refresh: once an address is known, it is reloaded through combin_url on the existing
        // WebView; before that, the address request is repeated.
        imgTitleRight2.setOnClickListener(view -> {
            if (!Utils.isEmpty(url + "")) {
                agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
            } else {
                url_http();
            }
        });
        imgTitleRight.setOnClickListener(view -> {
            if (!Utils.isEmpty(agentWeb + "")) {
                // Calls the page's JavaScript function sharetitle with no arguments.
                agentWeb.getJsAccessEntrace().quickCallJs("sharetitle");
            }
        });
    }

    @Override
    protected void initData() {
        img_guanbi.setVisibility(View.VISIBLE);

        // The handler must exist before the two HTTP helpers, because both are given it to post
        // their replies.
        mMyHandler = new MyHandler(Activity_VipCenter.this);
        xhu = new MyHttpUtils(Activity_VipCenter.this, mMyHandler);
        xhu_tiku = new MyHttpUtils_TiKu(Activity_VipCenter.this, mMyHandler);

        intent = getIntent();
        from = intent.getStringExtra("from");
        title_name = intent.getStringExtra("title_name");
        chapter_id = intent.getStringExtra("chapter_id");
        // The title is "会员中心" when from is empty or "tk_vip", and the title_name extra for any
        // other value.
        if (!Utils.isEmpty(from)) {
            if (from.equals("tk_vip")) {
                titleName.setText("会员中心");
            } else {
                titleName.setText(title_name);
            }
        } else {
            titleName.setText("会员中心");
        }
        imgTitleRight2.setImageResource(R.drawable.img_shuaxin);
        imgTitleRight2.setVisibility(View.VISIBLE);

        // The dialog is created before url_http so that MyHandler has a dialog to dismiss when the
        // reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(Activity_VipCenter.this, "加载中..");

        url_http();

        // Three actions reach two receivers: "change" sends the login token to the page, while
        // "shuaxin_web" and "course_buy_success" both make the page run androidpay.
        IntentFilter JSReceiver = new IntentFilter();
        JSReceiver.addAction("change");
        registerAppReceiver(receiver_denglu, JSReceiver);

        IntentFilter JSReceiver2 = new IntentFilter();
        JSReceiver2.addAction("shuaxin_web");
        registerAppReceiver(activity_shuaxin, JSReceiver2);

        IntentFilter JSReceiver3 = new IntentFilter();
        JSReceiver3.addAction("course_buy_success");
        registerAppReceiver(activity_shuaxin, JSReceiver3);

    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 (TIRAMISU) the receiver is registered as not exported, so broadcasts from
        // other apps do not reach it; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 请求接口
     */

    private void url_http() {
        // Any exception here, including a failed timestamp parse, is swallowed, so no request goes
        // out and nothing is reported.
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The timestamp parameter is in seconds: the stamp string is parsed as a long and
            // integer-divided by 1000, so a stamp of 1234567890 becomes 1234567.
            Long time_current = (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("timestamp", time_current + "");
            // The endpoint follows from. Empty uses home/applink on xhu. "tk_vip" uses
            // home/tklinkApp, sending the second subject direction with type 2 when that is set,
            // else the first with type 1. "tk_zl" and "tk_paper" both use Subject/zhulilink with
            // chapter_id as other_id and type 2 or 1. Any other value sends nothing.
            if (Utils.isEmpty(from + "")) {
                xhu.httpUtils_2("home/applink", params);
            } else {
                if (from.equals("tk_vip")) {
                    if (!Utils.isEmpty(UserData.get_tikufangxiang_second(this) + "")) {
                        params.put("subject_id", UserData.get_tikufangxiang_second(this));
                        params.put("type", "2");
                    } else {
                        params.put("subject_id", UserData.get_tikufangxiang_first(this));
                        params.put("type", "1");
                    }
                    xhu_tiku.httpUtils_2("home/tklinkApp", params);//题库vip
                } else if (from.equals("tk_zl")) {
                    params.put("other_id", chapter_id);
                    params.put("type", "2");
                    xhu_tiku.httpUtils_2("Subject/zhulilink", params);
                } else if (from.equals("tk_paper")) {
                    params.put("other_id", chapter_id);
                    params.put("type", "1");
                    xhu_tiku.httpUtils_2("Subject/zhulilink", params);
                }

            }
        } catch (Exception e) {

        }
    }

    private class MyHandler extends Handler {


        private WeakReference<Activity_VipCenter> mWeakReference;

        public MyHandler(Activity_VipCenter activity) {
            mWeakReference = new WeakReference<Activity_VipCenter>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_VipCenter mainActicity = mWeakReference.get();
            // Work is done only while the weak reference still yields the activity, and every such
            // message first dismisses the loading dialog, whatever its what code.
            if (!Utils.isEmpty(mainActicity + "")) {
                Dialog_Factory.dialogDismiss(Activity_VipCenter.this, dialog);
                // 202 carries the address JSON; 203 and 204 pass their payload strings to
                // get_payparms and get_tk_payparms.
                switch (msg.what) {
                    case 202:
                        //获取url
                        get_url(msg.obj.toString());
                        break;
                    case 203:
                        get_payparms(msg.obj.toString());
                        break;
                    case 204:
                        get_tk_payparms(msg.obj.toString());
                        break;
                }
            }
        }
    }

    private void get_url(String json) {
        try {
            JSONObject jsonObject_all = new JSONObject(json);
            String errcode = jsonObject_all.getString("errcode");
            // Only errcode "0" loads a page; any other code leaves the screen as it is.
            if (errcode.equals("0")) {
                JSONObject jsonObject = jsonObject_all.getJSONObject("data");
                // The key read from data follows from: "vip" when empty, "feedback" for "tk_vip",
                // and "link" for "tk_zl" and "tk_paper".
                if (Utils.isEmpty(from + "")) {
                    url = jsonObject.getString("vip");
                } else {
                    if (from.equals("tk_vip")) {
                        url = jsonObject.getString("feedback");
                    } else if (from.equals("tk_zl") || from.equals("tk_paper")) {
                        url = jsonObject.getString("link");
                    }
                }

                // Each successful reply builds a new AgentWeb and assigns it to agentWeb, using
                // the custom client below and ly_web_nodata as the main-frame error view.
                if (!Utils.isEmpty(url)) {
                    agentWeb = AgentWeb.with(Activity_VipCenter.this)//传入Activity or Fragment
                            .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                            .useDefaultIndicator()// 使用默认进度条
                            .setMainFrameErrorView(R.layout.ly_web_nodata, -1)
                            .setWebViewClient(mWebViewClient)
                            .closeWebViewClientHelper()
                            .createAgentWeb()
                            .ready()
                            .go(combin_url(url));
                    // The AndroidInterface object is added after go() and is reachable from page
                    // script under the name "android".
                    agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this, this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets each key first, so back moves through page history; keys it does not
        // consume fall through to the default handling.
        if (!Utils.isEmpty(agentWeb + "")) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Page start and finish only defer to the base class; on an HTTP error response, the WebView's
     * history and remembered SSL choices are cleared.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            view.clearHistory();
            view.clearSslPreferences();
        }

    };

    /**
     * Shared by the "shuaxin_web" and "course_buy_success" filters; it does nothing until get_url
     * has built agentWeb.
     */
    private BroadcastReceiver activity_shuaxin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("androidpay");
            }
        }
    };
    /**
     * On "change", passes the current user token to the page's login function, if a page exists.
     */
    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("login", UserData.getUserToken(Activity_VipCenter.this));
            }

        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 101 with RESULT_OK repeats the address request, so get_url
        // loads the page again from the fresh reply.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            url_http();//重新请求地址
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that is caught so teardown continues; one call removes both filters of
        // activity_shuaxin.
        try {
            unregisterReceiver(activity_shuaxin);
        } catch (IllegalArgumentException a) {

        }
        try {
            unregisterReceiver(receiver_denglu);
        } catch (IllegalArgumentException a) {

        }
    }
}
