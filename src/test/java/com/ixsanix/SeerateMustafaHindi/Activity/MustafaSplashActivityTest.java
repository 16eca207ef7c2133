/*
 * Checks the splash screen against settings.json and customads.json answers. On success the splash
 * fills the MustafaMyAdsIds singleton, stores the app-open id, puts the book entry in the
 * application's data and opens the start or update screen. Other answers either keep it open or
 * close it with a toast. settings builds a body that holds every key, so each case changes only
 * success, update or one key name, and startSplash returns the first intent the splash starts.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixsanix.SeerateMustafaHindi.Adapter.Mustafadatapojo;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaMyAdsIds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MustafaSplashActivityTest extends AppTestBase {

    /**
     * Every value differs, so each assertion shows which key fed which id. The value, title and
     * tag keys form the book entry.
     */
    static String settings(String success, String update) {
        return "{\"success\":\"" + success + "\",\"addata\":{\"ad_appopen\":\"open-id\",\"ad_banner\":\"banner-id\","
                + "\"ad_full\":\"full-id\",\"ad_native\":\"native-id\",\"fb_banner\":\"fb-banner\",\"fb_full\":\"fb-full\","
                + "\"fb_native\":\"fb-native\",\"startapp\":\"sa\",\"qureka\":\"q\",\"update\":\"" + update + "\","
                + "\"MAppId\":\"m-app\",\"MAppKey\":\"m-key\",\"placementId_MBanner\":\"mb-p\",\"UnitID_MBanner\":\"mb-u\","
                + "\"placementId_MInterstitial\":\"mi-p\",\"UnitID_MInterstitial\":\"mi-u\",\"placementId_MNative\":\"mn-p\","
                + "\"UnitID_MNative\":\"mn-u\",\"value\":\"book.pdf\",\"title\":\"The Book\",\"tag\":\"40\"}}";
    }

    /**
     * The array lets idleUntil's lambda hand back the intent it finds.
     */
    private Intent startSplash() throws InterruptedException {
        Robolectric.buildActivity(MustafaSplashActivity.class).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void onlineStoresTheSettingsAndOpensTheStartScreen() throws Exception {
        serve("customads.json", "{\"data\":[\"pkg.one**http://img/one.png**One^^pkg.two**http://img/two.png^^pkg.three\"]}");
        serve("settings.json", settings("yes", "no"));
        Intent next = startSplash();
        // The start intent is no proof that the custom ads are stored, so the test also waits for
        // both entries.
        idleUntil(() -> MustafaSplashActivity.imagePojos.size() == 2);

        assertEquals(MustafaStartActivity.class.getName(), next.getComponent().getClassName());
        MustafaMyAdsIds ids = MustafaMyAdsIds.getInstance();
        assertEquals("full-id", ids.getAdMobInter());
        assertEquals("fb-native", ids.getFbNative());
        assertEquals("mn-p", ids.getMintegralNative_pId());
        // The app-open id is kept in sharedPrefFile under appOpen, the key the application reads
        // when it starts.
        assertEquals("open-id", app.getSharedPreferences("sharedPrefFile", 0).getString("appOpen", null));
        Mustafadatapojo book = (Mustafadatapojo) app.getData().get(0);
        // The value, title and tag of addata become the entry's key, title and tag.
        assertEquals("book.pdf The Book 40", book.getKey() + " " + book.getTitle() + " " + book.getTag());
        // Entries of three and of two fields: field 1 is the image, field 0 the package; one of a
        // single field is skipped.
        assertEquals("http://img/one.png", MustafaSplashActivity.imagePojos.get(0).getAdimage());
        assertEquals("pkg.two", MustafaSplashActivity.imagePojos.get(1).getAdpkg());
        // Only the three-field entry adds a name.
        assertEquals("[One]", MustafaSplashActivity.imagepojoname.toString());
    }

    @Test
    public void updateYesOpensTheUpdateScreen() throws Exception {
        serve("settings.json", settings("yes", "yes"));
        assertEquals(MustafaUpdateActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void settingsThatStopTheSplash() throws Exception {
        // "success" other than "yes" and an empty "update" keep the splash open; a failed request
        // and a missing key close it with a toast.
        String[] bodies = {settings("no", "no"), settings("yes", ""), null,
                settings("yes", "no").replace("\"tag\":\"40\"", "\"tags\":\"40\"")};
        String[] toasts = {null, null, "Please Check Your Connection.", "Something Wrong, Try Again"};
        // Each pass starts with no served requests and no settings answer, so a null body leaves
        // the request unanswered and it fails.
        for (int i = 0; i < bodies.length; i++) {
            served.clear();
            answers.remove("settings.json");
            if (bodies[i] != null) {
                serve("settings.json", bodies[i]);
            }
            ShadowToast.reset();
            MustafaSplashActivity splash = Robolectric.buildActivity(MustafaSplashActivity.class).setup().get();
            idleAfterServed("settings.json");
            // No case starts another screen, and the splash finishes exactly when a toast is
            // shown.
            assertNull(nextStarted());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(toasts[i] != null, splash.isFinishing());
        }
        // An empty "update" stops after the book entry; a missing key before it.
        assertEquals("40", ((Mustafadatapojo) app.getData().get(0)).getTag());
        assertEquals("fb-native", MustafaMyAdsIds.getInstance().getFbNative());
    }

    @Test
    public void offlineShowsAToastAndCloses() {
        // With no active network the splash shows a toast and finishes before sending any request,
        // so nothing is served.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MustafaSplashActivity splash = Robolectric.buildActivity(MustafaSplashActivity.class).setup().get();
        assertEquals("Please Check Your Connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertTrue(served.isEmpty());
    }
}
