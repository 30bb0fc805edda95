/*
 * Plays one local video file full screen with ExoPlayer, using the kid, path and name extras sent
 * by Activity_SubDetails. initView sets up the controller, source, player factory, state listener
 * and progress manager before starting playback. The listener closes the screen on error or
 * completion. onPause stores the watched percentage for kid through DowlandControll.
 */
package com.dorlalio.kfpt.ui.home_mine.my_download;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dorlalio.kfpt.player.LocalPlayer_FullScreen.BaseVideoActivity;
import com.dorlalio.kfpt.player.LocalPlayer_FullScreen.FullScreenController;
import com.dorlalio.kfpt.player.LocalPlayer_FullScreen.FullScreenVideoView;
import com.dorlalio.kfpt.player.ProgressManagerImpl;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.tools.Utils;

public class FullScreenActivity extends BaseVideoActivity<FullScreenVideoView> {
    FullScreenController controller;
    private Intent intent;
    String kid = "";

    @Override
    protected View getContentView() {
        // initView works on mVideoView, so this must run before initView.
        mVideoView = new FullScreenVideoView(this);
        return mVideoView;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        super.initView();
        kid = intent.getStringExtra("kid");

        controller = new FullScreenController(this);
        controller.setTitle(intent.getStringExtra("name"));
        mVideoView.setVideoController(controller);
        mVideoView.setScreenScale(VideoView.SCREEN_SCALE_DEFAULT);

        //step2：设置数据源
        mVideoView.setUrl(intent.getStringExtra("path"));

        //step3：切换MediaPlayer为ExoPlayer
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create(FullScreenActivity.this));
        mVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        ProgressManagerImpl progressManager = new ProgressManagerImpl();
        progressManager.setContext(FullScreenActivity.this);
        mVideoView.setProgressManager(progressManager);
        // Playback starts only after the source, factory, listener and progress manager are set,
        // so each applies from the first frame.
        mVideoView.start();

    }

    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            switch (playerState) {
                case VideoView.PLAYER_NORMAL:
                    break;
                // On API 28 and later, content may extend into short-edge display cutouts. The
                // layout-fullscreen flag then lets the view draw behind system bars.
                case VideoView.PLAYER_FULL_SCREEN:
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    break;
            }

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                // Shows an error toast, closes the screen and releases the player.
                case VideoView.STATE_ERROR:

                    Utils.showtoast(FullScreenActivity.this, "播放视频文件出错");
                    finish();
                    mVideoView.release();
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    Utils.showtoast(FullScreenActivity.this, "播放完毕");
                    finish();
                    break;
            }

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Saves progress only when both values from the controller are non-empty. The percentage
        // is truncated: 45000 of 180000 gives 25. A zero total makes the double division Infinity
        // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        if (controller != null && (!Utils.isEmpty(controller.get_progress() + "") && !Utils.isEmpty(controller.gettotal_progress() + ""))) {
            double dou_progress = Double.parseDouble(controller.get_progress() + "");
            double total_dou_progress = Double.parseDouble(controller.gettotal_progress());
            Log.i("testtest", controller.get_progress() + "-" + controller.gettotal_progress());
            int percent = (int) (((dou_progress * 100) / total_dou_progress));
            // The record is updated only when kid, which defaults to "", passes the non-empty
            // check.
            if (!Utils.isEmpty(kid + "")) {
                DowlandControll.getInstance(this).updateCourseProgree(kid, percent);
            }
        }

    }

}
