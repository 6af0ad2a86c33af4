/*
 * Sets up the whole application: it keeps a static instance, configures BFYConfig at startup, and
 * registers callbacks that count started and resumed activities to tell when the app moves between
 * foreground and background. When the app returns to the foreground, a chain of checks decides
 * whether to open SplashAdActivity over the current screen. initOaid and initAd are not called
 * here and must be invoked from elsewhere. initOaid caches a device id, re-runs BFYConfig.init
 * with it and sets oaidReady, which the foreground ad check requires. lastAdTime is shared between
 * the stop callback and isWithinAdInterval.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.SplashAdActivity;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.push.activity.BrowserUrlActivity;

import shared.common.core.util.AppInfo;
import shared.common.core.util.SpStore;
import shared.sdk.ad.AdSdkInitializer;
import app.ads.AppUtils;
import app.ads.OaidHelper;

public class App extends Application {

    /**
     * Holds the fetched id, or "error" after a failed fetch.
     */
    public String oaid = "";

    public boolean isInitialized = false;

    /**
     * Both accessors return null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    public static App instance;
    /**
     * Counts started minus stopped activities; reaching zero marks the app as backgrounded.
     */
    public int startCount = 0;
    /**
     * Same counting for resumed and paused activities; it only toggles pausedAll.
     */
    public int resumeCount = 0;
    public boolean inBackground = false;
    public boolean pausedAll = false;
    public static boolean insertAdEnabled;
    /**
     * Any non-zero value suppresses the return-to-foreground ad.
     */
    public static int launchSource;
    public static boolean updateTagShown;

    public boolean oaidReady = false;
    public boolean isBrowseOnly = false;
    public boolean isFirstLaunch = true;

    /**
     * Set when the app goes to the background, and again whenever isWithinAdInterval answers
     * false.
     */
    public long lastAdTime = 0;

    public static synchronized App getAppInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initBfyConfig, which passes instance into BFYConfig.init.
        instance = this;

        BFYConfig.setApp(this);

        initBfyConfig();

        registerLifecycleCallbacks();

    }

    public final void initBfyConfig() {
        BFYConfig.init(AppInfo.getAppName(), AppInfo.getPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppInfo.getVersionName(), String.valueOf(AppInfo.getVersionCode()), "xiaomi", instance);

    }
    public void initOaid() {
        String oaidvalue = SpStore.getString("oaid_", "");

        // Only an empty cache triggers a fetch. A failed fetch stores "error", which is non-empty,
        // so later calls take the cached branch and pass "error" on.
        if (oaidvalue.equals("")) {
            OaidHelper oaidHelper = new OaidHelper(new OaidHelper.OaidCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    SpStore.put("oaid_", oaid);
                    App.this.oaid = oaid;
                    // Posting to the main looper keeps BFYConfig.init and the oaidReady flag on
                    // the main thread, whatever thread the callback arrives on.
                    new Handler(Looper.getMainLooper()).post(() -> {

                        BFYConfig.init(AppInfo.getAppName(), AppInfo.getPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppInfo.getVersionName(), String.valueOf(AppInfo.getVersionCode()), "xiaomi",App.this.oaid,getInstance());
                        oaidReady = true;
                    });
                }

                @Override
                public void onError(@NonNull String error) {

                    App.this.oaid = "error";
                    SpStore.put("oaid_", App.this.oaid);
                    new Handler(Looper.getMainLooper()).post(() -> {

                        BFYConfig.init(AppInfo.getAppName(), AppInfo.getPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppInfo.getVersionName(), String.valueOf(AppInfo.getVersionCode()), "xiaomi",App.this.oaid,getInstance());
                        oaidReady = true;
                    });
                }
            });
            oaidHelper.fetchDeviceIds(this);
        }else {
            BFYConfig.init(AppInfo.getAppName(), AppInfo.getPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppInfo.getVersionName(), String.valueOf(AppInfo.getVersionCode()), "xiaomi",SpStore.getString("oaid_", ""),instance);

            oaidReady = true;
        }
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull final Activity activity) {
                startCount++;
                // inBackground starts false, so only a return from the background passes this
                // check, not the first launch.
                if (startCount == 1 && inBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入前台");

                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEventBus(4, null);
                    }
                    inBackground = false;

                    // 在成功从后台恢复到前台时，启动新的 Activity
                    if (!oaidReady) {
                        return;
                    }


                    // lastAdTime was set when the app went to the background. A return 500 ms
                    // later gives 500 < 700 and no ad; a return 2000 ms later passes and moves
                    // lastAdTime to now.
                    if (isWithinAdInterval(700)) {
                        return;
                    }
                    if (launchSource != 0) {
                        return;
                    }

                    // A one-shot switch: it suppresses a single return and is cleared as it is
                    // used.
                    if (PreferenceUtil.getBoolean("banAd", false)) {
                        PreferenceUtil.put("banAd", false);
                        return;
                    }

                    // No ad is shown over these screens themselves.
                    if (activity instanceof SplashActivity) {
                        return;
                    }
                    if (activity instanceof BrowserUrlActivity) {
                        return;
                    }
                    if (activity instanceof SplashAdActivity)
                    {
                        return;
                    }
                    if (!AppUtils.isNotReviewState()) return;

                    if (activity instanceof BaseActivity) {
                        // A Handler with no argument uses the current thread's looper, which is
                        // the main one for lifecycle callbacks. The 100 ms delay is followed by a
                        // check that the activity is not finishing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 检查 activity 是否正在结束
                                if (!activity.isFinishing()) {
                                    activity.startActivity(new Intent(activity, SplashAdActivity.class));
                                }
                            }
                        }, 100);
                    }

                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                resumeCount++;
                if (resumeCount == 1 && pausedAll) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入前台1");
                    pausedAll = false;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                resumeCount--;
                if (resumeCount <= 0 && !pausedAll) {
                    Log.e("MyApplication", "onActivityStarted: activity被暂停");
                    pausedAll = true;
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startCount--;
                // Using "<= 0" together with the inBackground flag makes the background work run
                // once per transition.
                if (startCount <= 0 && !inBackground) {
                    Log.e("MyApplication", "onActivityStarted: 应用进入后台");

                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).postEventBus(5, null);
                    }
                    inBackground = true;
                    lastAdTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Returns true without changing state; returning false also resets lastAdTime to now, so two
     * checks within the interval let only the first one pass.
     */
    public final boolean isWithinAdInterval(int intervalMillis) {
        long currentTime = System.currentTimeMillis();
        long timeSinceLastAd = currentTime - lastAdTime;

        if (timeSinceLastAd < intervalMillis) {
            return true;
        } else {
            lastAdTime = currentTime;
            return false;
        }
    }

    public void initAd() {

        String oaid = SpStore.getString("oaid_", "");
        // Skips both an empty value and the "error" marker, so the ad SDK only receives a real id.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals("error")) {
            BFYAdMethod.setOAID(oaid);
        }

        // Android ID requests are enabled only when the "reportUserData" parameter is exactly
        // "true".
        BFYAdMethod.setIsRequestAndroidId(BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true"));

        BFYAdMethod.initAd(instance, AppInfo.getAppName() + "_android", true, AppUtils.getAdJson(), true);

        AdSdkInitializer.init(this);
    }
}
