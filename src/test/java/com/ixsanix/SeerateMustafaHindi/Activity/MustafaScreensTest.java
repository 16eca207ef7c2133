/*
 * Runs the update, start, more-apps and privacy screens under Robolectric. The update.json and
 * moreapps.json requests are answered with bodies registered through serve, and started intents
 * are read through nextStarted. The update popup and the more-apps grid appear only after their
 * request is answered, so those tests idle until the dialog or the adapter exists. The start
 * screen takes its book from the application's data list and hands the title and page count to the
 * page list.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.ixsanix.SeerateMustafaHindi.Adapter.Mustafadatapojo;
import com.ixsanix.SeerateMustafaHindi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The update, start, more-apps and privacy screens. */
public class MustafaScreensTest extends AppTestBase {

    @Test
    public void updateScreenShowsThePopupAndItsButtonOpensTheStore() throws Exception {
        // From the one data string the popup shows the text after Update:, the button label after
        // **** and the store package after @@@@.
        serve("update.json", "{\"data\":[\"Update:Get the new version****Update Now@@@@com.example.book\"]}");
        // A screen destroyed before the answer, as on rotation, shows no popup.
        List<Runnable> held = new ArrayList<>();
        // Background tasks are held instead of run, so the screen is destroyed before its request
        // goes out. Running them after reset makes the answer arrive to a screen that no longer
        // exists.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Robolectric.buildActivity(MustafaUpdateActivity.class).setup().pause().stop().destroy();
        ShadowPausedAsyncTask.reset();
        held.forEach(Runnable::run);
        idleAfterServed("update.json");
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.buildActivity(MustafaUpdateActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Get the new version", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        Button button = dialog.findViewById(R.id.button);
        assertEquals("Update Now", button.getText().toString());
        // The popup is not cancelable, so Back does not close it.
        assertFalse(shadowOf(dialog).isCancelable());
        button.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.book", store.getDataString());
    }

    @Test
    public void startScreenOpensTheBookMoreAppsAndPrivacyPolicy() {
        // The tag string 40 arrives as the int extra pages, and the title arrives as name.
        app.setData(new ArrayList<>(Collections.singletonList(new Mustafadatapojo("book.pdf", "The Book", "40"))));
        MustafaStartActivity.call = true;
        MustafaStartActivity start = Robolectric.buildActivity(MustafaStartActivity.class).setup().get();
        // Creating the start screen clears the static call flag that was set just before.
        assertFalse(MustafaStartActivity.call);
        start.findViewById(R.id.btnRead).performClick();
        Intent book = nextStarted();
        assertEquals(MustafaMainActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("The Book", book.getStringExtra("name"));
        assertEquals(40, book.getIntExtra("pages", 0));
        start.findViewById(R.id.btnMore).performClick();
        assertEquals(MustafaMoreActivity.class.getName(), nextStarted().getComponent().getClassName());
        start.findViewById(R.id.btnPrivacy).performClick();
        assertEquals(MustafaPrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void moreAppsGridOpensTheStorePage() throws Exception {
        // Entries are split on ^^ and fields on **, in the order name, image, package. Short has
        // only two fields and is dropped, leaving One at index 0 and Two at index 1.
        serve("moreapps.json", "{\"data\":[\"One**http://img/1.png**pkg.one^^Short**http://img/s.png^^Two**http://img/2.png**pkg.two\"]}");
        MustafaMoreActivity more = Robolectric.buildActivity(MustafaMoreActivity.class).setup().get();
        GridView grid = more.findViewById(R.id.more_grid);
        idleUntil(() -> grid.getAdapter() != null);
        // An entry of fewer than three fields is skipped.
        assertEquals(2, grid.getAdapter().getCount());
        TextView name = grid.getAdapter().getView(1, null, grid).findViewById(R.id.moreName);
        assertEquals("Two", name.getText().toString());
        // Clicking position 1 opens the store for Two's package.
        grid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=pkg.two", nextStarted().getDataString());
    }

    @Test
    public void moreAppsBackClosesWhenNoAdIsReady() throws Exception {
        // Without ids Back closes at once; with them, once every network has failed to fill.
        MustafaMoreActivity more = Robolectric.buildActivity(MustafaMoreActivity.class).setup().get();
        more.onBackPressed();
        assertTrue(more.isFinishing());
        setAllAdIds();
        more = Robolectric.buildActivity(MustafaMoreActivity.class).setup().get();
        idleAfterServed("moreapps.json");
        more.onBackPressed();
        assertTrue(more.isFinishing());
    }

    @Test
    public void privacyPolicyShowsItsPageAndCloses() throws Exception {
        MustafaPrivacyActivity privacy = Robolectric.buildActivity(MustafaPrivacyActivity.class).setup().get();
        WebView webView = privacy.findViewById(R.id.webview);
        // The policy is loaded from the app's assets. A first byte above zero shows that the asset
        // exists and has content.
        assertEquals("file:///android_asset/islamicbookprivacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(app.getAssets().open("islamicbookprivacypolicy.html").read() > 0);
        privacy.findViewById(R.id.closepolicy).performClick();
        assertTrue(privacy.isFinishing());
        // Closing only finishes the screen; it starts nothing else.
        assertNull(nextStarted());
    }
}
