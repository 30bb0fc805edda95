/*
 * Launcher screen that resets a few UserData flags, clears the per-day values when the stored day
 * is not today, and then routes after a 1500 ms delay. The delayed task first checks the stored
 * "cur_version". If it is numeric and below 316 while the installed version code is at least 316,
 * the task restores every stored OkDownload task, removes them all and blanks the value. It then
 * opens the privacy screen, the advertisement screen (for a result) or the Daohang screen. A
 * debugger check and, for a logged-in user, a DB_Utils data copy run right away, and any result
 * returned here finishes the splash.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.safe.DebuggerUtils;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.Map;

public class Activity_Splash extends Activity {
    private ImageView img;
    Intent intent;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_splash);
        findViewById();
        init();
    }

    protected void findViewById() {
        img = (ImageView) findViewById(R.id.img);
        img.setImageResource(R.drawable.img_splash);
    }

    protected void init() {
        UserData.set_ifshow_shouquan(Activity_Splash.this, "1");//授权显示
        UserData.set_ifselfad(Activity_Splash.this, "0");//是否是自己的广告


        UserData.set_down_show_tishi(Activity_Splash.this, "0");

        //日期变化时重置当日记录
        if (Utils.isEmpty(UserData.get_today(Activity_Splash.this))) {
            UserData.set_today(Activity_Splash.this, "" + Utils.getCurrentTime_YMD());
            UserData.set_cishu(Activity_Splash.this, "");
            UserData.set_guanggao01(Activity_Splash.this, "");
        } else if (!UserData.get_today(Activity_Splash.this).equals("" + Utils.getCurrentTime_YMD())) {
            UserData.set_cishu(Activity_Splash.this, "");
            UserData.set_today(Activity_Splash.this, "" + Utils.getCurrentTime_YMD());
            UserData.set_guanggao01(Activity_Splash.this, "");
        }

        //从后台被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // A no-argument Handler created here on the main thread posts to the main looper, so the
        // routing runs on the UI thread about 1.5 s later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SharedPreferences sharedPreferences = getSharedPreferences("qikeyaxuetang", MODE_PRIVATE);
                String currentVersion = sharedPreferences.getString("cur_version", "");
                if (!Utils.isEmpty(currentVersion + "")) {
                    // isNumeric guards Integer.valueOf from throwing. Example: a stored "300" on
                    // an install with version code 316 clears all downloads, while a stored "316"
                    // skips the cleanup.
                    if (Utils.isNumeric(currentVersion) && Integer.valueOf(currentVersion) < 316) {
                        if (Utils.getVersionCode(Activity_Splash.this) >= 316) {

                            /*第一步先从数据库恢复全部任务*/
                            OkDownload.restore(DownloadManager.getInstance().getAll());
                            /*第二步再获取任务列表*/
                            Map<String, DownloadTask> maps = OkDownload.getInstance().getTaskMap();
                            // Restoring before reading means the task map includes the tasks
                            // persisted in the database, so removeAll can reach them.
                            Log.i("MainActivity", "清除前" + maps.size());
                            /*第三步删除全部任务*/
                            OkDownload.getInstance().removeAll();
                            Log.i("MainActivity", "清除后" + OkDownload.getInstance().getTaskMap().size());
                            Log.i("MainActivity", "" + maps.size());
                            // commit writes synchronously, so the blanked value is stored before
                            // routing and the cleanup does not repeat on the next launch.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("cur_version", "");
                            editor.commit();
                        }
                    }
                }

                //判断权限提示
                if (Utils.isEmpty(UserData.get_quanxian_tishi(Activity_Splash.this))) {
                    intent = new Intent(Activity_Splash.this, Activity_YinSiXieYi.class);
                    startActivity(intent);
                    finish();
                } else if(!Utils.isEmpty(UserData.get_tikufangxiang_second(Activity_Splash.this))&& !Utils.isEmpty(UserData.getUserSource(Activity_Splash.this))){
                    intent = new Intent(Activity_Splash.this,  Activity_Advertisement.class);
                    // The splash stays open until the advertisement screen returns, and
                    // onActivityResult then closes it.
                    startActivityForResult(intent,2);
                }else {
                    //记录版本号
                    UserData.setCurVersion(Activity_Splash.this, Utils.getVersionCode(Activity_Splash.this) + "");
                    intent = new Intent(Activity_Splash.this, Activity_Daohang.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1500);

        //调试检测
        DebuggerUtils debuggerUtils = new DebuggerUtils();
        // Runs immediately instead of waiting for the delayed routing.
        debuggerUtils.checkDebuggableInNotDebugModel(Activity_Splash.this);

        /******** 拷贝数据 *********/
        if(!Utils.isEmpty(UserData.getUserId(Activity_Splash.this))){
            // Copies only when a user id is stored, passing "chapter_app" to the copy call.
            new DB_Utils().copyUniappTiKuDataToLocalRealm(Activity_Splash.this,"chapter_app");
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any request or result code; 2, the only request code started here, is not
        // checked.
        finish();
    }
}
