/*
 * Checks that the application builds its app-open ad manager only once an appOpen id is stored in
 * sharedPrefFile. It also checks that starting an activity asks for an app-open ad unless
 * MustafaStartActivity.call is true. Requests are counted from log lines.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The app's start and its app-open ad. */
public class MustafaMyApplicationTest extends AppTestBase {

    /**
     * Counts log lines under tag zzzz that start with AppOpen, so the log is cleared before each
     * step whose count is checked.
     */
    static long appOpenLoads() {
        return ShadowLog.getLogsForTag("zzzz").stream().filter(l -> l.msg.startsWith("AppOpen")).count();
    }

    @Test
    public void appOpenManagerIsBuiltOnlyForAStoredId() {
        // Idling before the clear lets pending main-looper work write its log lines before the log
        // is emptied.
        ShadowLooper.idleMainLooper();
        ShadowLog.clear();
        app.onCreate();
        ShadowLooper.idleMainLooper();
        assertEquals(0, appOpenLoads());
        app.getSharedPreferences("sharedPrefFile", 0).edit().putString("appOpen", "open-id").commit();
        app.onCreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, appOpenLoads());
    }

    @Test
    public void appOpenAdIsAskedForOnReturnToTheForegroundUnlessCall() {
        app.getSharedPreferences("sharedPrefFile", 0).edit().putString("appOpen", "open-id").commit();
        app.onCreate();
        ShadowLooper.idleMainLooper();
        ShadowLog.clear();
        MustafaStartActivity.call = true;
        // With call set, starting and stopping an activity logs no request; with call cleared, one
        // start logs exactly one.
        Robolectric.buildActivity(MustafaPrivacyActivity.class).setup().stop();
        ShadowLooper.idleMainLooper();
        assertEquals(0, appOpenLoads());
        MustafaStartActivity.call = false;
        Robolectric.buildActivity(MustafaPrivacyActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, appOpenLoads());
    }
}
