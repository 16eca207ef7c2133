/* Stand-in for the Start.io (StartApp) SDK (not reachable here): every load reports a failure. */
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    public StartAppNativeAd(Context context) {
        super(context);
    }

    /**
     * Returns true, yet always posts onFailedToReceiveAd; getNativeAds stays empty.
     */
    public boolean loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
        }
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return new ArrayList<>();
    }
}
