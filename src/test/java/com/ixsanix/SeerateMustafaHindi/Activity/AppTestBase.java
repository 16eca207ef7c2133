/*
 * Gives the activity tests their shared setup. Before each test it makes sure one loopback HTTP
 * server exists for the whole run; that server answers from the answers map and counts requests in
 * served. Both maps and the app's static state are then cleared. Subclasses register bodies with
 * serve, advance the main looper with idleUntil or idleAfterServed, open the page list with
 * openList and read the intents the app started with nextStarted.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsanix.SeerateMustafaHindi.Adapter.Mustafadatapojo;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaMyAdsIds;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Serves each test's own backend answers on loopback, at the port of server.url that native-lib
 * was built with, and resets the app's static state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Maps a request path, without its leading slash, to the response bytes. It is a concurrent
     * map because the server's pool threads read it while tests write to it.
     */
    static final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    /**
     * Counts requests per path. A path is counted only after its exchange is closed, so a key
     * present here means the answer was fully sent.
     */
    static final Map<String, Integer> served = new ConcurrentHashMap<>();
    private static HttpServer server;
    MustafaMyApplication app;

    @Before
    public void resetApp() throws Exception {
        // The server is created once and kept across tests; only its maps are cleared for each
        // test.
        if (server == null) {
            // Without the server.url property, the default URL sets the port to 8080.
            int port = URI.create(System.getProperty("server.url", "http://localhost:8080/")).getPort();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath().substring(1);
                byte[] body = answers.get(path);
                // An unknown path gets a 404 with a body length of -1, which means no body; a
                // known path gets a 200 with the exact byte count.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
                served.merge(path, 1, Integer::sum);
            });
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        answers.clear();
        served.clear();
        // Nulls the ad ids singleton through its private field, so the next getInstance call makes
        // a fresh instance with all ids null.
        Field ids = MustafaMyAdsIds.class.getDeclaredField("instance");
        ids.setAccessible(true);
        ids.set(null, null);
        MustafaSplashActivity.imagePojos.clear();
        MustafaSplashActivity.imagepojoname.clear();
        MustafaStartActivity.call = false;
        app = (MustafaMyApplication) RuntimeEnvironment.getApplication();
        MustafaMainActivity.sharedPreferences = app.getSharedPreferences("check", 0);
    }

    static void serve(String path, String body) {
        answers.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Idles the main looper, where Volley, RxAndroid and the ad stand-ins deliver, until done. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds without failing, leaving the caller's assertions to show what
        // was not reached.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A final idle runs any tasks posted by the step that made done true.
        ShadowLooper.idleMainLooper();
    }

    /** Lets an answer that changes nothing be served and handled. */
    static void idleAfterServed(String path) throws InterruptedException {
        idleUntil(() -> served.containsKey(path));
        // A fixed wait, because nothing observable changes; it gives the response time to reach
        // the app's handlers before the last idle.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    MustafaMainActivity openList(int pages) {
        // The page count goes into both the entry's tag and the pages extra, the same way the
        // start screen passes the entry's tag on as pages.
        app.setData(new ArrayList<>(Collections.singletonList(new Mustafadatapojo("book.pdf", "The Book", "" + pages))));
        Intent intent = new Intent(app, MustafaMainActivity.class).putExtra("name", "The Book").putExtra("pages", pages);
        return Robolectric.buildActivity(MustafaMainActivity.class, intent).setup().get();
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    static void setAllAdIds() {
        MustafaMyAdsIds ids = MustafaMyAdsIds.getInstance();
        ids.setAdMobBanner("banner");
        ids.setAdMobInter("inter");
        ids.setAdMobNative("native");
        ids.setFbInter("fb-inter");
        ids.setFbNative("fb-native");
        ids.setMintegralBanner_pId("mb-banner");
        ids.setMintegralBanner_unitId("mb-banner-unit");
        ids.setMintegralInterstitial_pId("mb-inter");
        ids.setMintegralInterstitial_unitId("mb-inter-unit");
        ids.setMintegralNative_pId("mb-native");
        ids.setMintegralNative_unitId("mb-native-unit");
    }
}
