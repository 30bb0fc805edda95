/*
 * Hosts the points page in a web view bridged to JavaScript, and reloads it on refresh and on
 * return to the activity. initData sets up the handler and both HTTP helpers and calls url_http,
 * which posts a timestamp to home/applink. MyHandler closes the loading dialog and routes code 201
 * to get_url and codes 202, 203 and 204 to the inherited payment parsers. get_url stores
 * data.point in the inherited url field, builds agentWeb around combin_url(url) and exposes an
 * AndroidInterface to the page as android. A receiver for the shuaxin_web action, live until
 * onDestroy, calls the page's androidpay function.
 */
package com.dorlalio.kfpt.ui.home_mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.dorlalio.kfpt.R;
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

public class Activity_JiFenZhongXin extends WebJsCallBack {

    private ImageView imgBack, img_guanbi,imgTitleRight2;
    private TextView titleName;
    private LinearLayout weblayout;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_goumaijilu_web, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        weblayout = (LinearLayout) findViewById(R.id.web);
        imgTitleRight2 = (ImageView) findViewById(R.id.imgTitleRight2);
        // imgTitleRight is not declared here; like agentWeb, url, intent and the two helpers, it
        // comes from WebJsCallBack.
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        img_guanbi = (ImageView) findViewById(R.id.img_guanbi);


        // Registered during view lookup, before any web view exists; onDestroy removes it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("shuaxin_web");
        registerReceiver(receiver_pay, intentFilter);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        img_guanbi.setOnClickListener(this);
        imgTitleRight2.setOnClickListener(this);
        imgTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        titleName.setText("积分中心");
        img_guanbi.setVisibility(View.VISIBLE);
        imgTitleRight2.setVisibility(View.VISIBLE);
        imgTitleRight2.setImageResource(R.drawable.img_shuaxin);
        mMyHandler = new MyHandler(this);
        // Both helpers share MyHandler, so their replies meet in one switch; the link request
        // itself goes only through xhu.
        xhu_tiku = new MyHttpUtils_TiKu(this, mMyHandler);
        xhu = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        url_http();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
            // Back first steps through the web history; back() returning false means none is left,
            // so the activity closes. Before agentWeb exists it closes directly.
            if (!Utils.isEmpty("" + agentWeb)) {
                if (!agentWeb.back()) {
                    finish();
                }
            } else {
                finish();
            }
            break;
            case R.id.imgTitleRight:
                if (!Utils.isEmpty("" + agentWeb)) {
                    // Calls the page's sharetitle function; does nothing until the page is built.
                    agentWeb.getJsAccessEntrace().quickCallJs("sharetitle");
                }
                break;
            case R.id.imgTitleRight2:
                // With a stored url the web view reloads combin_url(url) in place; otherwise the
                // link is fetched again behind a new loading dialog.
                if (!Utils.isEmpty("" + url)) {
                    agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
                } else {
                    dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                    url_http();
                }
                break;
            case R.id.img_guanbi:
                finish();
                break;
        }
    }

    private void url_http() {
        try {
            Map<String, String> map_params = new HashMap<>();
            // Seconds-style stamp: integer division by 1000 drops the last three digits. Any
            // exception is swallowed, so no request goes out.
            map_params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("home/applink", map_params);
        } catch (Exception e) {
        }
    }

    private void get_url(String result) {
        try {
            JSONObject js = new JSONObject(result);
            if (String.valueOf(js.getString("errcode")).equals("0")) {
                JSONObject js_data = js.getJSONObject("data");
                // url is set only when point is non-empty, so an empty value leaves url unset and
                // later refreshes retry the request.
                if (!Utils.isEmpty(js_data.getString("point"))) {
                    url = js_data.getString("point");
                    agentWeb = AgentWeb.with(Activity_JiFenZhongXin.this)
                            .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            .useDefaultIndicator()
                            .createAgentWeb()
                            .ready()
                            .go(combin_url(url));
                }
            }
            // Checked apart from the errcode branch because agentWeb may still be null when
            // errcode is not 0 or point is empty; when it exists, the page gets an
            // AndroidInterface under the name android, bound to this activity.
            if (agentWeb != null) {
                agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this, this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web view gets each key first, e.g. back through its history; only keys it does not
        // handle reach the activity.
        if (!Utils.isEmpty("" + agentWeb) && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this activity reloads the page, or retries the link request if no url was
        // stored yet.
        if (!Utils.isEmpty("" + url)) {
            agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
        } else {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
            url_http();
        }
    }

    private MyHandler mMyHandler;

    private class MyHandler extends Handler {

        private WeakReference<Activity_JiFenZhongXin> mWeakReference;

        public MyHandler(Activity_JiFenZhongXin activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_JiFenZhongXin activity_tuanzhang = mWeakReference.get();
            if (!Utils.isEmpty("" + activity_tuanzhang)) {
                // Closed for every incoming message, whatever its code.
                Dialog_Factory.dialogDismiss(Activity_JiFenZhongXin.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_url(msg.obj.toString());
                        break;
                    // 202 and 203 share get_payparms and 204 goes to get_tk_payparms; all three
                    // parsers are inherited.
                    case 203:
                        get_payparms(msg.obj.toString());
                        break;
                    case 202:
                        get_payparms(msg.obj.toString());
                        break;
                    case 204:
                        get_tk_payparms(msg.obj.toString());
                        break;
                }
            }
        }
    }

    private BroadcastReceiver receiver_pay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored when no web view was built.
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("androidpay");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears AgentWeb's disk cache each time this screen is destroyed.
        AgentWebConfig.clearDiskCache(this);
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; swallowing it lets teardown finish.
            unregisterReceiver(receiver_pay);
        } catch (IllegalArgumentException e) {
        }

    }
}
