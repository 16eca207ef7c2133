/* Stand-in for the Google Mobile Ads SDK (not reachable here): every load reports a failure. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
