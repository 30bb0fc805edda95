/*
 * Live-stream player built on the library's VideoView, covered by a WebRTCClover that serves as
 * cover image and play button. setPlayUrl builds the controller and registers one state listener,
 * which then drives the rest. That listener restyles the host Activity's window as the player
 * enters or leaves full screen. It shows the cover on error or completion and hides it once
 * playback runs. It also passes play and full-screen events to the listeners set on this view.
 * setLockPosStatus, setOnUIStatusChange and doStartStopFullScreen forward to the controller, so
 * they need setPlayUrl first.
 */
package com.dorlalio.kfpt.player;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.learn.webrtcview.WebRTCClover;
import com.learn.webrtcview.WebRTCView;

public class LiveVideoView extends VideoView{

    private WebRTCClover clover;

    public LiveVideoView(@NonNull Context context) {
        this(context, null);
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sized MATCH_PARENT so the cover fills the whole view; its play button starts playback
        // through firstPlay.
        clover = new WebRTCClover(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        clover.setLayoutParams(params);
        clover.setOnPlayClickListener(new WebRTCClover.OnPlayClickListener() {
            @Override
            public void onPlayClick() {
                firstPlay();
            }
        });
        addView(clover);
    }

    private LiveVideoController controller;
    /**
     * Builds a fresh controller on every call and replaces the earlier one. So the UI-status
     * listener and lock position must be set again after each call. The controller is marked live
     * and given the title and chat flag before setVideoController attaches it.
     */
    public void setPlayUrl(String src, String title, boolean isShowInputChat) {
        controller = new LiveVideoController(getContext());
        controller.setLive();
        controller.setTitle(title);
        controller.setIsShowFullScreen(isShowInputChat);
        setVideoController(controller);
        setScreenScale(SCREEN_SCALE_16_9);
        setUrl(src);
        addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
    }


    /**
     * Shared by the cover's play button and LivePlayer.startPlay; setKeepScreenOn keeps the
     * display awake while this view is shown.
     */
    public void firstPlay(){
        // 开始播放
        startPlay();

        setKeepScreenOn(true);
    }
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener =new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            // Both modes set short-edge cutout handling on Android P and later.
            // setSystemUiVisibility replaces the whole flag set, so returning to normal swaps the
            // full-screen layout flag for a light status bar. The casts require the view to live
            // in an Activity.
            switch (playerState) {
                case VideoView.PLAYER_NORMAL:
                    WindowManager.LayoutParams attrsNormal = ((Activity) getContext()).getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrsNormal.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    ((Activity) getContext()).getWindow().setAttributes(attrsNormal);
                    ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    if (mOnFullScreenStateChange!=null) {
                        mOnFullScreenStateChange.onChange(false);
                    }
                    break;
                case VideoView.PLAYER_FULL_SCREEN:
                    WindowManager.LayoutParams attrsFull = ((Activity) getContext()).getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrsFull.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    ((Activity) getContext()).getWindow().setAttributes(attrsFull);
                    ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    controller.fullScreenShow();
                    if (mOnFullScreenStateChange!=null) {
                        mOnFullScreenStateChange.onChange(true);
                    }
                    break;
            }
        }
        @Override
        public void onPlayStateChanged(int playState) {
            // Only error, playing and completed are handled. The cover comes back on error or end,
            // so its play button can restart playback. It is hidden while playing. Other states
            // leave it as it is.
            switch (playState) {
                case VideoView.STATE_ERROR: // 播放出错
                    clover.setVisibility(View.VISIBLE);
                    break;
                case VideoView.STATE_PLAYING: // 播放中
                    if (mOnPlayerStateChange!=null) {
                        mOnPlayerStateChange.play();
                    }
                    clover.setVisibility(View.GONE);
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED: // 播放完成
                    clover.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public WebRTCClover getClover() {
        return clover;
    }

    public void setLockPosStatus(String status) {
            controller.setLockPosStatus(status);
    }

    public void setOnUIStatusChange(StandardVideoController.OnUIStatusChange onUIStatusChange) {
        controller.setOnUIStatusChange(onUIStatusChange);
    }

    public interface OnFullScreenStateChange{
        void onChange(boolean isFullScreen);
    }

    public void doStartStopFullScreen() {
        controller.startFullScreen();
    }


    /**
     * Reuses the WebRTC listener type so LivePlayer can give one listener to whichever player is
     * active; this class invokes only play(), on STATE_PLAYING.
     */
    private WebRTCView.OnPlayerStateChange mOnPlayerStateChange;

    public void setOnPlayerStateChange(WebRTCView.OnPlayerStateChange listener) {
        mOnPlayerStateChange = listener;
    }
    /**
     * Called from the player-state listener with false on entering normal mode and true on
     * entering full screen.
     */
    private OnFullScreenStateChange mOnFullScreenStateChange;
    public void setOnFullScreenStateChange(OnFullScreenStateChange mOnFullScreenStateChange) {
        this.mOnFullScreenStateChange = mOnFullScreenStateChange;
    }
}
