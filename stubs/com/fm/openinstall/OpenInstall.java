// Stand-in for com.fm.openinstall.OpenInstall of the OpenInstall SDK (not served by any
// registry). No OpenInstall server is reachable here, so a wake-up intent is never resolved into
// data: getWakeUp accepts the call and delivers nothing.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpAdapter;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }
}
