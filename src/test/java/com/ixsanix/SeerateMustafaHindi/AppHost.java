/*
 * main runs the single start method through JUnitCore so that it gets Robolectric's runner. It
 * prints each failure's trace and exits with 0 on success and 1 otherwise. start loops over
 * started intents: one with a component is built and set up as an activity, and one without is
 * only printed with its data. Every pass idles the main looper, prints a newly shown dialog once
 * and takes the next started intent from the shadow application.
 */
package com.ixsanix.SeerateMustafaHindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host, Robolectric: starts the LAUNCHER activity of the manifest (the
 * application runs first), idles the main looper, starts each activity that the app starts and
 * prints each screen's texts, until no new screen comes for a few seconds.
 * Run with mvn test-compile exec:exec@start (see README); not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The app crashed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog shownDialog = null;
        // Reset whenever an intent is handled. The loop stops once no intent is pending and 5000
        // ms have passed since the last reset.
        long quietSince = System.currentTimeMillis();
        while (intent != null || System.currentTimeMillis() - quietSince < 5000) {
            if (intent != null) {
                // An intent without a component, such as a store link, is not started here; only
                // its data is printed.
                if (intent.getComponent() == null) {
                    System.out.println("== The app leaves for: " + intent.getData());
                } else {
                    // The class named by the intent is loaded and built with that intent, so the
                    // screen sees its extras.
                    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                    System.out.println("== Screen " + screen.getSimpleName());
                    printTexts(activity.getWindow().getDecorView());
                }
                quietSince = System.currentTimeMillis();
            }
            ShadowLooper.idleMainLooper();
            // The short sleep lets wall-clock time pass between idles, so the quiet window can run
            // out.
            Thread.sleep(10);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog keeps returning the same dialog, so comparing with shownDialog stops
            // it being printed on every pass.
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                System.out.println("== Dialog");
                printTexts(dialog.getWindow().getDecorView());
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Skips views that are not VISIBLE together with all their children. Buttons are TextViews, so
     * their labels print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
