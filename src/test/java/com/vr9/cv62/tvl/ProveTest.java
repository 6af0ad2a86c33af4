/*
 * One end-to-end test of the proof flow. MediaStoreFake is registered as the "media" provider, the
 * prove tab is opened, and tapping ivProve starts ProveActivity only after an idle. Saving shows
 * rlSure exactly 1 s later; the test then checks the single MediaStore row and its JPEG bytes, and
 * confirming with tvSure finishes ProveActivity and leaves MainActivity on tab 0.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/**
 * The proof, from its tab through two reward ads to the saved image and back to
 * the first tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProveTest {

    @Before
    public void resetStatics() {
        TestSupport.reset();
    }

    @Test
    public void savedProofIsAJpegInMediaStoreAndTheAppReturnsToTheFirstTab() throws Exception {
        // "media" is the MediaStore authority, so the app's MediaStore calls reach MediaStoreFake.
        // It is set up before MainActivity starts.
        Robolectric.setupContentProvider(MediaStoreFake.class, "media");
        MainActivity main = TestSupport.start(MainActivity.class);
        main.findViewById(R.id.rl_main_prove).performClick();
        TestSupport.idle(0);
        assertEquals(2, main.currentTab);
        main.proveFragment.getView().findViewById(R.id.ivProve).performClick();
        // The click alone starts nothing; the next started activity only appears after the idle
        // below.
        assertNull("the proof waits for the ad", TestSupport.nextStarted());
        TestSupport.idle(0);
        Activity prove = TestSupport.startNext();
        assertTrue(prove instanceof ProveActivity);

        prove.findViewById(R.id.rlSave).performClick();
        // 999 ms plus 1 ms pins the delay at exactly 1000 ms: rlSure is absent just before and
        // present at 1 s.
        TestSupport.idle(999);
        assertNull("the ad is asked for after 1 s", prove.findViewById(R.id.rlSure));
        TestSupport.idle(1);
        prove.findViewById(R.id.rlSure).performClick();
        TestSupport.idle(1000);
        assertNull("the save dialog has faded out", prove.findViewById(R.id.rlSure));

        // MediaStoreFake answers with its four columns for rows inserted under the images
        // collection, so a count of 1 means exactly one image was inserted.
        try (Cursor row = prove.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow(MediaColumns.MIME_TYPE)));
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaColumns.DISPLAY_NAME)).endsWith(".jpeg"));
            // IS_PENDING 0 here means a later update to the row cleared the pending flag after the
            // bytes were written.
            assertEquals("no longer pending", 0, row.getInt(row.getColumnIndexOrThrow(MediaColumns.IS_PENDING)));
            // Column 0 is _ID in MediaStoreFake's cursor.
            Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            try (InputStream in = prove.getContentResolver().openInputStream(image)) {
                byte[] jpeg = in.readAllBytes();
                // FF D8 is the JPEG start-of-image marker; & 0xFF turns the signed byte into
                // 0..255 before comparing.
                assertEquals(0xFF, jpeg[0] & 0xFF);
                assertEquals(0xD8, jpeg[1] & 0xFF);
                // A successful decode shows the whole file is a readable image, not just a correct
                // header.
                assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
            }
        }

        prove.findViewById(R.id.tvSure).performClick();
        // After the 1000 ms idle ProveActivity is finishing, and MainActivity has gone back to tab
        // 0 with the calculate fragment shown.
        TestSupport.idle(1000);
        assertTrue(prove.isFinishing());
        assertEquals(0, main.currentTab);
        assertTrue(main.rbt_main_remittance.isChecked());
        assertFalse(main.rbt_main_prove.isChecked());
        assertFalse(main.proveFragment.isVisible());
        assertTrue(main.calculateFragment.isVisible());
    }
}
