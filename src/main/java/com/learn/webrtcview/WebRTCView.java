/*
 * Wraps a WebRTC low-latency player surface with a cover and a control overlay, and switches
 * between a 220 dp small player and a full-screen landscape one. setPlayUrl must be called first,
 * because it creates the parameters that startPlay and the offer request use. When the SDK creates
 * a local offer, its SDP is posted as JSON to the pull-stream endpoint, and an accepted answer is
 * handed back as the remote SDP. The first received packet swaps the cover for the controls, while
 * a failed connection or a disconnect stops playback and restores the cover. View changes made
 * from SDK callbacks are posted to the UI thread, so the context must be an Activity.
 */
package com.learn.webrtcview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCStatsReport;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webRTC
 */
public class WebRTCView extends FrameLayout {

    private OnPlayerStateChange mOnPlayerStateChange;

    public LEBWebRTCSurfaceView mPlayerContainer;

    String DIYANZHI_LALIU = "https://webrtc.liveplay.myqcloud.com/webrtc/v1/pullstream";

    private boolean isFullScreen = false;

    private LEBWebRTCParameters mLEBWebRTCParameters;

    //播放器控制器
    WebRTCController controller;
    //播放器封面
    WebRTCClover clover;

    /**
     * 全屏状态变更回调
     */
    private OnFullScreenStateChange mOnFullScreenStateChange;

    public WebRTCView(Context context) {
        this(context, null);
    }

    public WebRTCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so the surface comes first. The cover and then
        // the controller are added after it and are drawn over it in that order.
        mPlayerContainer = LayoutInflater.from(getContext()).inflate(R.layout.web_rtc_view, this).findViewById(R.id.id_surface_view);
        clover = new WebRTCClover(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clover.setLayoutParams(layoutParams);
        clover.setOnPlayClickListener(new WebRTCClover.OnPlayClickListener() {
            @Override
            public void onPlayClick() {
                startPlay();
            }
        });
        addView(clover);
        controller = new WebRTCController(getContext());
        controller.setOnSwitchFullScreenCallBack(new WebRTCController.OnSwitchFullScreenCallBack() {
            @Override
            public void onSwitch() {
                switchSmallAndFullScreen();
            }
        });
        addView(controller.getView());
    }

    private LEBWebRTCEvents playerLEBWebRTCEvents = new LEBWebRTCEvents() {
        @Override
        public void onEventConnected() {

        }

        @Override
        public void onEventFirstFrameRendered() {

        }

        // Posted to the UI thread because the view changes come from an SDK callback. The cast
        // needs this view's context to be an Activity.
        @Override
        public void onEventConnectFailed(LEBWebRTCEvents.ConnectionState connectionState) {
            ((Activity)getContext()).runOnUiThread(() -> {
                mPlayerContainer.stopPlay();
                clover.setVisibility(View.VISIBLE);
                controller.setVisibility(false);
            });

        }

        @Override
        public void onEventFirstPacketReceived(int i) {
            ((Activity) getContext()).runOnUiThread(() -> {
                clover.setVisibility(View.GONE);
                controller.setVisibility(true);
            });
            // Unlike the view changes, the play listener is called directly on the callback's
            // thread, not posted.
            if (mOnPlayerStateChange != null) {
                mOnPlayerStateChange.play();
            }
        }

        @Override
        public void onEventResolutionChanged(int i, int i1) {

        }

        @Override
        public void onEventOfferCreated(String s) {
            // Starts the signalling exchange; the remote SDP is set from this request's response.
            diyanshi_start_http(s);
        }

        @Override
        public void onEventDisconnect() {
            ((Activity) getContext()).runOnUiThread(() -> {
                mPlayerContainer.stopPlay();
                clover.setVisibility(View.VISIBLE);
                controller.setVisibility(false);
            });
        }

        @Override
        public void onEventSEIReceived(ByteBuffer byteBuffer) {

        }

        @Override
        public void onEventStatsReport(LEBWebRTCStatsReport lebWebRTCStatsReport) {

        }
    };

    public void setPlayUrl(String url) {
        initPlayer(url);
    }

    /**
     * Each call builds new parameters and reinitializes the surface with them and the shared event
     * listener. Hardware decoding is off, connecting times out after 5000 ms and statistics are
     * reported every 1000 ms.
     */
    private void initPlayer(String playurl) {
        mLEBWebRTCParameters = new LEBWebRTCParameters();
        mLEBWebRTCParameters.setStreamUrl(playurl);
        mLEBWebRTCParameters.enableHwDecode(false);
        mLEBWebRTCParameters.setConnectionTimeOutInMs(5000);
        mLEBWebRTCParameters.setStatsReportPeriodInMs(1000);
        mLEBWebRTCParameters.setLoggingSeverity(4);
        mLEBWebRTCParameters.disableEncryption(false);
        mLEBWebRTCParameters.enableSEICallback(false);
        mLEBWebRTCParameters.setAudioFormat(1);
        mPlayerContainer.initilize(mLEBWebRTCParameters, playerLEBWebRTCEvents);
        mPlayerContainer.setScaleType(0);
    }

    public void setTitle(String title) {
        controller.setTitle(title);
    }

    /**
     * 设置是否有全屏按钮
     *
     * @param isShow true 展示，false 隐藏
     */
    public void setShowFullScreen(boolean isShow) {
        controller.setShowFullScreen(isShow);
    }

