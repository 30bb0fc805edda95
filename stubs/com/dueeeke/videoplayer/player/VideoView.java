// Stand-in for com.dueeeke.videoplayer.player.VideoView (dkplayer 3.x fork), which no Maven
// registry serves: a FrameLayout that plays one url with an AbstractPlayer (android.media.MediaPlayer
// unless a factory says otherwise) into a TextureView, hosts a controller, can take over the
// activity's content view for full screen, remembers positions through a ProgressManager and
// reports player/playback state changes to its listeners.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected AbstractPlayer mMediaPlayer;
    protected PlayerFactory mPlayerFactory;
    protected BaseVideoController mVideoController;
    protected String mCurrentUrl;
    /** Position to resume at once the player is prepared (set by getCurrentPosition and the ProgressManager). */
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected int mCurrentScreenScale = SCREEN_SCALE_DEFAULT;
    protected ProgressManager mProgressManager;
    protected List<OnVideoViewStateChangeListener> mOnVideoViewStateChangeListeners;

    /** Holds the picture and the controller; moved to the activity's content view in full screen. */
    protected final FrameLayout mPlayerContainer;
    private RenderTextureView mRenderView;
    private View mFullScreenAddView;
    private int mOrientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int mSystemUiBeforeFullScreen;
    private float mSpeed = 1f;
    private int mVideoWidth;
    private int mVideoHeight;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(0xFF000000);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setProgressManager(ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
        if (mRenderView != null) {
            mRenderView.setScreenScale(screenScale);
        }
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this);
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayerState(mCurrentPlayerState);
            controller.setPlayState(mCurrentPlayState);
        }
    }

    /** View laid over the picture while in full screen only. */
    public void setFullScreenAddView(View view) {
        if (mFullScreenAddView != null && mFullScreenAddView.getParent() == mPlayerContainer) {
            mPlayerContainer.removeView(mFullScreenAddView);
        }
        mFullScreenAddView = view;
        if (view != null && isFullScreen()) {
            attachFullScreenAddView();
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (mOnVideoViewStateChangeListeners == null) {
            mOnVideoViewStateChangeListeners = new ArrayList<>();
        }
        if (!mOnVideoViewStateChangeListeners.contains(listener)) {
            mOnVideoViewStateChangeListeners.add(listener);
        }
    }

    /** Replaces all listeners with this one. */
    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        clearOnVideoViewStateChangeListeners();
        addOnVideoViewStateChangeListener(listener);
    }

    public void clearOnVideoViewStateChangeListeners() {
        if (mOnVideoViewStateChangeListeners != null) {
            mOnVideoViewStateChangeListeners.clear();
        }
    }

    /**
     * Starts playback from idle, or resumes a prepared/paused player.
     */
    @Override
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mMediaPlayer == null) {
            startPlay();
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        } else if (mCurrentPlayState == STATE_ERROR) {
            replay();
        }
    }

    /** Creates the player and the picture and starts preparing the current url. */
    protected void startPlay() {
        if (mCurrentUrl == null || mCurrentUrl.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (mProgressManager != null) {
            mCurrentPosition = mProgressManager.getSavedProgress(mCurrentUrl);
        }
        initPlayer();
        addDisplay();
        startPrepare(false);
    }

    protected void initPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = mPlayerFactory != null ? mPlayerFactory.createPlayer(getContext())
                : new AndroidMediaPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        mMediaPlayer.setSpeed(mSpeed);
    }

    /** Puts a fresh TextureView for the picture under the controller. */
    protected void addDisplay() {
        if (mMediaPlayer == null) return;
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView.release();
        }
        mRenderView = new RenderTextureView(getContext(), mMediaPlayer);
        mRenderView.setScreenScale(mCurrentScreenScale);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
        }
        mPlayerContainer.addView(mRenderView, 0,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Hands the current url to the player and prepares it; reset first when the player has played
     * something before (e.g. a definition switch).
     */
    protected void startPrepare(boolean reset) {
        if (mMediaPlayer == null) return;
        if (reset) {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setDataSource(mCurrentUrl);
        // a bad source reports the error, and the error handler may have released the player
        if (mCurrentPlayState == STATE_ERROR || mMediaPlayer == null) return;
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
    }

    protected void startInPlaybackState() {
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
        saveProgress();
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mCurrentPlayState == STATE_IDLE && mMediaPlayer == null) return;
        saveProgress();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView.release();
            mRenderView = null;
        }
        mCurrentPosition = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        setKeepScreenOn(false);
        setPlayState(STATE_IDLE);
    }

    @Override
    public void replay() {
        mCurrentPosition = 0;
        if (mMediaPlayer == null) {
            startPlay();
            return;
        }
        addDisplay();
        startPrepare(true);
    }

    private void saveProgress() {
        if (mProgressManager != null && mMediaPlayer != null && isInPlaybackState()
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED) {
            mProgressManager.saveProgress(mCurrentUrl, mMediaPlayer.getCurrentPosition());
        }
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
        }
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    /** Current position in ms; also kept so a new prepare of the url resumes from it. */
    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            return mCurrentPosition;
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    // ---- full screen ----

    @Override
    public void startFullScreen() {
        if (isFullScreen()) return;
        Activity activity = scanForActivity(getContext());
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        mOrientationBeforeFullScreen = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        View decor = activity.getWindow().getDecorView();
        mSystemUiBeforeFullScreen = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        removeView(mPlayerContainer);
        content.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        attachFullScreenAddView();
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        if (!isFullScreen()) return;
        Activity activity = scanForActivity(getContext());
        if (mFullScreenAddView != null && mFullScreenAddView.getParent() == mPlayerContainer) {
            mPlayerContainer.removeView(mFullScreenAddView);
        }
        if (mPlayerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        }
        // Back under any views the subclass added on top of the picture.
        addView(mPlayerContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity != null) {
            activity.setRequestedOrientation(mOrientationBeforeFullScreen);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiBeforeFullScreen);
        }
        setPlayerState(PLAYER_NORMAL);
    }

    private void attachFullScreenAddView() {
        if (mFullScreenAddView == null) return;
        if (mFullScreenAddView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mFullScreenAddView.getParent()).removeView(mFullScreenAddView);
        }
        mPlayerContainer.addView(mFullScreenAddView);
    }

    @Override
    public boolean isFullScreen() {
        return mCurrentPlayerState == PLAYER_FULL_SCREEN;
    }

    /** Leaves full screen if in it; returns whether the back press was used for that. */
    public boolean onBackPressed() {
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- states ----

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnVideoViewStateChangeListeners != null) {
            for (OnVideoViewStateChangeListener l : new ArrayList<>(mOnVideoViewStateChangeListeners)) {
                if (l != null) l.onPlayStateChanged(playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnVideoViewStateChangeListeners != null) {
            for (OnVideoViewStateChangeListener l : new ArrayList<>(mOnVideoViewStateChangeListeners)) {
                if (l != null) l.onPlayerStateChanged(playerState);
            }
        }
    }

    // ---- player events ----

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mMediaPlayer != null && mCurrentPosition > 0) {
            mMediaPlayer.seekTo(mCurrentPosition);
        }
        if (mMediaPlayer != null && mCurrentPlayState == STATE_PREPARED) {
            mMediaPlayer.start();
            setKeepScreenOn(true);
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                if (isPlaying()) setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        if (mProgressManager != null) {
            mProgressManager.saveProgress(mCurrentUrl, 0);
        }
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        if (mRenderView != null) {
            mRenderView.setVideoSize(width, height);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        saveProgress();
    }
}
