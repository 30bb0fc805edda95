/*
 * Links a QQ or WeChat account to the user's shop account, or replaces the linked WeChat account
 * when launched from the profile. A button tap asks UMShareAPI for that platform's user info,
 * authListener copies the returned fields into this activity, and shangchuan_info posts them with
 * the token passed in by the launching intent. The intent's "flag" picks the request: "Pinfo" goes
 * to User/appChangeUpload, anything else to User/appLoginUpload with tempid. Replies reach
 * MyHandler as what 201 or 202 and are handled by get_shangchuan or get_change. On errcode "0"
 * these handlers notify listeners by broadcast and finish; on any other errcode they delete the
 * WeChat authorization and show the server's msg.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_BangDingInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方绑定
 */
public class Activity_BnagDing_QQWeiXin extends BaseActivity {
    /**
     * Action of the broadcast that get_shangchuan sends after a successful upload.
     */
    public static final String guanbi = "bangdingwancheng";

    private ImageView imgBack;
    private TextView titleName;
    private TextView tv_weixin;
    private TextView tv_qq;
    private TextView tv_wxname;
    private TextView tv_qqname;
    private LinearLayout ly_root;
    private TextView tv_xieyi;
    private TextView tv_tel;
    private TextView tv_shopname;
    private TextView tv_ys_xieyi;
    private Dialog dialog;
    /**
     * 区分是绑定页面的进入还是个人资料发起的更换绑定
     * 绑定：flag.equals("")
     * 更换：flag.equals("Pinfo")
     */
    private String flag = "";
    /**
     * Passed to MyHttpUtils in initData; the messages it receives drive all response handling.
     */
    private Activity_BnagDing_QQWeiXin.MyHandler mMyHandler;
    private int hui = -6710887;
    private int bai = -1;

