// Stand-in for com.tencent.xbright.lebwebrtcsdk.LEBWebRTCSurfaceView of the Tencent LEB WebRTC
// player SDK (vendor AAR, not served by any registry). It has no WebRTC engine: startPlay hands
// the listener a local offer SDP for the stream it was given, and as no media connection can be
// made, the play ends in onEventConnectFailed (after the answer SDP arrives, or at the connection
// timeout). Events come on the player's own thread, as from the SDK.
package com.tencent.xbright.lebwebrtcsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LEBWebRTCSurfaceView extends SurfaceView {
    private LEBWebRTCParameters parameters;
    private LEBWebRTCEvents events;
    private ScheduledExecutorService worker;
    private ScheduledFuture<?> timeout;
    private boolean playing;
    private int scaleType;

    public LEBWebRTCSurfaceView(Context context) {
        super(context);
    }

    public LEBWebRTCSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void initilize(LEBWebRTCParameters parameters, LEBWebRTCEvents events) {
        this.parameters = parameters;
        this.events = events;
        if (worker == null) {
            worker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "LEBWebRTC");
                t.setDaemon(true);
                return t;
            });
        }
    }

    /**
     * The scale type is only stored here: this stub draws no video, so unlike the SDK's view,
     * which scales its picture by this setting, it has no visible effect.
     */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public synchronized void startPlay() {
        if (worker == null || events == null || playing) {
            return;
        }
        playing = true;
        final LEBWebRTCEvents l = events;
        final String offer = "v=0\r\n"
                + "o=- " + System.currentTimeMillis() + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE 0 1\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n"
                + "c=IN IP4 0.0.0.0\r\n"
                + "a=mid:0\r\n"
                + "a=recvonly\r\n"
                + "a=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n"
                + "c=IN IP4 0.0.0.0\r\n"
                + "a=mid:1\r\n"
                + "a=recvonly\r\n"
                + "a=rtpmap:96 H264/90000\r\n";
        worker.execute(() -> l.onEventOfferCreated(offer));
        int ms = parameters != null ? parameters.getConnectionTimeOutInMs() : 5000;
        timeout = worker.schedule(() -> fail(LEBWebRTCEvents.ConnectionState.STATE_WEBRTC_TIMEOUT), ms, TimeUnit.MILLISECONDS);
    }

    public synchronized void setRemoteSDP(String sdp) {
        if (!playing || worker == null) {
            return;
        }
        worker.execute(() -> fail(LEBWebRTCEvents.ConnectionState.STATE_WEBRTC_FAILED));
    }

    private void fail(LEBWebRTCEvents.ConnectionState state) {
        LEBWebRTCEvents l;
        synchronized (this) {
            if (!playing) {
                return;
            }
            playing = false;
            cancelTimeout();
            l = events;
        }
        if (l != null) {
            l.onEventConnectFailed(state);
        }
    }

    private void cancelTimeout() {
        if (timeout != null) {
            timeout.cancel(false);
            timeout = null;
        }
    }

    public synchronized void pausePlay() {
        playing = false;
        cancelTimeout();
    }

    public synchronized void stopPlay() {
        playing = false;
        cancelTimeout();
    }

    public synchronized void release() {
        stopPlay();
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
        events = null;
    }
}
