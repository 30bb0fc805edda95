// Stand-in for com.tencent.xbright.lebwebrtcsdk.LEBWebRTCParameters of the Tencent LEB WebRTC
// player SDK (vendor AAR, not served by any registry): the playback settings.
package com.tencent.xbright.lebwebrtcsdk;

public class LEBWebRTCParameters {
    private String streamUrl;
    /**
     * In this stub these settings, other than the connection timeout read by startPlay, are only
     * stored and never read back, whereas the SDK's player applies them to its playback.
     */
    private boolean hwDecode = true;
    private int connectionTimeOutInMs = 5000;
    private int statsReportPeriodInMs = 1000;
    private int loggingSeverity;
    private boolean encryptionDisabled;
    private boolean seiCallback;
    private int audioFormat;

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void enableHwDecode(boolean enable) {
        this.hwDecode = enable;
    }

    public void setConnectionTimeOutInMs(int timeOutInMs) {
        this.connectionTimeOutInMs = timeOutInMs;
    }

    public int getConnectionTimeOutInMs() {
        return connectionTimeOutInMs;
    }

    public void setStatsReportPeriodInMs(int periodInMs) {
        this.statsReportPeriodInMs = periodInMs;
    }

    public void setLoggingSeverity(int severity) {
        this.loggingSeverity = severity;
    }

    public void disableEncryption(boolean disable) {
        this.encryptionDisabled = disable;
    }

    public void enableSEICallback(boolean enable) {
        this.seiCallback = enable;
    }

    public void setAudioFormat(int format) {
        this.audioFormat = format;
    }
}
