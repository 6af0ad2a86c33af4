// Stand-in for the maker's app SDK (bafenyilib) BFYConfig: the SDK and its config server are not
// served by any registry here. Remote params are read from SharedPreferences "bfy_params".
package com.raldator.zh.bafenyilib.config;

import android.app.Application;
import android.content.Context;

public class BFYConfig {
    private static Application app;
    private static String versionCode = "0";

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, Application application) {
        init(appName, packageName, appId, appSecret, versionName, versionCode, channel, "", application);
    }

    // Only what the app reads back is kept: the version code and the app.
    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, String oaid,
                            Application application) {
        BFYConfig.versionCode = versionCode;
        if (application != null) {
            app = application;
        }
    }

    public static String getOtherParamsForKey(String key, String def) {
        if (app == null) {
            return def;
        }
        return app.getSharedPreferences("bfy_params", Context.MODE_PRIVATE).getString(key, def);
    }

    public static String getLastUpdateTime() {
        return getOtherParamsForKey("lastUpdateTime", "0");
    }

    public static boolean getTenseCity() {
        return "true".equals(getOtherParamsForKey("tenseCity", ""));
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static String getUpdateVersion() {
        String v = getOtherParamsForKey("update_version", "");
        return v == null || v.isEmpty() ? getAppVersionCode() : v;
    }

    public static String getAppVersionCode() {
        return versionCode;
    }
}
