/*
 * Holds a set of named video sources in insertion order and swaps the playing source by name while
 * keeping the playback position. setDefinitionVideos must be called first: it stores the map and
 * starts from its first url. switchDefinition then looks up a name, restarts preparation on the
 * new url from the current position, and records the name so that a repeat request for the same
 * name does nothing.
 */
package com.dorlalio.kfpt.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 多清晰度播放器
 */
public class DefinitionVideoView extends VideoView implements DefinitionMediaPlayerControl {

    /**
     * Name-to-url map shared with callers. getDefinitionData returns this same map, and its order
     * decides which url plays first.
     */
    private LinkedHashMap<String, String> mDefinitionMap;
    private String mCurrentDefinition;

    public DefinitionVideoView(@NonNull Context context) {
        this(context, null);
    }

    public DefinitionVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefinitionVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LinkedHashMap<String, String> getDefinitionData() {
        return mDefinitionMap;
    }

    @Override
    public void switchDefinition(String definition) {
        if (mDefinitionMap == null) return;
        String url = mDefinitionMap.get(definition);
        // A repeat request for the playing name returns before the player is touched.
        if (definition.equals(mCurrentDefinition)) return;
        mCurrentUrl = url;
        addDisplay();
        // The position is read before startPrepare so that the new source resumes where the old
        // one was.
        mCurrentPosition = getCurrentPosition();
        startPrepare(true);
        // Set only after the restart, so the guard above compares against the name that is
        // actually playing.
        mCurrentDefinition = definition;
    }

    public void setDefinitionVideos(LinkedHashMap<String, String> definitionVideos) {
        mDefinitionMap = definitionVideos;
        // Until a definition is switched, the first entry's url plays. For example, with {"sd"→u1,
        // "hd"→u2} it plays u1.
        mCurrentUrl = getValueFromLinkedMap(mDefinitionMap, 0);
    }

    /** Position (ms) the next prepare resumes from. */
    public void setCurrentPosition(long position) {
        mCurrentPosition = position;
    }

    /**
     * Walks the entries in insertion order and returns the value at the given index. It returns
     * null for a null map or for an index outside 0..size-1. For example, index 1 of {"sd"→u1,
     * "hd"→u2} gives u2.
     */
    private static String getValueFromLinkedMap(LinkedHashMap<String, String> map, int index) {
        if (map == null) return null;
        int currentIndex = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (currentIndex == index) {
                return entry.getValue();
            }
            currentIndex++;
        }
        return null;
    }
}
