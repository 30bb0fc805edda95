package com.dorlalio.kfpt.player.LocalPlayer_FullScreen;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * Controls of the full-screen-only local player (FullScreenVideoView): back and the full-screen
 * toggle leave full screen, which closes the screen.
 */
public class FullScreenController extends StandardVideoController {

    public FullScreenController(Context context) {
        super(context);
    }

    public FullScreenController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