    /**
     * 设置锁屏按钮的位置
     *
     * @param left true 左，false 右
     */
    public void setLockLeft(boolean left) {
        controller.setLockLeft(left);
    }

    public void startPlay() {
        mPlayerContainer.startPlay();
    }

    public void stopPlay() {
        // Stops the stream and restores the same state, cover shown and controls hidden, that a
        // failed connection or a disconnect produces.
        mPlayerContainer.stopPlay();
        controller.setVisibility(false);
        clover.setVisibility(View.VISIBLE);
    }
    public void releasePlay() {
        mPlayerContainer.release();
    }
    /**
     * 切换全屏为小屏
     */
    public void switchSmallAndFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The orientation read from the current configuration decides the final request: landscape
        // asks for portrait, and portrait asks for landscape. Any other value leaves the landscape
        // request made just above.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 统一的切换方法，需要手动调用，感觉在onConfigurationChanged中较为合适
     */
    public void onSwitchSmallAndFullScreen() {
        // Reads the new configuration, so it belongs after the rotation has taken effect.
        // getLayoutParams must be non-null, which holds once the view has been added to a parent.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true;
            ViewGroup.LayoutParams layoutParams = WebRTCView.this.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mOnFullScreenStateChange != null) {
                mOnFullScreenStateChange.onChange(true);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            isFullScreen = false;
            ViewGroup.LayoutParams layoutParams = WebRTCView.this.getLayoutParams();
            // In portrait the view returns to a fixed 220 dp height, and the window's full-screen
            // flag is cleared.
            layoutParams.height = dp2px(220f);
            setLayoutParams(layoutParams);
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mOnFullScreenStateChange != null) {
                mOnFullScreenStateChange.onChange(false);
            }
        }
        // Runs for both orientations, and also when the orientation is neither; in that case
        // isFullScreen keeps its previous value. The controller then redraws the controls for that
        // mode and leaves them shown.
        controller.setFullScreen(isFullScreen);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * dp转px
     *
     * @param dpValue dp
     * @return px
     */
    public int dp2px(float dpValue) {
        // Rounds to the nearest pixel. For example, 220 dp at density 2.75 is 605 + 0.5, which
        // truncates to 605, and 10 dp at density 1.75 is 17.5 + 0.5 = 18.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 低延时拉流请求
     *
     * @param s 本地 offer SDP
     */
    private void diyanshi_start_http(String s) {
        // The body nests the offer SDP under localsdp with type offer, next to the stream URL. The
        // URL is read from the parameters set by initPlayer, so setPlayUrl must have run.
        JSONObject json = new JSONObject();
        JSONObject localsdp = new JSONObject();
        jsonPut(localsdp, "sdp", s);
        jsonPut(localsdp, "type", "offer");
        jsonPut(json, "localsdp", localsdp);
        jsonPut(json, "sessionid", "xxxxxx");
        jsonPut(json, "clientinfo", "xxxxxx");
        jsonPut(json, "streamurl", mLEBWebRTCParameters.getStreamUrl());

        AsyncHttpURLConnection asyncHttpURLConnection = new AsyncHttpURLConnection("POST", DIYANZHI_LALIU, json.toString(), "origin url", "application/json", new AsyncHttpURLConnection.AsyncHttpEvents() {
            @Override
            public void onHttpComplete(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    // optInt yields 0 when errcode is absent. A missing or malformed remotesdp
                    // makes the JSONObject constructor throw, which ends the handler through the
                    // catch below without setting a remote SDP.
                    int errcode = root.optInt("errcode");
                    root.optString("svrsig");
                    JSONObject remotesdp = new JSONObject(root.optString("remotesdp"));
                    String type = remotesdp.optString("type");
                    String sdp = remotesdp.optString("sdp");
                    // The answer is applied only when all three checks pass: a zero error code, a
                    // type of answer and a non-empty SDP. Any other response is ignored.
                    if (errcode == 0 && type.equals("answer") && sdp.length() > 0) {
                        mPlayerContainer.setRemoteSDP(sdp);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onHttpError(String s) {
            }
        });
        asyncHttpURLConnection.send();
    }

    /**
     * Turns the checked JSONException from JSONObject.put, thrown for a null key or a non-finite
     * number, into an unchecked exception so the body can be built inline.
     */
    private void jsonPut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Forwarded to the controller, which calls show only in full screen but calls hide in both
     * modes.
     */
    public void setOnUIStatusChange(OnUIStatusChange onUIStatusChange) {
        controller.setOnUIStatusChange(onUIStatusChange);
    }

    public WebRTCClover getClover() {
        return clover;
    }

    public void setOnPlayerStateChange(OnPlayerStateChange onPlayerStateChange) {
        mOnPlayerStateChange = onPlayerStateChange;
    }

    public void setOnFullScreenStateChange(OnFullScreenStateChange onFullScreenStateChange) {
        mOnFullScreenStateChange = onFullScreenStateChange;
    }

    /**
     * 播放器控制按钮显示与隐藏的回调
     */
    public interface OnUIStatusChange {
        void show();

        void hide();
    }

    public interface OnFullScreenStateChange {
        void onChange(boolean isFullScreen);
    }

    public interface OnPlayerStateChange {
        void play();
    }
}
