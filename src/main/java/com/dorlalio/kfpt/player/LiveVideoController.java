/*
 * Live-stream variant of the library's StandardVideoController. Its only addition is a setter for
 * the inherited isLiveShowFullScreen flag. LiveVideoView creates one on every setPlayUrl call and
 * passes the chat-input flag through this setter.
 */
package com.dorlalio.kfpt.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * 直播控制器
 */

public class LiveVideoController extends StandardVideoController {
    public LiveVideoController(@NonNull Context context) {
        super(context);
    }

    public LiveVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsShowFullScreen(boolean isLiveShowFullScreen) {
        this.isLiveShowFullScreen = isLiveShowFullScreen;
    }
}
