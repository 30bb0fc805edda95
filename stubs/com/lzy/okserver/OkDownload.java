// Stand-in for com.lzy.okserver.OkDownload (OkServer 2, not served): the download manager; keeps the
// tasks by tag, makes them from requests or from saved Progress records, and runs them on its pool.
package com.lzy.okserver;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = Collections.synchronizedMap(new LinkedHashMap<String, DownloadTask>());
    private final XExecutor threadPool = new XExecutor(3);
    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task for the tag: the one already known, or a new one for the request. */
    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        DownloadTask task = INSTANCE.taskMap.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            INSTANCE.taskMap.put(tag, task);
        }
        return task;
    }

    /** Tasks for saved records, reusing those already known. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = INSTANCE.taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                INSTANCE.taskMap.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public String getFolder() {
        if (folder == null) {
            Context context = OkGo.getInstance().getContext();
            File dir = context.getExternalFilesDir("download");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
            folder = dir.getPath();
        }
        return folder;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public void removeTask(String tag) {
        taskMap.remove(tag);
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public void pauseAll() {
        for (DownloadTask task : snapshot()) {
            task.pause();
        }
    }

    /** Removes every task, keeping the files already downloaded. */
    public void removeAll() {
        for (DownloadTask task : snapshot()) {
            task.remove(false);
        }
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }

    private List<DownloadTask> snapshot() {
        synchronized (taskMap) {
            return new ArrayList<>(taskMap.values());
        }
    }
}
