/*
 * OkDownload listener that mirrors one task's lifecycle into DowlandControll under the key kid,
 * writing status 1 on start, 2 on each progress callback, 6 on error and 5 on finish. Progress and
 * finish also send broadcasts so that list screens can refresh. The errorRetried flag connects
 * onError and onFinish: after an error the task is restarted once, and a later finish re-arms that
 * retry.
 */
package com.dorlalio.kfpt.download_manager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.dorlalio.kfpt.realm.DowlandControll;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogDownloadListener extends DownloadListener {
    /**
     * kid must use the same form that MP4DowlandUtils.controlTaskErrorToStart rebuilds from a
     * task's model, or the retry finds no task.
     */
    public String kid = "";
    private String TAG = "LogDownloadListener";
    Context context;
    private boolean errorRetried = false;
    public LogDownloadListener(String key, Context context) {
        super("LogDownloadListener");
        this.kid = key;
        this.context = context;
    }

    @Override
    public void onStart(Progress progress) {
        DowlandControll.getInstance(context).updateCourseStatus(kid, 1);
        Log.i(TAG, "onStart: "+progress);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.i(TAG, "onProgress: "+progress);
        // The status is rewritten and "downloaglist_count" is broadcast on every progress
        // callback, not only the first one.
        DowlandControll.getInstance(context).updateCourseStatus(kid, 2);
        Intent intent = new Intent();
        intent.setAction("downloaglist_count");
        context.sendBroadcast(intent);
    }

    @Override
    public void onError(Progress progress) {
        Log.e("onError","onError3");
        //error打印堆栈信息
        progress.exception.printStackTrace();
        // Status 6 is recorded before the retry, so a restarted task shows it until its next start
        // callback.
        DowlandControll.getInstance(context).updateCourseStatus(kid, 6);
        MP4DowlandUtils mp4DowlandUtils = new MP4DowlandUtils();
        // Restarts the task whose rebuilt key equals kid and whose status is ERROR. A task that
        // keeps failing is started again only once until it finishes.
        if (!errorRetried) {
            errorRetried = true;
            mp4DowlandUtils.controlTaskErrorToStart(kid);
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // Clearing the flag lets a later failure of this listener trigger one more automatic
        // restart.
        errorRetried = false;
        DowlandControll.getInstance(context).updateCourseStatus(kid, 5);
        SimpleDateFormat formatter     =   new SimpleDateFormat();
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        // The stored size and time come from the finished file on disk and the current clock,
        // formatted as year-month-day hour:minute:second.
        DowlandControll.getInstance(context).updateCourseInfo(kid, File_Utils.getFileSize(file),formatter.format(new Date()));
        Log.i(TAG, "onFinish: "+progress);
        Intent intent = new Intent();
        intent.setAction("downloaglist_finshcount");
        context.sendBroadcast(intent);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.i(TAG, "onRemove: "+progress);
    }
}
