/* Stand-in for the Mintegral (MBridge) SDK (not reachable here): every load reports a failure. */
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void setConsentStatus(Context context, int status) {
    }

    public void setDoNotTrackStatus(boolean status) {
    }

    /**
     * Posts onInitSuccess without any real setup, and ignores the configuration and context.
     */
    public void init(Map<String, String> configuration, Context context, final SDKInitStatusListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
        }
    }
}
