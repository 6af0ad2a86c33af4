// Stand-in for the ad SDK (com.bfy.adlibrary); no registry serves it. It shows no ads: a video,
// insert or splash ad reports shown and then closed, a banner is a plain "AD" box.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {
    public static String oaid = "";
    public static boolean requestAndroidId;

    public static void setOAID(String value) {
        oaid = value;
    }

    public static void setIsRequestAndroidId(boolean value) {
        requestAndroidId = value;
    }

    public static void initAd(Context context, String appName, boolean debug, String adJson, boolean personalized) {
    }

    /**
     * The stand-in serves no targeted ads, so the screen is not kept.
     */
    public static void reportLocation(Activity activity) {
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        play(activity, callback);
    }

    public static void showRewardVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        play(activity, callback);
    }

    public static void showInsertAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        play(activity, callback);
    }

    public static void showSplashAd(Activity activity, FrameLayout container, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        showBannerAd(activity, container, adServer, adJson);
        play(activity, callback);
    }

    public static void showBannerAd(Activity activity, FrameLayout container, String adServer, String adKey) {
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (60 * activity.getResources().getDisplayMetrics().density)));
    }

    public static void onDestroy() {
    }

    /**
     * Reports shown and then closed on the main thread; an activity that is closing gets an error.
     */
    public static void play(Activity activity, FullScreenVideoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                callback.error(false, "activity is finishing", -1);
                return;
            }
            callback.onRewardSuccessShow();
            callback.OnClose();
        });
    }
}
