// Stand-in for cn.jpush.android.api.JPushInterface of the JPush client SDK (not served by any
// registry). It accepts the app's settings and keeps this device's alias and tags, but no push
// server is reachable here, so nothing is ever delivered.
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static int latestNotificationNumber = 5;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * Gives the stored alias straight back; in JPush, getAlias and getAllTags return nothing and
     * the result reaches the app's receiver later, matched by sequence, which this stub ignores.
     */
    public static synchronized String getAlias(Context context, int sequence) {
        return alias;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> newTags) {
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> oldTags) {
        if (oldTags != null) {
            tags.removeAll(oldTags);
        }
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    public static synchronized Set<String> getAllTags(Context context, int sequence) {
        return new LinkedHashSet<>(tags);
    }
}
