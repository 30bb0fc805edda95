/*
 * Inflates and drives the player's control overlay: a top bar, a bottom bar and a lock button that
 * appear when the root is tapped and hide after three idle seconds. getView must run first, since
 * it assigns every view field and listener. showUI and hideUI share the isShow, isFullScreen,
 * isLock and timer state, and setFullScreen and setVisibility route through them. The back and
 * full-screen buttons only report to the switch callback.
 */
package com.learn.webrtcview;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 自定义播放器的控制界面
 */
public class WebRTCController {

    private Context mContext;

    /**
     * 逻辑：显示后3秒无任何操作情况下消失
     */
    private RelativeLayout root;
    private LinearLayout lyTop;
    private LinearLayout lyBottom;

    private ImageView ivBack;
    private ImageView ivLock;
    private ImageView ivFullScreen;
    private TextView tvTitle;

    /**
     * 监听UI状态回调
     */
    private WebRTCView.OnUIStatusChange onUIStatusChange;

    private TimeCountShowOrDissmiss timeCount;
    private OnSwitchFullScreenCallBack onSwitchFullScreenCallBack;

    private boolean isShow = false;
    private boolean isFullScreen = false;
    /**
     * 锁屏开关
     */
    private boolean isLock = false;
    /**
     * 控制在小屏的时候是否显示全屏按钮
     */
    private boolean isShowFullScreen = true;

    public WebRTCController(Context context) {
        this.mContext = context;
    }

    public View getView() {
        // A null parent means the XML root's layout attributes are ignored, and the caller sizes
        // the view when adding it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.web_rtc_controller, null);
        root = view.findViewById(R.id.root);
        lyTop = view.findViewById(R.id.ly_top);
        lyBottom = view.findViewById(R.id.ly_bottom);

        ivBack = view.findViewById(R.id.iv_back);
        ivLock = view.findViewById(R.id.iv_lock);
        ivFullScreen = view.findViewById(R.id.iv_fullscreen);
        tvTitle = view.findViewById(R.id.tv_title);
        //初始化时不显示
        root.setVisibility(View.GONE);

        root.setOnClickListener(v -> {
            if (isShow) {
                hideUI();
            } else {
                showUI();
            }
        });

        ivBack.setOnClickListener(v -> {
            if (onSwitchFullScreenCallBack != null) {
                onSwitchFullScreenCallBack.onSwitch();
            }
        });

        ivFullScreen.setOnClickListener(v -> {
            if (onSwitchFullScreenCallBack != null) {
                onSwitchFullScreenCallBack.onSwitch();
            }
        });

        // Toggling the lock while the controls are shown restarts the display. The pending hide
        // timer is cancelled and showUI runs again, so the top bar is re-evaluated against the new
        // lock state and the three-second countdown starts over.
        ivLock.setOnClickListener(v -> {
            isLock = !isLock;
            ivLock.setImageResource(isLock ? R.drawable.img_lock : R.drawable.img_unlock);

            if (isShow) {
                if (timeCount != null) {
                    timeCount.cancel();
                    timeCount = null;
                }
                showUI();
            }
        });
        return view;
    }

    /**
     * In full screen the lock button shows, and the top bar shows only when unlocked. In the small
     * player the top bar and lock are hidden and the bottom bar follows isShowFullScreen. Only the
     * full-screen branch notifies onUIStatusChange.show.
     */
    private void showUI() {
        // 3000 ms in total with 1000 ms ticks; only onFinish acts, calling hideUI once three
        // seconds have passed.
        timeCount = new TimeCountShowOrDissmiss(3000, 1000);
        timeCount.start();
        isShow = true;
        if (isFullScreen) {
            if (isLock) {
                lyTop.setVisibility(View.GONE);
            } else {
                lyTop.setVisibility(View.VISIBLE);
            }
            ivLock.setVisibility(View.VISIBLE);
            if (onUIStatusChange != null) {
                onUIStatusChange.show();
            }
        } else {
            lyTop.setVisibility(View.GONE);
            ivLock.setVisibility(View.GONE);
            lyBottom.setVisibility(isShowFullScreen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The timer is cancelled and dropped before hiding, so the countdown just cancelled cannot
     * fire later. The hide listener is told on every call, in either screen mode.
     */
    private void hideUI() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        isShow = false;
        lyTop.setVisibility(View.GONE);
        ivLock.setVisibility(View.GONE);
        lyBottom.setVisibility(View.GONE);
        if (onUIStatusChange != null) {
            onUIStatusChange.hide();
        }
    }

    /**
     * Stores the mode and redraws the controls for it. Both branches end in showUI, so the call
     * leaves isShow true with a fresh countdown even if the controls were hidden.
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isShow) {
            hideUI();
            showUI();
        } else {
            showUI();
        }
    }

    public void setShowFullScreen(boolean showFullScreen) {
        isShowFullScreen = showFullScreen;
    }

    /**
     * Unlike showUI and hideUI, this also shows or hides the root. The root stays visible after
     * the timer hides the bars, so a tap on it can bring them back.
     */
    public void setVisibility(boolean isShow) {
        root.setVisibility(isShow ? View.VISIBLE : View.GONE);
        this.isShow = isShow;
        if (isShow) {
            showUI();
        } else {
            hideUI();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置锁屏按钮的位置
     *
     * @param left true 左，false 右
     */
    public void setLockLeft(boolean left) {
        // Assumes getView has run and that ivLock sits in a RelativeLayout, as the cast requires.
        // The opposite alignment rule is removed so the left and right rules never both apply.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLock.getLayoutParams();
        if (left) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        ivLock.setLayoutParams(params);
    }

    public void setOnUIStatusChange(WebRTCView.OnUIStatusChange onUIStatusChange) {
        this.onUIStatusChange = onUIStatusChange;
    }

    public void setOnSwitchFullScreenCallBack(OnSwitchFullScreenCallBack onSwitchFullScreenCallBack) {
        this.onSwitchFullScreenCallBack = onSwitchFullScreenCallBack;
    }

    /**
     * 切换小屏、全屏的回调
     */
    public interface OnSwitchFullScreenCallBack {
        void onSwitch();
    }

    /**
     * UI的显示与隐藏
     */
    class TimeCountShowOrDissmiss extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCountShowOrDissmiss(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            hideUI();
        }
    }
}
