/*
 * Shows a grid of other apps, fetched from a URL supplied by the native method moreurl, and opens
 * the store page of a tapped entry. On creation it sets up a banner and starts an interstitial
 * chain: an AdMob load failure triggers a Facebook load, a Facebook error triggers Mintegral, and
 * a Mintegral video load failure triggers StartApp. Each step stores its ad in a field
 * (interAdMob, interFB, mInterstitalVideoHandler, or isAdReceived with mStartAppAd). The back
 * action reads those fields in the same order, shows the first ready ad and finishes the activity
 * when that ad closes or when none is ready.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixsanix.SeerateMustafaHindi.Adapter.MustafaMoreAdapter;
import com.ixsanix.SeerateMustafaHindi.Adapter.MustafaMorepojo;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaBannerLifeCycle;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaBannerLoader;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaMyAdsIds;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MustafaMoreActivity extends AppCompatActivity {
    ProgressDialog pd;
    ArrayList<MustafaMorepojo> listdata;
    GridView moregrid;
    static {
        System.loadLibrary("native-lib");
    }
    private StartAppAd mStartAppAd;
    /**
     * Set only by the StartApp load listener; true means mStartAppAd holds a loaded ad.
     */
    private boolean isAdReceived;
    private com.facebook.ads.InterstitialAd interFB;
    private static final String TAG = "zzz";
    private InterstitialAd interAdMob;
    private RelativeLayout rlBannerContainer;
    MBInterstitialVideoHandler mInterstitalVideoHandler;
    /**
     * Holds the subscription for the delayed list fetch so that onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mustafaactivity_more);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        listdata = new ArrayList<>();
        moregrid = findViewById(R.id.more_grid);

        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait...");
        _showBanner();

        // Without an AdMob id no interstitial of any network is loaded, because the other networks
        // are reached only through this callback's failure, so the back action just finishes.
        if (MustafaMyAdsIds.getInstance().getAdMobInter() != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, MustafaMyAdsIds.getInstance().getAdMobInter(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                    interAdMob = interstitialAd;
                    Log.i(TAG, "onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    interAdMob = null;
                    // A failed AdMob load moves on to the next network in the chain.
                    _getFbInter();
                }
            });
        }
        onGetMoreAppsData();
        moregrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes listdata directly, matching the order the adapter was built
                // from.
                MustafaMorepojo temp = listdata.get(position);
                Uri uri = Uri.parse("market://details?id=" + temp.getPckgid());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no app handles the market scheme, the same package is opened as a web page
                // instead.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + temp.getPckgid())));

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        MustafaStartActivity.call = false;
        // Cancels the pending fetch so its main-thread callbacks do not run against a destroyed
        // activity. The dialog is dismissed before super.onDestroy so its window is not leaked.
        disposables.clear();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
        MustafaBannerLifeCycle.onDestroy(rlBannerContainer);
    }

    /**
     * Shows the progress dialog and waits two seconds on an IO thread through sampleObservable.
     * Then, on the main thread, it sends a Volley GET to moreurl() and fills the grid from the
     * reply.
     */
    void onGetMoreAppsData() {
        pd.show();
        disposables.add(sampleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull String string) {
                        // A new request queue is created on each call.
                        RequestQueue requestQueue = Volley.newRequestQueue(MustafaMoreActivity.this);
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, moreurl(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Entries are separated by "^^", fields within an entry by "**"
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    // Only the first element of "data" is read. Every entry needs
                                    // at least three fields; a shorter one is skipped.
                                    String info = jsonArray.getString(0);
                                    String[] entries = info.split("\\^\\^");
                                    for (int i = 0; i < entries.length; i++) {
                                        // For example, an element "a**b**c^^d**e" yields one item
                                        // built from a, b and c, while the second entry, with only
                                        // two fields, is skipped; fields beyond the third are
                                        // ignored.
                                        String[] fields = entries[i].split("\\*\\*");
                                        if (fields.length < 3)
                                            continue;
                                        listdata.add(new MustafaMorepojo(fields[0], fields[1], fields[2]));
                                    }
                                    // The adapter is created only after parsing succeeds. A
                                    // JSONException or a Volley error only logs and leaves the
                                    // grid without an adapter.
                                    MustafaMoreAdapter adapter = new MustafaMoreAdapter(MustafaMoreActivity.this, listdata);
                                    moregrid.setAdapter(adapter);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, error -> {
                            Log.d("zzzz", "onErrorResponse: MoreActivity " + error.getMessage());
                        });
                        requestQueue.add(stringRequest);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        Log.e(TAG, "onError()", e);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows the single onNext immediately, so the dialog closes
                        // once the request is queued, not when the response arrives.
                        Log.d(TAG, "onComplete()");
                        pd.dismiss();
                    }
                }));
    }

    public native String moreurl();

    /**
     * defer postpones the two-second sleep until subscription, so it runs on the IO scheduler
     * chosen with subscribeOn instead of the calling thread. The emitted value is never read.
     */
    static Observable<String> sampleObservable() {
        return Observable.defer(new Supplier<ObservableSource<? extends String>>() {
            @io.reactivex.rxjava3.annotations.NonNull
            @Override
            public ObservableSource<? extends String> get() throws Throwable {
                SystemClock.sleep(2000);
                return Observable.just("one");
            }
        });
    }

    /**
     * Does nothing without a Facebook id. Otherwise a load error hands over to Mintegral, and a
     * dismissed ad is destroyed before the activity finishes.
     */
    private void _getFbInter() {
        if (MustafaMyAdsIds.getInstance().getFbInter() != null) {
            interFB = new com.facebook.ads.InterstitialAd(MustafaMoreActivity.this, MustafaMyAdsIds.getInstance().getFbInter());
            com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interFB.buildLoadAdConfig()
                    .withAdListener(new AbstractAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {
                            super.onAdLoaded(ad);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            super.onError(ad, adError);

                            loadMintegralInterstitialAd();

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            if (interFB != null) {
                                interFB.destroy();
                            }
                            finish();

                        }
                    });
            interFB.loadAd(interstitialAdLoadConfigBuilder.build());
        }


    }

    /**
     * Loads a StartApp interstitial and records the outcome in isAdReceived, which is the only
     * thing the show chain checks for this network.
     */
    private void _inIntStartApp() {
        mStartAppAd = new StartAppAd(this);
        mStartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                isAdReceived = true;

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                isAdReceived = false;

            }

        });
    }

    // Tries AdMob, then Facebook, then Mintegral, then StartApp before finishing
    private void _showInterstitialAd() {
        // Every branch ends in finish() once its ad closes or cannot be displayed.
        if (interAdMob != null) {
            interAdMob.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    finish();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // An AdMob interstitial shows once, so the reference is dropped here.
                    interAdMob = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
            interAdMob.show(MustafaMoreActivity.this);

        } else {
            // A Facebook ad is shown only while it is loaded and not invalidated; its dismissal
            // callback, set in _getFbInter, finishes the activity.
            if (interFB != null && interFB.isAdLoaded() && !interFB.isAdInvalidated()) {
                interFB.show();
            } else {
                // The show, close and show-failure outcomes here are handled by the listener in
                // loadMintegralInterstitialAd, which finishes on close or failure.
                if (mInterstitalVideoHandler != null && mInterstitalVideoHandler.isReady()) {
                    mInterstitalVideoHandler.show();
                } else {
                    // isAdReceived becomes true only after _inIntStartApp has created mStartAppAd,
                    // so mStartAppAd is non-null here.
                    if (isAdReceived) {

                        mStartAppAd.showAd(new AdDisplayListener() {
                            @Override
                            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                                finish();

                            }

                            @Override
                            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                            }

                            @Override
                            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                            }

                            @Override
                            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                                finish();

                            }
                        });
                    } else {
                        // No network has a ready ad, so the activity closes at once.
                        finish();
                    }

                }


            }
        }
    }

    /**
     * Binds the banner container that onPause, onResume and onDestroy pass to
     * MustafaBannerLifeCycle.
     */
    private void _showBanner() {
        rlBannerContainer = findViewById(R.id.rlBannerMore);
        MBBannerView mb_banner_view = findViewById(R.id.mb_banner_view);
        MustafaBannerLoader.build(this, rlBannerContainer, mb_banner_view);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MustafaBannerLoader.onPause();
        MustafaBannerLifeCycle.onPause(rlBannerContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MustafaBannerLoader.onResume();
        MustafaStartActivity.call = false;
        MustafaBannerLifeCycle.onResume(rlBannerContainer);

    }

    /**
     * Without a Mintegral placement id it returns before creating the handler. StartApp is then
     * never loaded either, so the chain ends here.
     */
    private void loadMintegralInterstitialAd() {

        if (MustafaMyAdsIds.getInstance().getMintegralInterstitial_pId()==null){
            return;
        }
        mInterstitalVideoHandler = new MBInterstitialVideoHandler(this, MustafaMyAdsIds.getInstance().getMintegralInterstitial_pId()
                , MustafaMyAdsIds.getInstance().getMintegralInterstitial_unitId());
        mInterstitalVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                Log.e(TAG, "onLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                Log.e(TAG, "onVideoLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String errorMsg) {
                Log.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                // A failed video load moves on to the last network, StartApp.
                _inIntStartApp();

            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                Log.e(TAG, "onAdShow");
            }

            @Override
            public void onShowFail(MBridgeIds ids, String errorMsg) {
                Log.e(TAG, "onShowFail=" + errorMsg);
                // Finishes the activity, since no other network is tried once a loaded Mintegral
                // ad fails to show.
                finish();
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardinfo) {
                Log.e(TAG, "onAdClose rewardinfo :isCompleteView：" + rewardinfo.isCompleteView());
                finish();

            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                Log.e(TAG, "onVideoAdClicked");
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                Log.e(TAG, "onVideoComplete");
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                Log.e(TAG, "onEndcardShow");
            }

            // This callback only logs; finishing is left to onAdClose.
            @Override
            public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                Log.e(TAG, "onAdCloseWithIVReward");
                Log.e(TAG, rewardInfo.isCompleteView() ? "Video playback/playable is complete." : "Video playback/playable is not complete.");
            }
        });
        mInterstitalVideoHandler.load();
    }

    /**
     * super is not called, so the activity ends only through the finish calls in
     * _showInterstitialAd and the ad listeners.
     */
    @Override
    public void onBackPressed() {
        _showInterstitialAd();
    }


}
