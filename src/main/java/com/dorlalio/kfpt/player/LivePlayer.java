/*
 * Wraps two live-stream players, a WebRTC view and a LiveVideoView, inflated from one layout. Each
 * playback, cover, listener and full-screen call goes to whichever player isRtc selects when the
 * call runs. So setIsRtc must come before setPlayInfo and the listener setters, or they bind to
 * the hidden player. A full-screen chat overlay is built once in the constructor and shared by
 * both players. Its send buttons reach the host through OnSendMessageListener, and the active
 * player shows or hides it as its controls show or hide.
 */
package com.dorlalio.kfpt.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.StandardVideoController;
import com.learn.webrtcview.WebRTCView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.xqlive.ui.liveroom.XqFullScreenChatView;

public class LivePlayer extends FrameLayout{
     private LiveVideoView videoview;
     private WebRTCView rtcview;
     /**
      * Defaults to the WebRTC path, so any call made before setIsRtc goes to rtcview.
      */
     private boolean isRtc=true;
    public LivePlayer(@NonNull Context context) {
        this(context,null);
    }

    public LivePlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LivePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout, so both players are found on the returned view by id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_live_player, this);
        videoview = view.findViewById(R.id.videoview);
        rtcview = view.findViewById(R.id.webrtcview);
        initFullChatView();
    }

    private XqFullScreenChatView fullScreenChatView;
    public XqFullScreenChatView getFullScreenChatView() {
        return fullScreenChatView;
    }
    private void initFullChatView() {
        // The context is cast to Activity, so this view can only be created with an Activity
        // context; any other context throws ClassCastException here.
        fullScreenChatView = new XqFullScreenChatView((Activity) getContext(), getContext());
        fullScreenChatView.setOnBtnClickListener(new XqFullScreenChatView.OnBtnClickListener() {
            @Override
            public void onBtnClick(int type, String msg) {
                // Types 1, 5 and 19 are forwarded unchanged to the send-message listener, if one
                // is set. Type 2 re-applies the stored chat lock position. Any other type is
                // ignored.
                switch (type) {
                    case 1:
                    case 5:
                    case 19:
                        if (mOnSendMessageListener != null) {
                            mOnSendMessageListener.sendMessage(type, msg);
                        }
                        break;
                    case 2:
                        setLockPosStatus();
                        break;
                }
            }
        });
    }
    /**
     * Reads the stored chat position on every call, so the latest saved value is applied. On the
     * WebRTC path a stored "1" gives setLockLeft(false) and anything else setLockLeft(true). The
     * video path receives the raw string and forwards it to the controller that setPlayInfo
     * creates.
     */
    private void setLockPosStatus() {
        String liveRoomChatPos = UserData.getLiveRoomChatPos(getContext());
        if (isRtc){
            rtcview.setLockLeft(!liveRoomChatPos.equals("1"));
        }else{
            videoview.setLockPosStatus(liveRoomChatPos);
        }
    }
    /**
     * Only changes visibility and the routing flag. Listeners and play info already given to the
     * other player stay on it.
     */
    public void setIsRtc(boolean isRtc){
        this.isRtc=isRtc;
        if (!isRtc){
            videoview.setVisibility(VISIBLE);
            rtcview.setVisibility(GONE);
        }else{
            rtcview.setVisibility(VISIBLE);
            videoview.setVisibility(GONE);
        }
    }
    public void setOnPlayerStateChange(WebRTCView.OnPlayerStateChange listener){
        if (isRtc){
            rtcview.setOnPlayerStateChange(listener);
        }else{
            videoview.setOnPlayerStateChange(listener);
        }
    }
    /**
     * Each call installs a new UI-status listener, so the chat overlay becomes visible whenever
     * the active player's controls show and is hidden when they hide.
     */
    public void setPlayInfo(String src,String teacherName,boolean isShowInputChat){
        if (isRtc){
            rtcview.setPlayUrl(src);
            rtcview.setTitle(teacherName);
            rtcview.setShowFullScreen(isShowInputChat);
            rtcview.setOnUIStatusChange(new WebRTCView.OnUIStatusChange() {
                @Override
                public void hide() {
                    fullScreenChatView.setChatStatusVisiable(false);
                }

                @Override
                public void show() {
                    fullScreenChatView.setChatStatusVisiable(true);
                }
            });
        }else{
            // setPlayUrl must run first on this path, because LiveVideoView creates its controller
            // there and the next two calls forward to that controller. Only this path hands the
            // overlay over here; the RTC path attaches it in onSwitchSmallAndFullScreen.
            videoview.setPlayUrl(src, teacherName, isShowInputChat);
            videoview.setFullScreenAddView(fullScreenChatView);
            videoview.setOnUIStatusChange(new StandardVideoController.OnUIStatusChange() {
                @Override
                public void hide() {
                    fullScreenChatView.setChatStatusVisiable(false);
                }

                @Override
                public void show() {
                    fullScreenChatView.setChatStatusVisiable(true);
                }
            });
        }
        // Runs after either branch so the freshly configured player starts with the saved chat
        // position; on the video path it relies on the controller just created.
        setLockPosStatus();
    }

    public void setClover(String smallPic){
        if (isRtc){
            ImageLoader.getInstance().displayImage(smallPic, rtcview.getClover().getIvCover(), BaseApplication.OPTIONS_NORMAL);
        }else{
            ImageLoader.getInstance().displayImage(smallPic, videoview.getClover().getIvCover(), BaseApplication.OPTIONS_NORMAL);
        }

    }
    public void startPlay(){
        // A NullPointerException from either player's start is caught and discarded, so this
        // method returns normally even when playback did not begin.
        try {
            if (isRtc){
                rtcview.startPlay();
            }else{
                videoview.firstPlay();
            }
        }catch (NullPointerException e){
            
        }

    }
    /**
     * Only the WebRTC path acts here. The full-screen state is read after the switch, so the
     * overlay is attached in full screen and detached on return to small. In video mode this call
     * does nothing.
     */
    public void onSwitchSmallAndFullScreen(){
        if (isRtc) {
            rtcview.onSwitchSmallAndFullScreen();
            if (rtcview.isFullScreen()) {
                addView(fullScreenChatView);
            } else {
                removeView(fullScreenChatView);
            }
        }
    }
    public void stopPlay(){
        if (isRtc){
            rtcview.stopPlay();
        }else{
            videoview.pause();
        }
    }
    /**
     * Each player is stopped or paused before it is released.
     */
    public void releasePlay(){
        if (isRtc){
            rtcview.stopPlay();
            rtcview.releasePlay();
        }else{
            videoview.pause();
            videoview.release();
        }
    }

    public boolean isFullScreen() {
        if (isRtc){
            return rtcview.isFullScreen();
        }else{
            return videoview.isFullScreen();
        }
    }

    /**
     * The two players use different toggles; the video one goes through LiveVideoView's
     * controller, so setPlayInfo must have run.
     */
    public void startFullScreen(){
        if (isRtc){
            rtcview.switchSmallAndFullScreen();
        }else{
            videoview.doStartStopFullScreen();
        }
    }

    private OnSendMessageListener mOnSendMessageListener;
    public void setOnSendMessageListener(OnSendMessageListener mOnSendMessageListener) {
        this.mOnSendMessageListener = mOnSendMessageListener;
    }
    public interface OnSendMessageListener{
        void sendMessage(int type, String content);
    }

    public interface OnFullScreenStateChange{
        void onChange(boolean isFullScreen);
    }

    private OnFullScreenStateChange mOnFullScreenStateChange;
    /**
     * The wrappers call the parameter directly, so the listener stays bound to the player active
     * now; changing isRtc later does not move it.
     */
    public void setOnFullScreenStateChange(OnFullScreenStateChange listener){
        mOnFullScreenStateChange=listener;
        if (isRtc){
            rtcview.setOnFullScreenStateChange(new WebRTCView.OnFullScreenStateChange() {
                @Override
                public void onChange(boolean isFullScreen) {
                    listener.onChange(isFullScreen);
                }
            });

        }else{
            videoview.setOnFullScreenStateChange(new LiveVideoView.OnFullScreenStateChange() {
                @Override
                public void onChange(boolean isFullScreen) {
                    listener.onChange(isFullScreen);
                }
            });

        }
    }
}
