/*
 * Submits one comment for the item named by the id extra and returns the moderation status to the
 * caller. initData reads the type extra and creates the handler and request helper. The submit
 * button checks the text, shows a loading dialog and calls faxian_http. The handler dismisses that
 * dialog and passes the reply to get_faxian, which finishes with RESULT_OK and a status extra.
 * Activity_PingLunAll starts this screen with request code 8 and reads that status.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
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

public class Activity_PingJia extends BaseActivity {
    private TextView titleName,tv_bt;
    /**
     * 返回按钮
     */
    private ImageView imgBack;

    private EditText tv_content;

    private Intent intent;
    private Gson gson = new Gson();
    //网络请求类
    private MyHttpUtils httpUtils = null;
    //handler
    private Activity_PingJia.MyHandler mMyHandler;

    /**
     * Chooses the endpoint in faxian_http: "kecheng" and "banji" each have their own, and every
     * other value, including the "zhuanti" sent by Activity_PingLunAll, goes to LiveSpec/comment.
     */
    private String type;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_pingjia, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        tv_content = (EditText) findViewById(R.id.tv_content);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> {
            finish();
        });
        tv_bt.setOnClickListener(view -> {
            // Empty text only shows a toast. Otherwise the inherited dialog field is assigned
            // before sending, so the handler can dismiss it.
            if (Utils.isEmpty(tv_content.getText().toString())) {
                Toast.makeText(this, "请输入你要发表的内容", Toast.LENGTH_SHORT).show();
            }else{
                dialog = Dialog_Factory.loadDialogBlack(this, "提交中..");
                faxian_http();
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("评论");
        intent = getIntent();
        type = intent.getStringExtra("type");
        mMyHandler = new Activity_PingJia.MyHandler(this);
        httpUtils = new MyHttpUtils(this,mMyHandler);
    }

    /**
     * Sends the id extra, the stamp integer-divided by 1000 and the Base64 content; any exception
     * is caught and dropped.
     */
    private void faxian_http() {
        try{
            Map<String, String> para = new HashMap<>();
            para.put("id", intent.getStringExtra("id"));
            //内容以base64编码提交
            String base64 = Base64.encodeToString(tv_content.getText().toString().toString().getBytes(),  Base64.DEFAULT);
            para.put("timestamp", ""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            para.put("content", base64);
            if (type.equals("kecheng")) {
                httpUtils.httpUtils("LiveCourse/comment",para);
            }else if(type.equals("banji")){
                httpUtils.httpUtils("Classroom/comment",para);
            }else {
                httpUtils.httpUtils("LiveSpec/comment",para);
            }
        }catch (Exception e){

        }
    }

    //获取数据
    private void get_faxian(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String code = jsonObject.getString("errcode");
            // Any errcode other than "0" shows the server msg and keeps the screen open for
            // another try.
            if (!code.equals("0") && code != "0") {
                Toast.makeText(Activity_PingJia.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            } else {


                JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                // Status "0" gets the under-review toast and any other value the plain success
                // toast; both cases return status to the caller and finish.
                String status = jsonObject1.getString("status");

                if (status.equals("0")) {
                    Toast.makeText(Activity_PingJia.this, "评论成功，评论审核中..", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(Activity_PingJia.this, "评论成功", Toast.LENGTH_SHORT).show();
                }
                Intent intent = new Intent();
                intent.putExtra("status",status);
                setResult(RESULT_OK,intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    protected void onDestroy() {
        // Asks the request helper to cancel this activity's requests before the superclass
        // teardown.
        if (!Utils.isEmpty(""+httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }

    /**
     * Same weak-reference pattern as the other screens: the dialog is dismissed for every message,
     * and only what 201 is parsed.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_PingJia> mWeakReference;

        public MyHandler(Activity_PingJia activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_PingJia.this, dialog);

                if (msg.what == 201) {
                    get_faxian(msg.obj.toString());
                }

            }
        }
    }
}
