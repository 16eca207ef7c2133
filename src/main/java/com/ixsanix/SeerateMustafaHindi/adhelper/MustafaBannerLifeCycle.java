/*
 * Each call finds the first AdView among the container's direct children and passes pause, resume
 * or destroy on to it. The call does nothing when the container holds no AdView, as happens when
 * the screen's banner came from Mintegral alone.
 */
package com.ixsanix.SeerateMustafaHindi.adhelper;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/**
 * Ties the AdMob banner in a screen's banner container to that screen's lifecycle.
 */
public class MustafaBannerLifeCycle {

    /**
     * Searches direct children only, so an AdView nested inside another child is not found and
     * returns null.
     */
    private static AdView getAdView(RelativeLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof AdView) {
                return (AdView) child;
            }
        }
        return null;
    }

    public static void onPause(RelativeLayout container) {
        AdView adView = getAdView(container);
        if (adView != null) {
            adView.pause();
        }
    }

    public static void onResume(RelativeLayout container) {
        AdView adView = getAdView(container);
        if (adView != null) {
            adView.resume();
        }
    }

    public static void onDestroy(RelativeLayout container) {
        AdView adView = getAdView(container);
        if (adView != null) {
            adView.destroy();
        }
    }
}
