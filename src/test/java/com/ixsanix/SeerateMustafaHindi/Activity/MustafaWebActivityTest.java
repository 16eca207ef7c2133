package com.ixsanix.SeerateMustafaHindi.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixsanix.SeerateMustafaHindi.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The reader: the row's pages of the book asset. */
public class MustafaWebActivityTest extends AppTestBase {

    MustafaWebActivity read(int pos, int firstpage, int lastpage) {
        MustafaMainActivity.sharedPreferences.edit().putInt("pos", pos).commit();
        Intent intent = new Intent(app, MustafaWebActivity.class).putExtra("link", "seeratemustafahindi.pdf")
                .putExtra("firstpage", firstpage).putExtra("lastpage", lastpage);
        return Robolectric.buildActivity(MustafaWebActivity.class, intent).setup().get();
    }

    @Test
    public void readerLoadsTheRowsPagesOfTheBook() {
        MustafaWebActivity web = read(1, 8, 15);
        assertArrayEquals(new int[]{11, 12, 13, 14, 15, 16, 17, 18}, web.page);
        assertEquals(8, ((PDFView) web.findViewById(R.id.pdfview)).getPageCount());
        assertFalse(web.pd.isShowing());
    }

    @Test
    public void pageArrayShiftsByIndex() {
        // The first row also holds the index pages before it.
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, read(0, 0, 7).page);
        // A one-page row shows its own page.
        assertArrayEquals(new int[]{19}, read(2, 16, 16).page);
        // A page past the book's end is an error: the dialog closes.
        MustafaWebActivity web = read(2, 16, 17);
        assertFalse(web.pd.isShowing());
        assertEquals(0, ((PDFView) web.findViewById(R.id.pdfview)).getPageCount());
    }
}
