// Stand-in for com.lzy.okserver.download.DownloadTask (OkServer 2, not served): one resumable download
// (HTTP Range) into folder/fileName, run on OkDownload's pool; its Progress is saved in DownloadManager
// and reported to the registered listeners on the main thread.
package com.lzy.okserver.download;


import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    public Progress progress;

    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile Runnable job;
    private volatile Call call;
    private volatile boolean stopped;
    private volatile boolean removed;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        // This stub picks up a saved record for the tag. OkGo's constructor starts a fresh
        // Progress, and restore is what reloads saved records there.
        Progress saved = DownloadManager.getInstance().get(tag);
        if (saved != null) {
            progress = saved;
        } else {
            progress = new Progress();
            progress.tag = tag;
            progress.url = request.getUrl();
            progress.folder = OkDownload.getInstance().getFolder();
            progress.status = Progress.NONE;
        }
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        // This stub rebuilds a plain GET of the saved URL. OkGo's task reuses the request saved
        // with the Progress, with its method, headers and parameters.
        this.request = OkGo.get(progress.url);
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        // This does nothing once the task is removed in this stub. OkGo's save always writes the
        // record.
        if (!removed) {
            DownloadManager.getInstance().replace(progress);
        }
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void start() {
        // OkGo's start throws IllegalStateException unless the task was saved and is in
        // OkDownload's map. This stub adds the task to the map and saves it itself.
        if (OkDownload.getInstance().getTask(progress.tag) == null) {
            OkDownload.getInstance().getTaskMap().put(progress.tag, this);
        }
        switch (progress.status) {
            case Progress.WAITING:
            case Progress.LOADING:
                // A task that is already queued or running returns silently here. OkGo logs a
                // warning instead.
                return;
            case Progress.FINISH:
                if (progress.filePath != null && new File(progress.filePath).exists()
                        && new File(progress.filePath).length() == progress.totalSize) {
                    postFinish(new File(progress.filePath));
                    return;
                }
                // A finished task whose file is gone or has another length downloads again from
                // zero here. OkGo reports an error that asks for restart.
                progress.currentSize = 0;
                break;
            default:
                break;
        }
        stopped = false;
        removed = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        postUpdate(false);
        final int priority = progress.priority;
        job = new XExecutor.PriorityRunnable(priority) {
            @Override
            public void run() {
                if (job != this) {
                    return;
                }
                download();
            }
        };
        OkDownload.getInstance().getThreadPool().execute(job);
    }

    public void pause() {
        stopped = true;
        XExecutor pool = OkDownload.getInstance().getThreadPool();
        Runnable queued = job;
        if (progress.status == Progress.WAITING && queued != null && pool.remove(queued)) {
            job = null;
            progress.status = Progress.PAUSE;
            progress.speed = 0;
            save();
            postUpdate(false);
        } else if (progress.status == Progress.LOADING) {
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        } else if (progress.status != Progress.FINISH) {
            // This stub also marks a NONE or ERROR task as paused. OkGo only pauses WAITING or
            // LOADING tasks and logs a warning for the rest.
            progress.status = Progress.PAUSE;
            save();
            postUpdate(false);
        }
    }

    public void remove() {
        remove(false);
    }

    /** Stops the download, forgets it, and with deleteFile also deletes what was saved. */
    public DownloadTask remove(boolean deleteFile) {
        pause();
        removed = true;
        job = null;
        if (deleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        final Progress snapshot = progress.copy();
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listenerList()) {
                    l.onRemove(snapshot);
                }
                synchronized (listeners) {
                    listeners.clear();
                }
            }
        });
        return this;
    }

    private void download() {
        String name = progress.fileName;
        if (name == null || name.length() == 0) {
            name = Progress.fileNameFromUrl(progress.url);
            progress.fileName = name;
        }
        File folder = new File(progress.folder);
        File file = new File(folder, name);
        progress.filePath = file.getPath();
        long start = progress.currentSize;
        if (start > 0 && (!file.exists() || file.length() < start)) {
            start = 0;
        }
        if (start == 0 && file.exists()) {
            file.delete();
        }
        progress.currentSize = start;
        progress.status = Progress.LOADING;
        save();
        postStart();
        Response response = null;
        try {
            if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
                throw new IOException("cannot create folder " + folder);
            }
            okhttp3.Request.Builder rb = request.buildRequest().newBuilder();
            if (start > 0) {
                rb.header("Range", "bytes=" + start + "-");
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(rb.build());
            if (stopped) {
                call.cancel();
            }
            response = call.execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + progress.url);
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty response body");
            }
            if (response.code() != 206) {
                start = 0;
                progress.currentSize = 0;
            }
            long length = body.contentLength();
            progress.totalSize = length >= 0 ? start + length : -1;
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long lastPost = 0;
                long lastSize = progress.currentSize;
                long lastTime = System.nanoTime() / 1000000;
                int n;
                while (!stopped && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastPost >= Progress.REFRESH_MS) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / Math.max(now - lastTime, 1);
                        lastSize = progress.currentSize;
                        lastTime = now;
                        lastPost = now;
                        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                        save();
                        postUpdate(false);
                    }
                }
            }
            if (stopped) {
                paused();
                return;
            }
            if (progress.totalSize < 0) {
                progress.totalSize = progress.currentSize;
            }
            progress.fraction = 1f;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            save();
            postFinish(file);
        } catch (Throwable t) {
            if (stopped) {
                paused();
                return;
            }
            progress.speed = 0;
            progress.status = Progress.ERROR;
            progress.exception = t;
            save();
            postUpdate(true);
        } finally {
            call = null;
            if (response != null) {
                response.close();
            }
        }
    }

    private void paused() {
        progress.speed = 0;
        progress.status = Progress.PAUSE;
        save();
        postUpdate(false);
    }

    private DownloadListener[] listenerList() {
        synchronized (listeners) {
            return listeners.values().toArray(new DownloadListener[0]);
        }
    }

    private void postStart() {
        final Progress snapshot = progress.copy();
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listenerList()) {
                    l.onStart(snapshot);
                }
            }
        });
    }

    /** onProgress for every change of state or size; onError as well when it failed. */
    private void postUpdate(final boolean error) {
        if (removed) {
            return;
        }
        final Progress snapshot = progress.copy();
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listenerList()) {
                    l.onProgress(snapshot);
                    if (error) {
                        l.onError(snapshot);
                    }
                }
            }
        });
    }

    private void postFinish(final File file) {
        final Progress snapshot = progress.copy();
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listenerList()) {
                    l.onProgress(snapshot);
                    l.onFinish(file, snapshot);
                }
            }
        });
    }
}
