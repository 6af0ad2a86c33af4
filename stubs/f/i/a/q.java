// Stand-in for FileDownloader (com.liulishuo.filedownloader) FileDownloader, under the obfuscated
// names the decompiled code calls: the obfuscated build is not served by any registry here.
package f.i.a;

public class q {
    private static final q INSTANCE = new q();

    // The shared downloader
    public static q d() {
        return INSTANCE;
    }

    // A new download task for url
    public a a(String url) {
        return new a(url);
    }
}
