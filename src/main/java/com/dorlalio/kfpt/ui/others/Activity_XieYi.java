/*
 * Shows either the user agreement or the privacy policy in an AgentWeb view. The "flag" extra
 * chooses which one: "xy" means the agreement, and anything else, or no flag, means privacy.
 * onCreate binds the views and calls initData, which sets the title, shows a loading dialog and
 * posts a timestamped request to "home/applink". The reply arrives at MyHandler as message 201;
 * MyHandler closes the dialog and get_url loads the chosen link from the reply's data.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_XieYi extends Activity implements View.OnClickListener {

    private MyHandler mMyHandler;
    protected Intent intent;
    private ImageView imgBack;
    private TextView titleName;
    private AgentWeb agentWeb;
    private LinearLayout weblayout;
    public Dialog dialog;
    private MyHttpUtils xhu;
    private TextView tv_nodata;


    /**
     * Shows the loading text while a page loads and hides it when loading finishes; on an HTTP
     * error it clears history and SSL choices.
     */
    private WebViewClient mWebViewClient=new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            tv_nodata.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            tv_nodata.setVisibility(View.GONE);
        }



        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            view.clearHistory();
            view.clearSslPreferences();
        }
    };

    /**
     * Holds the "flag" extra; it is null when the extra is missing.
     */
    private String flag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanyuwomen);
        // Registers this activity with BaseApplication's activity list.
        BaseApplication.getInstance().addActivity(this);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        weblayout = (LinearLayout)findViewById(R.id.weblayout);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);

        imgBack.setOnClickListener(this);

        // initData must run after the views are bound, since it sets titleName.
        initData();
    }

    protected void initData() {
        intent = getIntent();
        flag = intent.getStringExtra("flag");
        if (!Utils.isEmpty(flag+"")){
            if (flag.equals("xy")){
                titleName.setText("用户协议");
            }else{
                titleName.setText("隐私协议");
            }
        }else{
            titleName.setText("隐私协议");
        }
        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils(this, mMyHandler);
        // Shown before the request; MyHandler dismisses it when any reply message arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        url_http();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            default:
                break;
        }
    }

    private void url_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The value from Utils.dateToStamp is divided by 1000 before it is sent as
            // "timestamp"; any exception here is swallowed and no request is sent.
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            long timestamp = time / 1000;
            params.put("timestamp", timestamp + "");
            xhu.httpUtils("home/applink", params);
        } catch (Exception e) {
        }
    }
    /**
     * A reply with errcode "0" supplies data.severce for "xy" or data.privacy otherwise. An empty
     * link loads nothing, so the page stays blank.
     */
    private void get_url(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("errcode").equals("0")){
                JSONObject data = jsonObject.getJSONObject("data");
                String url ="";
                if (flag.equals("xy")){
                    url = data.getString("severce");
                }else{
                    url = data.getString("privacy");
                }

                if (!Utils.isEmpty(url)){
                    agentWeb = AgentWeb.with(this)
                            .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            .useDefaultIndicator()
                            .setWebViewClient(mWebViewClient)
                            .createAgentWeb()
                            .ready()
                            .go(url);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Any message dismisses the loading dialog; only message 201 carries the link reply to
     * get_url.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_XieYi> mWeakReference;

        public MyHandler(Activity_XieYi activity) {
            this.mWeakReference = new WeakReference<Activity_XieYi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_XieYi HomePage = mWeakReference.get();
            if (!Utils.isEmpty(HomePage + "")) {
                Dialog_Factory.dialogDismiss(Activity_XieYi.this, dialog);
                Dialog_Factory.dialogDismiss(Activity_XieYi.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_url(msg.obj.toString());
                        break;
                }
            }
        }
    }
}
