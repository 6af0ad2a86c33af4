/*
 * Robolectric tests of saving the PDF report against a local HttpServer that serves the REPORT
 * bytes at /report.pdf. A MediaStoreFake provider, registered under the "media" authority, records
 * inserted and deleted rows. The tests cover the download button path through MediaStore,
 * PdfDownloader writing into the public Downloads folder behind a progress dialog, cleanup after a
 * failed download, and the storage permission tip. Background work is timed through
 * ShadowPausedAsyncTask's executor or by polling the main looper until the dialog closes.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.ads.PdfDownloader;
import app.ads.PrivacyDialogs;
import app.ui.dialog.DownloadProgressDialog;

/**
 * The report download, from a server on 127.0.0.1 that this test starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The served body; saved files are compared with it byte for byte.
     */
    private static final byte[] REPORT = "%PDF-1.4 report of this test".getBytes(StandardCharsets.US_ASCII);

    private HttpServer server;
    private String base;
    private MediaStoreFake media;

    @Before
    public void startServer() throws Exception {
        TestSupport.reset();
        // Port 0 lets the system pick a free port; base is built from the one actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; any other, such as /missing.pdf, gets the server's 404 for an
        // unknown context.
        server.createContext("/report.pdf", exchange -> {
            exchange.sendResponseHeaders(200, REPORT.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(REPORT);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // MediaStore uris on the media authority now reach this provider, whose rows and deleted
        // lists the tests inspect.
        media = Robolectric.setupContentProvider(MediaStoreFake.class, "media");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Returns AsyncTask to its default executor so an override doesn't carry into the next
        // test.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void downloadButtonSavesTheServedReportThroughMediaStore() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        // AsyncTask background work runs on this single thread, so the test can wait for it to
        // finish.
        ShadowPausedAsyncTask.overrideExecutor(background);
        TestSupport.setParam("pdfUrl", base + "/report.pdf");
        MainActivity main = TestSupport.start(MainActivity.class);

        main.calculateFragment.getView().findViewById(R.id.rlDown).performClick();
        assertTrue("the download waits for the ad", media.rows.isEmpty());
        // The first idle lets the ad finish so the download can begin; shutting down and awaiting
        // the executor waits for the download, and the second idle delivers its result on the main
        // looper.
        TestSupport.idle(0);
        background.shutdown();
        assertTrue(background.awaitTermination(10, TimeUnit.SECONDS));
        TestSupport.idle(0);

        assertEquals(1, media.rows.size());
        // The first inserted row gets id 1, so the saved file is read back through that uri.
        Uri saved = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1);
        try (InputStream in = main.getContentResolver().openInputStream(saved)) {
            assertArrayEquals(REPORT, in.readAllBytes());
        }
        assertEquals("application/pdf", media.rows.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("已保存到媒体库~", TestSupport.toastText());
    }

    @Test
    public void pdfDownloaderWritesTheFileOrShowsItsFailure() throws Exception {
        MainActivity main = TestSupport.start(MainActivity.class);
        // downloadPdf shows a DownloadProgressDialog at once and works on its own thread, so the
        // test polls until the dialog is dismissed.
        PdfDownloader.downloadPdf(main, base + "/report.pdf");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadProgressDialog);
        assertTrue(dialog.isShowing());
        waitUntilDismissed(dialog);
        // Exactly one file lands in the public Downloads folder, holding the served bytes, and the
        // toast names its path.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, files.length);
        assertArrayEquals(REPORT, Files.readAllBytes(files[0].toPath()));
        assertEquals("已保存的目录：" + files[0], TestSupport.toastText());
        assertEquals("published", files[0].getName(), media.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("the entry is the downloaded file", files[0].getAbsolutePath(), media.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));

        // A path the server lacks: the dialog is shown and dismissed as before, the failure toast
        // appears, and downloadDialog ends up cleared.
        PdfDownloader.downloadPdf(main, base + "/missing.pdf");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitUntilDismissed(dialog);
        assertEquals("下载失败，请重试", TestSupport.toastText());
        assertNull(PdfDownloader.downloadDialog);
    }

    /**
     * A report the server lacks leaves no entry behind; one whose task runs only after the
     * screen has let the fragment go is still saved.
     */
    @Test
    public void mediaStoreDownloadDropsAFailedEntryAndOutlivesItsFragment() throws Exception {
        List<Runnable> tasks = new ArrayList<>();
        // Tasks are queued here instead of run, so each download runs at a moment the test picks.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        MainActivity main = TestSupport.start(MainActivity.class);
        TestSupport.setParam("pdfUrl", base + "/missing.pdf");
        main.calculateFragment.saveReportToMediaStore();
        tasks.remove(0).run();
        TestSupport.idle(0);
        assertEquals("文件保存失败", TestSupport.toastText());
        // The failed download's row, id 1, is deleted rather than left behind.
        assertEquals(List.of(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1)), media.deleted);

        TestSupport.setParam("pdfUrl", base + "/report.pdf");
        main.calculateFragment.saveReportToMediaStore();
        // The fragment is removed before its queued task runs; the second row, id 2, still
        // receives the report.
        main.getSupportFragmentManager().beginTransaction().remove(main.calculateFragment).commitNow();
        tasks.remove(0).run();
        TestSupport.idle(0);
        try (InputStream in = main.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 2))) {
            assertArrayEquals(REPORT, in.readAllBytes());
        }
        // Only the failed row was deleted.
        assertEquals(1, media.deleted.size());
    }

    /**
     * Below API 33 the download first asks for storage through the tip, once per key.
     */
    @Test
    public void permissionTipAsksOnceAndReportsTheSystemAnswer() {
        MainActivity main = TestSupport.start(MainActivity.class);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<Boolean> answers = new ArrayList<>();
        // The deny button answers false and remembers denied_key, so the second call answers false
        // without showing the tip.
        PrivacyDialogs.requestPermissionWithTip(main, "denied_key", 123, "存储权限", storage, answers::add);
        main.findViewById(R.id.tvDeny).performClick();
        PrivacyDialogs.requestPermissionWithTip(main, "denied_key", 123, "存储权限", storage, answers::add);
        assertNull("not asked again", main.findViewById(R.id.tvDeny));
        assertEquals(List.of(false, false), answers);

        answers.clear();
        PrivacyDialogs.requestPermissionWithTip(main, "allowed_key", 123, "存储权限", storage, answers::add);
        // Allow passes the system request on with the given code 123.
        main.findViewById(R.id.tvAllow).performClick();
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main).grantPermissions(storage);
        main.onRequestPermissionsResult(456, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("another request code is not ours", List.of(), answers);
        // The matching code 123 delivers true for the granted permission.
        main.onRequestPermissionsResult(123, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of(true), answers);
    }

    /**
     * The download runs on its own thread and reports on the main looper.
     */
    private static void waitUntilDismissed(Dialog dialog) throws InterruptedException {
        // Polls every 20 ms for at most 10 seconds, running the main looper each time so posted
        // progress and results arrive.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (dialog.isShowing() && System.nanoTime() < end) {
            Thread.sleep(20);
            TestSupport.idle(0);
        }
        assertFalse("dismissed within 10 s", dialog.isShowing());
    }
}
