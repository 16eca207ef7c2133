/*
 * On launch with a connection, waits a second on a background thread, then requests an image list
 * and a settings record from two URLs supplied by native code. ImageTask parses its response into
 * the static imagePojos and imagepojoname lists, and its completion starts SettingsTask. The
 * settings response fills the MustafaMyAdsIds holder, stores the app-open id in shared
 * preferences, gives one data record to the application object, initializes the MBridge SDK and
 * opens the update or start screen according to its "update" field. No connection at start, a
 * failed settings request or a JSON error shows a toast and closes the screen.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixsanix.SeerateMustafaHindi.Adapter.Mustafadatapojo;
import com.ixsanix.SeerateMustafaHindi.Pojo.MustafaImagePojo;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaMyAdsIds;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MustafaSplashActivity extends AppCompatActivity {

    static {
        // Runs when the class is first loaded, before any call to customurl or url, whose bodies
        // live in this library; if the library cannot be loaded, the class fails to load.
        System.loadLibrary("native-lib");
    }


    /**
     * Static, so the parsed entries outlive this screen; onCreate clears both lists before each
     * fetch, so a relaunch starts from empty instead of appending to the old entries.
     */
    public static List<MustafaImagePojo> imagePojos = new ArrayList<>();
    public static List<String> imagepojoname = new ArrayList<>();
    ArrayList<Object> list;
    /**
     * The application context is cast directly, so the app's application class must be
     * MustafaMyApplication or this throws ClassCastException.
     */
    MustafaMyApplication myApp;
    public static String TAG="zzzz";
    /**
     * Starts empty; only a successful settings response sets it, and an empty value leaves the
     * splash open without navigating.
     */
    private String isUpdate = "";

    private MustafaMyAdsIds myAdsIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mustafaactivity_splash);
        myAdsIds = MustafaMyAdsIds.getInstance();
        myApp = (MustafaMyApplication) getApplicationContext();
        // Checked once here; without an active, connected network neither request is made and the
        // screen closes.
        if (isNetworkAvailable()) {
            imagePojos.clear();
            imagepojoname.clear();

            ImageTask();
        } else {
            Toast.makeText(this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * defer runs the supplier only on subscription, so the one-second sleep happens on the
     * subscribing thread (the io scheduler in both tasks) and not at creation; it then emits one
     * value and completes, and callers use it only as a delayed trigger.
     */
    static Observable<String> sampleObservable() {
        return Observable.defer(new Supplier<ObservableSource<? extends String>>() {
            @Override
            public Observable<String> get() {

                SystemClock.sleep(1000);
                return Observable.just("one");
            }
        });
    }

    /**
     * onNext only enqueues the image request, and just("one") completes right after it. So
     * onComplete starts SettingsTask without waiting for the image response, and both requests can
     * be in flight at once.
     */
    void ImageTask() {
        // Kept in disposables so that clearing them in onDestroy stops a pending delay from
        // reaching onNext or onComplete.
        disposables.add(sampleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onNext(@NotNull String string) {
                        // A fresh queue is made for each request; Volley calls the listeners on
                        // the main thread, so the static lists are only appended from there.
                        RequestQueue queue = Volley.newRequestQueue(MustafaSplashActivity.this);
                        StringRequest request = new StringRequest(Request.Method.GET, customurl(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only the first element of the data array is read; an empty
                                    // or missing array throws JSONException, which is caught and
                                    // leaves both lists empty.
                                    JSONArray imgdata = jsonObject.getJSONArray("data");
                                    String data = imgdata.getString(0);
                                    if (data == null || data.length() == 0)
                                        return;
                                    // split takes a regex, and both ^ and * are regex
                                    // metacharacters, so the delimiters are quoted to match them
                                    // literally.
                                    String[] entries = data.split(Pattern.quote("^^"));
                                    // A string made only of delimiters, such as four carets,
                                    // splits into nothing but empty strings, which split drops,
                                    // giving an empty array.
                                    if (entries.length == 0)
                                        return;
                                    for (String s : entries) {
                                        String[] fields = s.split(Pattern.quote("**"));
                                        // An entry with no "**" has a single field, and one made
                                        // only of "**" splits to an empty array, because trailing
                                        // empty strings are dropped. Both are skipped.
                                        if (fields.length < 2)
                                            continue;
                                        // For the entry "a**b**c", fields is {a, b, c}; the pojo
                                        // gets b, a, c in that order and "c" is trimmed into
                                        // imagepojoname. "a**b" takes the two-argument form with
                                        // b, a, and four or more fields also take that form, using
                                        // only the first two.
                                        if (fields.length == 3) {
                                            imagePojos.add(new MustafaImagePojo(fields[1], fields[0], fields[2]));
                                            imagepojoname.add(fields[2].trim());
                                        } else {
                                            imagePojos.add(new MustafaImagePojo(fields[1], fields[0]));
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, error -> {
                            // A failed image request is only logged; SettingsTask was already
                            // started from onComplete, so the splash still moves on with an empty
                            // image list.
                            Log.d(TAG, "onErrorResponse: " + error.getMessage());
                        });
                        queue.add(request);

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Only logged; SettingsTask is then never started and the splash stays on
                        // screen.
                        Log.e(TAG, "onError()", e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete()");
                        // SettingsTask subscribes again to sampleObservable, so its request waits
                        // for a second one-second delay.
                        SettingsTask();

                    }

                })

        );

    }

    public native String customurl();

    /**
     * Holds the subscriptions of both ImageTask and SettingsTask. They are disposed with the
     * screen.
     */
    private final @NotNull CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Fetches the settings record after a one-second delay; this is the only path in the screen
     * that starts another activity.
     */
    void SettingsTask() {

        disposables.add(sampleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver <String> () {

                    @Override
                    public void onNext(@NotNull String string) {

                        RequestQueue queue = Volley.newRequestQueue(MustafaSplashActivity.this);
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, url(), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Any value other than "yes" skips everything below, so no ids
                                    // are stored and the splash stays open; a missing "success"
                                    // key throws and closes the screen through the catch.
                                    if (jsonObject.getString("success").equals("yes")) {

                                        // getString throws JSONException for a missing key, so one
                                        // absent field skips every later step, and the catch
                                        // closes the splash.
                                        JSONObject addata = jsonObject.getJSONObject("addata");
                                        myAdsIds.setAdMobAppOpen(addata.getString("ad_appopen"));
                                        myAdsIds.setAdMobBanner(addata.getString("ad_banner"));
                                        myAdsIds.setAdMobInter(addata.getString("ad_full"));
                                        myAdsIds.setAdMobNative(addata.getString("ad_native"));
                                        myAdsIds.setFbBanner(addata.getString("fb_banner"));
                                        myAdsIds.setFbInter(addata.getString("fb_full"));
                                        myAdsIds.setFbNative(addata.getString("fb_native"));
                                        myAdsIds.setStartAppId(addata.getString("startapp"));
                                        myAdsIds.setQureka_URL(addata.getString("qureka"));

                                        // Read here but acted on only after every other field is
                                        // stored and the SDK is started.
                                        isUpdate = addata.getString("update");

                                        myAdsIds.setMintegralAppId(addata.getString("MAppId"));
                                        myAdsIds.setMintegralAppKey(addata.getString("MAppKey"));
                                        myAdsIds.setMintegralBanner_pId(addata.getString("placementId_MBanner"));
                                        myAdsIds.setMintegralBanner_unitId(addata.getString("UnitID_MBanner"));
                                        myAdsIds.setMintegralInterstitial_pId(addata.getString("placementId_MInterstitial"));
                                        myAdsIds.setMintegralInterstitial_unitId(addata.getString("UnitID_MInterstitial"));
                                        myAdsIds.setMintegralNative_pId(addata.getString("placementId_MNative"));
                                        myAdsIds.setMintegralNative_unitId(addata.getString("UnitID_MNative"));


                                        // Must follow the setters above, because it reads the app
                                        // id and key back from myAdsIds.
                                        MintegralInitialization();

                                        // Persists the app-open id in the private "sharedPrefFile"
                                        // store under the key "appOpen"; apply writes to disk
                                        // asynchronously.
                                        SharedPreferences sharedPreferences = MustafaSplashActivity.this.getSharedPreferences("sharedPrefFile", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        Log.e("zzz", "Appopen"+myAdsIds.getAdMobAppOpen());
                                        editor.putString("appOpen", myAdsIds.getAdMobAppOpen());
                                        editor.apply();


                                        // The list holds exactly one record, built from the value,
                                        // title and tag fields, and is handed to the application
                                        // object.
                                        list = new ArrayList<>();
                                        list.add(new Mustafadatapojo(addata.getString("value"), addata.getString("title"), addata.getString("tag")));
                                        myApp.setData(list);


                                        // An empty flag opens no screen and leaves the splash
                                        // showing; "yes" opens the update screen and any other
                                        // non-empty value opens the start screen. Both branches
                                        // call finish so that back does not return here.
                                        if (!isUpdate.isEmpty()) {

                                            if (isUpdate.equals("yes")) {
                                                Intent intent = new Intent(MustafaSplashActivity.this, MustafaUpdateActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Intent intent = new Intent(MustafaSplashActivity.this, MustafaStartActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.d("zzzz", "excep==" + e.getMessage());
                                    Toast.makeText(MustafaSplashActivity.this, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        }, error -> {
                            // A network or HTTP error closes the splash with the same connection
                            // message used when starting offline.
                            Log.d("zzzz", "onErrorResponse:" + error.getMessage());
                            Toast.makeText(MustafaSplashActivity.this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
                            finish();
                        });
                        queue.add(stringRequest);


                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Only logged; no request is made and the splash stays open.
                        Log.e(TAG, "onError()", e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete()");
                    }
                }));

    }




    public native String url();

    /**
     * Builds the configuration from the stored app id and key and sets consent status 1 and
     * do-not-track before init is called; the init result is only logged, so a failed init does
     * not hold up navigation.
     */
    private void MintegralInitialization() {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> configMap = sdk.getMBConfigurationMap(myAdsIds.getMintegralAppId(), myAdsIds.getMintegralAppKey());
        sdk.setConsentStatus(this, 1);
        sdk.setDoNotTrackStatus(true);
        sdk.init(configMap, this, new SDKInitStatusListener() {
            @Override
            public void onInitFail(String s) {
                Log.e("SDKInitStatusInitFail", s);
            }

            @Override
            public void onInitSuccess() {
                Log.e("SDKInitStatus", "onInitSuccess");

            }
        });
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so both no network and a
        // network that is not connected give false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
