/*
 * Shows the recommendation page ("我的推荐") as a web page whose address the server supplies. initData
 * creates the handler, the HTTP helper and a loading dialog, then url_http posts MyTk/returnUrl.
 * The reply arrives at MyHandler as message 201, and get_http builds an AgentWeb in weblayout that
 * loads the "kehu" address with the user token and a time value appended. The refresh button
 * either repeats the request or reloads the page, depending on whether url is set. onDestroy
 * clears the web disk cache and cancels requests.
 */
package com.dorlalio.kfpt.ui.home_mine.wodetuijian;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_KeHu;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_MyTuiJian;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的推荐
 */
public class Activity_WoDeTuiJian extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;

    private ListView listview;
    private TextView tv_nodata, tv_tixian, tv_tixianjilu;

    private Adapter_KeHu adapter_keHu;

    private List<Entity_MyTuiJian.DataBean.RecomBean> datalist = new ArrayList<>();
    private List<Entity_MyTuiJian.DataBean.RecomBean> datalist_temp = new ArrayList<>();

    private LinearLayout weblayout;

    private AgentWeb agentWeb;
    /**
     * Set only in get_http just before agentWeb is built, so a non-empty value tells onClick there
     * is a page to reload.
     */
    private String url = "";
    private ImageView imgTitleRight2;

    private MyHandler mMyHandler;

    private Gson gson = new Gson();

    private MyHttpUtils httpUtils = null;

    /**
     * Replaced on each refresh that repeats the request; MyHandler dismisses whichever dialog the
     * field holds when the reply arrives.
     */
    private Dialog dialog;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_kehu, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        weblayout = (LinearLayout) findViewById(R.id.weblayout);
        imgTitleRight2 = (ImageView) findViewById(R.id.imgTitleRight2);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        imgTitleRight2.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleName.setText("我的推荐");
        imgTitleRight2.setVisibility(View.VISIBLE);
        imgTitleRight2.setImageResource(R.drawable.img_shuaxin);

        // The handler is created before httpUtils, which takes it to deliver replies.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(Activity_WoDeTuiJian.this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(Activity_WoDeTuiJian.this, "加载中..");
        url_http();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack://返回
                finish();
                break;
            case R.id.imgTitleRight2:
                // Without an address, a new loading dialog is shown and the request is repeated;
                // with one, the current page is reloaded.
                if (Utils.isEmpty(url + "")) {
                    dialog = Dialog_Factory.loadDialogBlack(Activity_WoDeTuiJian.this, "加载中..");
                    url_http();
                } else {
                    agentWeb.getUrlLoader().reload();
                }
                break;
        }
    }

    /**
     * 请求接口
     */

    private void url_http() {
        // Any exception here is swallowed, so no request is sent and nothing is reported.
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The timestamp is in seconds: the parsed stamp is integer-divided by 1000.
            Long time_current = (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("timestamp", time_current + "");
            httpUtils.httpUtils("MyTk/returnUrl", params);
        } catch (Exception e) {

        }
    }

    private class MyHandler extends Handler {

        private WeakReference<Activity_WoDeTuiJian> mWeakReference;

        public MyHandler(Activity_WoDeTuiJian activity) {
            mWeakReference = new WeakReference<Activity_WoDeTuiJian>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_WoDeTuiJian mainActicity = mWeakReference.get();
            // Proceeds only while the weak reference still yields the activity; the dialog is
            // dismissed for every message, and only what 201 is parsed.
            if (!Utils.isEmpty(mainActicity + "")) {
                Dialog_Factory.dialogDismiss(Activity_WoDeTuiJian.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_http(msg.obj.toString());
                        break;
                }
            }
        }
    }

    private void get_http(String json) {
        try {
            JSONObject jsonObject_all = new JSONObject(json);
            String errcode = jsonObject_all.getString("errcode");
            // Only errcode "0" with a non-empty data.kehu loads a page; other replies leave the
            // screen blank and url unchanged.
            if (errcode.equals("0")) {
                JSONObject jsonObject = jsonObject_all.getJSONObject("data");
                // This value is in milliseconds, unlike the seconds sent in url_http, and it is
                // appended as time.
                String timestamp = String.valueOf(System.currentTimeMillis());
                if (!Utils.isEmpty(jsonObject.getString("kehu") + "")) {
                    url = jsonObject.getString("kehu");
                    // The separator depends on whether the address already has a query: "p?a=1"
                    // becomes "p?a=1&token=T&time=N", while "p" becomes "p?token=T&time=N".
                    if (url.contains("?")) {
                        agentWeb = AgentWeb.with(Activity_WoDeTuiJian.this)//传入Activity or Fragment
                                .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                                .useDefaultIndicator()// 使用默认进度条
                                .createAgentWeb()
                                .ready()
                                .go(jsonObject.getString("kehu") + "&token=" + UserData.getUserToken(this) + "&time=" + timestamp);
                    } else {
                        agentWeb = AgentWeb.with(Activity_WoDeTuiJian.this)//传入Activity or Fragment
                                .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                                .useDefaultIndicator()// 使用默认进度条
                                .createAgentWeb()
                                .ready()
                                .go(jsonObject.getString("kehu") + "?token=" + UserData.getUserToken(this) + "&time=" + timestamp);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles each key first, so back steps through page history before the screen
        // closes.
        if (agentWeb != null) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears AgentWeb's disk cache on every exit, then calls httpUtils.cancel with this
        // activity.
        AgentWebConfig.clearDiskCache(this);
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(this);
        }
    }
}
