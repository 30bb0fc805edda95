/*
 * Detects signs that the app is being inspected and ends the process when it finds one.
 * checkDebuggableInNotDebugModel runs a one-off debuggable-flag check, then starts a background
 * thread that every 300 ms checks for an attached Java debugger, the debuggable flag, a nonzero
 * TracerPid from isUnderTraced and any mapping under another app's /data/data path from getSoList.
 * The thread loops while BaseApplication.bSafeThreadState is true, and each positive check clears
 * that flag before exiting, so that flag is the shared state that ends the loop.
 */
package com.dorlalio.kfpt.safe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class DebuggerUtils {

    /**
     * 检测当前app是否是可调试的，也就是在manifest中application android:debuggable="true"
     *
     * @param context 上下文
     * @return true，表示当前app是android:debuggable="true"；false，表示当前app是android:debuggable="false"
     */
    public boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            ApplicationInfo appinfo = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is set in ApplicationInfo.flags when the manifest declares
            // android:debuggable="true"; any failure, such as a null context, is caught and leaves
            // the result false.
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }

        return debuggable;
    }

    /**
     * 在非调试模式下，检测调试状态
     *
     * @param context
     */
    public void checkDebuggableInNotDebugModel( final Context context) {
        // This check runs once on the calling thread before the guard thread is created, so a
        // debuggable build exits without ever starting it.
        if (isDebuggable(context)) {
            BaseApplication.bSafeThreadState = false;
            System.exit(0);
            BaseApplication.getInstance().onTerminate();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // An InterruptedException is only printed, so the loop keeps polling until the
                // flag is cleared.
                while (BaseApplication.bSafeThreadState) {
                    try {
                        Log.e("safe", "safe");
                        Thread.sleep(300);

                        if (Debug.isDebuggerConnected()) {
                            BaseApplication.bSafeThreadState = false;
                            System.exit(0);
                            BaseApplication.getInstance().onTerminate();
                        }

                        if (isDebuggable(context)) {
                            BaseApplication.bSafeThreadState = false;
                            System.exit(0);
                            BaseApplication.getInstance().onTerminate();
                        }

                        if (isUnderTraced()) {
                            BaseApplication.bSafeThreadState = false;
                            System.exit(0);
                            BaseApplication.getInstance().onTerminate();
                        }

                        // The null check lets the thread keep running when no context was passed;
                        // a non-empty result means at least one foreign /data/data path is mapped
                        // into this process.
                        if (context != null && !Utils.isEmpty(getSoList(context.getPackageName()))) {
                            BaseApplication.bSafeThreadState = false;
                            System.exit(0);
                            BaseApplication.getInstance().onTerminate();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();
    }

    /**
     * 检测/proc/&lt;pid&gt;/status的TracerPid的值是否不为0
     *
     * @return true，表示被调试；false，表示没有被调试
     */
    public boolean isUnderTraced() {
        String procPathFormat = "/proc/%d/status";
        String procPath = String.format(Locale.US, procPathFormat, Process.myPid());
        File proc = new File(procPath);

        try {
            BufferedReader reader = new BufferedReader(new FileReader(proc));

            String line;
            while ((line = reader.readLine()) != null) {
                // Matches a line such as "TracerPid:\t1234": splitting on ":" gives two parts, the
                // trimmed "1234" is nonzero and the method returns true, while "0" means no
                // process is tracing this one.
                if (line.contains("TracerPid")) {
                    String[] tracerPid = line.split(":");
                    if (2 == tracerPid.length) {
                        int tracePid = Integer.parseInt(tracerPid[1].trim());
                        if (0 != tracePid) {
                            return true;
                        }
                    }
                }
            }

            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when every TracerPid value read was zero, or when reading or parsing threw.
        return false;
    }


    /**
     * Scans /proc/<pid>/maps and concatenates, with no separator, the path part of each line that
     * lies under /data/data but not under this package's own directory or one other excluded
     * package path; an empty string means nothing foreign was found.
     */
    public String getSoList(String packageName) {
        String procPathFormat = "/proc/%d/maps";
        String procPath = String.format(Locale.US, procPathFormat, Process.myPid());
        File proc = new File(procPath);

        if (!proc.exists()) {
            return "";
        }

        String soList = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(proc)));

            String line;
            while ((line = reader.readLine()) != null) {
                String strInfo = line.trim();
                if (strInfo.contains("/data/data")
                        && !strInfo.contains("/data/data/" + packageName)
                        && !strInfo.contains("com.meizu.customizecenter")) {
                    // For a maps line ending in "/data/data/other.app/lib/libx.so" this appends
                    // just "/data/data/other.app/lib/libx.so", dropping the address and permission
                    // columns before it.
                    soList += strInfo.substring(strInfo.indexOf("/data/data"));
                }
            }

            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return soList;
    }
}
