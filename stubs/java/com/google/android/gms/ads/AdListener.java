/* Stand-in for the Google Mobile Ads SDK (not reachable here): every load reports a failure. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
