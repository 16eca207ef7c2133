/*
 * Keeps at most one loaded app-open ad and shows it when the first activity starts after all were
 * stopped. The constructor registers the lifecycle callbacks and starts the first load. The
 * started and stopped callbacks count visible activities, while started, resumed and destroyed
 * track the activity the ad is shown on. fetchAd, showAdIfAvailable and the full-screen callbacks
 * share appOpenAd, isLoadingAd and isShowingAd, so only one load runs at a time and each loaded ad
 * is handed out once.
 */
package com.ixsanix.SeerateMustafaHindi.adhelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixsanix.SeerateMustafaHindi.Activity.MustafaStartActivity;

/**
 * Loads an AdMob app-open ad and shows it over the current activity whenever the app comes back
 * to the foreground, unless the user was sent out to a store page (MustafaStartActivity.call).
 * The next ad is loaded once one is shown; after a failed load, on the next return to the
 * foreground.
 */
public class MustafaAppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    private boolean isShowingAd;
    private Activity currentActivity;
    /**
     * Activities started and not yet stopped. A change from 0 to 1 marks a return to the
     * foreground; for example, leaving the app brings it to 0 and coming back brings it to 1.
     */
    private int startedActivities;

    public MustafaAppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        // Returns early while a load is running or an ad is waiting, so repeated returns to the
        // foreground neither start parallel loads nor replace an ad already loaded.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the flag lets the next foreground return start a new load through
                // showAdIfAvailable.
                isLoadingAd = false;
                Log.d("zzzz", "AppOpen onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    private void showAdIfAvailable() {
        // call is true while the user is on a store page, so coming back from there shows no ad.
        if (isShowingAd || MustafaStartActivity.call) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        });
        // The field is cleared before show, so a start that comes in before the ad reports it is
        // showing finds no ad and loads a new one instead of reusing this one.
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        ad.show(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        // The first started activity after all were stopped means the app came to the foreground.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference only when the destroyed activity is the one held, so a newer screen
        // that has already started keeps its place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
