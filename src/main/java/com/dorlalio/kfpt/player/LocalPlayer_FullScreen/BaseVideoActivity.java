package com.dorlalio.kfpt.player.LocalPlayer_FullScreen;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Screen holding one video player: the subclass makes the content view (and mVideoView) in
 * getContentView or names a layout in getLayoutResId, sets the player up in initView; the player
 * follows the screen's pause, resume and destroy, and gets the back key first.
 */
public class BaseVideoActivity<T extends VideoView> extends AppCompatActivity {

    protected T mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View contentView = getContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        initView();
    }

    protected View getContentView() {
        return null;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
