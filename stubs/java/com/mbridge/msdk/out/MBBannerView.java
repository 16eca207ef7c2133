/* Stand-in for the Mintegral (MBridge) SDK (not reachable here): every load reports a failure. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {

    private BannerAdListener bannerAdListener;

    public MBBannerView(Context context) {
        super(context);
    }

    public MBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    /**
     * Never requests a banner: each call posts onLoadFailed with a new empty MBridgeIds, and the
     * size and ids given to init are ignored.
     */
    public void load() {
        final BannerAdListener listener = bannerAdListener;
        final MBridgeIds ids = new MBridgeIds();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFailed(ids, "no fill"));
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
