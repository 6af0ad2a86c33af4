// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport). The real SDK is served, but on
// start it uploads to its own server, which this machine cannot and may not reach; this one only
// logs an uncaught crash and hands it on.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static boolean installed;

    // Each MainActivity start calls this; the handler is installed once, not wrapped again.
    public static void initCrashReport(Context context, String appId, boolean debug) {
        if (installed) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", appId + ": crash in " + thread.getName(), e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }
}
