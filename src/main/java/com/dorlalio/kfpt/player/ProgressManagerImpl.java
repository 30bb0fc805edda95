package com.dorlalio.kfpt.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dueeeke.videoplayer.player.ProgressManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the playback position of each url, so a reopened video resumes where it was left: for as
 * long as the app runs, or across starts once a context is set (the offline player).
 */
public class ProgressManagerImpl extends ProgressManager {

    private static final Map<String, Long> progressMap = new HashMap<>();
    private SharedPreferences sp;

    public void setContext(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("video_progress", Context.MODE_PRIVATE);
    }

    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) return;
        if (sp != null) {
            if (progress == 0) sp.edit().remove(url).apply();
            else sp.edit().putLong(url, progress).apply();
            return;
        }
        synchronized (progressMap) {
            if (progress == 0) {
                progressMap.remove(url);
            } else {
                progressMap.put(url, progress);
            }
        }
    }

    @Override
    public long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) return 0;
        if (sp != null) return sp.getLong(url, 0);
        synchronized (progressMap) {
            Long p = progressMap.get(url);
            return p == null ? 0 : p;
        }
    }
}
