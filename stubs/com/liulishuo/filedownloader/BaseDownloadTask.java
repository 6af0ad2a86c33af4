// Stand-in for FileDownloader's BaseDownloadTask (com.liulishuo.filedownloader): the served
// library needs FileDownloader.setup(Context) and its own bound download service, and the app
// calls neither. Downloads with HttpURLConnection on a background thread.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseDownloadTask {
    private final String url;
    private String path;
    private FileDownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BaseDownloadTask(String url) {
        this.url = url;
    }

    // The file the download is written to
    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public String getPath() {
        return path;
    }

    public int start() {
        new Thread(this::download, "download").start();
        // The id is only the URL's hash code, so two tasks for the same URL share it, whereas the
        // library's id also depends on the target path.
        return url.hashCode();
    }

    private void download() {
        File file = new File(path);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int status = conn.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status);
            }
            int total = conn.getContentLength();
            post(() -> listener.pending(this, 0, total));
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            int soFar = 0;
            long lastPost = 0;
            // The file is always written again from byte 0, and a failed download's partial file
            // is deleted below, where the library resumes a partial download from the point it
            // reached.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    soFar += n;
                    // at most one progress callback every 100 ms
                    long now = SystemClock.uptimeMillis();
                    if (now - lastPost >= 100) {
                        lastPost = now;
                        int done = soFar;
                        post(() -> listener.progress(this, done, total));
                    }
                }
            }
            int done = soFar;
            post(() -> {
                listener.progress(this, done, total);
                listener.completed(this);
            });
        } catch (Exception e) {
            file.delete();
            post(() -> listener.error(this, e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void post(Runnable r) {
        if (listener != null) {
            main.post(r);
        }
    }
}