    private Intent intent;
    /**
     * 第三方返回数据
     */
    private String id = "";
    private String name = "";
    private String iconurl = "";
    private String unionID = "";
    private String gender = "";
    /**
     * Unlike the fields above, tempid comes from the launching intent; it is sent only on the
     * non-"Pinfo" path, with null replaced by "".
     */
    private String tempid = "";
    /**
     * QQ
     */
    private String QQ_type = "";
    /**
     * 微信
     */
    private String WX_type = "";
    /**
     * 上传时携带的token
     */
    private String token = "";
    /**
     * Created in initData and cancelled in onDestroy.
     */
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_bangding_qqweixin, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        tv_weixin = (TextView) findViewById(R.id.tv_weixin);
        tv_qq = (TextView) findViewById(R.id.tv_qq);
        tv_wxname = (TextView) findViewById(R.id.tv_wxname);
        tv_qqname = (TextView) findViewById(R.id.tv_qqname);
        ly_root = (LinearLayout) findViewById(R.id.ly_root);
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_shopname = (TextView) findViewById(R.id.tv_shopname);
        tv_ys_xieyi = (TextView) findViewById(R.id.tv_ys_xieyi);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        // Only the QQ button shows a loading dialog; authListener.onStart dismisses it once
        // authorization begins.
        tv_qq.setOnClickListener(v -> {
            dialog = Dialog_Factory.loadDialogBlack(this, "加载中");
            Bangding("0");
        });
        tv_weixin.setOnClickListener(v -> {
            // Taps that Utils.isNotFastClick rejects are ignored, so WeChat authorization is not
            // requested again for them.
            if (Utils.isNotFastClick()) {
                Bangding("1");
            }
        });
        tv_xieyi.setOnClickListener(v -> {
            Intent intent = new Intent(Activity_BnagDing_QQWeiXin.this, Activity_XieYi.class);
            intent.putExtra("flag", "xy");
            startActivity(intent);
        });
        tv_ys_xieyi.setOnClickListener(v -> {
            Intent intent = new Intent(Activity_BnagDing_QQWeiXin.this, Activity_XieYi.class);
            intent.putExtra("flag", "yinsi");
            startActivity(intent);
        });
        tv_tel.setOnClickListener(v -> {
            // Concatenating with "" means a null phone number reaches isEmpty as the text "null",
            // not as null.
            if (!Utils.isEmpty("" + UserData.get_shopphone(this))) {
                Utils.toCall(this, UserData.get_shopphone(this));
            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("第三方绑定");
        tv_tel.setText("客服电话" + UserData.get_shopphone(this));
        tv_shopname.setText("欢迎来到" + UserData.getShopName(this));
        intent = getIntent();
        // getStringExtra returns null for an absent extra, so flag, tempid and token can all be
        // null here.
        flag = intent.getStringExtra("flag");
        tempid = intent.getStringExtra("tempid");
        token = intent.getStringExtra("token");
        mMyHandler = new Activity_BnagDing_QQWeiXin.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        // 判断更改绑定还是正常绑定
        if (!Utils.isEmpty("" + flag) && flag.equals("Pinfo")) {
            String isBandWechat = UserData.getIs_band_wechat(this);// 是否绑定微信 0未绑定，1已绑定
            if (!Utils.isEmpty("" + isBandWechat) && isBandWechat.equals("1")) {
                tv_weixin.setText("更换");
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 上传解析后的信息
     */
    private void shangchuan_info() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("openid", id);
            params.put("unionid", unionID);
            params.put("name", name);
            params.put("gender", gender);
            params.put("iconurl", iconurl);
            params.put("token", token);
            // Integer division by 1000 drops the last three digits of the parsed stamp, e.g.
            // 12345678 becomes 12345; a stamp that does not parse lands in the catch below.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            params.put("login_type", "2");
            // The change request goes through httpUtils_2 and carries no tempid; the login upload
            // goes through httpUtils and does.
            if (!Utils.isEmpty("" + flag) && flag.equals("Pinfo")) {
                httpUtils.httpUtils_2("User/appChangeUpload", params);
            } else {
                if (tempid == null) {
                    tempid = "";
                }
                params.put("tempid", tempid);
                httpUtils.httpUtils("User/appLoginUpload", params);
            }
        } catch (Exception e) {
            // On any exception here, including a bad timestamp, no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * The weak reference is used only as a presence check; the handling below calls methods of the
     * enclosing activity directly.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_BnagDing_QQWeiXin> mWeakReference;

        public MyHandler(Activity_BnagDing_QQWeiXin activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty("" + mWeakReference.get())) {
                // The loading dialog is dismissed for every message; message codes other than 201
                // and 202 do nothing further.
                Dialog_Factory.dialogDismiss(Activity_BnagDing_QQWeiXin.this, dialog);
                switch (msg.what) {
                    case 201:
                        String str = msg.obj.toString();
                        get_shangchuan(str);
                        break;
                    case 202:
                        String change = msg.obj.toString();
                        get_change(change);
                        break;
                }
            }
        }
    }

    /**
     * Used by getPlatformInfo and by every deleteOauth call in this activity.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Dialog_Factory.dialogDismiss(Activity_BnagDing_QQWeiXin.this, dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map ends the flow silently: nothing is uploaded and no message is shown.
            if (data != null) {
                id = data.get("openid");
                name = data.get("name");
                iconurl = data.get("iconurl");
                unionID = data.get("unionid");
                gender = data.get("gender");
                // A key missing from data leaves a null field, and that null is still put into the
                // request parameters.
                shangchuan_info();// 上传解析后的信息
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(Activity_BnagDing_QQWeiXin.this, "授权失败:" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(Activity_BnagDing_QQWeiXin.this, "取消授权", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 处理绑定信息上传的返回结果
     *
     * @param str
     */
    private void get_shangchuan(String str) {
        try {
            JSONObject jo = new JSONObject(str);
            String errcode = jo.getString("errcode");
            // Only errcode "0" counts as success; getString throws JSONException if errcode is
            // absent, and the catch below then only logs it.
            if (errcode.equals("0") || errcode == "0") {
                // 不论更换绑定还是正常绑定都加以判断
                if (!Utils.isEmpty("" + flag) && flag.equals("Pinfo")) {
                    // The text is read before the setText below, so the toast reflects whether an
                    // account was already linked; e.g. a first link in "Pinfo" mode shows "绑定成功"
                    // and then relabels the button.
                    if (tv_weixin.getText().toString().equals("更换")) {
                        Toast.makeText(this, "更换绑定成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
                    }
                    tv_weixin.setText("更换");
                } else {
                    Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
                }
                // The whole response is parsed into Entity_BangDingInfo; the stored user token is
                // replaced only when the returned token is non-empty.
                Entity_BangDingInfo info = new Gson().fromJson(str, new TypeToken<Entity_BangDingInfo>() {
                }.getType());// json格式
                if (!Utils.isEmpty("" + info.getData().getToken())) {
                    UserData.setUserToken(this, info.getData().getToken());
                }
                // Three broadcasts go out in order, "change", guanbi and "xinxiwanshan", before
                // the activity finishes.
                Intent intents = new Intent();
                intents.setAction("change");
                sendBroadcast(intents);
                Intent intent_ding = new Intent();
                intent_ding.setAction(Activity_BnagDing_QQWeiXin.guanbi);
                sendBroadcast(intent_ding);
                Intent intent_shanchuan = new Intent();
                intent_shanchuan.setAction("xinxiwanshan");
                sendBroadcast(intent_shanchuan);
                tv_wxname.setText(name);// 微信名称
                finish();
            } else {
                // On failure the activity stays open; the WeChat authorization is deleted
                // whichever platform was used, and the server's msg is shown.
                UMShareAPI.get(this).deleteOauth(Activity_BnagDing_QQWeiXin.this, SHARE_MEDIA.WEIXIN, authListener);
                Toast.makeText(this, jo.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理微信更换的返回结果
     *
     * @param str
     */
    private void get_change(String str) {
        try {
            JSONObject jo = new JSONObject(str);
            String errcode = jo.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Toast.makeText(this, jo.getString("msg"), Toast.LENGTH_SHORT).show();
                tv_weixin.setText("更换");
                Intent intents = new Intent();
                intents.setAction("change");
                sendBroadcast(intents);
                tv_wxname.setText(name);// 微信名称
                finish();
            } else {
                UMShareAPI.get(this).deleteOauth(Activity_BnagDing_QQWeiXin.this, SHARE_MEDIA.WEIXIN, authListener);
                Toast.makeText(this, jo.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "0" (the QQ button) requests QQ user info, anything else WEIXIN; the result arrives in
     * authListener.
     */
    private void Bangding(String flag) {
        UMShareAPI.get(this).getPlatformInfo(Activity_BnagDing_QQWeiXin.this, flag.equals("0") ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the platform's activity result here, which authListener's callbacks
        // rely on.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The WeChat authorization is deleted and pending requests for this activity are cancelled
        // before the superclass teardown.
        UMShareAPI.get(this).deleteOauth(Activity_BnagDing_QQWeiXin.this, SHARE_MEDIA.WEIXIN, authListener);
        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }
}
