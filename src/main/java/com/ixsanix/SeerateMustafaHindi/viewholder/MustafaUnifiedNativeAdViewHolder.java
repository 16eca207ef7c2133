package com.ixsanix.SeerateMustafaHindi.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixsanix.SeerateMustafaHindi.R;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * An ad row: one layout for each ad network, of which the one that fills is shown, and the
 * custom image ad that ends the chain.
 */
public class MustafaUnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * True until an Audience Network impression is logged.
     */
    public boolean isError = true;
    public final TextView mTvAdTxCont;
    public final NativeAdLayout nativeAdLayout;
    public final FrameLayout nativeAdLayoutContainer;
    public final RelativeLayout rlStartAppParent;
    public final RelativeLayout rlCustomNative;
    public final ImageView imgCustomAd;
    public final StartAppNativeAd startAppNativeAd;
    private final NativeAdView adView;

    public MustafaUnifiedNativeAdViewHolder(View view) {
        super(view);
        mTvAdTxCont = view.findViewById(R.id.tvAdTxCont);
        adView = view.findViewById(R.id.admobNativeAdView);
        nativeAdLayout = view.findViewById(R.id.fbNativeAdLayout);
        nativeAdLayoutContainer = view.findViewById(R.id.mbNativeContainer);
        rlStartAppParent = view.findViewById(R.id.rlStartAppParent);
        rlCustomNative = view.findViewById(R.id.rlCustomNative);
        imgCustomAd = view.findViewById(R.id.imgCustomAd);
        startAppNativeAd = new StartAppNativeAd(view.getContext());
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
