/*
 * Binds a reading list whose rows either open a page range in the web reader or hold a native ad,
 * and runs the ad chains that sit between a tap and the page opening. Ad rows start at Audience
 * Network and move to the next native source only from each failure callback. Page taps store the
 * chosen row in MustafaMainActivity.sharedPreferences, build pageIntent and pass control to
 * _showInterAd. Its interstitial chain (AdMob, Audience Network, Mintegral, StartApp) ends by
 * starting pageIntent from a callback that closes an ad or gives up on one. The wait dialog,
 * pageIntent, the tap counter fullAd and the custom-ad index adposi are shared by all rows, so a
 * later tap replaces the intent that a pending ad callback will start.
 */
package com.ixsanix.SeerateMustafaHindi.Adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ixsanix.SeerateMustafaHindi.Activity.MustafaMainActivity;
import com.ixsanix.SeerateMustafaHindi.Activity.MustafaSplashActivity;
import com.ixsanix.SeerateMustafaHindi.Activity.MustafaStartActivity;
import com.ixsanix.SeerateMustafaHindi.Activity.MustafaWebActivity;
import com.ixsanix.SeerateMustafaHindi.Pojo.MustafaImagePojo;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaDataBinder;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaGetImage;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaMyAdsIds;
import com.ixsanix.SeerateMustafaHindi.util.MustafaConstant;
import com.ixsanix.SeerateMustafaHindi.viewholder.MustafaUnifiedNativeAdViewHolder;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.mbridge.msdk.out.RewardInfo;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a list of page-range rows with native ad rows mixed in at the positions listed in
 * adPositions. Tapping a page row opens MustafaWebActivity, on every second tap after an
 * interstitial. Context is cast to Activity for ad display, so the adapter must be built with an
 * Activity.
 */
