// Stand-in for AndroidUtilCode's ToastUtils (com.blankj.utilcode), under the obfuscated method
// names the decompiled code calls: the obfuscated build is not served by any registry here.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.config.BFYConfig;

public class ToastUtils {

    // Short toast
    public static void c(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    // Long toast
    public static void d(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    // Callers may be on a background thread; toasts are made on the main thread.
    private static void show(CharSequence text, int duration) {
        Runnable r = () -> Toast.makeText(BFYConfig.getApp(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
