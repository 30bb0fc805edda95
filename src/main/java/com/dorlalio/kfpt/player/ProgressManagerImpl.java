package com.dorlalio.kfpt.player;

import android.text.TextUtils;

import com.dueeeke.videoplayer.player.ProgressManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the playback position of each url for as long as the app runs, so a video reopened in the
 * same session resumes where it was left.
 */
public class ProgressManagerImpl extends ProgressManager {

    private static final Map<String, Long> progressMap = new HashMap<>();

    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) return;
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
        synchronized (progressMap) {
            Long p = progressMap.get(url);
            return p == null ? 0 : p;
        }
    }
}
