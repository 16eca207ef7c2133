/*
 * Builds a screen's banner from the shared ad ids. With an AdMob banner id it adds a standard-size
 * AdView to the container and loads it. The Mintegral view is set up and loaded only when that id
 * is null or the AdMob load fails. The Mintegral view is kept in a static field so the
 * parameterless onPause and onResume can reach it.
 */
package com.ixsanix.SeerateMustafaHindi.adhelper;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

/**
 * Loads the screen's banner: AdMob into the container, and the Mintegral banner when AdMob fails.
 * The Mintegral banner of the last screen built is the one that onPause and onResume reach.
 */
public class MustafaBannerLoader {

    /**
     * Replaced on every build call, even when that screen ends up showing the AdMob banner.
     */
    private static MBBannerView mbBannerView;

    public static void build(Activity activity, RelativeLayout container, MBBannerView bannerView) {
        mbBannerView = bannerView;
        String adMobBanner = MustafaMyAdsIds.getInstance().getAdMobBanner();
        if (adMobBanner == null) {
            loadMintegralBanner(bannerView);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adMobBanner);
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("zzzz", "Banner onAdFailedToLoad: " + loadAdError.getMessage());
                loadMintegralBanner(bannerView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private static void loadMintegralBanner(MBBannerView bannerView) {
        String placementId = MustafaMyAdsIds.getInstance().getMintegralBanner_pId();
        // Without a Mintegral placement id nothing is loaded, and the screen is left with no
        // banner at all.
        if (placementId == null) {
            return;
        }
        // The Mintegral view is set up only here, when it is first needed, with the shared banner
        // placement id and unit id passed as a pair.
        bannerView.init(new BannerSize(BannerSize.STANDARD_TYPE, 0, 0), placementId,
                MustafaMyAdsIds.getInstance().getMintegralBanner_unitId());
        bannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadFailed(MBridgeIds ids, String msg) {
                Log.d("zzzz", "MBBanner onLoadFailed: " + msg);
            }

            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                Log.d("zzzz", "MBBanner onLoadSuccessed");
            }
        });
        bannerView.load();
    }

    /**
     * Reaches only the view from the latest build and does nothing before any build.
     */
    public static void onPause() {
        if (mbBannerView != null) {
            mbBannerView.onPause();
        }
    }

    public static void onResume() {
        if (mbBannerView != null) {
            mbBannerView.onResume();
        }
    }
}
