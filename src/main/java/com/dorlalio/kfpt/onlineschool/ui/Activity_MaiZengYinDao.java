/*
 * Loads the give-or-share state of one item from the server and turns a single button into either
 * a purchase entry or a share prompt. onCreate reads the id, type and intent_type extras. find_id
 * builds the handler and request helper and fires http_data, and the handler then hands the reply
 * to get_data, which stores flag and the share fields. The click handler in setonclick reads that
 * same flag, so what a click does depends on whether a reply has arrived yet.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_MaiZengYinDao extends Activity {
    private ImageView ig_cancel;
    private TextView tv_zengsong;
    /**
     * Holds the launch intent after onCreate and is later reused for the purchase screen intent.
     */
    private Intent intent;

    private String id="";
    private String type = "";
    private String intent_type = "";
    /**
     * Set only from the server reply: "0" leads to the purchase screen, and any other non-empty
     * value opens the share dialog.
     */
    private String flag = "";
    private String recom_title = "";
    private String recom_desc = "";
    private String recom_img = "";
    private String recom_link = "";

    /**
     * Created in get_data only when flag is not "0", which is the same case in which the click
     * handler calls dialog() on it.
     */
    private Dialog_FenXiang dialog_fenXiang;

    //dialog
    private Dialog dialog;
    private MyHandler mMyHandler;
    //网络请求类
    private MyHttpUtils httpUtils;
    /**
     * Passed to the share dialog. The start and result callbacks do nothing, while error and
     * cancel each show a long toast, the error one appending the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_MaiZengYinDao.this,  "分享失败" + t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_MaiZengYinDao.this,  "取消分享",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maizengyindao);
        BaseApplication.getInstance().addActivity(this);
        intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        intent_type = intent.getStringExtra("intent_type");
        find_id();
        setonclick();
        // Stretches the window to full width and height after the layout is set, and the next line
        // lets a touch outside the content finish the activity.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFinishOnTouchOutside(true);
    }

    private void find_id() {
        tv_zengsong = findViewById(R.id.tv_zengsong);
        ig_cancel = findViewById(R.id.ig_cancel);
        // The handler must exist before MyHttpUtils is built, since replies arrive through it; the
        // loading dialog is shown before the request and is dismissed by the handler.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);
        dialog = Dialog_Factory.loadDialogBlack(Activity_MaiZengYinDao.this,"加载中..");
        http_data();
    }

    private void setonclick() {
        ig_cancel.setOnClickListener(view -> {
            finish();
        });
        tv_zengsong.setOnClickListener(view -> {
            // Clicks rejected by Utils.isNotFastClick do nothing; without a stored user token the
            // login screen opens with request code 0 instead of acting on flag.
            if (Utils.isNotFastClick()) {
                if (Utils.isEmpty(UserData.getUserToken(Activity_MaiZengYinDao.this))) {
                    startActivityForResult(new Intent(Activity_MaiZengYinDao.this, Activity_Login.class), 0);
                }else {
                    // Concatenating with "" turns a null flag into the text "null", so
                    // Utils.isEmpty never receives null here.
                    if (!Utils.isEmpty(""+flag)) {
                        if (flag.equals("0")) {
                            // For flag "0" the same id, type and intent_type this screen received
                            // are forwarded to Activity_GouMai, and this screen then closes.
                            intent = new Intent(Activity_MaiZengYinDao.this,Activity_GouMai.class);
                            intent.putExtra("id",id);
                            intent.putExtra("type",type);
                            intent.putExtra("intent_type",intent_type);
                            startActivity(intent);
                            finish();
                        }else {
                            dialog_fenXiang.dialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the pay/checkReceive request. good_id is always sent, and type is mapped KC to 1, ZT
     * to 2 and BJ to 3, while any other value sends no type key.
     */
    private void http_data() {
        // Any exception thrown while building or sending the request is caught and dropped without
        // feedback.
        try {
            Map<String, String> para = new HashMap<>();
            para.put("good_id", id);
            if (Utils.isEmpty(""+type)) {

            }else {
                if (type.equals("KC")) {
                    para.put("type", "1");
                }
                if (type.equals("ZT")) {
                    para.put("type", "2");
                }
                if (type.equals("BJ")) {
                    para.put("type", "3");
                }
            }
            // The stamp is parsed as a long and integer-divided by 1000, so for example 12345
            // becomes 12.
            para.put("timestamp", ""+Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("pay/checkReceive",para);
        }catch (Exception e){

        }
    }

    /**
     * Only errcode "0" is handled. A missing data object or any missing one of the five keys
     * throws JSONException, which is printed; flag is read last, so it and the button text stay
     * unchanged.
     */
    private void get_data(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("errcode").equals("0")){
                JSONObject obj = jsonObject.getJSONObject("data");
                recom_title = obj.getString("recom_title");
                recom_desc = obj.getString("recom_desc");
                recom_img = obj.getString("recom_img");
                recom_link = obj.getString("recom_link");
                flag = obj.getString("flag");
                // Only a non-empty flag updates the button. "0" sets the give label; anything else
                // builds the share dialog from the four recom_ fields and sets the share prompt.
                if (!Utils.isEmpty(""+flag)) {
                    if (flag.equals("0")){
                        tv_zengsong.setText("立即赠送");
                    }else {
                        dialog_fenXiang = new Dialog_FenXiang(Activity_MaiZengYinDao.this, recom_title, recom_desc, recom_img, recom_link, Activity_MaiZengYinDao.this, "0", "","","",shareListener);
                        tv_zengsong.setText("您买赠的课程还未被人领取,立即分享");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity weakly. On each message the loading dialog is dismissed whatever the
     * code, and only what 201 has its msg.obj text parsed by get_data.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_MaiZengYinDao> mWeakReference;

        public MyHandler(Activity_MaiZengYinDao activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The weak reference is turned into a string, so a cleared reference gives "null"
            // rather than passing null to the check.
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                Dialog_Factory.dialogDismiss(Activity_MaiZengYinDao.this,dialog);
                if (msg.what == 201) {
                    get_data(msg.obj.toString());
                }
            }
        }
    }
}
