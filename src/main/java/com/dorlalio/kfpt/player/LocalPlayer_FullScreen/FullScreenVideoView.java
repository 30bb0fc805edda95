/*
 * Makes the player take over its activity. Starting playback first enters full screen: sensor
 * landscape, hidden status and navigation bars, immersive sticky mode. Leaving full screen
 * finishes the whole activity instead of going back to an inline view, so this view suits an
 * activity that holds only the player.
 */
package com.dorlalio.kfpt.player.LocalPlayer_FullScreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * A VideoView that is the whole screen of its activity: it plays in landscape full screen from the
 * start, and leaving full screen closes the activity.
 */
public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        // Full screen is entered before super.start, so playback never begins in the inline
        // layout.
        if (!isFullScreen()) {
            startFullScreen();
        }
        super.start();
    }

    @Override
    public void startFullScreen() {
        // Returns early when already full screen, so the orientation and system UI flags are not
        // applied twice.
        if (isFullScreen()) return;
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        super.startFullScreen();
    }

    @Override
    public void stopFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Unwraps the ContextWrapper chain until it reaches an Activity. It returns null when the
     * chain holds none, for example with an application context, and the callers then skip the
     * activity steps.
     */
    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
