/*
 * Shows an about page in an embedded web view whose address comes from the server. initData builds
 * the handler and HTTP helper, creates a loading dialog and calls url_http, which posts a
 * timestamp to home/applink. The helper's reply arrives as a message on MyHandler, which closes
 * the dialog and hands code-201 replies to get_url. get_url reads data.about and, when it is
 * non-empty, loads it into weblayout, adding the stored user token as a query parameter when one
 * exists. The two text links open Activity_XieYi with the flag xy or yinsi.
 */
package com.dorlalio.kfpt.ui.home_mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_XieYi;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_AboutUs extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private LinearLayout weblayout;
    /**
     * Stays null until get_url builds it from a successful reply; nothing else here creates it.
     */
    private AgentWeb agentWeb;
    private TextView tv_xieyi,tv_xieyi2;
    /**
     * Shared by both agreement links; each click replaces it with a fresh Intent.
     */
    private Intent intent;
    private MyHttpUtils xhu;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_aboutus, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        weblayout = (LinearLayout) findViewById(R.id.weblayout);
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        tv_xieyi2 = (TextView) findViewById(R.id.tv_xieyi2);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
        tv_xieyi2.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        titleName.setText("关于我们");
        // The handler must exist before the helper, because the helper is given it to deliver
        // replies.
        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils(this, mMyHandler);
        // The loading dialog is created before the request; MyHandler dismisses it on any incoming
        // message, whatever its code.
        dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
        url_http();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_xieyi:
                // The two links differ only in the flag extra: xy here, yinsi below.
                intent = new Intent(Activity_AboutUs.this, Activity_XieYi.class);
                intent.putExtra("flag","xy");
                startActivity(intent);
                break;
            case R.id.tv_xieyi2:
                intent = new Intent(Activity_AboutUs.this, Activity_XieYi.class);
                intent.putExtra("flag","yinsi");
                startActivity(intent);
                break;
        }
    }

    //请求页面链接
    private void url_http() {
        try {
            Map<String, String> map_params = new HashMap<>();
            // Integer division by 1000 drops the last three digits of the stamp, e.g.
            // 1234567890123 becomes 1234567890. Any exception from parsing or sending is
            // swallowed, so no web view is built.
            map_params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("home/applink", map_params);
        } catch (Exception e) {
        }

    }


    private void get_url(String result) {
        try {
            JSONObject js = new JSONObject(result);
            // Only errcode "0" goes on; any other code leaves the web area empty, and a missing
            // key throws JSONException into the catch below.
            if (String.valueOf(js.getString("errcode")).equals("0")) {
                String nowtime=String.valueOf(System.currentTimeMillis());
                JSONObject js_data=js.getJSONObject("data");
                // An empty about value skips loading entirely.
                if (!Utils.isEmpty(js_data.getString("about"))){
                    // Without a token the bare link is loaded; with one, e.g. about a/b and token
                    // T, the page gets a/b?token=T.
                    if (Utils.isEmpty(""+ UserData.getUserToken(Activity_AboutUs.this))) {
                        agentWeb = AgentWeb.with(Activity_AboutUs.this)
                                .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                                .go(js_data.getString("about"));
                    }else {
                        agentWeb = AgentWeb.with(Activity_AboutUs.this)
                                .setAgentWebParent(weblayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                                .go(js_data.getString("about") + "?token=" + UserData.getUserToken(Activity_AboutUs.this));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private MyHandler mMyHandler;

    /**
     * Created in initData, so replies from the helper are handled on the thread that ran initData.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_AboutUs> mWeakReference;

        public MyHandler(Activity_AboutUs activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_AboutUs activity_tuanzhang = mWeakReference.get();
            if (!Utils.isEmpty("" + activity_tuanzhang)) {
                // The dialog is closed before dispatching, so a reply with an unhandled code still
                // closes it.
                Dialog_Factory.dialogDismiss(Activity_AboutUs.this, dialog);
                switch (msg.what) {
                    // Only 201 is acted on; other codes are ignored.
                    case 201:
                        get_url(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base teardown.
        super.onDestroy();

    }
}
