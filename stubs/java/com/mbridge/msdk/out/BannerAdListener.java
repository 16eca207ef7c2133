/* Stand-in for the Mintegral (MBridge) SDK (not reachable here): every load reports a failure. */
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadFailed(MBridgeIds ids, String msg);

    void onLoadSuccessed(MBridgeIds ids);
}
