/*
 * Bound service owning one MediaRecorder at a time. The client binds, gets the service from
 * MyBinder, sets a Callback and then calls startRecording. stopRecording runs on unbind and again
 * on destroy while a recorder remains. A non-null mRecorder is what marks a recording in progress,
 * and start and stop share the file path and start time.
 */
package com.dorlalio.kfpt.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.File;

/**
 * Records the microphone while a client is bound. Binding and calling startRecording() starts a
 * recording; unbinding stops it and reports the file through the Callback: doback(path) for a
 * usable recording, doback2() when it was too short (the file is deleted).
 */
public class RecordingService extends Service {

    private static final String TAG = "RecordingService";
    /** Recordings shorter than this (ms) are discarded. */
    private static final long MIN_DURATION = 1000;

    public interface Callback {
        void startRecording();

        void doback(String string);

        void doback2();
    }

    public class MyBinder extends Binder {
        public RecordingService getService() {
            return RecordingService.this;
        }
    }

    private final MyBinder binder = new MyBinder();
    private Callback callback;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartingTimeMillis = 0;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopRecording();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (mRecorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    public void startRecording() {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is then used instead.
        File dir = getExternalFilesDir("record");
        if (dir == null) {
            dir = new File(getFilesDir(), "record");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mFilePath = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder and file before prepare(),
            // then start(). Changing the order makes the calls throw IllegalStateException.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setAudioChannels(1);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartingTimeMillis = System.currentTimeMillis();
            if (callback != null) {
                callback.startRecording();
            }
        } catch (Exception e) {
            Log.e(TAG, "startRecording failed", e);
            // Clearing mRecorder here makes a later stopRecording return at once. The callback
            // then receives an empty string instead of a file path.
            mRecorder.release();
            mRecorder = null;
            mStartingTimeMillis = 0;
            if (callback != null) {
                callback.doback("");
            }
        }
    }

    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        // Example: stopping 800 ms after start gives elapsed 800, below MIN_DURATION of 1000, so
        // the file is deleted and doback2 fires; at 1500 ms, doback gets the path.
        long elapsed = System.currentTimeMillis() - mStartingTimeMillis;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no valid data was recorded
            ok = false;
        }
        // Release runs whether or not stop() succeeded, and clearing the field makes a second call
        // a no-op.
        mRecorder.release();
        mRecorder = null;
        if (!ok || elapsed < MIN_DURATION) {
            new File(mFilePath).delete();
            if (callback != null) {
                callback.doback2();
            }
        } else if (callback != null) {
            callback.doback(mFilePath);
        }
    }
}