public class MustafaRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tap counter for _showInterAd. It starts at 1, so the first tap finds it odd, opens the page
     * directly and moves it to 2. The second tap finds 2, tries an interstitial and moves it to 3,
     * so taps 2, 4 and 6 get an ad. It changes only while an AdMob interstitial id is set.
     */
    private int fullAd = 1;
    /**
     * Used for inflating, ad loaders and starting pageIntent. It is cast to Activity to show AdMob
     * interstitials and to build the Mintegral native handler.
     */
    private final Context context;
    private final StartAppAd startAppAd;
    /**
     * Non-cancelable wait dialog shown while an interstitial loads; the chain step that shows an
     * ad or opens the page dismisses or cancels it.
     */
    private final ProgressDialog dialog;
    /**
     * Intent for the last tapped page row. It is replaced on each tap and read later from ad
     * callbacks, so it must be set before _showInterAd runs, and a callback starts whatever intent
     * is current when it fires.
     */
    private Intent pageIntent;
    /**
     * Only its first element is read, as a Mustafadatapojo whose key becomes the "link" extra for
     * every page.
     */
    private final ArrayList<Object> list;
    /**
     * Indexed by adapter position; entries at data positions are cast to Mustafapagepojo, entries
     * at ad positions are not read.
     */
    private final ArrayList<Object> pagepojos;
    /**
     * Adapter positions that render as ad rows, checked with contains on every getItemViewType
     * call.
     */
    private final ArrayList<Integer> adPositions;
    /**
     * Passed to MustafaDataBinder when StartApp native data is bound.
     */
    private final RequestManager requestManager;
    /**
     * Set when an AdMob interstitial loads and cleared once it shows or when loading fails.
     */
    private InterstitialAd interAdMob;
    private com.facebook.ads.InterstitialAd interFb;
    /**
     * Mintegral native view from the latest successful load, shared by all ad rows rather than
     * kept per holder.
     */
    ViewGroup mAdvancedNativeView;
    /**
     * Rebuilt on each Mintegral interstitial attempt and read again inside its own
     * onVideoLoadSuccess callback.
     */
    MBInterstitialVideoHandler mInterstitalVideoHandler;
    private final int TYPEAD = 200;
    private int TYPEDATA = 400;
    /**
     * Index into MustafaSplashActivity.imagePojos for the next custom ad; only _showCustomNative
     * reads and advances it.
     */
    private int adposi = 0;


    /**
     * The lists are kept by reference, not copied, so changes the caller makes to them show on the
     * next bind. The StartApp interstitial and the wait dialog are built once for the adapter's
     * life.
     */
    public MustafaRecyclerAdapter(Context context, ArrayList<Object> list,
                                  ArrayList<Object> pagepojos, ArrayList<Integer> adPositions, RequestManager requestManager) {
        this.context = context;
        this.list = list;
        this.pagepojos = pagepojos;
        this.adPositions = adPositions;

        startAppAd = new StartAppAd(context);
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("Please Wait...");
        this.requestManager = requestManager;
    }

    /**
     * Shows the StartApp interstitial that the Mintegral fallback received. The page opens when
     * the ad is hidden and also when it could not be displayed.
     */
    private void ShowstartappFull() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                adDisplayed(ad);
                context.startActivity(pageIntent);
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                context.startActivity(pageIntent);
            }
        });
    }


    /**
     * First native source for an ad row. The holder must be the MustafaUnifiedNativeAdViewHolder
     * that onCreateViewHolder builds for TYPEAD. Loading has two stages: onAdLoaded asks for the
     * media, and data is bound only once onMediaDownloaded fires.
     */
    private void _getNativeAd(final RecyclerView.ViewHolder vh) {
        try {
            final MustafaUnifiedNativeAdViewHolder viewHolder = (MustafaUnifiedNativeAdViewHolder) vh;
            final NativeAd nativeAd = new NativeAd(context, MustafaMyAdsIds.getInstance().getFbNative());
            NativeAdBase.NativeAdLoadConfigBuilder builder = nativeAd.buildLoadAdConfig();
            builder.withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    MustafaDataBinder.bindData(viewHolder, nativeAd);
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError error) {

                    // Falls back to AdMob only while the holder's isError flag is true; after an
                    // impression has been logged for this holder, an error leaves the row as it
                    // is.
                    if (viewHolder.isError) {
                        if (MustafaMyAdsIds.getInstance().getAdMobNative() != null)
                            _showAdMobNative(viewHolder);
                    }
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Ignores load callbacks that belong to another ad object.
                    if (nativeAd != ad) {
                        return;
                    }
                    nativeAd.downloadMedia();
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Marks this holder as having shown an ad, which stops later errors on it from
                    // starting the fallback.
                    viewHolder.isError = false;
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }
            });

            // No media is cached at load time, so the downloadMedia call in onAdLoaded fetches it
            // before binding.
            builder.withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE);

            nativeAd.loadAd(builder.build());
        } catch (Resources.NotFoundException e) {
            // Only this exception type is caught here; others, such as a failed holder cast, reach
            // the try in onBindViewHolder and end in its toast.
            e.printStackTrace();
        }
    }


    /**
     * Second step of the native fallback chain for ad rows, after Audience Network: AdMob, then
     * Mintegral, then StartApp, then the custom image ad. Each step runs only from the previous
     * step's failure callback.
     */
    private void _showAdMobNative(final MustafaUnifiedNativeAdViewHolder vh) {

        // AdMob native video starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // On load the ad is bound into the holder by MustafaDataBinder; on failure
        // onAdFailedToLoad moves the row on to Mintegral.
        AdLoader adLoader = new AdLoader.Builder(context, MustafaMyAdsIds.getInstance().getAdMobNative())
                .forNativeAd(unifiedNativeAd -> MustafaDataBinder.bindAdMobData(vh, unifiedNativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
                        loadMintegralNative(vh);
                    }
                })
                .withNativeAdOptions(adOptions)
                .build();

        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAd(request);

    }

    /**
     * Last native source: a house image ad from the list MustafaSplashActivity.imagePojos. With a
     * null or empty list nothing is shown and adposi stays unchanged. The other ad layouts in the
     * holder are hidden so that only the custom view is visible.
     */
    private void _showCustomNative(MustafaUnifiedNativeAdViewHolder vh) {
        try {
            List<MustafaImagePojo> list = MustafaSplashActivity.imagePojos;
            if (list != null && list.size() != 0) {
                vh.getAdView().setVisibility(View.GONE);
                vh.mTvAdTxCont.setVisibility(View.GONE);
                vh.nativeAdLayout.setVisibility(View.GONE);
                vh.rlStartAppParent.setVisibility(View.GONE);
                vh.rlCustomNative.setVisibility(View.VISIBLE);
                // The pojo is picked by adposi before it advances, so each bind of any ad row
                // takes the next image in turn.
                MustafaImagePojo pojo = MustafaSplashActivity.imagePojos.get(adposi);
                String url = pojo.getAdimage();
                // The file name is the last path segment of the image URL: "a/b/banner.png" gives
                // "banner.png". It is the key for both the storage lookup and the saved file.
                String[] split = url.split(Pattern.quote("/"));
                // Use the cached copy when the image file was already saved to storage
                if (MustafaGetImage.getList().contains(split[split.length - 1])) {
                    // The local path is the custom ad folder constant followed by that file name.
                    String s = MustafaConstant.CUSTOM_AD_FOLDER_Path + split[split.length - 1];
                    Log.d("zzz", "_loadCustomAds: FROM STORAGE " + s);
                    // Glide's own disk and memory caches are turned off, so the image is read from
                    // the saved file on each bind. Both listener methods return false, so Glide
                    // still puts the result into imgCustomAd.
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).load(s).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    }).into(vh.imgCustomAd);
                } else {
                    Log.d("zzz", "_loadCustomAds: URL");
                    // Same uncached load, but from the remote URL; the listener below may save the
                    // result for later binds.
                    Glide.with(context).setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).load(pojo.getAdimage()).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @SuppressLint("NewApi")
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // A still image is written to storage only when the write permission
                            // is granted. Without it, and for an animated GIF, the image is fetched
                            // from the URL on every bind.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && drawable instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                // The file takes the same name that MustafaGetImage.getList() is
                                // checked for, so a later bind can find it. try-with-resources
                                // closes the stream even when compress throws.
                                try (FileOutputStream out = new FileOutputStream(MustafaConstant.CUSTOM_AD_FOLDER_Path + split[split.length - 1])) {
                                    // JPEG is picked when the name contains "jpg" or "jpeg", not
                                    // by how it ends; any other name, such as png or webp, is
                                    // written as PNG. Both use quality 100.
                                    if (split[split.length - 1].toLowerCase().contains("jpg") ||
                                            split[split.length - 1].toLowerCase().contains("jpeg")) {
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    } else {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    }
                                } catch (Exception e) {
                                    // A failed write is only logged; the image still shows because
                                    // the listener returns false.
                                    e.printStackTrace();
                                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                }
                            }
                            return false;
                        }
                    }).into(vh.imgCustomAd);
                }

                // Tapping the custom ad sets MustafaStartActivity.call to true and then opens the
                // store details page for the pojo's package.
                vh.rlCustomNative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MustafaStartActivity.call = true;
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + pojo.getAdpkg())));
                    }
                });

                // adposi steps through the custom ads one per bind and wraps after the last index
                // of imagePojos. With size 3 the order is 0, 1, 2, 0.
                if (adposi == MustafaSplashActivity.imagePojos.size() - 1) {
                    adposi = 0;
                } else {
                    ++adposi;
                }
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException during this step is logged, and the chain stops here for
            // this row.
            e.printStackTrace();
        }
    }

    /**
     * Decides whether a page tap goes straight to pageIntent or through the interstitial chain.
     * With no AdMob interstitial id, no interstitial from any network is tried, even when the
     * other ids are set.
     */
    private void _showInterAd() {

        if (MustafaMyAdsIds.getInstance().getAdMobInter() != null) {
            // An interstitial is tried on every second page opening
            if (fullAd % 2 == 0) {
                ++fullAd;
                // The dialog stays up while AdMob loads; on failure it stays up through the later
                // steps until one of them dismisses it.
                dialog.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, MustafaMyAdsIds.getInstance().getAdMobInter(), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // Kept in the field so that onAdShowedFullScreenContent can clear it.
                        interAdMob = interstitialAd;
                        Log.i(MustafaSplashActivity.TAG, "onAdLoaded");
                        try {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                dialog.cancel();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }

                        // The callback is set before show so that both a dismissal and a failure
                        // to show open the page.
                        interAdMob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                context.startActivity(pageIntent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                context.startActivity(pageIntent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interAdMob = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        interAdMob.show((Activity) context);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(MustafaSplashActivity.TAG, loadAdError.getMessage());
                        // Audience Network is tried next only when its interstitial id exists;
                        // otherwise the chain goes straight to Mintegral.
                        interAdMob = null;
                        if (MustafaMyAdsIds.getInstance().getFbInter() != null) {
                            interFb = new com.facebook.ads.InterstitialAd(context,
                                    MustafaMyAdsIds.getInstance().getFbInter());
                            com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder builder = interFb.buildLoadAdConfig();
                            builder.withAdListener(new AbstractAdListener() {
                                @Override
                                public void onAdLoaded(com.facebook.ads.Ad ad) {
                                    // Shown as soon as it loads; the dialog is cleared in
                                    // onInterstitialDisplayed.
                                    interFb.show();
                                }


                                @Override
                                public void onError(com.facebook.ads.Ad ad, AdError error) {
                                    try {
                                        // On error the chain moves to Mintegral first, and only
                                        // then is this ad object destroyed.
                                        loadMintegralInterstitialAd();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                    Log.d(MustafaSplashActivity.TAG, "onError:" + error.getErrorMessage());
                                    if (interFb != null)
                                        interFb.destroy();
                                }

                                @Override
                                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                                    try {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        } else {
                                            dialog.cancel();
                                        }
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                    if (interFb != null)
                                        interFb.destroy();
                                    // The page opens once the Audience Network ad is closed.
                                    context.startActivity(pageIntent);
                                }

                                @Override
                                public void onAdClicked(com.facebook.ads.Ad ad) {
                                }

                                @Override
                                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                }
                            });
                            interFb.loadAd(builder.build());
                        } else {
                            loadMintegralInterstitialAd();
                        }
                    }

                });
            } else {
                // Odd counter: no ad on this tap, but the counter still moves so that the next tap
                // gets one.
                ++fullAd;
                context.startActivity(pageIntent);
            }
        } else {
            context.startActivity(pageIntent);
        }
    }

    /**
     * Third interstitial step. A new handler is built per attempt from the Mintegral placement and
     * unit ids, and the ad is shown from onVideoLoadSuccess, not onLoadSuccess. A video load
     * failure goes on to StartApp, while a failed show or a closed ad opens the page.
     */
    private void loadMintegralInterstitialAd() {
        // Without a Mintegral id the chain ends here and the page opens.
        if (MustafaMyAdsIds.getInstance().getMintegralInterstitial_pId() == null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            context.startActivity(pageIntent);
            return;
        }
        mInterstitalVideoHandler = new MBInterstitialVideoHandler(context, MustafaMyAdsIds.getInstance().getMintegralInterstitial_pId(), MustafaMyAdsIds.getInstance().getMintegralInterstitial_unitId());
        mInterstitalVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                Log.e(MustafaSplashActivity.TAG, "onLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                Log.e(MustafaSplashActivity.TAG, "onVideoLoadSuccess:" + Thread.currentThread()
                );
                // If the video has loaded but is not ready, onShowFail is called directly, so the
                // dialog closes and the page opens.
                if (mInterstitalVideoHandler.isReady()) {
                    mInterstitalVideoHandler.show();
                } else {
                    onShowFail(ids, "not ready");
                }
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String s) {
                Log.e(MustafaSplashActivity.TAG, "onVideoLoadFail errorMsg:" + s
                );
                // Fourth step: a StartApp interstitial. A received ad is shown by
                // ShowstartappFull, which opens the page when it is hidden; a miss opens the page
                // at once.
                startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(@NonNull Ad ad) {
                        try {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                dialog.cancel();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ShowstartappFull();
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        try {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            } else {
                                dialog.cancel();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        context.startActivity(pageIntent);
                    }
                });
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                Log.e(MustafaSplashActivity.TAG, "onAdShow");
            }

            @Override
            public void onShowFail(MBridgeIds ids, String s) {
                Log.e(MustafaSplashActivity.TAG, "onShowFail=" + s
                );
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                context.startActivity(pageIntent);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                Log.e(MustafaSplashActivity.TAG, "onVideoAdClicked");
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                Log.e(MustafaSplashActivity.TAG, "onVideoComplete");
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                Log.e(MustafaSplashActivity.TAG, "onEndcardShow");
            }

            @Override
            public void onAdClose(MBridgeIds placementId, RewardInfo rewardInfo) {
                Log.e(MustafaSplashActivity.TAG, "onAdClose rewardinfo :isCompleteView\uff1a" + rewardInfo.isCompleteView()
                        );
                // The page opens when the Mintegral ad closes, whether or not the view was
                // complete; the reward info is only logged.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dialog.cancel();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                context.startActivity(pageIntent);
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds ids, RewardInfo info) {
                Log.e(MustafaSplashActivity.TAG, "onAdCloseWithIVReward");
                Log.e(MustafaSplashActivity.TAG,
                        info.isCompleteView()
                                ? "Video playback/playable is complete."
                                : "Video playback/playable is not complete.");
            }
        });

        mInterstitalVideoHandler.load();
    }

    /**
     * Third native step. With no Mintegral native placement id it returns and the row stays
     * without an ad, with no StartApp or custom attempt. Each call builds a new handler on the
     * context cast to Activity.
     */
    private void loadMintegralNative(MustafaUnifiedNativeAdViewHolder viewHolder) {
        Log.e(MustafaSplashActivity.TAG, "NativeAdLoaderCombined getMintegralNative_pId :: " + MustafaMyAdsIds.getInstance().getMintegralNative_pId());
        if (MustafaMyAdsIds.getInstance().getMintegralNative_pId() == null) return;

        MBNativeAdvancedHandler nativeAdvancedHandler = new MBNativeAdvancedHandler((Activity) context, MustafaMyAdsIds.getInstance().getMintegralNative_pId(), MustafaMyAdsIds.getInstance().getMintegralNative_unitId());
        nativeAdvancedHandler.setNativeViewSize(720, 480);
        nativeAdvancedHandler.setCloseButtonState(MBMultiStateEnum.positive);
        nativeAdvancedHandler.setPlayMuteState(1);
        nativeAdvancedHandler.autoLoopPlay(3);
        JSONObject jsonobject = null;

        try {
            // Style rules for the title and media parts of the Mintegral view, parsed from a
            // constant string. If parsing throws, jsonobject stays null and null is passed to
            // setViewElementStyle.
            String jsonStr = "{\n" +
                    "\t\"list\": [{\n" +
                    "\t\t\"target\": \"title\",\n" +
                    "\t\t\"values\": {\n" +
                    "\t\t\t\"paddingLeft\": 15,\n" +
                    "\t\t\t\"backgroundColor\": \"yellow\",\n" +
                    "\t\t\t\"fontSize\": 15,\n" +
                    "\t\t\t\"fontFamily\": \"Microsoft YaHei\",\n" +
                    "\t\t\t\"color\": \"red\"\n" +
                    "\t\t}\n" +
                    "\t}, {\n" +
                    "\t\t\"target\": \"mediaContent\",\n" +
                    "\t\t\"values\": {\n" +
                    "\t\t\t\"paddingTop\": 10,\n" +
                    "\t\t\t\"paddingRight\": 10,\n" +
                    "\t\t\t\"paddingBottom\": 10,\n" +
                    "\t\t\t\"paddingLeft\": 10\n" +
                    "\t\t}\n" +
                    "\t}]\n" +
                    "}";
            jsonobject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        nativeAdvancedHandler.setViewElementStyle(jsonobject);
        nativeAdvancedHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids) {
                // One view field is shared by all ad rows, so it takes this handler's view just
                // before this row shows it.
                mAdvancedNativeView = nativeAdvancedHandler.getAdViewGroup();
                show(viewHolder);
            }

            @Override
            public void onLoadFailed(MBridgeIds ids, String msg) {
                Log.e(MustafaSplashActivity.TAG, "MBridgeIds: extraMessage :: " + msg);
                // A load failure moves this row on to the StartApp native step.
                showStartAppNative(viewHolder);
            }

            @Override
            public void onLogImpression(MBridgeIds ids) {

            }

            @Override
            public void onClick(MBridgeIds ids) {

            }

            @Override
            public void onLeaveApp(MBridgeIds ids) {

            }

            @Override
            public void showFullScreen(MBridgeIds ids) {

            }

            @Override
            public void closeFullScreen(MBridgeIds ids) {

            }

            @Override
            public void onClose(MBridgeIds ids) {

            }
        });

        nativeAdvancedHandler.load();
    }

    /**
     * Adds the shared Mintegral view to this row's container. A view can have only one parent, so
     * while it is still attached anywhere the add is skipped and this row gets nothing new.
     */
    private void show(MustafaUnifiedNativeAdViewHolder viewHolder) {
        if (mAdvancedNativeView != null && mAdvancedNativeView.getParent() == null) {
            viewHolder.nativeAdLayoutContainer.addView(mAdvancedNativeView);
        }
    }

    /**
     * Fourth native step. On receive the StartApp data is bound into the holder. On failure the
     * custom image ad is tried.
     */
    private void showStartAppNative(MustafaUnifiedNativeAdViewHolder viewHolder) {
        // Loads into the holder's own StartApp native object, with bitmaps fetched automatically
        // so that the binder has images when the ad is received.
        viewHolder.startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4)
                .setSecondaryImageSize(2), new AdEventListener() {

            @Override
            public void onReceiveAd(@NonNull Ad ad) {
                MustafaDataBinder.bindStartAppData(viewHolder, requestManager);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                _showCustomNative(viewHolder);
            }
        });
    }

    /**
     * Ad rows count here too, so pagepojos needs an entry at every position, including those
     * listed in adPositions.
     */
    @Override
    public int getItemCount() {
        return pagepojos.size();
    }


    /**
     * Any position present in adPositions is an ad row. TYPEAD and TYPEDATA only need to differ
     * from each other.
     */
    @Override
    public int getItemViewType(int position) {
        if (adPositions.contains(position)) {
            return TYPEAD;
        } else {
            return TYPEDATA;
        }
    }


    /**
     * Holder for a page row: the label text and a checkbox whose drawable marks the row stored as
     * the current position.
     */
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox checkBox;
        TextView item;

        public PageViewHolder(View v) {
            super(v);
            item = v.findViewById(R.id.Recycleitem);
            checkBox = v.findViewById(R.id.checkbox);


        }
    }

    /**
     * Ad rows start a fresh native load on every bind, so scrolling an ad row back into view
     * requests a new ad. Without an Audience Network native id an ad row is left empty, since that
     * is the only entry into the chain. Data rows set the label, the check drawable and two click
     * listeners.
     */
    @SuppressLint({"SetTextI18n", "NewApi", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            if (getItemViewType(position) == TYPEAD) {
                if (MustafaMyAdsIds.getInstance().getFbNative() != null)
                    _getNativeAd(holder);
            } else {
                // The cast holds because onCreateViewHolder makes a PageViewHolder for every
                // position that is not in adPositions.
                final PageViewHolder itemHolder = (PageViewHolder) holder;

                // Labels name the pages that the reader opens, firstPage + 1 to lastPage + 1. If
                // first and last are both 16, the label is "Page No.17". With first 0 and last 7,
                // it reads "Page from 1 to 8".
                if (((Mustafapagepojo) pagepojos.get(position)).getFirstPage() == ((Mustafapagepojo) pagepojos.get(position)).getLastPage()) {
                    itemHolder.item.setText("Page No." + (((Mustafapagepojo) pagepojos.get(position)).getLastPage() + 1));
                } else {
                    itemHolder.item.setText("Page from " + (((Mustafapagepojo) pagepojos.get(position)).getFirstPage() + 1) + " to " + (((Mustafapagepojo) pagepojos.get(position)).getLastPage() + 1));
                }

                // The stored "prevpos" and "pos" both default to 0, so with nothing stored the
                // first row reads as selected.
                if (itemHolder.getBindingAdapterPosition() == MustafaMainActivity.sharedPreferences.getInt("prevpos", 0)) {
                    itemHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckunselected));
                }

                // Only the row at the stored "pos" gets the selected drawable; every other row
                // gets the unselected one.
                if (itemHolder.getBindingAdapterPosition() == MustafaMainActivity.sharedPreferences.getInt("pos", 0)) {
                    itemHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckselected));
                } else {
                    itemHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckunselected));
                }

                // Tapping the checkbox of the row already stored as "pos" only redraws it as
                // selected and opens nothing. Any other row saves the old "pos" as "prevpos",
                // stores its own position, builds pageIntent and goes through _showInterAd.
                itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (itemHolder.getBindingAdapterPosition() ==
                                MustafaMainActivity.sharedPreferences.getInt("pos", 0)) {
                            itemHolder.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckselected));
                        } else {
                            MustafaMainActivity.sharedPreferences.edit().putInt("prevpos", MustafaMainActivity.sharedPreferences.getInt("pos", 0)).apply();
                            // The stored position comes from getBindingAdapterPosition, while the
                            // page data comes from the position captured at bind time.
                            MustafaMainActivity.sharedPreferences.edit().putInt("pos", itemHolder.getBindingAdapterPosition()).apply();
                            pageIntent = new Intent(context, MustafaWebActivity.class);
                            // "firstpage" and "lastpage" carry the 0-based values, not the 1-based
                            // numbers in the label, which is sent as "tag".
                            pageIntent.putExtra("link", ((Mustafadatapojo) list.get(0)).getKey());
                            pageIntent.putExtra("firstpage", ((Mustafapagepojo) pagepojos.get(position)).getFirstPage());
                            pageIntent.putExtra("lastpage", ((Mustafapagepojo) pagepojos.get(position)).getLastPage());
                            pageIntent.putExtra("tag", itemHolder.item.getText().toString());
                            _showInterAd();
                        }
                    }
                });

                // Tapping the label opens the page even for the row already stored as "pos". A
                // NullPointerException in these steps shows a toast instead of escaping the click.
                itemHolder.item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            MustafaMainActivity.sharedPreferences.edit().putInt("prevpos", MustafaMainActivity.sharedPreferences.getInt("pos", 0)).apply();
                            MustafaMainActivity.sharedPreferences.edit().putInt("pos", itemHolder.getBindingAdapterPosition()).apply();
                            pageIntent = new Intent(context, MustafaWebActivity.class);
                            pageIntent.putExtra("link", ((Mustafadatapojo) list.get(0)).getKey());
                            pageIntent.putExtra("firstpage", ((Mustafapagepojo) pagepojos.get(position)).getFirstPage());
                            pageIntent.putExtra("lastpage", ((Mustafapagepojo) pagepojos.get(position)).getLastPage());
                            pageIntent.putExtra("tag", itemHolder.item.getText().toString());
                            _showInterAd();
                        } catch (NullPointerException e) {
                            Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while binding, such as a ClassCastException when a data position holds
            // something other than a Mustafapagepojo, ends the bind with this toast and can leave
            // the row partly bound.
            Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout, and the ad layout's holder is the
        // type that the native chain casts to.
        if (viewType == TYPEAD) {
            return new MustafaUnifiedNativeAdViewHolder(LayoutInflater.from(context).inflate(R.layout.mustafaraw_item_admob, parent, false));
        } else {
            // Inflated with attachToRoot false, because RecyclerView adds the row view to the
            // parent itself.
            View itemlayoutView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.mustafaitem_recycler, parent, false);
            return new PageViewHolder(itemlayoutView);
        }
    }
}
