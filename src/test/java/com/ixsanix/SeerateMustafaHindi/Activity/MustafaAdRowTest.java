/*
 * Tests the page list's ad row with every ad id set, so the native chain runs on to the custom
 * image ad. The tests check that the row ends on that ad with its store link, check a row that
 * gets no AdMob native id, check that the custom ads rotate with each bind, and check that an
 * image is saved only once the storage write permission is granted and is read back afterwards.
 * Each test builds an ad row holder from the list adapter and binds it at position 8.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ixsanix.SeerateMustafaHindi.Pojo.MustafaImagePojo;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaMyAdsIds;
import com.ixsanix.SeerateMustafaHindi.util.MustafaConstant;
import com.ixsanix.SeerateMustafaHindi.viewholder.MustafaUnifiedNativeAdViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/** Ad rows: the native chain ending in the custom image ad, its cycle and its saved images. */
public class MustafaAdRowTest extends AppTestBase {

    MustafaUnifiedNativeAdViewHolder adRow() {
        // 68 pages: 8 cells, the ad row at 8, and a last cell.
        RecyclerView recycler = openList(68).findViewById(R.id.recycler);
        // Builds the holder directly for the view type at position 8, so each bind reaches this
        // one holder.
        return (MustafaUnifiedNativeAdViewHolder) MustafaMainActivity.adapter.onCreateViewHolder(recycler,
                MustafaMainActivity.adapter.getItemViewType(8));
    }

    Intent bindAndTap(MustafaUnifiedNativeAdViewHolder row) throws InterruptedException {
        // Hiding the custom layout first makes its becoming visible again a sign that this bind
        // has finished.
        row.rlCustomNative.setVisibility(View.GONE);
        MustafaMainActivity.adapter.onBindViewHolder(row, 8);
        idleUntil(() -> row.rlCustomNative.getVisibility() == View.VISIBLE);
        // Tapping the custom ad starts the store intent that nextStarted returns.
        row.rlCustomNative.performClick();
        return nextStarted();
    }

    @Test
    public void adRowEndsInTheCustomImageAdThatOpensItsStorePage() throws Exception {
        setAllAdIds();
        MustafaSplashActivity.imagePojos.add(new MustafaImagePojo("http://img/one.png", "pkg.one", "One"));
        MustafaSplashActivity.imagepojoname.add("One");
        MustafaUnifiedNativeAdViewHolder row = adRow();
        Intent store = bindAndTap(row);
        assertEquals(View.GONE, row.mTvAdTxCont.getVisibility());
        assertEquals("http://play.google.com/store/apps/details?id=pkg.one", store.getDataString());
        // The tap marks that the user went to a store page, so no app-open ad shows when the user
        // returns.
        assertTrue(MustafaStartActivity.call);
    }

    @Test
    public void chainStartsWithAudienceNetwork() throws Exception {
        // Its error hands on only to AdMob: without an AdMob id the row keeps its loading text.
        setAllAdIds();
        MustafaMyAdsIds.getInstance().setAdMobNative(null);
        MustafaSplashActivity.imagePojos.add(new MustafaImagePojo("http://img/one.png", "pkg.one"));
        MustafaUnifiedNativeAdViewHolder row = adRow();
        MustafaMainActivity.adapter.onBindViewHolder(row, 8);
        // A single idle with no wait, so the row is checked right after the bind's first
        // deliveries.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row.rlCustomNative.getVisibility());
        assertEquals(View.VISIBLE, row.mTvAdTxCont.getVisibility());
    }

    @Test
    public void customAdsCycleThroughEntriesOfTwoFields() throws Exception {
        setAllAdIds();
        // Three entries, each with only an image URL and a package and no name.
        for (String pkg : new String[]{"a", "b", "c"}) {
            MustafaSplashActivity.imagePojos.add(new MustafaImagePojo("http://img/" + pkg + ".png", pkg));
        }
        MustafaUnifiedNativeAdViewHolder row = adRow();
        StringBuilder opened = new StringBuilder();
        // Four binds over three entries: the fourth wraps round to the first, giving a, b, c, a.
        for (int i = 0; i < 4; i++) {
            opened.append(bindAndTap(row).getData().getQueryParameter("id"));
        }
        assertEquals("abca", opened.toString());
    }

    @Test
    public void customAdImageIsSavedWhenStorageMayBeWrittenAndReadBackOnTheNextBind() throws Exception {
        // The image bytes are read from a file under stubs and served at images/ad.png on the
        // loopback server.
        answers.put("images/ad.png", Files.readAllBytes(Paths.get("stubs/server/images/customad1.png")));
        String url = System.getProperty("server.url", "http://localhost:8080/") + "images/ad.png";
        setAllAdIds();
        MustafaSplashActivity.imagePojos.add(new MustafaImagePojo(url, "pkg.one"));
        File saved = new File(MustafaConstant.CUSTOM_AD_FOLDER_Path + "ad.png");
        // Deleting a file left by an earlier run makes the exists checks reflect this run's save.
        saved.delete();
        MustafaUnifiedNativeAdViewHolder row = adRow();
        bindAndTap(row);
        idleAfterServed("images/ad.png");
        // Without the storage permission the image is fetched but not written to the folder.
        assertFalse(saved.exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bindAndTap(row);
        idleUntil(saved::exists);
        assertTrue(saved.length() > 0);
        ShadowLog.clear();
        // This third bind finds the saved file, and the test expects a log line saying the image
        // came from storage.
        bindAndTap(row);
        assertTrue(ShadowLog.getLogsForTag("zzz").stream().anyMatch(l -> l.msg.contains("FROM STORAGE")));

        // An animated GIF is shown, and not saved.
        answers.put("images/ad.gif", Base64.getDecoder().decode("R0lGODlhAQABAIAAAP8AAAAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="));
        // Same name with a different extension, so the check below confirms that no ad.gif is
        // written.
        MustafaSplashActivity.imagePojos.set(0, new MustafaImagePojo(url.replace(".png", ".gif"), "pkg.one"));
        bindAndTap(row);
        idleUntil(() -> row.imgCustomAd.getDrawable() instanceof GifDrawable);
        assertFalse(new File(MustafaConstant.CUSTOM_AD_FOLDER_Path + "ad.gif").exists());
    }
}
