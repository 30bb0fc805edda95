/*
 * Replay player on the library's VideoView that resumes from a saved position, switches between
 * definition URLs and reports watch progress. setPlayInfo builds a PlayBackController, loads any
 * definition map and registers a state listener. On prepare, that listener seeks to the position
 * given by setPlayProgress. It also signals play and reports progress on completion. stopPlay and
 * releasePlay report too, and each report rewrites the saved position so a later prepare resumes
 * there. The controller reads definition names through DefinitionMediaPlayerControl and calls
 * switchDefinition back.
 */
package com.dorlalio.kfpt.player;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.LinkedHashMap;

/**
 * 回看
 */

public class PlayBackView extends VideoView implements DefinitionMediaPlayerControl {
    private  PlayBackController controller;

    /**
     * A null or empty map turns the definition button off. Otherwise the map's first value goes
     * into mCurrentUrl before setUrl(src) runs. setPlayProgress should be called before playback
     * is prepared so the seek uses it.
     */
    public void setPlayInfo(String src,String teacherName,boolean isShowSpeed,LinkedHashMap<String, String> backUrls){
        controller = new PlayBackController(getContext());
        controller.setTitle(teacherName);
        controller.setShowSpeed(isShowSpeed);
        if (backUrls != null && backUrls.size()!=0) {
            controller.setShowRate(true);
            setDefinitionVideos(backUrls);
        } else {
            controller.setShowRate(false);
        }
        setVideoController(controller);
        setScreenScale(SCREEN_SCALE_16_9);
        setUrl(src);
        addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
    }

    public PlayBackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayBackView(@NonNull Context context) {
        this(context, null);
    }

    public PlayBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void start() {
        super.start();
    }

    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            switch (playerState) {
                case VideoView.PLAYER_NORMAL:
                    // Both modes use short-edge cutout handling on Android P and later.
                    // setSystemUiVisibility replaces the whole flag set, toggling between a light
                    // status bar and full-screen layout. Unlike the live view, no outside listener
                    // is told of the change.
                    WindowManager.LayoutParams attrsNormal = ((Activity) getContext()).getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrsNormal.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    ((Activity) getContext()).getWindow().setAttributes(attrsNormal);
                    ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
                case VideoView.PLAYER_FULL_SCREEN:
                    WindowManager.LayoutParams attrsFull = ((Activity) getContext()).getWindow().getAttributes();
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attrsFull.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    ((Activity) getContext()).getWindow().setAttributes(attrsFull);
                    ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARED: // 准备完成，跳到上次的进度
                    // rate is a percentage and second a position in seconds, so seekTo receives
                    // milliseconds. Example: rate 40 and second 95 seek to 95000. A rate of 99 or
                    // more counts as finished and playback starts again from 0.
                    if (rate < 99) {
                        seekTo(second * 1000);
                    } else {
                        seekTo(0);
                    }
                    break;
                case VideoView.STATE_PLAYING: // 播放中
                    if (mOnPlayerStateChange!=null) {
                        mOnPlayerStateChange.play();
                    }                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED: // 播放完成
                    uploadVideoViewProgress();
                    break;
            }
        }
    };

    private int rate = 0; //百分比
    private int second = 0; //秒数
    /**
     * Values set here are later overwritten by each progress report, so they only matter for the
     * first prepare.
     */
    public void setPlayProgress(int rate, int second) {
        this.rate = rate;
        this.second = second;
    }
    /**
     * Progress is read from the controller before pausing, so the reported position is the one at
     * stop time.
     */
    public void stopPlay(){
        uploadVideoViewProgress();
        pause();
    }
    public void releasePlay(){
        uploadVideoViewProgress();
        pause();
        release();
    }
    /**
     * Reports only when the controller's position and total strings are non-empty and not "0" and
     * a listener is set. In any other case rate and second stay unchanged. rate is the truncated
     * percentage: position "30" of total "120" gives 25, and second becomes 30. Integer.valueOf
     * needs the position to be a whole-number string, although the percentage uses parseDouble.
     */
    private void uploadVideoViewProgress() {
        String currentRate = "";
        String currentPos = "";
        if (controller != null && !TextUtils.isEmpty(controller.gettotal_progress()) && !TextUtils.isEmpty(controller.get_progress())&& !controller.gettotal_progress().equals("0") && !controller.get_progress().equals("0")) {
            currentRate = "" + ((new Double((Double.parseDouble("" + controller.get_progress())) / Double.parseDouble(controller.gettotal_progress()) * 100)).intValue());
            currentPos = controller.get_progress();
        }
        if (!TextUtils.isEmpty(currentRate)&&mOnUpdateProgressListener != null) {
            rate = Integer.valueOf(currentRate);
            second = Integer.valueOf(currentPos);
            mOnUpdateProgressListener.onUpdateProgress(currentRate, currentPos);
        }
    }
    public interface OnUpdateProgressListener {
        void onUpdateProgress(String rate, String second);
    }

    private OnUpdateProgressListener mOnUpdateProgressListener;
    public void setOnUpdateProgressListener(OnUpdateProgressListener listener) {
        mOnUpdateProgressListener = listener;
    }
    /**
     * This view has its own one-method listener type, fired on every STATE_PLAYING.
     */
    private OnPlayerStateChange mOnPlayerStateChange;

    public interface OnPlayerStateChange{
        void play();
    }

    public void setOnPlayerStateChange(OnPlayerStateChange listener) {
        mOnPlayerStateChange = listener;
    }
    private LinkedHashMap<String, String> mDefinitionMap;
    private String mCurrentDefinition;

    /**
     * Read by PlayBackController.setProgress; null until setPlayInfo receives a non-empty map.
     */
    @Override
    public LinkedHashMap<String, String> getDefinitionData() {
        return mDefinitionMap;
    }

    /**
     * Returns early for the definition already recorded. mCurrentDefinition starts null, so the
     * first switch always proceeds. The new URL replaces mCurrentUrl and the player prepares
     * again. The definition is recorded only after startPrepare. A key absent from the map gives a
     * null URL.
     */
    @Override
    public void switchDefinition(String definition) {
        String url = mDefinitionMap.get(definition);
        if (definition.equals(mCurrentDefinition)) {
            return;
        }
        mCurrentUrl = url;
        addDisplay();
        getCurrentPosition();
        startPrepare(true);
        mCurrentDefinition = definition;
    }

    private void setDefinitionVideos(LinkedHashMap<String, String> definitionVideos) {
        mDefinitionMap = definitionVideos;
        mCurrentUrl = getValueFromLinkedMap(mDefinitionMap, 0);
    }

    /**
     * Walks keys in insertion order and returns the value at position index, so index 0 gives the
     * first value put into the map. A negative index, or one past the end, returns null.
     */
    public static String getValueFromLinkedMap(LinkedHashMap<String, String> linkedHashMap, int index) {
        String result = null;
        int currentIndex = 0;
        for (String key : linkedHashMap.keySet()) {
            if (currentIndex == index) {
                result = linkedHashMap.get(key); //请注意这里的key是字符串类型,需要什么类型自己转换.
                break;
            }
            currentIndex++;
        }
        return result;
    }


}
