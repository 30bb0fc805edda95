/*
 * Creates dirName under the app-specific external files area, or under internal files when that
 * area is unavailable, and returns its absolute path.
 */
package com.learn.base.util;

import android.content.Context;

import java.io.File;

/**
 * 应用私有目录，无需存储权限
 */
public class PrivateDirUtils {

    /**
     * 在应用私有目录下创建名为 dirName 的文件夹，返回其绝对路径（不以 / 结尾）
     */
    public static String createDir(Context context, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
