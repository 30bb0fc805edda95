/*
 * Shows a full-screen deregistration notice and, on confirm, asks the server whether the account
 * can be deregistered. It extends plain Activity, so it sets up its views and handler in onCreate
 * rather than through the BaseActivity hooks. The confirm button opens a wait dialog and calls
 * zhuxiao_http. The reply arrives as message 201, and get_zhuxiao either opens
 * Activity_ZhuXiao_Info or shows the server's reason.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ZhuXiao_TiShi extends Activity {

    private TextView tv_ok;
    private TextView tv_cancel;

    private Intent intent;
    private String tel = "";

    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuxiao_tishi);
        // Stretches the window to fill the screen in both directions once the content is set.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);

        // The phone number is not shown here; it is only carried through to Activity_ZhuXiao_Info.
        tel = getIntent().getStringExtra("tel");

        // Created before any click can send a request, because MyHttpUtils delivers replies
        // through this handler.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        tv_ok.setOnClickListener(view -> {
            dialog = Dialog_Factory.loadDialogBlack(Activity_ZhuXiao_TiShi.this, "加载中..");
            zhuxiao_http();
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    /**
     * Posts a timestamp to user/logoffFind through httpUtils; the reply comes back as message 201.
     */
    private void zhuxiao_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("user/logoffFind", params);
        } catch (Exception e) {
            
        }
    }

    /**
     * An errcode of "0" means the check passed: the next screen receives the tel extra and this
     * notice closes. Any other code shows the server's msg in a Dialog_GongGao with the label 注销
     * and keeps this notice open.
     */
    private void get_zhuxiao(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {

                intent = new Intent(Activity_ZhuXiao_TiShi.this, Activity_ZhuXiao_Info.class);
                intent.putExtra("tel", tel);
                startActivity(intent);
                finish();
            } else {
                new Dialog_GongGao(Activity_ZhuXiao_TiShi.this).dialog(jsonObject.getString("msg"), "注销");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The weak reference keeps a pending reply from holding the activity alive. Every reply closes
     * the wait dialog, and only 201 is parsed.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_ZhuXiao_TiShi> mWeakReference;

        public MyHandler(Activity_ZhuXiao_TiShi activity) {
            mWeakReference = new WeakReference<Activity_ZhuXiao_TiShi>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_ZhuXiao_TiShi activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                Dialog_Factory.dialogDismiss(Activity_ZhuXiao_TiShi.this, dialog);//取消等待框
                switch (msg.what) {
                    case 201:
                        get_zhuxiao(msg.obj.toString());
                        break;

                    default:
                        break;
                }
            }
        }
    }

}
