/*
 * Withdraw form: shows the amount passed in the "jine" extra and collects an Alipay account and
 * real name. The submit button checks that both fields are non-empty, opens a loading dialog and
 * calls tixian_http, which posts the account, name and a timestamp to User/CashOut. MyHandler
 * closes the dialog and passes a 201 reply to get_tixian. On success, get_tixian returns RESULT_OK
 * and closes the screen; otherwise it shows the server's message and leaves the form open.
 */
package com.dorlalio.kfpt.ui.home_mine.my_wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：提现界面
 */
public class Activity_TiXian extends BaseActivity {
    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    private Intent intent;

    private ImageView imgBack;
    private TextView titleName;
    /**
     * The account and real name entered by the user, read only when submit is tapped.
     */
    private EditText et_zhifubai_account, et_name;
    private TextView tv_jine,tv_ok;//可提现金额，提现按钮

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tixian, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);

        tv_jine = (TextView) findViewById(R.id.tv_jine);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        et_name = (EditText) findViewById(R.id.et_name);
        et_zhifubai_account = (EditText) findViewById(R.id.et_zhifubai_account);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            // Back returns RESULT_OK with an empty intent, as does the success
            // path in get_tixian, so the wallet reloads its balances.
            setResult(RESULT_OK, new Intent());
            finish();
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zhifubao = et_zhifubai_account.getText().toString();
                String name = et_name.getText().toString();
                // The name is checked before the account, so when both are empty only the name
                // prompt is shown.
                if (Utils.isEmpty(""+name)){
                    Utils.showtoast(Activity_TiXian.this,"请填写支付宝认证的真实姓名");
                    return;
                }
                if (Utils.isEmpty(""+zhifubao)){
                    Utils.showtoast(Activity_TiXian.this,"请填写支付宝账号");
                    return;
                }

                // A new dialog is opened for each submit and closed by MyHandler when the reply
                // arrives.
                dialog = Dialog_Factory.loadDialogBlack(Activity_TiXian.this, "加载中..");
                tixian_http(zhifubao,name);
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("提现");
        intent = getIntent();

        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        // The "jine" extra is only displayed here; the CashOut request does not include it.
        tv_jine.setText(intent.getStringExtra("jine"));
    }

    @Override
    public void onClick(View v) {

    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_TiXian> mWeakReference;

        public MyHandler(Activity_TiXian activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The weak reference's target is turned into a string for Utils.isEmpty, and the
            // message is dropped when that reports empty; the rest uses the outer instance
            // directly.
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }

            // The dialog is closed for every reply, whatever its what code.
            Dialog_Factory.dialogDismiss(Activity_TiXian.this, dialog);
            switch (msg.what) {
                case 201:
                    get_tixian(msg.obj.toString());
                    break;
                default:
                    break;
            }

        }
    }

    private void tixian_http(String zfb,String name) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("account", zfb);
            map.put("name", name);
            // The stamp from Utils is parsed as a long and integer-divided by 1000, giving a value
            // 1000 times smaller.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            map.put("timestamp", timestamp + "");

            httpUtils.httpUtils("User/CashOut", map);
        } catch (Exception e) {
            // An exception here is only printed. No request is sent, so the dialog opened by the
            // submit click stays on screen.
            e.printStackTrace();
        }

    }

    private void get_tixian(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            // getString throws when msg is absent, so a reply without msg goes to the catch even
            // when errcode is "0".
            String msg = jsonObject.getString("msg");

            // On success the toast, the RESULT_OK result and finish run in that order, so the
            // wallet screen sees the result when it comes back.
            if (errcode.equals("0")) {
                Utils.showtoast(Activity_TiXian.this, "提现申请成功\n提现金额会在三个工作日到账");
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                // On failure the server's msg is shown and the form stays open, so the user can
                // correct the fields and submit again.
                Utils.showtoast(this, msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
