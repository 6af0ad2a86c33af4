// Stand-in for FileDownloader's FileDownloadListener (com.liulishuo.filedownloader): see
// BaseDownloadTask. All callbacks run on the main thread.
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {
    // not called: this stand-in never pauses
    protected abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    // not called: each task runs once
    protected abstract void warn(BaseDownloadTask task);

    // once connected, with the total size (-1 when the server gives none)
    protected abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void completed(BaseDownloadTask task);

    protected abstract void error(BaseDownloadTask task, Throwable e);
}
