/* Stand-in for the Start.io (StartApp) SDK (not reachable here): every load reports a failure. */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int size) {
        return this;
    }
}
