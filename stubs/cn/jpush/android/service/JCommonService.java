// Stand-in for cn.jpush.android.service.JCommonService of the JPush client SDK (not served by any
// registry): the service the app extends to host the push connection. No push server is
// reachable here, so it binds to nothing and delivers nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
