/*
 * Process-wide singleton that keeps a weakly held list of activities. Each add first drops entries
 * that were collected or are finishing, so the list does not grow with dead references.
 */
package com.dorlalio.kfpt.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stack of the app's open activities (held weakly, so a finished activity is not kept alive).
 */
public class My_ActivityManager {

    private static My_ActivityManager instance;
    private final List<WeakReference<Activity>> activityList = new ArrayList<>();

    private My_ActivityManager() {
    }

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized My_ActivityManager getInstance() {
        if (instance == null) {
            instance = new My_ActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Prunes through the iterator, since removing from the list inside a for-each would throw
        // ConcurrentModificationException.
        Iterator<WeakReference<Activity>> it = activityList.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
        // The new activity is added without a duplicate check, so adding it twice stores two
        // references.
        activityList.add(new WeakReference<>(activity));
    }
}
