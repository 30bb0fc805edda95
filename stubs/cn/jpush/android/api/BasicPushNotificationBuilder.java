// Stand-in for cn.jpush.android.api.BasicPushNotificationBuilder of the JPush client SDK (not
// served by any registry): the notification style the app registers.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
