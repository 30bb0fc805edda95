// Stand-in for com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents of the Tencent LEB WebRTC player
// SDK (vendor AAR, not served by any registry): the player's events, delivered off the UI thread.
package com.tencent.xbright.lebwebrtcsdk;

import java.nio.ByteBuffer;

public interface LEBWebRTCEvents {

    enum ConnectionState {
        STATE_WEBRTC_TIMEOUT,
        STATE_WEBRTC_FAILED
    }

    void onEventOfferCreated(String sdp);

    void onEventConnected();

    void onEventConnectFailed(ConnectionState state);

    void onEventDisconnect();

    void onEventFirstPacketReceived(int mediaType);

    void onEventFirstFrameRendered();

    void onEventResolutionChanged(int width, int height);

    void onEventStatsReport(LEBWebRTCStatsReport report);

    void onEventSEIReceived(ByteBuffer data);
}
