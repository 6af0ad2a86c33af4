/*
 * Downloads a PDF from a URL into the public Downloads folder while a progress dialog is shown,
 * then registers the file with the media store. downloadPdf stores the activity and dialog in
 * static fields and starts a task with the shared listener. The listener's completed and error
 * callbacks read those fields to close the dialog and publish the file. A second call made before
 * the first finishes replaces both fields that the callbacks use.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.ui.dialog.DownloadProgressDialog;

import java.io.File;

public class PdfDownloader {

    /**
     * Set by downloadPdf, and set back to null by completed or error after dismissing.
     */
    public static DownloadProgressDialog downloadDialog;

    /**
     * Read only in completed, as the context for publishing the file.
     */
    public static BaseActivity activity;


    public static FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void warn(BaseDownloadTask task) {
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i("tag", "---开始下载---");

        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i("tag", "---下载中---" + soFarBytes);

        }

        @Override
        public void completed(BaseDownloadTask task) {
            downloadDialog.dismiss();
            downloadDialog = null;
            String localPath = task.getPath();
            ToastUtils.showLong("已保存的目录：" + localPath);
            File file = new File(localPath);
            // localPath is the path set by downloadPdf, inside Downloads.
            publishFile(activity, file);
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            downloadDialog.dismiss();
            downloadDialog = null;
            ToastUtils.showLong("下载失败，请重试");
            Log.i("tag", "---下载错误---" + e);

        }
    };

    public static void addToMediaStore(Context context, File file) {
        // From Android 10 on, a MediaStore row for the downloaded file is inserted under Downloads.
        // Below it, the file's absolute path is handed to the media scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For API level 29 and above, use MediaStore API
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

            // The returned Uri is not kept; the row points at the file already on disk through its
            // DATA column.
            context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        } else {
            // For API levels below 29, use MediaScannerConnection
            MediaScannerConnection.scanFile(
                    context, new String[]{file.getAbsolutePath()},
                    new String[]{"application/pdf"},
                    (path, uri) -> {
                        // Optional callback after scan completed
                        Log.i("MediaStoreUtils", "File scanned: " + path);
                    });
        }
    }

    public static void publishFile(Context context, File file) {
        // The entry point that completed calls; it only delegates.
        addToMediaStore(context, file);
    }

    public static void downloadPdf(BaseActivity activity, String url) {
        PdfDownloader.activity = activity;

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dir = new File(path);
        // Creates Downloads and any missing parent folders on first use.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A fixed prefix plus the current time in milliseconds gives each download its own file
        // name, so repeated downloads do not overwrite each other.
        String fileName = "个人所得税年度自行纳税申报表（A表、简易版、问答版）" + System.currentTimeMillis() + ".pdf"; // 文件名
        path = path + File.separator + fileName;
        // The dialog exists before the task starts, so completed or error has one to dismiss.
        downloadDialog = new DownloadProgressDialog(activity);
        downloadDialog.setMessage("下载中");
        downloadDialog.show();
        BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(url);
        baseDownloadTask.setPath(path);
        baseDownloadTask.setListener(downloadListener);
        // Results arrive on downloadListener above; pending and progress only log.
        baseDownloadTask.start();
    }

}
