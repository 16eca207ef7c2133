/* Stand-in for the Mintegral (MBridge) SDK (not reachable here): every load reports a failure. */
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;

public class MBInterstitialVideoHandler {

    private final MBridgeIds ids;
    private InterstitialVideoListener listener;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.ids = new MBridgeIds();
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Always posts onVideoLoadFail to the main thread; isReady stays false, and show does nothing.
     */
    public void load() {
        final InterstitialVideoListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onVideoLoadFail(ids, "no fill"));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
