// Stand-in for com.dueeeke.videoplayer.controller.BaseVideoController (dkplayer 3.x fork), which no
// Maven registry serves: the base of the controls laid over a VideoView. It inflates the layout of
// getLayoutId() into mControllerView, shows the controls for a while and hides them again, and
// refreshes the progress every second while the video plays.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

public abstract class BaseVideoController extends FrameLayout {
    protected android.view.View mControllerView;
    /** The VideoView this controller drives. */
    protected MediaPlayerControl mMediaPlayer;
    protected boolean mShowing;
    /** How long the controls stay up without a touch, in ms. */
    protected int mDefaultTimeout = 4000;
    protected int mCurrentPlayState = VideoView.STATE_IDLE;
    protected int mCurrentPlayerState = VideoView.PLAYER_NORMAL;

    protected final Runnable mFadeOut = this::hide;

    protected final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        addView(mControllerView);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (playState == VideoView.STATE_PLAYING) {
            removeCallbacks(mShowProgress);
            post(mShowProgress);
        } else if (playState == VideoView.STATE_IDLE) {
            removeCallbacks(mShowProgress);
        }
    }

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }

    public void show() {
        show(mDefaultTimeout);
    }

    protected void show(int timeout) {
        mShowing = true;
        removeCallbacks(mFadeOut);
        if (timeout > 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    public void hide() {
        mShowing = false;
        removeCallbacks(mFadeOut);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** Reads the position from the player and shows it; returns the position in ms. */
    protected int setProgress() {
        return mMediaPlayer == null ? 0 : (int) mMediaPlayer.getCurrentPosition();
    }

    /** Lets the controller use a back press (e.g. while locked); false hands it on. */
    public boolean onBackPressed() {
        return false;
    }

    protected String stringForTime(int timeMs) {
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mFadeOut);
        removeCallbacks(mShowProgress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            post(mShowProgress);
        }
    }
}
