/*
 * Holds one shared download directory path under the app's external Downloads files folder, and
 * creates that directory tree on first access through getInstance().
 */
package com.dorlalio.kfpt.onlineschool.ui.class_download;

import android.os.Environment;

import com.learn.base.BaseApp;

import java.io.File;

/**
 * 下载目录
 */
public class DownloadFileManager {

    private static DownloadFileManager mInstance;

    private String pathDir = "";

    private DownloadFileManager() {
        pathDir = BaseApp.mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()+"/video/next/myfile/";

        File dirDir = new File(pathDir);
        if (!dirDir.exists()) {
            dirDir.mkdirs();
        }
    }

    /**
     * The inner null check stops two threads that both passed the outer check from each building
     * an instance.
     */
    public static DownloadFileManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadFileManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadFileManager();
                }
            }
        }
        return mInstance;
    }

    public String getPathDir() {
        return pathDir;
    }
}
