/*
 * Fills one ad row from an Audience Network, AdMob or StartApp native ad and registers the filled
 * views with that SDK for clicks. It then calls show, which hides the loading text and every
 * network layout, the custom one included, before making the filled one visible. The binders look
 * up their views by the same ids, each inside its own layout.
 */
package com.ixsanix.SeerateMustafaHindi.adhelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.viewholder.MustafaUnifiedNativeAdViewHolder;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Puts a loaded native ad into its network's views of the ad row, shows that network's layout and
 * hides the others. Each layout holds adTitle, adBody, adCallToAction and its image view.
 */
public class MustafaDataBinder {

    public static void bindData(MustafaUnifiedNativeAdViewHolder holder, NativeAd nativeAd) {
        ViewGroup layout = holder.nativeAdLayout;
        TextView title = layout.findViewById(R.id.adTitle);
        TextView body = layout.findViewById(R.id.adBody);
        Button callToAction = layout.findViewById(R.id.adCallToAction);
        MediaView media = layout.findViewById(R.id.adMedia);
        title.setText(nativeAd.getAdvertiserName());
        body.setText(nativeAd.getAdBodyText());
        callToAction.setText(nativeAd.getAdCallToAction());
        // Only the title and the call-to-action are registered as clickable; the media view
        // carries the ad's media.
        nativeAd.registerViewForInteraction(layout, media, Arrays.asList(title, callToAction));
        show(holder, layout);
    }

    public static void bindAdMobData(MustafaUnifiedNativeAdViewHolder holder,
                                     com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        com.google.android.gms.ads.nativead.NativeAdView adView = holder.getAdView();
        TextView title = adView.findViewById(R.id.adTitle);
        TextView body = adView.findViewById(R.id.adBody);
        Button callToAction = adView.findViewById(R.id.adCallToAction);
        ImageView image = adView.findViewById(R.id.adImage);
        title.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // The icon is optional. Without one, the image view keeps its earlier drawable, which on a
        // reused row can be a previous ad's image.
        if (nativeAd.getIcon() != null) {
            image.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        // Each asset view is registered with the AdMob view before setNativeAd, so the ad is
        // attached to views that are already known.
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(image);
        adView.setNativeAd(nativeAd);
        show(holder, adView);
    }

    public static void bindStartAppData(MustafaUnifiedNativeAdViewHolder holder, RequestManager requestManager) {
        ArrayList<NativeAdDetails> ads = holder.startAppNativeAd.getNativeAds();
        // With no StartApp ad loaded the method returns early, and the row keeps whatever was
        // visible before.
        if (ads.isEmpty()) {
            return;
        }
        // Only the first loaded StartApp ad is shown.
        NativeAdDetails ad = ads.get(0);
        ViewGroup layout = holder.rlStartAppParent;
        TextView title = layout.findViewById(R.id.adTitle);
        TextView body = layout.findViewById(R.id.adBody);
        Button callToAction = layout.findViewById(R.id.adCallToAction);
        ImageView image = layout.findViewById(R.id.adImage);
        title.setText(ad.getTitle());
        body.setText(ad.getDescription());
        callToAction.setText(ad.getCallToAction());
        // The image loads through the caller's Glide RequestManager, so the request is tied to
        // that manager's lifecycle.
        requestManager.load(ad.getImageUrl()).into(image);
        ad.registerViewForInteraction(layout);
        show(holder, layout);
    }

    /**
     * Hides all five views the holder has before showing one, so the row shows only one network's
     * content, whatever was visible before.
     */
    private static void show(MustafaUnifiedNativeAdViewHolder holder, View visible) {
        holder.mTvAdTxCont.setVisibility(View.GONE);
        holder.getAdView().setVisibility(View.GONE);
        holder.nativeAdLayout.setVisibility(View.GONE);
        holder.rlStartAppParent.setVisibility(View.GONE);
        holder.rlCustomNative.setVisibility(View.GONE);
        visible.setVisibility(View.VISIBLE);
    }
}
