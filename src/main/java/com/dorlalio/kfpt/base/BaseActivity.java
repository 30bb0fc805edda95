/*
 * Abstract base for the app's activities. onCreate registers the activity with BaseApplication and
 * My_ActivityManager and sets a white status bar with dark icons on API 23 and up. It then runs
 * the subclass hooks in a fixed order: setConvertView (which must assign view),
 * setContentView(view), findViewById, setListener and initData. One second after each resume it
 * reads the clipboard for a share token enclosed by two ￥ marks, decodes it into id and type, and
 * requests home/getshareInfo through MyHttpUtils. The reply is handled as message 201 on
 * MyHandler, which shows a Dialog_KouLing and, on confirm, opens a page through JumpManager. Font
 * scale is pinned to 1.0, and wake-up intents are passed to OpenInstall.
 */
package com.dorlalio.kfpt.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_KouLing;
import com.dorlalio.kfpt.entity.Entity_KouLinInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned only after setConvertView returns, so it is still null inside that hook; subclasses
     * should use this there instead.
     */
    public Context context;
    protected LayoutInflater inflater;
    protected ImageView imgBack;
    protected TextView titleName;
    protected TextView textTitleRight;
    protected ImageView imgTitleRight;
    /**
     * Dismissed by MyHandler on every message it handles, and again in onDestroy.
     */
    public Dialog dialog;
    /**
     * setConvertView must set this field, since onCreate hands it to setContentView and onResume
     * calls a method on it.
     */
    protected View view;
    public Intent intent;
    protected TextView textNoData;

    /**
     * Decoding state written by ContentRunThread and read later by the confirm callback in
     * get_kechenginfo, so the id sent to JumpManager is the one decoded from the clipboard.
     */
    private String finalstr = "";
    private String id = "";
    private String type = "";
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light status-bar flag needs API 23, so only the inner check governs both
                // calls.
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        My_ActivityManager.getInstance().addActivity(this);
        inflater = getLayoutInflater();
        setConvertView(savedInstanceState);
        setContentView(view);
        // The handler is built before MyHttpUtils because the HTTP helper is given it, and
        // share-info replies are handled there as message 201.
        mMyHandler = new MyHandler(this);
        context = this;
        httpUtils = new MyHttpUtils(this, mMyHandler);
        init();
    }

    private void init() {
        intent = getIntent();
        findViewById();
        setListener();
        initData();
        //得到应用被拉起的事件
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

    }

    /**
     * 拉起监听响应
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {

            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());

            //拉起参数
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
        }
    };

    /**
     * 不随系统字体设置而改变
     * getResources() 方法对APP中字体进行了适配。
     */
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // A system font scale such as 1.3 is reset to 1.0 in the shared configuration, so text
        // sizes stay as laid out regardless of the device setting.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.setFocusableInTouchMode(true);
        Handler handler;
        Message message;
        handler = new Handler(Looper.getMainLooper());
        message = handler.obtainMessage();
        // Schedules ContentRunThread on the main looper one second after each resume, so every
        // return to the activity reads the clipboard again.
        handler.postDelayed(new ContentRunThread(), 1000);
        handler.sendMessage(message);
    }

    /**
     * 读取粘贴板的线程，然后进行扣令的逻辑处理
     */
    class ContentRunThread implements Runnable {

        public void run() {
            // Clipboard handling runs only while the stored ifselfad flag is "1".
            if (UserData.get_ifselfad(BaseActivity.this).equals("1")) {
                //粘贴板
                ClipboardManager cm = null;
                CharSequence content = null;
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                try {
                    // A missing primary clip or item throws here and is caught, leaving content
                    // null so that nothing further happens.
                    ClipData cmcontent = cm.getPrimaryClip();

                    if (!Utils.isEmpty(cmcontent.getItemAt(0) + "")) {
                        ClipData.Item item = cmcontent.getItemAt(0);
                        if (!Utils.isEmpty(item.getText() + "")) {
                            content = item.getText().toString();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != content) {
                    //复制到粘贴板的结果中有特殊符号￥ 统计出来 看是不是有两个特殊符号 如果有则取符号1和符号2中间的内容
                    int count = Utils.countStr(content.toString(), "￥");
                    if ((count + "").equals("2")) {
                        String shareToken = content.toString().substring(Utils.getPosition(content.toString(), 1), Utils.getPosition(content.toString(), 2) - 1);
                        if (!Utils.isEmpty(shareToken)) {
                            //验证是否是Base64字符串
                            boolean iscode = Utils.isBase64(shareToken);
                            if (iscode) {
                                //扣令解密
                                String decodedToken = new String(Base64.decode(shareToken.getBytes(), Base64.DEFAULT));
                                // The decoded token's first letter selects the type: k gives "1",
                                // z gives "2" and b gives "3". The remainder goes to finalstr,
                                // which is Base64-decoded again to obtain id.
                                if (decodedToken.startsWith("k")) {
                                    finalstr = decodedToken.substring(1);
                                    type = "1";
                                }
                                if (decodedToken.startsWith("z")) {
                                    finalstr = decodedToken.substring(1);
                                    type = "2";
                                }
                                if (decodedToken.startsWith("b")) {
                                    finalstr = decodedToken.substring(1);
                                    type = "3";
                                }
                                if (Utils.isBase64(finalstr)) {
                                    id = new String(Base64.decode(finalstr.getBytes(), Base64.DEFAULT));
                                }
                                //判断id是否为纯数字
                                Pattern compile = Pattern.compile("[0-9]*");
                                Matcher isNum = compile.matcher(id);
                                if (isNum.matches()) {
                                    try {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("id", id);
                                        map.put("type", type);
                                        // The timestamp is the current time from Utils divided by
                                        // 1000.
                                        map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
                                        httpUtils.httpUtils("home/getshareInfo", map);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A non-numeric id of the form A&B with exactly two parts
                                    // sends A as the id and saves B through set_code_guwenid as
                                    // the sharer's id; any other form sends nothing.
                                    if (id.contains("&")) {
                                        String[] parts = id.split("&");
                                        if (parts.length == 2) {
                                            id = parts[0];
                                            try {
                                                Map<String, String> map = new HashMap<>();
                                                map.put("id", parts[0]);
                                                map.put("type", type);
                                                map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
                                                httpUtils.httpUtils("home/getshareInfo", map);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // 保存分享者的id
                                            UserData.set_code_guwenid(BaseActivity.this, parts[1]);
                                        }
                                    }
                                }
                            }
                        }
                        // Clearing the clipboard stops the same token from being handled again on
                        // the next resume.
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText(null, "");
                        myClipboard.setPrimaryClip(myClip);
                    }
                }
            }
        }
    }

    /**
     * 处理扣令 根据返回结果进行跳转
     *
     * @param str
     */
    private void get_kechenginfo(String str) {

        try {
            // Parses the home/getshareInfo reply. A missing errcode throws JSONException, which is
            // only printed, and any errcode other than "0" shows nothing.
            JSONObject jsonObject = new JSONObject(str);
            String coder = jsonObject.getString("errcode");
            if (coder.equals("0") || coder == "0") {
                Gson gson = new Gson();
                Entity_KouLinInfo dataBean = gson.fromJson(str, new TypeToken<Entity_KouLinInfo>() {
                }.getType());
                String type2 = dataBean.getData().getId();//d 有可能是专题 可能是直播 可能是录播
                String name = dataBean.getData().getName();//名称
                String mytype = dataBean.getData().getType();//判断类型
                Dialog_KouLing dialog_koulin = new Dialog_KouLing(this, name);
                dialog_koulin.dialog();
                dialog_koulin.setOnAlertListener(new Dialog_Center.AlertListener() {
                    @Override
                    public void ok() {
                        // Routes by the reply's type: 1, 2 and 5 go to toCourse along with the
                        // type, 3 goes to toSpecial, 4 goes to toBigSpecial, and any other type
                        // does nothing. Every branch passes the id decoded from the clipboard.
                        if (mytype.equals("1") || mytype.equals("2") || mytype.equals("5")) {
                            new JumpManager().toCourse(context, id, mytype);
                        }
                        if (mytype.equals("3")) {
                            new JumpManager().toSpecial(context, id);
                        }
                        if (mytype.equals("4")) {
                            new JumpManager().toBigSpecial(BaseActivity.this, id);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //传递intent到OpenInstall
        OpenInstall.getWakeUp(intent, wakeUpAdapter);

    }

    @Override
    protected void onDestroy() {
        Dialog_Factory.dialogDismiss(this, dialog);
        super.onDestroy();
        if (!Utils.isEmpty(wakeUpAdapter + "")) {
            wakeUpAdapter = null;
        }
    }

    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    @SuppressLint("HandlerLeak")
    private static class MyHandler extends Handler {
        /**
         * A weak reference lets a finished activity be collected while messages are still queued;
         * messages that reach a finishing or destroyed activity are dropped.
         */
        private WeakReference<BaseActivity> mWeakReference;

        public MyHandler(BaseActivity baseActivity) {
            mWeakReference = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = mWeakReference.get();
            if (activity != null && !activity.isFinishing()
                    && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                Dialog_Factory.dialogDismiss(activity, activity.dialog);
                // Only message 201 is treated as a share-info reply, and its obj string is parsed
                // by get_kechenginfo.
                if (msg.what == 201) {
                    activity.get_kechenginfo(msg.obj.toString());
                }
            }
        }
    }

    /**
     * View初始化
     *
     * @param saveInstanceState 保存的页面状态
     */
    protected abstract void setConvertView(Bundle saveInstanceState);

    private MyHandler mMyHandler;
    /**
     * Built in onCreate; ContentRunThread sends its share-info requests through it.
     */
    private MyHttpUtils httpUtils = null;

    /**
     * 找到布局中的控件
     */
    protected abstract void findViewById();

    /**
     * 设置监听器
     */
    protected abstract void setListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
