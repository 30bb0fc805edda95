/*
 * OkDownload listener with the same status flow as LogDownloadListener: it writes statuses 1, 2, 6
 * and 5 to DowlandControll under kid and sends the same broadcasts. It uses
 * BaseApplication.context rather than the context passed to the constructor. When that global is
 * null, status writes and broadcasts are skipped, but logging and the single error retry still
 * happen. MP4DowlandUtils registers this listener with a key it builds from the course type and
 * ids.
 */
package com.dorlalio.kfpt.download_manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.realm.DowlandControll;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogDownloadListener2 extends DownloadListener {
    public String kid = "";
    private String TAG = "LogDownloadListener";
    Context context;
    private boolean errorRetried = false;
    public LogDownloadListener2(String key, Context context) {
        super("LogDownloadListener");
        this.kid = key;
        this.context = context;
    }

    @Override
    public void onStart(Progress progress) {
        // A null application context skips the status write, so the start is only logged.
        if(BaseApplication.context!=null){
            DowlandControll.getInstance(BaseApplication.context).updateCourseStatus(kid, 1);
        }

        Log.i(TAG, "onStart: "+progress);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.i(TAG, "onProgress: "+progress);
        // The broadcast is inside the same null check, so nothing is sent when the global context
        // is missing.
        if(BaseApplication.context!=null){
            DowlandControll.getInstance(BaseApplication.context).updateCourseStatus(kid, 2);
            Intent intent = new Intent();
            intent.setAction("downloaglist_count");
            BaseApplication.context.sendBroadcast(intent);
        }

    }

    @Override
    public void onError(Progress progress) {
        Log.e("onError","onError2");
        //error打印堆栈信息
        progress.exception.printStackTrace();
        if(BaseApplication.context!=null){
            DowlandControll.getInstance(BaseApplication.context).updateCourseStatus(kid, 6);
        }

        // This runs even when BaseApplication.context is null. So the task is restarted although
        // the error status was not recorded. It is restarted only once until it finishes.
        MP4DowlandUtils mp4DowlandUtils = new MP4DowlandUtils();
        if (!errorRetried) {
            errorRetried = true;
            mp4DowlandUtils.controlTaskErrorToStart(kid);
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // The flag is reset before the null check, so the retry is re-armed even when nothing else
        // is recorded.
        errorRetried = false;
        if(BaseApplication.context!=null){
            // Status 5 is written before the size and time, both through the application context.
            DowlandControll.getInstance(BaseApplication.context).updateCourseStatus(kid, 5);
            SimpleDateFormat formatter     =   new SimpleDateFormat();
            formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
            DowlandControll.getInstance(BaseApplication.context).updateCourseInfo(kid, File_Utils.getFileSize(file),formatter.format(new Date()));
            Log.i(TAG, "onFinish: "+progress);
            Intent intent = new Intent();
            intent.setAction("downloaglist_finshcount");
            BaseApplication.context.sendBroadcast(intent);
        }

    }

    @Override
    public void onRemove(Progress progress) {
        Log.i(TAG, "onRemove: "+progress);
    }
}
