/*
 * Shows one coupon that arrives as JSON and sends it to a customer by phone number. initData
 * parses the "coupon" extra into data and shows it as a one-item list through Adapter_YouHuiQuan2.
 * The confirm button checks the typed number and calls youhuiquan_http, which posts the coupon id,
 * the number and a timestamp to User/sendCoupon. MyHttpUtils hands the reply to MyHandler, which
 * closes the loading dialog and passes the body to get_youhuiquan to show a success or failure
 * dialog.
 */
package com.dorlalio.kfpt.ui.home_mine.youhuiquan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_YouHuiQuan2;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialg_YouHuiQuan_FaFang_Result;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_YouHuiQuan2;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_FaFang_YouHuiQuan extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    EditText et_content;
    private TextView tv_ok;
    private RecyclerView recyclerview;
    private Activity_FaFang_YouHuiQuan.MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;
    /**
     * The coupon being sent, decoded from the intent in initData; youhuiquan_http reads its id.
     */
    Entity_YouHuiQuan2.DataBean data;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fafang_youhuiquan, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        et_content = (EditText) findViewById(R.id.et_content);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    protected void setListener() {
        intent = getIntent();
        imgBack.setOnClickListener(view -> finish());
        // The number is trimmed, then rejected when it is empty or not exactly 11 characters;
        // "12345", for example, shows the 11-digit toast and sends nothing. Only a number that
        // passes opens the loading dialog, which MyHandler closes when the reply arrives.
        tv_ok.setOnClickListener(view -> {
            String tel = et_content.getText().toString().trim();
            if (Utils.isEmpty(tel)) {
                Utils.showtoast(Activity_FaFang_YouHuiQuan.this, "客户手机号不能为空");
            } else if (tel.length() != 11) {
                Utils.showtoast(Activity_FaFang_YouHuiQuan.this, "客户手机号必须为11位");
            } else {
                dialog = Dialog_Factory.loadDialogBlack(Activity_FaFang_YouHuiQuan.this, "加载中..");
                youhuiquan_http(tel);
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("优惠券发放");
        intent = getIntent();
        mMyHandler = new Activity_FaFang_YouHuiQuan.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        String coupon = getIntent().getStringExtra("coupon");
        if (!Utils.isEmpty("" + coupon)) {
            data = new Gson().fromJson(coupon, new TypeToken<Entity_YouHuiQuan2.DataBean>() {
            }.getType());

            // Display flags are reset on the decoded copy before it is shown, so it does not keep
            // the flags the list screen set: that screen uses control type 1, while this one uses
            // 0.
            data.setSelect_btn_type(0);
            data.setControl_btn_type(0);
            data.setStatus(1);
            data.setIs_show_remark(false);


            recyclerview.setHasFixedSize(true);
            recyclerview.setNestedScrollingEnabled(false);
            LinearLayoutManager ms = new LinearLayoutManager(Activity_FaFang_YouHuiQuan.this);
            ms.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(new LinearLayoutManager(Activity_FaFang_YouHuiQuan.this));
            recyclerview.addItemDecoration(new VecticalItemDecoration(Utils.dp2px(Activity_FaFang_YouHuiQuan.this, 15)));
            // The adapter takes a list, so the single coupon is wrapped in a one-element list.
            List<Entity_YouHuiQuan2.DataBean> datalist = new ArrayList<>();
            datalist.add(data);
            Adapter_YouHuiQuan2 adapter_youHuiQuan = new Adapter_YouHuiQuan2(this, datalist);
            recyclerview.setAdapter(adapter_youHuiQuan);
        }
    }

    //发放优惠券
    private void youhuiquan_http(String tel) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("id", "" + data.getId());
            params.put("tel", tel);
            // The stamp from Utils.dateToStamp is divided by 1000 with integer division, so
            // 1234567 is sent as 1234. A parse failure or any other exception here is swallowed,
            // and no request goes out.
            long time = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            params.put("timestamp", "" + time / 1000);
            httpUtils.httpUtils("User/sendCoupon", params);
        } catch (Exception e) {
        }
    }

    /**
     * An errcode of "0" shows a success dialog that puts data.title and data.tel on two lines; any
     * other code shows a failure dialog with the server's msg. A missing key throws JSONException,
     * which is only logged, and no dialog appears.
     */
    private void get_youhuiquan(String response) {
        try {
            JSONObject js = new JSONObject(response);
            String code = js.getString("errcode");
            if (code.equals("0") || code == "0") {
                String name = "发放优惠券：" + js.getJSONObject("data").getString("title") + "\n发放用户：" + js.getJSONObject("data").getString("tel");
                Dialg_YouHuiQuan_FaFang_Result dialg_youHuiQuan_faFang_result = new Dialg_YouHuiQuan_FaFang_Result(Activity_FaFang_YouHuiQuan.this, "优惠券发放成功", name);
                dialg_youHuiQuan_faFang_result.dialog();
            } else {
                Dialg_YouHuiQuan_FaFang_Result dialg_youHuiQuan_faFang_result = new Dialg_YouHuiQuan_FaFang_Result(Activity_FaFang_YouHuiQuan.this, "优惠券发放失败", js.getString("msg"));
                dialg_youHuiQuan_faFang_result.dialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives MyHttpUtils results on its looper's thread. As an inner class it reaches the
     * activity's dialog and parser directly; the weak reference is used only in the guard.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_FaFang_YouHuiQuan> mWeakReference;

        public MyHandler(Activity_FaFang_YouHuiQuan activity_buySettlement) {
            mWeakReference = new WeakReference<>(activity_buySettlement);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Whenever the guard passes, the loading dialog is closed before dispatch, for any
            // what value; only 201 is parsed, and its obj holds the response text.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_FaFang_YouHuiQuan.this, dialog);
                switch (msg.what) {
                    case 201:
                        get_youhuiquan(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onDestroy() {
        // Asks httpUtils to cancel this activity's requests before the base teardown runs.
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(Activity_FaFang_YouHuiQuan.this);
        }
        super.onDestroy();
    }

}
