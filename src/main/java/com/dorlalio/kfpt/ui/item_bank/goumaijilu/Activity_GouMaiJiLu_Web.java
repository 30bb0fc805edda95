/*
 * Shows the purchase-record page in an embedded AgentWeb view whose address comes from the server.
 * initData shows a loading dialog and calls url_http, which sends "MyTk/returnUrl" through
 * MyHttpUtils. The reply comes back to MyHandler, which dismisses the dialog and, for what 201,
 * passes the text to get_url. get_url parses the address and adds subject, fixed vipstatus and
 * type, user token, current time and version name as query parameters before loading it into the
 * "web" layout. The refresh button reloads the page once an address is known, otherwise it repeats
 * the request; onDestroy clears AgentWeb's disk cache and cancels pending requests.
 */
package com.dorlalio.kfpt.ui.item_bank.goumaijilu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买记录
 */
public class Activity_GouMaiJiLu_Web extends BaseActivity {

    private ImageView imgBack;
    private TextView tv_code;
    private TextView titleName;
    private ImageView imgTitleRight2;
    private LinearLayout ly_copy;

    private LinearLayout weblayout;
    private MyHandler mMyHandler;
    private MyHttpUtils httpHelper;
    private Gson gson = new Gson();
    private Intent intent;

    /**
     * Stays "" until get_url stores the server's isBuy value; the refresh listener uses it to
     * choose between reloading the page and asking for the address again.
     */
    private String url = "";

    /**
     * Created in get_url in the same branch that stores a non-empty url, so the refresh listener
     * only calls reload after it exists.
     */
    private AgentWeb agentWeb;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_goumaijilu_web, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);
        tv_code = findViewById(R.id.tv_code);
        ly_copy = findViewById(R.id.ly_copy);
        // Shifts tv_code down by 50 pixels from its laid-out position.
        tv_code.offsetTopAndBottom(50);
        weblayout = (LinearLayout) findViewById(R.id.web);
        imgTitleRight2 = (ImageView) findViewById(R.id.imgTitleRight2);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        ly_copy.setOnClickListener(this);
        imgTitleRight2.setOnClickListener(view -> {
            // url + "" turns a null url into text before the emptiness test.
            if (!Utils.isEmpty(url + "")) {
                agentWeb.getUrlLoader().reload();
            }else {
                // The request path shows its own loading dialog, because MyHandler dismisses the
                // shared dialog field when the reply arrives.
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                url_http();
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("购买记录");
        intent = getIntent();
        mMyHandler = new MyHandler(this);
        httpHelper = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        url_http();
        imgTitleRight2.setImageResource(R.drawable.img_shuaxin);
        imgTitleRight2.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

    private void url_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // The timestamp is sent in seconds: integer division by 1000 drops the last three
            // digits, so 1700000000123 becomes "1700000000".
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpHelper.httpUtils("MyTk/returnUrl", map);
        } catch (Exception e) {

        }
    }

    private void get_url(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only errcode "0" builds the web view; any other code leaves url and agentWeb
            // unchanged.
            if (jsonObject.getString("errcode").equals("0")) {
                JSONObject jsonArray = jsonObject.getJSONObject("data");
                String time = String.valueOf(System.currentTimeMillis());
                url = jsonArray.getString("isBuy");
                if (!Utils.isEmpty("" + url)) {
                    // Picks the separator for the added parameters: an address that already has a
                    // query string, such as page?a=1, gets "&subject=...", while a bare page gets
                    // "?subject=...".
                    if (url.contains("?")) {
                        agentWeb = AgentWeb.with(this)
                                .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                                .go(jsonArray.getString("isBuy") + "&subject=" + UserData.get_fanxiang(this) + "&vipstatus=2&type=1&token=" + UserData.getUserToken(Activity_GouMaiJiLu_Web.this) + "&time=" + time + "&version_code=" + Utils.getVersionName(this));
                    } else {
                        agentWeb = AgentWeb.with(this)
                                .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                                .go(jsonArray.getString("isBuy") + "?subject=" + UserData.get_fanxiang(this) + "&vipstatus=2&type=1&token=" + UserData.getUserToken(Activity_GouMaiJiLu_Web.this) + "&time=" + time + "&version_code=" + Utils.getVersionName(this));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cached web content is cleared and pending HTTP requests are cancelled before the base
        // class tears down the activity.
        AgentWebConfig.clearDiskCache(this);
        if (!Utils.isEmpty("" + httpHelper)) {
            httpHelper.cancel(this);
        }
        super.onDestroy();
    }

    //处理网络请求结果
    private class MyHandler extends Handler {
        private WeakReference<Activity_GouMaiJiLu_Web> mWeakReference;

        public MyHandler(Activity_GouMaiJiLu_Web mainActivity) {
            //WeakReferrence--GC的时候会回收内存
            mWeakReference = new WeakReference<Activity_GouMaiJiLu_Web>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // Every reply dismisses the loading dialog before dispatching, whatever its what
                // code.
                Dialog_Factory.dialogDismiss(Activity_GouMaiJiLu_Web.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_url(msg.obj.toString());
                        break;

                }
            }
        }
    }
}
