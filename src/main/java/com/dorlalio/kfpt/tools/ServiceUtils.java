/*
 * Checks whether a service is running by scanning the ActivityManager list for a class name equal
 * to serviceName; it returns false when the manager or the list is missing.
 */
package com.dorlalio.kfpt.tools;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    /**
     * Whether the service with the full class name serviceName is running.
     */
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Only the first 100 entries are scanned, so a match beyond them reads as not running;
        // Utils.isServiceRunning asks for all entries instead.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(100);
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : list) {
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }
}
