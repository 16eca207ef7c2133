/* Stand-in for the Meta Audience Network SDK (not reachable here): every load reports a failure. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
