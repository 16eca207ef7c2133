/* Stand-in for the Mintegral (MBridge) SDK (not reachable here): every load reports a failure. */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class MBNativeAdvancedHandler {

    private final MBridgeIds ids;
    private final ViewGroup adViewGroup;
    private NativeAdvancedAdListener adListener;

    public MBNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.ids = new MBridgeIds();
        this.adViewGroup = new FrameLayout(activity);
    }

    public void setNativeViewSize(int width, int height) {
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int type) {
    }

    public void setViewElementStyle(JSONObject style) {
    }

    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    public void setAdListener(NativeAdvancedAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always posts onLoadFailed, and getAdViewGroup returns an empty FrameLayout; the size, style
     * and playback setters are ignored.
     */
    public void load() {
        final NativeAdvancedAdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFailed(ids, "no fill"));
        }
    }
}
