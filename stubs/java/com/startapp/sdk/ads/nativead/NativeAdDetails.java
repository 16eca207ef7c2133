/* Stand-in for the Start.io (StartApp) SDK (not reachable here): every load reports a failure. */
package com.startapp.sdk.ads.nativead;

import android.view.View;

public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    String getImageUrl();

    String getCallToAction();

    void registerViewForInteraction(View view);
}
