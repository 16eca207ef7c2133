/*
 * Initializes the Google Mobile Ads and Audience Network SDKs once per process and starts the
 * app-open manager when a stored value exists. It also holds a list that screens share through
 * getData and setData, as MustafaMainActivity reads it.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaAppOpenManager;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaAudienceNetworkInitializeHelper;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MustafaMyApplication extends Application {

    /**
     * Null until some screen calls setData.
     */
    ArrayList<Object>data;
    public ArrayList<Object> getData()
    {
        return data;
    }

    public void setData(ArrayList<Object> data)
    {
        this.data=data;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NotNull InitializationStatus initializationStatus) {
                // Once initialization completes, logs each adapter's name, description and
                // latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);

                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

            }
        });
        MustafaAudienceNetworkInitializeHelper.initialize(this);
        SharedPreferences pref = getSharedPreferences("sharedPrefFile", MODE_PRIVATE);
        // The default "appOpen" doubles as the marker for no stored value; any other saved string
        // is passed to MustafaAppOpenManager.
        String appOpen = pref.getString("appOpen", "appOpen");
        if (!appOpen.equals("appOpen"))
        {
            new MustafaAppOpenManager(this , appOpen);
        }
    }
}
