package com.dorlalio.kfpt.tools;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageQueryUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Free space of the storage the app downloads to, as text such as "12.34GB".
     */
    public static String queryWithStorageManager(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = Environment.getDataDirectory();
        }
        StatFs statFs = new StatFs(dir.getPath());
        return getUnit(statFs.getAvailableBytes(), 1024f);
    }

    /**
     * size in bytes as text with two decimals and the largest unit that keeps it >= 1, counting base
     * bytes per step (1000 or 1024).
     */
    public static String getUnit(float size, float base) {
        int index = 0;
        while (size >= base && index < UNITS.length - 1) {
            size /= base;
            index++;
        }
        return String.format("%.2f%s", size, UNITS[index]);
    }
}
