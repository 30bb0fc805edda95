/*
 * Provides static file helpers. They read a file's size by opening it, create a directory only
 * when external storage is mounted, and report whether that storage is mounted.
 */
package com.learn.base.file;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * 获取指定文件大小
     */
    public static long getFileSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    // The size comes from available() on a freshly opened stream, which returns an
                    // int, so the value stays within int range. The try-with-resources block
                    // closes the stream.
                    size = fis.available();
                }
            } else {
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (IOException e) {
        }

        return size;
    }

    /**
     * 有存储卡时创建目录
     */
    public static void createDir(String path) {
        // When external storage isn't mounted this does nothing, and the result of mkdirs is not
        // checked.
        if (hasSdcard()) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    /**
     * 判断是否有存储卡
     */
    public static Boolean hasSdcard() {
        String status = Environment.getExternalStorageState();

        // Only the mounted state counts. A read-only mount or a removed card returns false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
