/*
 * Shows the points center as a web page inside ly_web once its address has been fetched. On first
 * visibility initData creates a MyHandler, two http helpers around it and a loading dialog,
 * requests "home/applink", and registers a receiver for the "shuaxin_web" broadcast. MyHandler
 * closes the dialog and sends code 201 to get_url, which reads data.point, opens it in an AgentWeb
 * and exposes an AndroidInterface to the page's scripts as "android". Codes 202 to 204 go to
 * payment parsing in the parent class. The broadcast later calls the page's "androidpay" script,
 * and onDestroy removes the receiver.
 */
package com.dorlalio.kfpt.mine.ui.property;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.js.WebJsCallBackFragment;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面功能:积分中心
 */

public class FragmentIntegralCenter extends WebJsCallBackFragment {

    LinearLayout ly_web;

    private MyHandler mMyHandler;
    Dialog dialog;
    private MyHttpUtils xhu = null;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_integralcenter;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        findView();
        initData();
        setLinstener();
    }

    private void findView() {

        ly_web = (LinearLayout) rootView.findViewById(R.id.ly_web);
    }

    private void initData() {

        mMyHandler = new MyHandler(FragmentIntegralCenter.this);
        // xhu_tiku is an inherited field; both helpers post to the same handler.
        xhu_tiku = new MyHttpUtils_TiKu(mContext, mMyHandler);
        xhu = new MyHttpUtils(mContext, mMyHandler);
        // Dismissed by MyHandler on the first reply of any code.
        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");//加载数据
        url_http();
        //广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("shuaxin_web");
        // Registered here and removed in onDestroy only when mMyHandler is set, which happens
        // earlier in this same method.
        mContext.registerReceiver(receiver_pay, filter);
    }

    private BroadcastReceiver receiver_pay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored when no web view was built.
            if (agentWeb != null) {
                // Asks the loaded page to run its "androidpay" function.
                agentWeb.getJsAccessEntrace().quickCallJs("androidpay");
            }
        }
    };

    /**
     * 网页URL接口
     */
    private void url_http() {

        try {

            Map<String, String> map = new HashMap<>();
            // The same seconds value as the coupon request: the stamp is divided by 1000, e.g.
            // 1234567000 becomes 1234567.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);

            xhu.httpUtils("home/applink", map);
        } catch (Exception e) {
        }

    }

    /**
     * 积分
     */
    private void get_url(String message) {

        try {
            JSONObject jsonObject = new JSONObject(message);
            String errcode = jsonObject.getString("errcode");
            // Any other errcode builds no web view and leaves agentWeb as it was.
            if (errcode.equals("0")) {
                JSONObject json_data = jsonObject.getJSONObject("data");
                // An empty "point" value also skips building; a missing "data" object or "point"
                // key throws and is caught below.
                if (!Utils.isEmpty(json_data.getString("point"))) {
                    url = json_data.getString("point");
                    // url and agentWeb are inherited fields; the page loaded is combin_url(url),
                    // and the receiver above later uses agentWeb.
                    agentWeb = AgentWeb.with(this)
                            .setAgentWebParent(ly_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                            .useDefaultIndicator()
                            .createAgentWeb()
                            .ready()
                            .go(combin_url(url));
                }
            }
            // The Java object is added after the web view exists, so the page can call into the
            // app under the name "android".
            if (agentWeb != null)
                agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, mContext, this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending xhu requests are cancelled when the views are destroyed.
        if (!Utils.isEmpty(xhu + "")) {
            xhu.cancel(getContext());
        }

    }

    @Override
    public void onDestroy() {
        // mMyHandler is only set in initData, where the receiver is registered, so a fragment that
        // never became visible does not unregister a receiver it never registered.
        if (mMyHandler != null) {
            mContext.unregisterReceiver(receiver_pay);
        }
        super.onDestroy();
    }

    private void setLinstener() {

    }

    /**
     * handler
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentIntegralCenter> mWeakReference;

        public MyHandler(FragmentIntegralCenter mainActivity) {
            mWeakReference = new WeakReference<FragmentIntegralCenter>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (Utils.isEmpty(mWeakReference.get() + "")) {
                return;
            }

            // Closes the dialog for every message before dispatch.
            Dialog_Factory.dialogDismiss(mContext, dialog);

            switch (msg.what) {
                case 201://积分接口
                    get_url(msg.obj.toString());
                    break;
                // 202 and 203 share get_payparms, while 204 goes to get_tk_payparms.
                case 202:
                    get_payparms(msg.obj.toString());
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
