/*
 * Starts the Audience Network SDK only when it is not yet initialised and logs the result message
 * the SDK reports back. A new helper instance serves as the init listener.
 */
package com.ixsanix.SeerateMustafaHindi.adhelper;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initialises the Audience Network SDK once, when the application starts.
 */
public class MustafaAudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new MustafaAudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("zzzz", "AudienceNetwork: " + result.getMessage());
    }
}
