/*
 * Adds an embedded mode to the definition controller: home_video sets a flag and hides back and
 * lock, and setPlayerState re-hides them after every state change while the player is not in full
 * screen, so full screen keeps the parent's behaviour.
 */
package com.dorlalio.kfpt.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 首页/VIP介绍视频的控制器：清晰度切换之外，不显示返回键和锁屏键
 */
public class DefinitionController_Home_Video extends DefinitionController {

    private boolean isHomeVideo;

    public DefinitionController_Home_Video(@NonNull Context context) {
        this(context, null);
    }

    public DefinitionController_Home_Video(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefinitionController_Home_Video(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Embedded in a page: no back button and no lock while not in full screen. */
    public void home_video() {
        isHomeVideo = true;
        mBack.setVisibility(GONE);
        mLockButton.setVisibility(GONE);
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        // Runs after super, which can make back and lock visible again; without the flag this adds
        // nothing.
        if (isHomeVideo && mMediaPlayer != null && !mMediaPlayer.isFullScreen()) {
            mBack.setVisibility(GONE);
            mLockButton.setVisibility(GONE);
        }
    }
}
