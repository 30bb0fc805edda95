// Stand-in for com.lzy.okgo.callback.FileCallback (OkGo 3, not served): saves the response body as
// destFileDir/destFileName (the name from the URL when none is given), reporting downloadProgress on the
// main thread as it goes; the body handed to onSuccess is the saved file.
package com.lzy.okgo.callback;


import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String url = response.request().url().toString();
        String dir = destFileDir;
        // An empty folder falls back to the app's own download folder under external files, or
        // under internal files when that is absent; the real FileConvert uses the download folder
        // of shared external storage.
        if (dir == null || dir.length() == 0) {
            File ext = OkGo.getInstance().getContext().getExternalFilesDir("download");
            dir = (ext != null ? ext : new File(OkGo.getInstance().getContext().getFilesDir(), "download")).getPath();
        }
        String name = destFileName;
        if (name == null || name.length() == 0) {
            // Takes the name from the URL alone; the real OkGo first looks for a file name in the
            // Content-Disposition header.
            name = Progress.fileNameFromUrl(url);
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs() && !folder.isDirectory()) {
            throw new IOException("cannot create folder " + folder);
        }
        File file = new File(folder, name);
        if (file.exists()) {
            file.delete();
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        final Progress progress = new Progress();
        progress.url = url;
        progress.folder = folder.getPath();
        progress.filePath = file.getPath();
        progress.fileName = name;
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        long lastPost = 0;
        long lastSize = 0;
        long lastTime = System.nanoTime() / 1000000;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = System.nanoTime() / 1000000;
                if (now - lastPost >= Progress.REFRESH_MS) {
                    progress.speed = (progress.currentSize - lastSize) * 1000 / Math.max(now - lastTime, 1);
                    lastSize = progress.currentSize;
                    lastTime = now;
                    lastPost = now;
                    postProgress(progress);
                }
            }
            out.flush();
        }
        if (progress.totalSize <= 0) {
            progress.totalSize = progress.currentSize;
        }
        progress.status = Progress.FINISH;
        postProgress(progress);
        return file;
    }

    private void postProgress(Progress progress) {
        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
        final Progress copy = progress.copy();
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
