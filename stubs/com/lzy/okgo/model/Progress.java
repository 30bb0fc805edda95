// Stand-in for com.lzy.okgo.model.Progress (OkGo 3, not served): the state of one download (status
// codes NONE 0 .. FINISH 5, sizes, fraction, speed, where it is saved, one extra object) as
// DownloadManager keeps it.
package com.lzy.okgo.model;

import android.net.Uri;

import java.io.Serializable;

public class Progress implements Serializable {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** How often a running download reports, in milliseconds. */
    public static final long REFRESH_MS = 300;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public transient long speed;
    public int status = NONE;
    public int priority;
    public long date = System.currentTimeMillis();
    public Serializable extra1;
    public Throwable exception;

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.folder = folder;
        p.filePath = filePath;
        p.fileName = fileName;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        p.speed = speed;
        p.status = status;
        p.priority = priority;
        p.date = date;
        p.extra1 = extra1;
        p.exception = exception;
        return p;
    }

    /** The last path segment of the URL, or a name made from the time when it has none. */
    public static String fileNameFromUrl(String url) {
        String name = null;
        try {
            name = Uri.parse(url).getLastPathSegment();
        } catch (Exception ignored) {
        }
        if (name == null || name.length() == 0) {
            name = "download_" + System.currentTimeMillis();
        }
        return name;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction + ", currentSize="
                + currentSize + ", totalSize=" + totalSize + ", speed=" + speed + ", filePath=" + filePath + "}";
    }
}
