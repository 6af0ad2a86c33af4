// Stand-in for FileDownloader (com.liulishuo.filedownloader) FileDownloadListener, under the
// obfuscated names the decompiled code calls: the obfuscated build is not served by any registry
// here. All callbacks run on the main thread.
package f.i.a;

public abstract class i_2 {
    // pending (this stand-in does not queue, so it is not called)
    public abstract void a(a task, int soFarBytes, int totalBytes);

    // warn (not called: each task runs once)
    public abstract void d(a task);

    // started, with the total size (-1 when the server gives none)
    public abstract void b(a task, int soFarBytes, int totalBytes);

    // progress
    public abstract void c(a task, int soFarBytes, int totalBytes);

    // completed
    public abstract void b(a task);

    // error
    public abstract void a(a task, Throwable e);
}
