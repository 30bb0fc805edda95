/*
 * Hosts the referral page in a JavaScript-bridged web view whose address comes from the server.
 * initData sets up the handler and helpers, creates a loading dialog, calls url_http to post a
 * timestamp to home/applink, and registers a receiver for shuaxin_web that calls the page's
 * androidpay function. MyHandler closes the dialog, routes code 201 to get_url and 203 and 204 to
 * the inherited payment parsers, and turns 303 into a webchangefangxiang broadcast. get_url stores
 * data.recom in url and builds agentWeb with an error layout and the AndroidInterface bridge. The
 * refresh button, onActivityResult and the key handler all act on that web view.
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

public class Activity_TuiJianZhuCe extends WebJsCallBack {
    private ImageView imgBack;
    private ImageView imgTitleRight2;
    private TextView titleName;
    private LinearLayout weblayout;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tuijianzhuce, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        weblayout = (LinearLayout) findViewById(R.id.web);
        imgTitleRight2 = (ImageView) findViewById(R.id.imgTitleRight2);
        // Like agentWeb, url, intent and the helpers, imgTitleRight is inherited from
        // WebJsCallBack.
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        imgTitleRight2.setOnClickListener(this);
        imgTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleName.setText("推荐注册");
        imgTitleRight2.setImageResource(R.drawable.img_shuaxin);
        imgTitleRight2.setVisibility(View.VISIBLE);
        intent = getIntent();
        mMyHandler = new MyHandler(this);
        xhu_tiku = new MyHttpUtils_TiKu(this, mMyHandler);
        xhu = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        url_http();

        // The receiver stays registered until onDestroy; it checks agentWeb for null because the
        // broadcast may arrive before the page is built.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("shuaxin_web");
        registerReceiver(receiver_pay, intentFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgTitleRight:
                if (!Utils.isEmpty("" + agentWeb)) {
                    // Calls the page's sharetitle function once the web view exists.
                    agentWeb.getJsAccessEntrace().quickCallJs("sharetitle");
                }
                break;
            case R.id.imgTitleRight2:
                // With no stored url the link is requested again, without a new loading dialog;
                // otherwise the current page is reloaded through the URL loader.
                if (Utils.isEmpty("" + url)) {
                    url_http();
                } else {
                    agentWeb.getUrlLoader().reload();
                }
                break;
        }
    }

    private void url_http() {
        try {
            Map<String, String> map_params = new HashMap<>();
            // Integer division by 1000 drops the last three digits, e.g. 1234567890123 becomes
            // 1234567890. Any exception is swallowed, so no request goes out.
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
                // url is assigned before the emptiness check, so an empty recom leaves url empty
                // and the next refresh requests the link again.
                url = js_data.getString("recom");
                if (!Utils.isEmpty(url)) {
                    agentWeb = AgentWeb.with(Activity_TuiJianZhuCe.this)
                            .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            .useDefaultIndicator()
                            .setMainFrameErrorView(R.layout.ly_web_nodata, -1)
                            .closeWebViewClientHelper()
                            .createAgentWeb()
                            .ready()
                            .go(combin_url(url));
                    // The bridge is added right after loading starts, under the name android, with
                    // this activity passed as both of the last two arguments.
                    agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this, this));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK calls the page's buytype function, guarded because
        // agentWeb may be null. Request code 3 reloads combin_url(url) when a url is stored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (agentWeb != null) {
                agentWeb.getJsAccessEntrace().quickCallJs("buytype");
            }
        }
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (!Utils.isEmpty("" + url)) {
                agentWeb.getWebCreator().getWebView().loadUrl(combin_url(url));
            }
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

    /**
     * Action of the broadcast that MyHandler sends for code 303.
     */
    public static final String changfangxiang = "webchangefangxiang";
    private MyHandler mMyHandler;

    private class MyHandler extends Handler {

        private WeakReference<Activity_TuiJianZhuCe> mWeakReference;

        public MyHandler(Activity_TuiJianZhuCe activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_TuiJianZhuCe activity_tuanzhang = mWeakReference.get();
            if (!Utils.isEmpty("" + activity_tuanzhang)) {
                // Closed for every incoming message, whatever its code.
                Dialog_Factory.dialogDismiss(Activity_TuiJianZhuCe.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_url(msg.obj.toString());
                        break;
                    case 203:
                        get_payparms(msg.obj.toString());
                        break;
                    case 204:
                        get_tk_payparms(msg.obj.toString());
                        break;

                    // Uses nothing from the message; it only sends a broadcast under the
                    // changfangxiang action.
                    case 303:
                        Intent changfangxiang_intent = new Intent();
                        changfangxiang_intent.setAction(changfangxiang);
                        sendBroadcast(changfangxiang_intent);
                        break;

                }
            }
        }
    }

    private BroadcastReceiver receiver_denglu = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the stored user token as the argument to the page's login function.
            agentWeb.getJsAccessEntrace().quickCallJs("login", UserData.getUserToken(Activity_TuiJianZhuCe.this));
        }

    };
    private BroadcastReceiver receiver_pay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is ignored until get_url has built the web view.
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
        if (!Utils.isEmpty("" + xhu)) {
            // Hands this activity to xhu.cancel during teardown.
            xhu.cancel(this);
        }
        try {
            // Each receiver is removed in its own try, so an IllegalArgumentException for the
            // first does not skip the second.
            unregisterReceiver(receiver_denglu);
        } catch (IllegalArgumentException e) {
        }
        try {
            unregisterReceiver(receiver_pay);
        } catch (IllegalArgumentException e) {
        }

    }
}
