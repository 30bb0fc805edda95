/*
 * Drives the account centre screen. It shows the app version, opens the record query,
 * personalisation and about pages, checks for updates, starts account cancellation and logs out.
 * initData binds MyHttpUtils to MyHandler and counts unfinished OkDownload and Aria downloads into
 * loadingnum, which picks one of two logout confirmations. Update checks and user-info fetches
 * show the loading dialog and send a request. MyHandler dismisses that dialog and routes message
 * 201 to get_http and 203 to get_userinfo. A newer server version opens Dialog_Update, whose ok
 * reports the tap and starts Activity_Update.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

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

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.OkLogger;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_Update;
import com.dorlalio.kfpt.entity.Entity_App;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.SPUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.Activity_AboutUs;
import com.dorlalio.kfpt.ui.others.Activity_Update;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.others.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SheZhi extends BaseActivity {

    private TextView titleName;
    private ImageView imgBack;

    private TextView tv_banbenhao;

    private TextView tv_tuichu,tv_logoff;

    private TextView tv_advertisement;
    private TextView tv_guanyuwomen;
    private LinearLayout ly_shengji;
    private TextView tvAppRecord;

    /**
     * Loading dialog of this screen; it is set before each request and dismissed by MyHandler and
     * by authListener.onStart.
     */
    private Dialog dialog;
    private Dialog_Update dialogUpdate;
    /**
     * Holds the raw text of the last 201 reply, which ok on the update dialog passes whole to
     * Activity_Update as "up_content".
     */
    private String up_content = "";
    private String tel;

    private OkDownload okDownload;      //okhttp多线程断点下载管理、
    private List<DownloadTask> loadinglist;
    /**
     * Version id from the last update check, sent later by jilu_app_up_click.
     */
    private String up_id = "";

    /**
     * 记录未完成的下载任务数量
     */
    private int loadingnum = 0;

    private MyHandler mMyHandler;
    private MyHttpUtils httpUtils = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_shezhi, null);
    }

    @Override
    protected void findViewById() {
        imgBack = findViewById(R.id.imgBack);
        titleName = findViewById(R.id.titleName);

        tv_guanyuwomen = findViewById(R.id.tv_guanyuwomen);
        tv_tuichu = findViewById(R.id.tv_tuichu);
        ly_shengji = findViewById(R.id.ly_shengji);

        tv_banbenhao = findViewById(R.id.tv_banbenhao);

        tv_logoff = findViewById(R.id.tv_logoff);

        tv_advertisement = findViewById(R.id.tv_advertisement);

        tvAppRecord = findViewById(R.id.tv_app_record);

    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        tv_guanyuwomen.setOnClickListener(this);
        tv_tuichu.setOnClickListener(this);
        ly_shengji.setOnClickListener(this);
        tv_logoff.setOnClickListener(this);
        tv_advertisement.setOnClickListener(this);
        tvAppRecord.setOnClickListener(this);

        // Created once here; get_http only calls dialog() on it, so ok uses whatever up_content
        // and up_id hold at the time of the tap.
        dialogUpdate = new Dialog_Update(Activity_SheZhi.this);
        dialogUpdate.setOnMyUpdateListener(new Dialog_Update.OnMyUpdateListener() {
            @Override
            public void ok() {
                // Records the tap for up_id first, then opens Activity_Update with the raw check
                // reply.
                jilu_app_up_click();
                Intent intent = new Intent(Activity_SheZhi.this, Activity_Update.class);
                intent.putExtra("up_content", up_content);
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("账户中心");

        tv_banbenhao.setText("当前版本" + Utils.getVersionName(this));

        mMyHandler = new MyHandler(Activity_SheZhi.this);
        httpUtils = new MyHttpUtils(Activity_SheZhi.this, mMyHandler);

        // Logout is hidden when no user token is stored and shown otherwise.
        if(Utils.isEmpty(UserData.getUserToken(Activity_SheZhi.this))){
            tv_tuichu.setVisibility(View.GONE);
        }else
            tv_tuichu.setVisibility(View.VISIBLE);

        okDownload = OkDownload.getInstance();
        // Runs after okDownload is assigned, because ifhave_download reads its task map.
        ifhave_download();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_app_record:
                final Intent intent = new Intent(this, Activity_Web.class);
                intent.putExtra("url", "https://beian.miit.gov.cn/");
                intent.putExtra("name", "App备案查询");
                startActivity(intent);
                break;
            case R.id.tv_advertisement:
                // Ignores the tap when Utils.isNotFastClick reports a repeated click.
                if (!Utils.isNotFastClick()) return;
                startActivity(new Intent(this, Activity_CustomSet.class));
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_guanyuwomen:
                startActivity(new Intent(this, Activity_AboutUs.class));
                break;
            case R.id.tv_tuichu:
                // 退出时判断是否有未下载完的任务, 有的话提示用户确认
                if (loadingnum > 0) {
                    showAbnormalLogOutDialog();
                } else{
                    showNormalLogOutDialog();
                }
                break;
            case R.id.ly_shengji:
                // While the service named from the package plus ".base.Service_Update_Apk" is
                // running, no check is sent and only a toast is shown.
                if (!Utils.isServiceRunning(Activity_SheZhi.this, getPackageName() + ".base.Service_Update_Apk")) {
                    dialog = Dialog_Factory.loadDialogBlack(Activity_SheZhi.this,"检测中..");
                    update_http();
                }else{
                    Toast.makeText(this, "正在下载中,请稍后..", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_logoff:
                // Account cancellation first fetches the user info, then get_userinfo opens the
                // notice screen with the phone number.
                dialog = Dialog_Factory.loadDialogBlack(Activity_SheZhi.this,"加载中..");
                userinfo_http();
                break;
            default:
                break;
        }
    }

    /**
     * 显示正常退出登录提示
     */
    private void showNormalLogOutDialog() {
        // Only ok logs out, and cancel leaves the user signed in.
        final Dialog_Center center = new Dialog_Center(Activity_SheZhi.this, "是否退出登录", "1");
        center.setButtonText("取消", "确定");
        center.dialog();
        center.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {
                logOutOperation();
            }

            @Override
            public void cancel() {
                return;
            }
        });
    }

    /**
     * 显示异常时退出登录的对话框
     */
    private void showAbnormalLogOutDialog() {
        // Shown when loadingnum is above zero; ok runs the same logOutOperation as the normal
        // dialog.
        final Dialog_Center center = new Dialog_Center(Activity_SheZhi.this, "您有未下载完成的下载任务，账号退出后将自动删除未完成的下载任务并删除下载记录，是否要继续退出?", "1");
        center.setButtonText("取消", "退出");
        center.dialog();
        center.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {
                logOutOperation();
            }

            @Override
            public void cancel() {
                return;
            }
        });
    }

    /**
     * 登出时执行的操作：清除用户数据和缓存，广播退出，取消微信授权并回到首页
     */
    private void logOutOperation() {
        // User data and preferences are cleared before the broadcast, so receivers of
        // "tuichu_change" run after the logged-out state is written.
        UserData.resetUserData(Activity_SheZhi.this);
        SPUtils.clear(Activity_SheZhi.this);

        Intent intent_finish = new Intent();
        intent_finish.setAction("tuichu_change");
        sendBroadcast(intent_finish);

        // Removes the WEIXIN authorisation; authListener acts only in onStart, where it dismisses
        // the loading dialog.
        UMShareAPI.get(Activity_SheZhi.this).deleteOauth(Activity_SheZhi.this, SHARE_MEDIA.WEIXIN, authListener);

        Toast.makeText(Activity_SheZhi.this, "账号已退出", Toast.LENGTH_SHORT).show();
        // Returns to MainActivity with jump=home, then finishes this screen.
        Intent intent_home = new Intent(context, MainActivity.class);
        intent_home.putExtra("jump", "home");
        context.startActivity(intent_home);
        finish();
    }

    /**
     * 统计用户未完成的下载任务数量
     */
    private void ifhave_download() {
        // 取出所有任务
        List<Progress> taskList = DownloadManager.getInstance().getAll();
        // 重新获取, 防止任务丢失
        OkDownload.restore(taskList);
        // 批量下载任务列表
        Map<String, DownloadTask> taskMap = okDownload.getTaskMap();
        // 遍历任务
        loadinglist = new ArrayList<>();
        // Null entries are only logged with their tag; other tasks count when their progress
        // status is 0 through 4, and any other status is skipped.
        for (Map.Entry<String, DownloadTask> entry : taskMap.entrySet()) {
            DownloadTask task = entry.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + entry.getKey());
            } else {
                // 状态 0~4 的任务视为未完成
                if(task.progress.status == 0 ||
                        task.progress.status == 1 ||
                        task.progress.status == 2 ||
                        task.progress.status == 3 ||
                        task.progress.status == 4)
                    loadinglist.add(task);
            }
        }
        // Adds to loadingnum rather than setting it, so the OkDownload and Aria counts are summed:
        // 2 OkDownload tasks and 1 Aria task give 3.
        loadingnum += loadinglist.size();
        // 获取 Aria 中所有未完成的下载
        List<DownloadEntity> jb_downList = Aria.download(this).getAllNotCompleteTask();
        // A null list from Aria adds nothing.
        if(jb_downList != null) {
            loadingnum += jb_downList.size();
        }
    }


    /**
     * Only a timestamp is sent; MyHandler routes message 203 to get_userinfo.
     */
    private void userinfo_http(){
        try {
            Map<String, String> maps = new HashMap<String, String>();

            maps.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_3("User/getUserInfo", maps);
        }catch (Exception e){

        }
    }

    private void get_userinfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            // On errcode "0" the whole reply is parsed into Entity_UserInfo and its tel is passed
            // to Activity_ZhuXiao_TiShi as "tel". Otherwise a fixed retry toast is shown instead
            // of the server's msg.
            if(errcode.equals("0")||errcode=="0"){
                Entity_UserInfo info = new Gson().fromJson(result, new TypeToken<Entity_UserInfo>() {
                }.getType());
                tel=info.getData().getTel();
                intent=new Intent(context, Activity_ZhuXiao_TiShi.class);
                intent.putExtra("tel",tel);
                startActivity(intent);
            }else
                Utils.showtoast(context,"获取手机号码失败，请重试");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void update_http() {
        try {

            Map<String, String> maps = new HashMap<String, String>();
            // Sends the installed version name as curver; MyHandler routes message 201 to
            // get_http.
            maps.put("curver", Utils.getVersionName(this));
            maps.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils("home/getNewVersion", maps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void get_http(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Entity_App app = new Gson().fromJson(result, new TypeToken<Entity_App>() {
                }.getType());
                // up_id is saved even when no update is offered, but it is only sent if the user
                // taps ok.
                up_id = app.getData().getId();

                // Dots are stripped and the rest is read as one integer, then compared with the
                // installed version code. "2.3.1" becomes 231 and "1.10.0" becomes 1100, and the
                // dialog opens only when that number is strictly larger.
                String s = app.getData().getCode().replace(".", "");
                int version = Integer.parseInt(s);
                if (version > Utils.getVersionCode(this)) {
                    dialogUpdate.dialog(app.getData().getUpdateDescription(), app.getData().getCode());
                } else {
                    Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the accepted update with the saved up_id; MyHandler has cases only for 201 and 203,
     * so this reply only dismisses the dialog.
     */
    private void jilu_app_up_click() {
        try {

            Map<String, String> maps = new HashMap<String, String>();
            maps.put("id", up_id);
            maps.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            httpUtils.httpUtils_2("home/updateCount", maps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Dialog_Factory.dialogDismiss(Activity_SheZhi.this, dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the WEIXIN authorisation flow started at
        // logout receives them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before super.onDestroy().
        if (!Utils.isEmpty(httpUtils + ""))
            httpUtils.cancel(Activity_SheZhi.this);
        super.onDestroy();
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity_SheZhi> mWeakReference;

        public MyHandler(Activity_SheZhi activity) {
            super();
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message first dismisses this screen's loading dialog; codes other than 201 and
            // 203 do nothing else.
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                Dialog_Factory.dialogDismiss(Activity_SheZhi.this, dialog);
                switch (msg.what) {
                    case 201:
                        // The raw reply is kept before parsing so ok on the update dialog can
                        // forward it.
                        up_content = msg.obj.toString();
                        get_http(msg.obj.toString());
                        break;
                    case 203: //账户信息
                        get_userinfo(msg.obj.toString());
                        break;
                }
            }
        }
    }

}
