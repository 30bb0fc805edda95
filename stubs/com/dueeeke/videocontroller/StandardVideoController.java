// Stand-in for com.dueeeke.videocontroller.StandardVideoController (dkplayer 3.x fork), which no
// Maven registry serves: the standard controls over a VideoView - title and back in full screen,
// play/pause, seek bar and times (hidden for live), full-screen toggle, a lock for full screen
// whose side can be chosen, a playback-speed list, loading/error/replay states - plus the current
// position and duration in seconds for the app's progress reports.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends BaseVideoController implements View.OnClickListener {

    /** Told when the controls hide, and when they show in full screen. */
    public interface OnUIStatusChange {
        void hide();

        void show();
    }

    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public boolean mIsLive;
    /** For live: whether the full-screen button shows in the normal (small) player. */
    protected boolean isLiveShowFullScreen = true;
    protected boolean mIsLocked;
    protected boolean mIsDragging;

    protected LinearLayout mTopContainer;
    protected LinearLayout mBottomContainer;
    protected TextView mTitle;
    protected TextView mBack;
    protected ImageView mPlayButton;
    protected TextView mCurrTime;
    protected TextView mTotalTime;
    protected SeekBar mSeekBar;
    protected TextView mFullScreenButton;
    protected TextView mLockButton;
    protected ProgressBar mLoading;
    protected TextView mStatusView;
    protected TextView mSpeedView;
    protected LinearLayout mSpeedList;
    protected LinearLayout mRateList;

    private OnUIStatusChange mOnUIStatusChange;
    private String mProgress = "";
    private String mTotalProgress = "";
    private float mSpeed = 1.0f;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mTopContainer = mControllerView.findViewById(R.id.dk_top_container);
        mBottomContainer = mControllerView.findViewById(R.id.dk_bottom_container);
        mTitle = mControllerView.findViewById(R.id.dk_title);
        mBack = mControllerView.findViewById(R.id.dk_back);
        mPlayButton = mControllerView.findViewById(R.id.dk_play);
        mCurrTime = mControllerView.findViewById(R.id.dk_curr_time);
        mTotalTime = mControllerView.findViewById(R.id.dk_total_time);
        mSeekBar = mControllerView.findViewById(R.id.dk_seek);
        mFullScreenButton = mControllerView.findViewById(R.id.dk_fullscreen);
        mLockButton = mControllerView.findViewById(R.id.dk_lock);
        mLoading = mControllerView.findViewById(R.id.dk_loading);
        mStatusView = mControllerView.findViewById(R.id.dk_status);
        mSpeedView = mControllerView.findViewById(R.id.tv_yibei);
        mSpeedList = mControllerView.findViewById(R.id.ly_beisu);
        mRateList = mControllerView.findViewById(R.id.ly_rate);

        mControllerView.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mPlayButton.setOnClickListener(this);
        mFullScreenButton.setOnClickListener(this);
        mLockButton.setOnClickListener(this);
        mStatusView.setOnClickListener(this);
        mSpeedView.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mMediaPlayer != null) {
                    long duration = mMediaPlayer.getDuration();
                    mCurrTime.setText(stringForTime((int) (duration * progress / seekBar.getMax())));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsDragging = true;
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsDragging = false;
                if (mMediaPlayer != null) {
                    long duration = mMediaPlayer.getDuration();
                    mMediaPlayer.seekTo(duration * seekBar.getProgress() / seekBar.getMax());
                }
                show();
            }
        });
        for (float speed : SPEEDS) {
            TextView item = new TextView(getContext());
            item.setText(speedText(speed));
            item.setTextColor(0xFFFFFFFF);
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setTag(speed);
            item.setOnClickListener(v -> {
                setSpeed((Float) v.getTag());
                mSpeedList.setVisibility(GONE);
            });
            mSpeedList.addView(item);
        }
    }

    private static String speedText(float speed) {
        return speed + "X";
    }

    private void setSpeed(float speed) {
        mSpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSpeed(speed);
        }
        mSpeedView.setText(speedText(speed));
        markSpeed();
    }

    private void markSpeed() {
        for (int i = 0; i < mSpeedList.getChildCount(); i++) {
            View child = mSpeedList.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(Float.valueOf(mSpeed).equals(child.getTag()) ? 0xFF0287FF : 0xFFFFFFFF);
            }
        }
    }

    /** Back to normal speed. */
    public void init_speed() {
        setSpeed(1.0f);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** Live stream: no seek bar, times or speed. */
    public void setLive() {
        mIsLive = true;
        mSeekBar.setVisibility(GONE);
        mCurrTime.setVisibility(GONE);
        mTotalTime.setVisibility(GONE);
        mSpeedView.setVisibility(GONE);
        updateFullScreenButton();
    }

    /** "1" puts the lock button on the right side, anything else on the left. */
    public void setLockPosStatus(String status) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
        lp.gravity = ("1".equals(status) ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL;
        mLockButton.setLayoutParams(lp);
    }

    public void setOnUIStatusChange(OnUIStatusChange onUIStatusChange) {
        mOnUIStatusChange = onUIStatusChange;
    }

    /** Shows the controls after switching to full screen. */
    public void fullScreenShow() {
        show();
    }

    /** Switches between full screen and the normal player. */
    public void startFullScreen() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
        }
    }

    public void StopFullScreen() {
        if (mMediaPlayer != null && mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        }
    }

    /** Current position in whole seconds, "" before the first progress update. */
    public String get_progress() {
        return mProgress;
    }

    /** Duration in whole seconds, "" before the first progress update. */
    public String gettotal_progress() {
        return mTotalProgress;
    }

    @Override
    public void onClick(View v) {
        if (v == mControllerView) {
            if (mShowing) {
                hide();
            } else {
                show();
            }
            return;
        }
        int id = v.getId();
        if (id == R.id.dk_play) {
            if (mMediaPlayer == null) return;
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
            show();
        } else if (id == R.id.dk_fullscreen) {
            startFullScreen();
        } else if (id == R.id.dk_back) {
            StopFullScreen();
        } else if (id == R.id.dk_lock) {
            mIsLocked = !mIsLocked;
            mLockButton.setText(mIsLocked ? "\u89e3\u9501" : "\u9501\u5b9a");
            show();
        } else if (id == R.id.dk_status) {
            if (mMediaPlayer != null) {
                mStatusView.setVisibility(GONE);
                mMediaPlayer.replay();
            }
        } else if (id == R.id.tv_yibei) {
            mRateList.setVisibility(GONE);
            markSpeed();
            mSpeedList.setVisibility(mSpeedList.getVisibility() == VISIBLE ? GONE : VISIBLE);
            show(0);
        }
    }

    @Override
    public void show() {
        show(mDefaultTimeout);
    }

    @Override
    protected void show(int timeout) {
        super.show(timeout);
        boolean full = mCurrentPlayerState == VideoView.PLAYER_FULL_SCREEN;
        mLockButton.setVisibility(full ? VISIBLE : GONE);
        if (mIsLocked && full) {
            mTopContainer.setVisibility(GONE);
            mBottomContainer.setVisibility(GONE);
        } else {
            mTopContainer.setVisibility(full ? VISIBLE : GONE);
            mBottomContainer.setVisibility(VISIBLE);
        }
        if (full && mOnUIStatusChange != null) {
            mOnUIStatusChange.show();
        }
    }

    @Override
    public void hide() {
        super.hide();
        mTopContainer.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
        mLockButton.setVisibility(GONE);
        mSpeedList.setVisibility(GONE);
        if (mOnUIStatusChange != null) {
            mOnUIStatusChange.hide();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mIsLocked && mCurrentPlayerState == VideoView.PLAYER_FULL_SCREEN) {
            // A locked screen ignores back; the controls show so it can be unlocked.
            show();
            return true;
        }
        return false;
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        mBack.setVisibility(full ? VISIBLE : GONE);
        if (!full) {
            mIsLocked = false;
            mLockButton.setText("\u9501\u5b9a");
            mLockButton.setVisibility(GONE);
            mTopContainer.setVisibility(GONE);
            mSpeedList.setVisibility(GONE);
            mRateList.setVisibility(GONE);
        }
        updateFullScreenButton();
        if (mShowing) {
            show();
        }
    }

    private void updateFullScreenButton() {
        boolean full = mCurrentPlayerState == VideoView.PLAYER_FULL_SCREEN;
        mFullScreenButton.setText(full ? "\u9000\u51fa\u5168\u5c4f" : "\u5168\u5c4f");
        mFullScreenButton.setVisibility(!full && mIsLive && !isLiveShowFullScreen ? GONE : VISIBLE);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                mLoading.setVisibility(GONE);
                mStatusView.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                // The last position and duration stay readable after release for progress reports.
                hide();
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                mStatusView.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mLoading.setVisibility(GONE);
                mStatusView.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                if (mMediaPlayer != null && mSpeed != 1.0f) {
                    mMediaPlayer.setSpeed(mSpeed);
                }
                if (mShowing) show();
                break;
            case VideoView.STATE_PAUSED:
                setProgress();
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                show(0);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setProgress();
                mLoading.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                mStatusView.setText("\u91cd\u65b0\u64ad\u653e");
                mStatusView.setVisibility(VISIBLE);
                hide();
                break;
            case VideoView.STATE_ERROR:
                mLoading.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                mStatusView.setText("\u64ad\u653e\u51fa\u9519\uff0c\u70b9\u51fb\u91cd\u8bd5");
                mStatusView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int setProgress() {
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (duration > 0) {
            mSeekBar.setProgress((int) ((long) position * mSeekBar.getMax() / duration));
        }
        mSeekBar.setSecondaryProgress(mMediaPlayer.getBufferedPercentage() * mSeekBar.getMax() / 100);
        mCurrTime.setText(stringForTime(position));
        mTotalTime.setText(stringForTime(duration));
        mProgress = String.valueOf(position / 1000);
        mTotalProgress = String.valueOf(duration / 1000);
        return position;
    }
}
