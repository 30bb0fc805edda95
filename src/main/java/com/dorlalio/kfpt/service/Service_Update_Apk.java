/*
 * Downloads an APK from a URI given in the start intent and shows its progress in a notification.
 * onStartCommand stores the URI, createNotity posts notification id 0 at 0 percent, and
 * loadApkNotify starts an OkGo file download whose callbacks rebuild and repost that same id. On
 * success all notifications are cancelled, a broadcast announces the finished file and the service
 * stops; on error the notification shows a failure text and the service stops.
 */
package com.dorlalio.kfpt.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;

import java.io.File;

public class Service_Update_Apk extends Service {
    private NotificationManager notificationManager;
    /**
     * Only one of the two builders is set, chosen by SDK level in createNotity; the download
     * callbacks test the same level, so they always use the one that was built.
     */
    private Notification.Builder builderUp;
    private NotificationCompat.Builder builderLower;
    private Notification notification;
    private String uri;
    /**
     * File name of the download, which is saved under the app's external files directory in an apk
     * subfolder.
     */
    private String appName = BaseApplication.APP_NAME + ".apk";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            uri = intent.getStringExtra("uri");

            createNotity();

            loadApkNotify();
        } else {
            // A start with a null intent carries no URI to download, so the service stops itself.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void createNotity() {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "我是名字", NotificationManager.IMPORTANCE_LOW);
            //最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(notificationChannel);
            // 类型
            String CHANNEL_ONE_ID = "default";
            builderUp = new Notification.Builder(this, CHANNEL_ONE_ID);
            // The constructor's "default" channel is replaced with "my_channel_01", the channel
            // created just above, so on Android 8.0 and later the notification goes to a channel
            // that exists.
            builderUp.setChannelId("my_channel_01");
            builderUp.setContentTitle(getString(R.string.app_name));
            builderUp.setContentText("正在下载  0%");
            builderUp.setSmallIcon(R.drawable.ic_launcher);
            notification = builderUp.build();
        } else {
            builderLower = new NotificationCompat.Builder(this, "default");
            builderLower.setContentTitle(getString(R.string.app_name));
            builderLower.setContentText("正在下载  0%");
            builderLower.setSmallIcon(R.drawable.ic_launcher);
            builderLower.setOngoing(true);
            notification = builderLower.build();
        }
        notificationManager.notify(0, notification);// 这里id要和下面的更新一致，否则不显示
    }

    private void loadApkNotify() {
        OkGo.<File>get(uri).tag(this).execute(new FileCallback(this.getExternalFilesDir("").toString() + "/apk/", appName) {
            @Override
            public void onSuccess(Response<File> response) {
                notificationManager.cancelAll();
                Intent intent = new Intent();
                // Receivers must listen for the package name followed by
                // ".base.Service_Update_Apk" to learn that the file is ready.
                intent.setAction(getPackageName() + ".base.Service_Update_Apk");
                sendBroadcast(intent);
                stopSelf();
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, so 0.456 rounds to 46 and both the text and the bar
                // show 46 of 100.
                int now = Math.round(progress.fraction * 100);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builderUp.setContentText("正在下载  " + now + "%");
                    builderUp.setProgress(100, now, false);
                    notification = builderUp.build();
                } else {
                    builderLower.setContentText("正在下载  " + now + "%");
                    builderLower.setProgress(100, now, false);
                    notification = builderLower.build();
                }
                notificationManager.notify(0, notification);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builderUp.setContentText("下载失败");
                    notification = builderUp.build();
                } else {
                    builderLower.setContentText("下载失败");
                    notification = builderLower.build();
                }
                notificationManager.notify(0, notification);
                stopSelf();
            }
        });
    }
}
