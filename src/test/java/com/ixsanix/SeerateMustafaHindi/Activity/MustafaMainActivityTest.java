/*
 * Checks the page list opened by openList with a page count: each row's label, the reader intent
 * and preference values a tap produces, how pages fall into rows of eight with empty-string ad
 * rows mixed in, when a tap tries an interstitial first, and where the banner goes. Ad ids live in
 * the MustafaMyAdsIds singleton, so a list opened after setAllAdIds or a setter sees the new ids.
 */
package com.ixsanix.SeerateMustafaHindi.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ixsanix.SeerateMustafaHindi.Adapter.Mustafapagepojo;
import com.ixsanix.SeerateMustafaHindi.R;
import com.ixsanix.SeerateMustafaHindi.adhelper.MustafaMyAdsIds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The page list: its rows, ad rows, selection, reader intents, interstitials and banner. */
public class MustafaMainActivityTest extends AppTestBase {

    /**
     * A RecyclerView binds holders only for laid-out positions, so the row is scrolled to and the
     * view is measured and laid out at 480 by 800 first; otherwise
     * findViewHolderForAdapterPosition would give null.
     */
    static TextView rowText(MustafaMainActivity main, int position) {
        RecyclerView recycler = main.findViewById(R.id.recycler);
        recycler.scrollToPosition(position);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.Recycleitem);
    }

    @Test
    public void rowOpensTheReaderForItsPages() {
        MustafaMainActivity main = openList(40);
        assertEquals("The Book", ((TextView) main.findViewById(R.id.toolbartext)).getText().toString());
        // Each row names the pages that the reader opens, the last row too.
        assertEquals("Page from 33 to 37", rowText(main, 4).getText().toString());
        // Labels are one-based and the extras zero-based. With 40 pages the list covers pages 0 to
        // 36, so row 1 holds pages 8 to 15, shown as 9 to 16, and row 4 is the short last row 32
        // to 36, shown as 33 to 37. With 20 pages the list covers 0 to 16, leaving row 2 with page
        // 16 alone, shown as 17.
        TextView second = rowText(main, 1);
        assertEquals("Page from 9 to 16", second.getText().toString());
        second.performClick();
        Intent reader = nextStarted();
        assertEquals(MustafaWebActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("book.pdf", reader.getStringExtra("link"));
        assertEquals(8, reader.getIntExtra("firstpage", -1));
        assertEquals(15, reader.getIntExtra("lastpage", -1));
        assertEquals("Page from 9 to 16", reader.getStringExtra("tag"));
        // The tapped adapter position is saved as pos, and prevpos still reads 0 after this tap.
        assertEquals(1, MustafaMainActivity.sharedPreferences.getInt("pos", -1));
        assertEquals(0, MustafaMainActivity.sharedPreferences.getInt("prevpos", -1));
        // A one-page last row names its one page.
        assertEquals("Page No.17", rowText(openList(20), 2).getText().toString());
    }

    @Test
    public void pagesSplitIntoCellsOfEightWithAdRowsAfterEightThenEveryTwenty() {
        // 244 pages list pages 0..240: 30 cells of 8 and a last cell of one page.
        MustafaMainActivity main = openList(244);
        // 31 page rows (30 of eight plus the single page 240) and two ad rows make 33 entries. The
        // first ad row sits at index 8, after eight page rows, and the next at 29, twenty page
        // rows later.
        assertEquals(33, main.pagepojoswithads.size());
        assertEquals(Arrays.asList(8, 29), main.adPositions);
        assertEquals("", main.pagepojoswithads.get(8));
        assertEquals("", main.pagepojoswithads.get(29));
        Mustafapagepojo last = (Mustafapagepojo) main.pagepojoswithads.get(32);
        assertEquals("240-240", last.getFirstPage() + "-" + last.getLastPage());
        // Index 30 is page row 28 once the two ad rows before it are skipped, so it covers pages
        // 224 to 231, shown one-based.
        assertEquals("Page from 225 to 232", rowText(main, 30).getText().toString());
        // With no "pages" the list stays empty.
        assertEquals(0, openList(0).pagepojos.size());
    }

    @Test
    public void interstitialIsTriedOnEverySecondTapWithAnAdMobId() throws Exception {
        // Without ad ids every tap starts the reader at once.
        MustafaMainActivity main = openList(40);
        rowText(main, 0).performClick();
        rowText(main, 1).performClick();
        assertNotNull(nextStarted());
        assertNotNull(nextStarted());

        setAllAdIds();
        main = openList(40);
        // With ids, the first tap opens directly. The second shows a dialog and opens the reader
        // only after the looper runs the ad attempt. The third opens directly again.
        rowText(main, 0).performClick();
        assertNotNull(nextStarted());
        rowText(main, 1).performClick();
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A lambda cannot assign a local, so idleUntil's condition stores the intent it finds in
        // this one-element array.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(8, next[0].getIntExtra("firstpage", -1));
        rowText(main, 2).performClick();
        assertNotNull(nextStarted());

        // With only an AdMob id the chain ends at its failure and still opens the page.
        MustafaMyAdsIds.getInstance().setFbInter(null);
        MustafaMyAdsIds.getInstance().setMintegralInterstitial_pId(null);
        main = openList(40);
        rowText(main, 0).performClick();
        // Drops the first tap's intent so that the next one found belongs to the second tap.
        nextStarted();
        rowText(main, 1).performClick();
        idleUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(8, next[0].getIntExtra("firstpage", -1));
        // The dialog shown during the attempt is closed once the reader opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerIsPlacedInItsContainer() {
        // The unit id set before the list opens is the one given to the AdView added as the
        // container's first child.
        MustafaMyAdsIds.getInstance().setAdMobBanner("banner-id");
        RelativeLayout container = openList(40).findViewById(R.id.rlBannerMain);
        assertEquals("banner-id", ((AdView) container.getChildAt(0)).getAdUnitId());
    }
}
