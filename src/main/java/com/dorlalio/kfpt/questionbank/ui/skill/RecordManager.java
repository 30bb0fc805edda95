/*
 * Helper calls for recording and playing back audio answers; the class keeps no state of its own.
 * Recording is delegated to RecordingService through binding: startRecord binds and keeps the
 * screen on, and stopRecord unbinds and clears that flag, so the same ServiceConnection must be
 * passed to both. The playback methods act on a MediaPlayer the caller holds: preparPlayRecord
 * builds one, startPlayRecord and stopPlayRecord check null and playing state, and releaseRecord
 * frees it.
 */
package com.dorlalio.kfpt.questionbank.ui.skill;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.dorlalio.kfpt.service.RecordingService;

import java.io.File;

public class RecordManager {

    //检查存储录音的路径
    public void checkRecordFolder(Context context) {
        // The record folder sits under the app's external files directory; mkdir creates only this
        // last level.
        File fileFolder = new File(context.getExternalFilesDir("").toString() + "/record/");
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
    }
    //************************录制************************************

    /**
     * 启动录音
     *
     * @param mContext
     * @param mActivity
     * @param connection
     */
    public void startRecord(Context mContext, Activity mActivity, ServiceConnection connection) {
        Intent intent = new Intent(mContext, RecordingService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, so the service lives as long
        // as the binding.
        mActivity.bindService(intent, connection, Service.BIND_AUTO_CREATE);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 停止录音
     *
     * @param mActivity
     * @param connection
     */
    public void stopRecord(Activity mActivity, ServiceConnection connection) {
        mActivity.unbindService(connection);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //************************录制结束************************************
    //************************播放************************************
    //统一的音频释放
    public MediaPlayer releaseRecord(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Setting the parameter to null has no effect on the caller's variable, so callers
            // store the result, e.g. player = releaseRecord(player).
            mediaPlayer = null;
        }
        return mediaPlayer;
    }

    //统一的音频准备播放
    public MediaPlayer preparPlayRecord(String record) {
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(record);
            // prepare is synchronous; on any exception the trace is printed and whatever player
            // was created is still returned, so a non-null result does not by itself mean it was
            // prepared.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    //统一的音频播放方法
    public void startPlayRecord(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            // A call while already playing does nothing, so repeated taps do not restart playback.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    //统一的音频停止方法
    public void stopPlayRecord(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // After stop a MediaPlayer must be prepared again before start will play it.
                mediaPlayer.stop();

            }
        }
    }

    //************************播放************************************
}
