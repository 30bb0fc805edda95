// Stand-in for com.tencent.xbright.lebwebrtcsdk.LEBWebRTCStatsReport of the Tencent LEB WebRTC
// player SDK (vendor AAR, not served by any registry): the periodic playback statistics. The
// stand-in player never connects, so none is ever reported.
package com.tencent.xbright.lebwebrtcsdk;

public class LEBWebRTCStatsReport {
}
